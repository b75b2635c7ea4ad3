/*
 * Forwards measurement events to the EventLogger's sink as a bundle under code 3, except events
 * with no package name, events whose package name is crash, and names listed in EventBlocklist.
 */
package analytics.forward;

import analytics.measurement.MeasurementListeners.OnEventListener;

import android.os.Bundle;

import c8.BundleSink;

public final class EventLogListener implements OnEventListener {
  public final EventLogger logger;

  @Override
  public final void onEvent(long eventTimestamp, Bundle data, String packageName, String eventName) {
    if (packageName != null
        && !packageName.equals("crash")
        && !EventBlocklist.blockedNames.contains(eventName)) {

      // The bundle carries the event name, its timestamp in milliseconds and the original
      // parameter bundle under the keys set below.
      Bundle bundle = new Bundle();
      bundle.putString("name", eventName);
      bundle.putLong("timestampInMillis", eventTimestamp);
      bundle.putBundle("params", data);

      ((BundleSink) logger.sink).send(3, bundle);
    }
  }

  public EventLogListener(EventLogger eventLogger) {
    this.logger = eventLogger;
  }
}
