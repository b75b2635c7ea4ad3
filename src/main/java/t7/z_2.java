/*
 * Sends callback bundles across a Binder using the interface name passed to the superclass. Each
 * method fills the Parcel returned by u0 with its bundles and passes it to v0 together with a
 * fixed number: 2 for U, 4 for V and 3 for c0.
 */
package t7;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class z_2 extends o5.a_2 implements a0_2 {
    // Each bundle is written with a leading 1 to mark it as present.
    @Override
    public final void U(Bundle bundle, Bundle bundle2) {
        Parcel parcel = u0();
        int ignored = s_2.a;
        parcel.writeInt(1);
        // The bundle must not be null, since writeToParcel is called on it directly.
        bundle.writeToParcel(parcel, 0);
        parcel.writeInt(1);
        bundle2.writeToParcel(parcel, 0);
        v0(parcel, 2);
    }

    @Override
    public final void V(Bundle bundle) {
        Parcel parcel = u0();
        int ignored = s_2.a;
        parcel.writeInt(1);
        bundle.writeToParcel(parcel, 0);
        v0(parcel, 4);
    }

    @Override
    public final void c0(Bundle bundle) {
        Parcel parcel = u0();
        int ignored = s_2.a;
        parcel.writeInt(1);
        bundle.writeToParcel(parcel, 0);
        v0(parcel, 3);
    }

    public z_2(IBinder binder) {
        super(binder, "com.google.android.play.core.assetpacks.protocol.IAssetPackExtractionServiceCallback", 3);
    }
}
