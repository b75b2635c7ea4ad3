/*
 * Downloads the document on a background thread into one fixed cache file, then renders its pages
 * on the main thread. The pages field links the two steps. Once onDestroyView has cleared it, show
 * returns without adding anything, so a download that finishes after the view is gone changes
 * nothing. A download failure and a render failure both end in the same toast.
 */
package pdfview

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Toast
import app.observers.BaseFragment
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/**
 * Shows the PDF document at the "pdfUrl" argument (a course file): it is downloaded into the cache
 * and each page is rendered as an image, one below the other.
 */
class PdfViewFragment : BaseFragment() {

    /**
     * Read by show on the main thread after the download finishes; null means the view no longer
     * exists.
     */
    private var pages: LinearLayout? = null

    override fun clearViews() {
        pages = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        pages = list
        // With no URL argument nothing loads and the list stays empty. Every document uses the
        // same file name, so each load overwrites the previous file.
        arguments?.getString("pdfUrl")?.let { load(it, File(context.cacheDir, "document.pdf")) }
        return ScrollView(context).apply { addView(list) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    private fun load(url: String, file: File) {
        // A main-looper handler, so show and failed, which touch views and the toast, run on the
        // main thread and not on the download thread.
        val main = Handler(Looper.getMainLooper())
        Thread {
            // runCatching turns any exception into a failure, including a non-2xx answer rejected
            // by check, so the download thread does not crash.
            val loaded = runCatching {
                OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
                    check(response.isSuccessful) { "HTTP ${response.code}" }
                    file.outputStream().use { response.body!!.byteStream().copyTo(it) }
                }
            }
            // The result is posted even if the fragment is gone; show then returns on its null
            // check, and failed does nothing without a context.
            main.post { if (loaded.isSuccess) show(file) else failed() }
        }.start()
    }

    private fun show(file: File) {
        val list = pages ?: return
        val rendered = runCatching {
            PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)).use { renderer ->
                val width = resources.displayMetrics.widthPixels
                for (index in 0 until renderer.pageCount) {
                    renderer.openPage(index).use { page ->
                        val bitmap = Bitmap.createBitmap(width, width * page.height / page.width, Bitmap.Config.ARGB_8888)
                        // Rendering does not paint a background, so the bitmap is filled white
                        // first.
                        bitmap.eraseColor(Color.WHITE)
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                        list.addView(ImageView(list.context).apply {
                            adjustViewBounds = true
                            setImageBitmap(bitmap)
                        })
                    }
                }
            }
        }
        // Pages added before the failure stay in the list; the toast is shown in addition to them.
        if (rendered.isFailure) failed()
    }

    private fun failed() {
        context?.let { Toast.makeText(it, com.nfg.fizkult.R.string.error_something_wrong, Toast.LENGTH_SHORT).show() }
    }
}
