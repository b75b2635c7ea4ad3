/*
 * Forwards measurement events whose names are in the EventFilter's set to the filter's sink as a
 * bundle under code 2, sending the name after passing it through a helper with CompareUtil's FROM
 * and TO values.
 */
package analytics.forward;

import analytics.measurement.MeasurementListeners.OnEventListener;

import android.os.Bundle;

import c8.BundleSink;

import java.util.HashSet;

import app.solnevik.CompareUtil;

public final class EventsBundleListener implements OnEventListener {
  public final EventFilter filter;

  @Override
  public final void onEvent(long eventTimestamp, Bundle data, String packageName, String eventName) {
    EventFilter filter = this.filter;
    if (filter.names.contains(eventName)) {
      Bundle bundle = new Bundle();
      HashSet hashSet = EventBlocklist.blockedNames;
      // A non-null result from the helper replaces the event name; a null result falls back to the
      // raw name below.
      String eventName2 = kotlinx.coroutines.internal.d_2.w0(eventName, CompareUtil.FROM, CompareUtil.TO);
      if (eventName2 == null) {
        eventName2 = eventName;
      }
      bundle.putString("events", eventName2);

      ((BundleSink) filter.sink).send(2, bundle);
    }
  }

  public EventsBundleListener(EventFilter filter) {
    this.filter = filter;
  }
}
