/*
 * Receives marker-click binder calls and opens the detail screen of the tapped gym. u0 handles
 * only transaction code 1. It turns the marker binder into an in-process object or a proxy and
 * obtains a tag value from it, which it casts to Gym. If the GymsTabFragment reached through the
 * CallbackRouter has an activity, u0 starts ActivityDetailedGym with the gym's JSON. The reply
 * then reports no exception and writes 1, marking the click as handled.
 */
package maps

import android.content.Intent
import android.os.Parcel
import android.os.RemoteException
import app.callbacks.CallbackRouter
import hammer.system.onsport.screens.gym.ActivityDetailedGym
import app.model.Gym
import app.search.GymsTabFragment

abstract class OnMarkerClickStub : s5.a_2("com.google.android.gms.maps.internal.IOnMarkerClickListener") {
    final override fun u0(code: Int, data: Parcel, reply: Parcel): Boolean {
        if (code != 1) return false

        // Resolve the marker delegate: local interface if in-process, proxy otherwise
        val binder = data.readStrongBinder()
        val marker: s5.f_2? = if (binder == null) {
            null
        } else {
            val localInterface =
                binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate")
            if (localInterface is s5.f_2) localInterface else s5.h_2(binder)
        }
        val holder = this as w5.f_2
        b5.l_2.h(marker)
        // Throws ClassCastException unless holder.a is a CallbackRouter whose target is a
        // GymsTabFragment.
        val fragment = (holder.a as CallbackRouter).target as GymsTabFragment
        val tag = try {
            i5.d_2.y0(marker!!.d())
        } catch (e: RemoteException) {
            // A RemoteException from the marker is rethrown wrapped, so no reply is written.
            throw y5.c_2(e)
        }
        val gym = tag as Gym
        val activity = fragment.activity
        if (activity != null) {
            Intent(activity, ActivityDetailedGym::class.java).let { intent ->
                intent.putExtra("gymJsonString", gym.toJson())
                fragment.startActivity(intent)
            }
        }
        reply.writeNoException()
        reply.writeInt(1)
        return true
    }
}
