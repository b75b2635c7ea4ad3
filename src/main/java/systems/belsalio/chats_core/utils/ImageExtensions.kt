package systems.belsalio.chats_core.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import e2.e
import e2.f_2
import f2.g_2
import o1.r
import v1.h_2
import v1.w

@SuppressLint("CheckResult")
fun <T> ImageView.setRoundedRect(
    model: T?,
    radius: Int,
    onSuccess: () -> Unit = {},
    onFailed: () -> Unit = {}
) {
    // A Uri is loaded by its path string; any other model, including null, goes to load unchanged.
    val newModel = if (model is Uri) model.path else model
    Glide
        .with(this.context).asDrawable().load(newModel).
        apply(
            f_2().t(
                m1.g_2(
                    h_2(),
                    w(radius)
                ), true
            )
        )
        .w(object : e<Drawable> {
            override fun onLoadFailed(
                e: r?,
                model: Any?,
                target: g_2<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {
                onFailed()
                return false
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: g_2<Drawable>?,
                dataSource: m1.a_2?,
                isFirstResource: Boolean
            ): Boolean {
                onSuccess()
                return false
            }
        })
        .into(this)
}

/**
 * The Float versions keep the fraction, e.g. 10 dp at density 2.625 is 26.25 px.
 */
fun Context.convertDpToPixels(dp: Float): Float =
    dp * resources.displayMetrics.density

fun Context.convertDpToPixels(dp: Int): Int =
    (dp * resources.displayMetrics.density).toInt()

fun Context.convertPixelsToDp(pixels: Float): Float =
    pixels / resources.displayMetrics.density

fun Context.convertPixelsToDp(pixels: Int): Int =
    (pixels / resources.displayMetrics.density).toInt()
