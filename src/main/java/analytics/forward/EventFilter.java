/*
 * Holds the sink and the set of event names that EventsBundleListener forwards, and registers that
 * listener with the measurement listeners while it is being built.
 */
package analytics.forward;

import analytics.measurement.MeasurementListeners;

import c8.BundleSink;

import java.util.HashSet;

import z7.AnalyticsConnector;

public final class EventFilter {

  public final AnalyticsConnector.Sink sink;
  public final HashSet names;

  public EventFilter(MeasurementListeners measurementListeners, BundleSink bundleSink) {
    this.sink = bundleSink;
    measurementListeners.registerListener(new EventsBundleListener(this));
    // The set starts empty, so no event is forwarded until names are added to it.
    this.names = new HashSet();
  }
}
