/*
 * Loads a profile image with Glide as a circular bitmap into an ImageView and shows a placeholder
 * icon while it loads.
 */
package app.ui.common;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.nfg.fizkult.R;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileImageLoader {
    public static final RequestOptions defaultOptions;

    static {
        // Shared options: center crop, disk caching of both source and decoded data, and high
        // priority.
        RequestOptions options = new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH);
        Intrinsics.checkNotNullExpressionValue(options, "RequestOptions()\n    .ce\u2026 .priority(Priority.HIGH)");
        defaultOptions = options;
    }

    public static void load(ImageView imageView, Comparable comparable) {
        RequestBuilder<Bitmap> builder = Glide.with(imageView.getContext()).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false);
        // RGB_565 uses two bytes per pixel instead of four and gives up alpha.
        DecodeFormat decodeFormat = DecodeFormat.PREFER_RGB_565;
        // The cache signature is the model's string form, so two models with the same string share
        // cached entries.
        RequestBuilder<Bitmap> request = builder.format(decodeFormat)
                .signature(new ObjectKey(String.valueOf(comparable))).apply(RequestOptions.circleCropTransform()).apply(defaultOptions)
                .load(comparable).placeholder(R.drawable.ic_placeholder_profile);
        // A border width of 0 skips the ring, so the target only wraps the bitmap in a circular
        // drawable and never uses the color.
        request.into(new CircleBitmapTarget(imageView, 0.0f, -1));
    }
}
