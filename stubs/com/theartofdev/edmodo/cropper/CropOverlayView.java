// Stand-in for Android-Image-Cropper's CropOverlayView (com.theartofdev.edmodo.cropper, not served by
// the registry). Written from its caller (the crop animation): the overlay keeps the crop window
// rectangle and the bounds of the image it lies on, and redraws the window's frame.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CropOverlayView extends View {

    private final RectF cropWindowRect = new RectF();
    private final float[] boundsPoints = new float[8];
    private int viewWidth;
    private int viewHeight;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropOverlayView(Context context) {
        this(context, null);
    }

    public CropOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(3f);
    }

    /** The crop window, in view coordinates. */
    public RectF getCropWindowRect() {
        return new RectF(cropWindowRect);
    }

    public void setCropWindowRect(RectF rect) {
        cropWindowRect.set(rect);
    }

    /**
     * The four corners (x, y pairs) of the image as shown in the view, and the view's size; the crop
     * window is kept inside them.
     */
    public void setBounds(float[] points, int viewWidth, int viewHeight) {
        if (points != null) {
            System.arraycopy(points, 0, boundsPoints, 0, Math.min(points.length, boundsPoints.length));
        }
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(cropWindowRect, borderPaint);
    }
}
