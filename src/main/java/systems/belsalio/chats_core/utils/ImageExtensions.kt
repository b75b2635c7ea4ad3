/*
 * Loads any model into an ImageView with Glide, cropped to fill and then given rounded corners,
 * and reports the outcome through two callbacks; the rest converts between dp and pixels using the
 * display density.
 */
package systems.belsalio.chats_core.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

@SuppressLint("CheckResult")
fun <T> ImageView.setRoundedRect(
    model: T?,
    radius: Int,
    onSuccess: () -> Unit = {},
    onFailed: () -> Unit = {}
) {
    // A Uri is loaded by its path string, except a content Uri, which has no file path; any other
    // model, including null, goes to load unchanged.
    val newModel = if (model is Uri && model.scheme != "content") model.path else model
    // The crop runs first, so the rounding, with a radius in pixels, is applied to the cropped
    // image's corners.
    Glide
        .with(this.context).asDrawable().load(newModel).
        apply(
            RequestOptions().transform(
                MultiTransformation(
                    CenterCrop(),
                    RoundedCorners(radius)
                )
            )
        )
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {
                onFailed()
                // Returning false lets Glide go on with its own handling, so the callbacks only
                // observe the result and the view is still updated.
                return false
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                onSuccess()
                return false
            }
        })
        .into(this)
}

fun Context.convertDpToPixels(dp: Float): Float =
    dp * resources.displayMetrics.density

/**
 * The Int versions truncate toward zero: 10 dp at density 2.625 gives 26.25, returned as 26.
 */
fun Context.convertDpToPixels(dp: Int): Int =
    (dp * resources.displayMetrics.density).toInt()

fun Context.convertPixelsToDp(pixels: Float): Float =
    pixels / resources.displayMetrics.density

/**
 * Likewise, 27 px at density 2.625 gives about 10.29 dp, returned as 10.
 */
fun Context.convertPixelsToDp(pixels: Int): Int =
    (pixels / resources.displayMetrics.density).toInt()
