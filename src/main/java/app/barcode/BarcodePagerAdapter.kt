/*
 * Pager adapter that turns each QR entry into a page showing a generated QR image and the entry's
 * name. Each page's view is also its key: instantiateItem inflates, fills and adds it,
 * isViewFromObject compares by identity, and destroyItem removes it.
 */
package app.barcode

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import app.model.QR
import app.settings.FillColorHelper
import app.settings.SettingHelper
import app.ui.common.SelectionState
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.zxing.BarcodeFormat
import com.nfg.fizkult.R

internal class BarcodePagerAdapter(context: Context, private val items: ArrayList<QR>) : PagerAdapter() {
    private val layoutInflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getCount(): Int = items.size

    override fun isViewFromObject(view: View, any: Any): Boolean = view === any as ConstraintLayout

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemView = layoutInflater.inflate(R.layout.item_qr, container, false) as ConstraintLayout
        try {
            // Settings are read again for each page, so a changed selection or fill color shows on
            // pages created after the change.
            val state = SelectionState().apply {
                selectedIndex = SettingHelper.getSelectedIndex(itemView.context)
                fillColor = FillColorHelper.getFillColor(itemView.context)
            }
            val content = items[position].userCode
            val bitmap = state.encode(content, BarcodeFormat.QR_CODE)
            // The bitmap exists only in memory, so disk caching is turned off for it.
            Glide.with(itemView)
                .asDrawable()
                .load(bitmap)
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(itemView.findViewById<ImageView>(R.id.imgBarcode))
        } catch (e: Exception) {
            // A failed encode or load leaves the image empty, but the page still gets its name and
            // is still added to the container.
            e.printStackTrace()
        }

        val tvName = itemView.findViewById<TextView>(R.id.tvName)
        tvName.text = items[position].name
        container.addView(itemView)
        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        container.removeView(any as ConstraintLayout)
    }
}
