/*
 * Each page inflates item_image_gallery, loads the image string at its position into a PhotoView
 * with Glide and adds the page to the container. The page view itself is the key object, so
 * destroyItem removes it and isViewFromObject compares identity.
 */
package calendar

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import com.nfg.fizkult.R

/** Pager adapter for an image gallery. */
class GalleryPagerAdapter(context: Context, val images: ArrayList<String>) : PagerAdapter() {
    
    val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    /**
     * Applied only inside instantiateItem, so pages created before this is set keep no click
     * listener.
     */
    var itemClickListener: View.OnClickListener? = null
    
    override fun getCount(): Int {
        return images.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflated without attaching, because addView below attaches the page, as PagerAdapter
        // requires.
        val itemView = inflater.inflate(R.layout.item_image_gallery, container, false) as LinearLayout
        
        Glide.with(itemView)
            .load(images[position])
            .into(itemView.findViewById<PhotoView>(R.id.image))
        
        container.addView(itemView)
        itemClickListener?.let { itemView.findViewById<PhotoView>(R.id.image).setOnClickListener(it) }

        return itemView
    }
    
    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        container.removeView(any as LinearLayout)
    }

    override fun isViewFromObject(view: View, any: Any): Boolean {
        return view == any as LinearLayout
    }
}
