package layout;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of a layout pulled in by an {@code <include>} whose views no binding expression
 * reads; data bindings bind it from their constructor when the slot is present.
 */
public final class IncludedLayoutBinding implements ViewBinding {
    private final View rootView;

    private IncludedLayoutBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static IncludedLayoutBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new IncludedLayoutBinding(rootView);
    }
}
