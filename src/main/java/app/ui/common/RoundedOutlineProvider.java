/*
 * Supplies a view outline that is a rounded rectangle with a fixed corner radius, covering the
 * view's full current size. A null view or a null outline is ignored.
 */
package app.ui.common;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class RoundedOutlineProvider extends ViewOutlineProvider {

    public final float radius;

    public RoundedOutlineProvider(float radius) {
        this.radius = radius;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        if (view != null) {
            float radius = this.radius;
            if (outline != null) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        }
    }
}
