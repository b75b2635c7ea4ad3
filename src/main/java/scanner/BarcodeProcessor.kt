package scanner

import android.app.Activity
import android.content.Intent
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import hammer.system.onsport.screens.qrScanner.BarcodeCaptureActivity

/** The first code the camera reads goes back to the caller under "barcode", and the scanner closes. */
class BarcodeProcessor(private val activity: BarcodeCaptureActivity) : Detector.Processor<Barcode> {

    override fun receiveDetections(detections: Detector.Detections<Barcode>) {
        val codes = detections.detectedItems
        if (codes.size() == 0) return
        val code = codes.valueAt(0).rawValue
        activity.runOnUiThread {
            activity.setResult(Activity.RESULT_OK, Intent().putExtra("barcode", code))
            activity.finish()
        }
    }

    override fun release() {
        // Nothing is held between frames.
    }
}
