/*
 * Camera screen that scans QR codes. onCreate builds a BarcodeDetector limited to QR_CODE and a
 * CameraSource that feeds it, asking for a 1920x1080 preview with autofocus. It passes this
 * activity to a CameraSurfaceCallback on the surface holder and to a BarcodeProcessor on the
 * detector. When request 201 comes back granted, the camera source is rebuilt and started on the
 * surface. When it is denied, a dialog offers the app's settings or closes the screen.
 */
package hammer.system.onsport.screens.qrScanner

import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.SurfaceView
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.nfg.fizkult.R
import app.dialog.CommonDialog
import scanner.BarcodeProcessor
import scanner.CameraSurfaceCallback
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View

/**
 * Экран камеры для сканирования кода
 */
class BarcodeCaptureActivity : AppCompatActivity() {

    /**
     * Nullable until onCreate assigns it; cameraSource, unlike the others, is public.
     */
    private var surfaceView: SurfaceView? = null
    var cameraSource: CameraSource? = null
    private var detector: BarcodeDetector? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_barcode_capture)
        surfaceView = findViewById(R.id.surface_view)

        // A non-null local is passed to the builder, and the field keeps the same detector for the
        // permission path.
        val safeDetector = BarcodeDetector.Builder(this)
                .setBarcodeFormats(Barcode.QR_CODE)
                .build()

        detector = safeDetector

        // The preview size is only requested; CameraSource picks the closest size the camera
        // supports.
        cameraSource = CameraSource.Builder(this, safeDetector)
                .setRequestedPreviewSize(1920, 1080)
                .setAutoFocusEnabled(true)
                .build()

        surfaceView?.holder?.addCallback(CameraSurfaceCallback(this))

        detector?.setProcessor(BarcodeProcessor(this))

        // Closing sets no result.
        findViewById<ImageView>(R.id.btnClose).setOnClickListener { finish() }

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Only request code 201 is handled here; others go to the superclass.
        if (requestCode != 201) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            return

        }

        // An empty grantResults, as when the request is interrupted, counts as a denial.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Built with the same settings as in onCreate and started at once on the existing
            // surface.
            cameraSource = CameraSource.Builder(this, detector)
                    .setRequestedPreviewSize(1920, 1080)
                    .setAutoFocusEnabled(true)
                    .build()

            cameraSource?.start(surfaceView?.holder)

        } else {
            CommonDialog(getString(R.string.scanner_permission_camera_rationale), showCancel = true).apply {
                // OK opens this app's system settings, where the camera can be allowed.
                positiveListener = View.OnClickListener {
                    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
                    dismiss()
                }
                // Cancel closes the scanner without a result.
                cancelListener = DialogInterface.OnCancelListener {
                    dismiss()
                    finish()
                }
            }.show(supportFragmentManager, "PermissionDialog")

        }

    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including the return from the settings screen.
        supportActionBar?.hide()
    }

    override fun onPause() {
        super.onPause()

        supportActionBar?.hide()
    }

    companion object {
        const val defaultValue = 0
    }
}
