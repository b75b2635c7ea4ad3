/*
 * Handles a Glide image load for one list item by switching between the loaded picture and the
 * flEmptyImage placeholder. Both callbacks return true, which tells Glide the event is handled. As
 * a result, Glide does not apply the resource or an error drawable to the target itself.
 */
package app.ui.servicepack

import android.graphics.drawable.Drawable
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import android.widget.ImageView
import com.nfg.fizkult.R

private val View.flEmptyImage: View get() = findViewById(R.id.flEmptyImage)
private val View.image: ImageView get() = findViewById(R.id.image)

class ImageLoadListener(val view: View): RequestListener<Drawable> {

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean): Boolean {

        view.flEmptyImage.visibility = GONE
        // The drawable must be set here by hand, because returning true stops Glide from placing
        // it.
        view.image.setImageDrawable(resource)

        return true
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {

        view.flEmptyImage.visibility = VISIBLE
        return true
    }
}
