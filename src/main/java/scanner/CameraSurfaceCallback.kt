package scanner

import android.Manifest
import android.content.pm.PackageManager
import android.view.SurfaceHolder
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import hammer.system.onsport.screens.qrScanner.BarcodeCaptureActivity

/**
 * Starts the scanner's camera once its surface exists, asking for the camera first (request 201,
 * answered in the activity), and stops it when the surface goes.
 */
class CameraSurfaceCallback(private val activity: BarcodeCaptureActivity) : SurfaceHolder.Callback {

    override fun surfaceCreated(holder: SurfaceHolder) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            activity.cameraSource?.start(holder)
        } else {
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), 201)
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        // The camera keeps its preview size whatever the surface does.
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        activity.cameraSource?.stop()
    }
}
