package runnables

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.graphics.YuvImage
import android.util.Log
import android.view.Surface
import android.view.inputmethod.InputMethodManager
import app.balance.history.BalanceHistoryFragment
import app.payment.PaymentCallback
import app.payment.PaymentViewModel
import com.chaos.view.PinView
import com.journeyapps.barcodescanner.b_2
import hammer.system.onsport.App
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType
import app.model.PaymentPreparation
import app.model.PaymentStatus
import app.model.PaymentStatusRequestObject
import audio.AudioListener
import barcode.ResultMetadataType
import callbacks.SdkErrorCallback
import camera.Camera
import camera.Preview
import components.Provider
import decoder.DecoderStats
import inject.Resolution
import launch.Launcher
import notifications.NotificationsFragment
import scan.ScanResult
import session.Session
import surface.Renderer
import util.EventHub
import video.VideoListener
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList

/**
 * One Runnable for many jobs: kind picks how first and second are cast and used. Passing a pair
 * that does not match the kind fails with ClassCastException when run.
 */
class TaskRunnable(kind: Int, val first: Any?, val second: Any?) : Runnable{
    val kind = kind
    override fun run() {
        var imagePath: String? = null
        when(kind){
            0 -> Dispatcher.dispatch(first as CopyOnWriteArrayList<*>, second as ListenerHost.Event)
            1 -> {
                val handler = first as AudioListener.Handler
                val stats = second as DecoderStats
                handler.listener.handleEvent(stats)
            }
            2 -> {
                val renderer = first as Renderer
                val texture = second as SurfaceTexture
                // The old texture and surface are kept until the player has moved to the new
                // surface. Only then are they released, so the player never holds a released
                // surface.
                val oldTexture = renderer.surfaceTexture
                val oldSurface = renderer.surface
                renderer.surfaceTexture = texture
                val surface = Surface(texture)
                renderer.surface = surface
                val output = renderer.videoOutput
                if (output != null) {
                    val player = output as PlayerImpl
                    player.checkThread()
                    player.removeCallbacks()
                    player.checkThread()
                    player.setOutputRenderer(null)
                    player.setSurfaceInternal(surface, false)
                    player.notifySurfaceSize(-1, -1)
                }
                // Runs after the switch, and only when an old texture or surface exists.
                oldTexture?.release()
                oldSurface?.release()
            }
            3 -> {
                val session = second as Session
                Session.Notifier.deliver(session)
            }
            4 -> {
                val entry = first as EventHub.Entry<EventHub.Listener<Any>>
                val eLis = second as EventHub.Listener<Any>
                // A cancelled entry is dropped without calling the listener.
                if (!entry.cancelled) {
                    val value = entry.value
                    eLis.onResult(value);
                }
            }
            5 -> {
                val ohm = first as VideoListener.Owner
                val event = second as DecoderStats
                ohm.eventDispatcher.handleEvent(event)
            }
            6 -> {
                val ohm = first as VideoListener.Owner
                val surface = second as Surface
                ohm.eventDispatcher.handleSurface(surface)
            }
            7 -> {
                val selectorProvider = first as Provider
                val resolution = second as Resolution<Any>
                // A second provide throws, because value is no longer UNSET after the first one.
                if (selectorProvider.value !== Provider.UNSET) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // Pending observers are taken and value is set under one lock, so the two change
                // together. handle runs outside the lock.
                val observers = synchronized (selectorProvider) {
                    val pending = selectorProvider.pendingObservers
                    selectorProvider.pendingObservers = null
                    selectorProvider.value = resolution
                    pending
                }
                observers.handle(resolution)
            }
            8 -> {
                val intent = second as Intent
                Launcher.process(intent)
            }
            9 -> {
                val callback = first as b_2.a
                val scanResult = second as ScanResult
                val manager = callback.`this$0`
                val returnImage = manager.d
                val activity = manager.a
                // The frame image is only saved when manager.d is set. Otherwise imagePath stays
                // null and the path extra is left out.
                if (returnImage) {
                    val frame = scanResult.frame
                    val image = frame.image
                    val rect = Rect(0, 0, image.width, image.height)
                    val yuvImage = YuvImage(
                        image.data,
                        frame.format,
                        image.width,
                        image.height,
                        null
                    )
                    val byteArrayOutputStream = ByteArrayOutputStream()
                    // Quality 90 here. inSampleSize 2 then halves each side on decode, so a
                    // 1280x720 frame becomes 640x360.
                    yuvImage.compressToJpeg(rect, 90, byteArrayOutputStream)
                    val byteArray = byteArrayOutputStream.toByteArray()
                    val options = BitmapFactory.Options()
                    options.inSampleSize = 2
                    var decodeByteArray =
                        BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size, options)
                    // Rotation is applied to the already downscaled bitmap.
                    val rotation = frame.rotation
                    if (rotation != 0) {
                        val matrix = Matrix()
                        matrix.postRotate(rotation.toFloat())
                        decodeByteArray = Bitmap.createBitmap(
                            decodeByteArray, 0, 0,
                            decodeByteArray.width, decodeByteArray.height, matrix, false
                        )
                    }
                    // A failed write is only logged. The scan result is still returned, just
                    // without an image path.
                    try {
                        val createTempFile = File.createTempFile(
                            "barcodeimage", ".jpg",
                            activity.cacheDir
                        )
                        val fileOutputStream = FileOutputStream(createTempFile)
                        decodeByteArray.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
                        fileOutputStream.close()
                        imagePath = createTempFile.absolutePath
                    } catch (e2: IOException) {
                        Log.w("b", "Unable to create temporary file and store bitmap! $e2")
                    }
                }
                val intent = Intent("com.google.zxing.client.android.SCAN")
                intent.addFlags(524288)
                val result = scanResult.result
                intent.putExtra("SCAN_RESULT", result.text)
                intent.putExtra("SCAN_RESULT_FORMAT", result.format.toString())
                val rawBytes = result.rawBytes
                // A null or empty byte array adds no SCAN_RESULT_BYTES extra.
                if (rawBytes != null && rawBytes.size > 0) {
                    intent.putExtra("SCAN_RESULT_BYTES", rawBytes)
                }
                val resultMetadata = result.metadata
                if (resultMetadata != null) {
                    if (resultMetadata.containsKey(ResultMetadataType.UPC_EAN_EXTENSION)) {
                        intent.putExtra(
                            "SCAN_RESULT_UPC_EAN_EXTENSION",
                            resultMetadata.get(ResultMetadataType.UPC_EAN_EXTENSION)!!.toString()
                        )
                    }
                    // Each metadata extra is added only when its key has a value. The casts assume
                    // the value types stored for these keys.
                    val num = resultMetadata.get(ResultMetadataType.ORIENTATION) as Number?
                    if (num != null) {
                        intent.putExtra("SCAN_RESULT_ORIENTATION", num.toInt())
                    }
                    val str = resultMetadata.get(ResultMetadataType.ERROR_CORRECTION_LEVEL) as String?
                    if (str != null) {
                        intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", str)
                    }
                    val iterable = resultMetadata.get(ResultMetadataType.BYTE_SEGMENTS) as Iterable<*>?
                    if (iterable != null) {
                        val iterator = iterable.iterator()
                        // Segments are numbered from 0 in iteration order, giving
                        // SCAN_RESULT_BYTE_SEGMENTS_0, then _1, and so on.
                        var i2 = 0
                        while (iterator.hasNext()) {
                            intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_$i2", iterator.next() as ByteArray)
                            i2++
                        }
                    }
                }
                if (imagePath != null) {
                    intent.putExtra("SCAN_RESULT_IMAGE_PATH", imagePath)
                }
                activity.setResult(-1, intent)
                // Called only after the result intent is set.
                manager.a()
            }
            10 -> {
                val camera = first as Camera
                val preview = second as Preview

                // Only request a preview if the camera is currently open
                if (!camera.opened) {
                    Log.d("c", "Camera is closed, not requesting preview")
                } else {
                    camera.handler.post(SdkErrorCallback(9, camera, preview))
                }
            }
            11 -> {
                val balanceHistoryFragment = first as BalanceHistoryFragment
                val list = second as ArrayList<*>

                // Assumes the new item has already been appended, so the last index is its
                // position. An empty list gives -1.
                balanceHistoryFragment.adapter.notifyItemInserted(list.lastIndex)
            }
            12 -> {
                val notificationsFragment = first as NotificationsFragment
                val list = second as ArrayList<*>

                notificationsFragment.adapter.notifyItemInserted(list.lastIndex)
            }
            13 -> {
                val paymentPreparation = first as PaymentPreparation
                val paymentViewModel = second as PaymentViewModel

                val requestObject =
                    PaymentStatusRequestObject(
                        paymentPreparation.uid
                    )

                // The status check is keyed only by the preparation's uid.
                val request =
                    ApiRequest<PaymentStatus>(paymentViewModel.application,
                        RequestType.PaymentStatus,
                        PaymentStatus::class.java,
                        requestObject,
                        PaymentCallback(paymentViewModel, 1),
                        paymentViewModel.callback
                    )

                App.requestQueue.add(request)
            }
            else -> {
                // Every kind not matched above lands here, including negative values and values
                // above 13.
                val context = first as Context
                val pinView = second as PinView

                val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

                inputMethodManager.showSoftInput(pinView, 0)

            }
        }
    }
}
