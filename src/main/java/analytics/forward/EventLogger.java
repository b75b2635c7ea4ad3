/*
 * Joins a BundleSink to the measurement listeners by registering an EventLogListener that reports
 * through this object's sink.
 */
package analytics.forward;

import analytics.measurement.MeasurementListeners;

import c8.BundleSink;

import z7.AnalyticsConnector;

public final class EventLogger {
  public final AnalyticsConnector.Sink sink;

  public EventLogger(MeasurementListeners measurementListeners, BundleSink bundleSink) {
    this.sink = bundleSink;
    measurementListeners.registerListener(new EventLogListener(this));
  }
}
