/*
 * Holds the root ConstraintLayout of the button_open layout. No child views are looked up, so bind
 * only checks for null and casts.
 */
package systems.belsalio.chats_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import systems.belsalio.chats_core.R;

public final class ButtonOpenBinding {
    public final ConstraintLayout rootView;

    public ButtonOpenBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ButtonOpenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ButtonOpenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.button_open, parent, false);
        // As in the other bindings, the view is inflated without attaching and added to the parent
        // only when asked, which needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ButtonOpenBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a ConstraintLayout fails here with ClassCastException.
        return new ButtonOpenBinding((ConstraintLayout) rootView);
    }
}
