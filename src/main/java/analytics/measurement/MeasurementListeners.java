/*
 * Registers event listeners with a measurement service object, which keeps a list of listener and
 * wrapper pairs so that each listener is wrapped and added only once. When the service's remote
 * handle is present, registration is tried directly on the calling thread. If the handle is null
 * or the direct call throws one of the listed exceptions, the same wrapper is handed to the
 * service as a deferred task.
 */
package analytics.measurement;

import android.os.BadParcelableException;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;

import b6.MeasurementEventListener;

import com.google.android.gms.internal.measurement.c1_2;
import com.google.android.gms.internal.measurement.m1_2;
import com.google.android.gms.internal.measurement.s1_2;

public final class MeasurementListeners {
  public final s1_2 service;

  public interface OnEventListener extends MeasurementEventListener {}

  public final void registerListener(OnEventListener eventListener) {
    s1_2 service = this.service;
    service.getClass();
    m1_2 eventListenerWrapper;
    // Holding the lock on the pair list makes the duplicate check and the add a single step, so
    // two threads cannot register the same listener twice.
    synchronized (service.c) {
      for (int i = 0; i < service.c.size(); i++) {
        // Equality is tested against the listener itself, the first member of each pair, not
        // against its wrapper.
        if (eventListener.equals(((Pair) service.c.get(i)).first)) {
          Log.w("", "OnEventListener already registered.");
          return;
        }
      }
      eventListenerWrapper = new m1_2(eventListener);
      service.c.add(new Pair(eventListener, eventListenerWrapper));
    }
    if (service.f != null) {
      try {
        // Lets the checked RemoteException be caught below.
        if (false) {
          throw (RemoteException) null;
        }
        // A successful direct call returns here, so the deferred task below runs only when the
        // handle is null or this call threw.
        service.f.registerOnMeasurementEventListener(eventListenerWrapper);
        return;
      } catch (RemoteException
          | BadParcelableException
          | IllegalArgumentException
          | IllegalStateException
          | NetworkOnMainThreadException
          | NullPointerException
          | SecurityException
          | UnsupportedOperationException e) {
        Log.w(
            "", "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
      }
    }
    // The wrapper passed on here is the one stored in the list, so the list entry and the
    // registered object stay the same instance.
    service.b(new c1_2(service, eventListenerWrapper, 1));
  }

  public MeasurementListeners(s1_2 measurementService) {
    this.service = measurementService;
  }
}
