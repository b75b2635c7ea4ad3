/*
 * Glide target that shows a loaded bitmap as a circle in an ImageView, optionally with a colored
 * ring. When the border width is positive, setResource paints the bitmap into a larger canvas
 * clipped to a circle and strokes a ring over its edge. It then wraps the result in a circular
 * RoundedBitmapDrawable.
 */
package app.ui.common;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

import kotlin.jvm.internal.Intrinsics;

public final class CircleBitmapTarget extends BitmapImageViewTarget {
    public final float borderWidth;
    public final int borderColor;
    public final ImageView imageView;

    public CircleBitmapTarget(ImageView imageView, float borderWidth, int borderColor) {
        super(imageView);
        this.imageView = imageView;
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
    }

    @Override
    protected final void setResource(Bitmap bitmap) {
        // A null bitmap leaves this null, so the view's image is cleared.
        RoundedBitmapDrawable drawable = null;
        Bitmap source = bitmap;
        ImageView imageView = this.imageView;
        if (source != null) {
            Resources resources = imageView.getResources();
            float borderWidth = this.borderWidth;
            if (borderWidth > 0.0f) {
                // Draw the bitmap clipped to a circle with a border ring around it
                int padding = (int) (2 * borderWidth);
                int halfWidth = source.getWidth() / 2;
                int halfHeight = source.getHeight() / 2;
                // The radius is half the shorter side, so a non-square bitmap loses its longer
                // edges. The halves use integer division, so a width of 101 gives 50.
                float radius = Math.min(halfWidth, halfHeight);
                // The canvas grows by twice the border width in each dimension, truncated to int,
                // so the ring has room outside the image. A 100x80 bitmap with border 4 gives
                // 108x88, centered at (54, 44) with radius 40.
                Bitmap createBitmap = Bitmap.createBitmap(source.getWidth() + padding, source.getHeight() + padding, Bitmap.Config.ARGB_8888);
                Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(\n        wi…ap.Config.ARGB_8888\n    )");
                float centerX = halfWidth + borderWidth;
                float centerY = halfHeight + borderWidth;
                Paint paint = new Paint();
                Canvas canvas = new Canvas(createBitmap);
                canvas.drawARGB(0, 0, 0, 0);
                paint.setAntiAlias(true);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(centerX, centerY, radius, paint);
                // SRC_IN keeps the bitmap only where the filled circle was drawn. So the circle
                // must be drawn first, and the mode must be cleared afterwards or the ring would
                // be clipped too.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                canvas.drawBitmap(source, borderWidth, borderWidth, paint);
                paint.setXfermode(null);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(this.borderColor);
                paint.setStrokeWidth(borderWidth);
                // The stroke is centered on the circle's edge, so half the ring width overlaps the
                // image and half lies in the padding.
                canvas.drawCircle(centerX, centerY, radius, paint);
                source = createBitmap;
            }
            drawable = RoundedBitmapDrawableFactory.create(resources, source);
            drawable.setCircular(true);
        }
        imageView.setImageDrawable(drawable);
    }
}
