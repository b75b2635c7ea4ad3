/*
 * Glide request listener that reports load success or failure to an optional boolean callback.
 * When square layout is requested, it also resizes the ImageView of a portrait or square bitmap to
 * a square.
 */
package app.ui.common;

import android.graphics.Bitmap;
import android.widget.FrameLayout;
import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.DataSource;

public final class ImageLoadListener implements RequestListener {
    public final boolean squareLayout;
    public final Function1<Boolean, Unit> onReady;
    public final ImageView imageView;

    public ImageLoadListener(Function1<? super Boolean, Unit> onReady, boolean squareLayout, ImageView imageView) {
        this.onReady = (Function1<Boolean, Unit>) onReady;
        this.squareLayout = squareLayout;
        this.imageView = imageView;
    }

    @Override
    public final boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
        Intrinsics.checkNotNullParameter(target, "target");
        Function1<Boolean, Unit> onReady = this.onReady;
        if (onReady != null) {
            onReady.invoke(Boolean.FALSE);
        }
        // Returning false lets Glide go on with its normal failure handling for the target.
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // The cast assumes a bitmap request; any other resource type would throw here.
        Bitmap bitmap = (Bitmap) resource;
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        Function1<Boolean, Unit> onReady = this.onReady;
        if (onReady != null) {
            onReady.invoke(Boolean.TRUE);
        }
        // Runs only for bitmaps at least as tall as they are wide. For a 400x600 bitmap in a view
        // 300 wide, the view becomes 300x300 and center-cropped.
        if (this.squareLayout && bitmap.getHeight() >= bitmap.getWidth()) {
            ImageView imageView = this.imageView;
            imageView.setLayoutParams(new FrameLayout.LayoutParams(imageView.getWidth(), this.imageView.getWidth()));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Returning false lets Glide still deliver the resource to the target.
        return false;
    }
}
