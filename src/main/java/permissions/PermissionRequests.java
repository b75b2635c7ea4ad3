package permissions;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/** Runtime permission requests; the answer comes back to the activity's onRequestPermissionsResult. */
public final class PermissionRequests {
    private PermissionRequests() {
    }

    /** Asks for permissions; requestCode tells the answer apart in onRequestPermissionsResult. */
    public static void request(int requestCode, Activity activity, String[] permissions) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
