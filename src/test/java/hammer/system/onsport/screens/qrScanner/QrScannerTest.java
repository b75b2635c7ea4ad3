/*
 * Checks that the QR scanner screen hands a scanned code back to its caller, under Robolectric.
 * The test grants the camera, puts the code in the system property CameraSource reads, and sets up
 * BarcodeCaptureActivity. It then fires surfaceCreated on every callback registered with the
 * surface's holder, which the screen relies on to start the camera. Finally it checks that the
 * activity is finishing with RESULT_OK and that the code comes back in the "barcode" extra.
 */
package hammer.system.onsport.screens.qrScanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.android.gms.vision.CameraSource;
import com.nfg.fizkult.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** J30 QR scanner: the stand-in camera shows a code, and the scanner hands it back and closes. */
@RunWith(RobolectricTestRunner.class)
public class QrScannerTest {

    @After
    public void clearCode() {
        // Cleared after each test, since the property is JVM-wide and would hand the code to later
        // scanners.
        System.clearProperty(CameraSource.CODE_PROPERTY);
    }

    @Test
    public void scannedCodeGoesBackToTheCaller() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        System.setProperty(CameraSource.CODE_PROPERTY, "club-entry-42");
        ActivityController<BarcodeCaptureActivity> controller =
                Robolectric.buildActivity(BarcodeCaptureActivity.class).setup();
        BarcodeCaptureActivity activity = controller.get();

        SurfaceView surface = activity.findViewById(R.id.surface_view);
        SurfaceHolder holder = surface.getHolder();
        // Robolectric creates no real surface, so the test calls surfaceCreated on each registered
        // callback itself.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }

        assertTrue(activity.isFinishing());
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("club-entry-42", shadow.getResultIntent().getStringExtra("barcode"));
    }
}
