/*
 * Animates a crop view from a start state to an end state held in public arrays: the crop window
 * rectangle, 8 bound values and 9 image-matrix values. On each frame it derives the current values
 * from end, start and the fraction f through r.a. It then pushes them into the overlay and the
 * image view's matrix and invalidates both views. The instance is its own listener and clears the
 * animation from the image view when it ends.
 */
package app.cropper;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;

import androidx.recyclerview.widget.r;

import com.theartofdev.edmodo.cropper.CropOverlayView;

public final class CropAnimation extends Animation implements Animation.AnimationListener {

    public final ImageView imageView;
    public final CropOverlayView cropOverlay;
    /**
     * Start and end values are read every frame; the current arrays and rectangle are scratch
     * space rewritten each frame, so no allocation happens while animating.
     */
    public final float[] startPoints = new float[8];
    public final float[] endPoints = new float[8];
    public final RectF startRect = new RectF();
    public final RectF endRect = new RectF();
    public final float[] startMatrix = new float[9];
    public final float[] endMatrix = new float[9];
    public final RectF currentRect = new RectF();
    public final float[] currentPoints = new float[8];
    public final float[] currentMatrix = new float[9];

    {
        // Runs for 300 ms on an accelerate-decelerate curve; fillAfter keeps the last frame
        // applied, and this initializer runs before the constructor body.
        this.setDuration(300L);
        this.setFillAfter(true);
        this.setInterpolator(new AccelerateDecelerateInterpolator());
        this.setAnimationListener(this);
    }

    public CropAnimation(ImageView imageView, CropOverlayView cropOverlay) {
        this.imageView = imageView;
        this.cropOverlay = cropOverlay;
    }

    @Override
    public final void applyTransformation(float f, Transformation transformation) {

        currentRect.left = r.a(endRect.left, startRect.left, f, startRect.left);
        currentRect.top = r.a(endRect.top, startRect.top, f, startRect.top);
        currentRect.right = r.a(endRect.right, startRect.right, f, startRect.right);
        currentRect.bottom = r.a(endRect.bottom, startRect.bottom, f, startRect.bottom);
        this.cropOverlay.setCropWindowRect(this.currentRect);

        for (int i = 0; i < currentPoints.length; ++i) {
            currentPoints[i] = r.a(endPoints[i], startPoints[i], f, startPoints[i]);
        }

        cropOverlay.setBounds(currentPoints, imageView.getWidth(), imageView.getHeight());
        for (int i = 0; i < currentMatrix.length; ++i) {
            currentMatrix[i] = r.a(endMatrix[i], startMatrix[i], f, startMatrix[i]);
        }

        // The edited matrix is set back with setImageMatrix so the view takes up the new values.
        Matrix imageMatrix = this.imageView.getImageMatrix();
        imageMatrix.setValues(this.currentMatrix);
        this.imageView.setImageMatrix(imageMatrix);
        this.imageView.invalidate();
        this.cropOverlay.invalidate();
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        imageView.clearAnimation();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
