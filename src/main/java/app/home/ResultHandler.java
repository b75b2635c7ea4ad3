/*
 * A callback object whose kind, fixed at construction, decides what a Volley response or an
 * activity result does. Only the default response branch has an effect: it stores the
 * RegisterDevice token in shared preferences. Kinds 6 and 8, every activity result and every
 * failure return after at most a cast or a null check.
 */
package app.home;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.model.ApiCommonResponse;
import app.model.RegisterDevice;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.tasks.OnFailureListener;

import hammer.system.onsport.App;
import hammer.system.onsport.services.FirebaseMessaging;

import kotlin.jvm.internal.Intrinsics;

import phoneconfirmation.PhoneConfirmationFragment;

import app.roomrent.RoomRentFragment;

public final class ResultHandler implements ActivityResultCallback, Response.Listener, OnFailureListener, Response.ErrorListener {
    public final int kind;

    public ResultHandler(int i) {
        this.kind = i;
    }

    @Override
    public final void onFailure(Exception exc) {
        int i = PhoneConfirmationFragment.DEFAULT_CODE2;
        Intrinsics.checkNotNullParameter(exc, "it");
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
    }

    @Override
    public final void onResponse(Object obj) {
        switch (this.kind) {
            case 6:
                ApiCommonResponse response = (ApiCommonResponse) obj;
                return;
            case 8:
                ApiCommonResponse apiCommonResponse = (ApiCommonResponse) obj;
                int i2 = FirebaseMessaging.NO_FLAGS;
                return;
            default:
                // Any kind other than 6 or 8 lands here, so the response must be a RegisterDevice
                // or the cast throws. apply updates the in-memory preferences at once and writes
                // to disk in the background. A null token removes the auth_token entry.
                int i = FirebaseMessaging.NO_FLAGS;
                String token = ((RegisterDevice) obj).getToken();
                App.AppAccessors.getPrefs().edit().putString("auth_token", token).apply();
                return;
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.kind) {
            case 0:
                Boolean granted = (Boolean) obj;
                int i = HomeFragment.DEFAULT_FLAG;
                return;
            default:
                ActivityResult result = (ActivityResult) obj;
                int i2 = RoomRentFragment.DEFAULT_STATE;
                return;
        }
    }
}
