/*
 * Binds the activity_support layout to a typed holder whose single child is the
 * FragmentContainerView with id container. inflate builds the view tree and hands it to bind,
 * which looks up the child and throws at once when it is absent.
 */
package systems.belsalio.chats_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBindings;

import systems.belsalio.chats_core.R;

public final class ActivitySupportBinding {
    public final FrameLayout rootView;
    public final FragmentContainerView container;

    public ActivitySupportBinding(FrameLayout rootView, FragmentContainerView container) {
        this.rootView = rootView;
        this.container = container;
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ActivitySupportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySupportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added afterwards, so attaching is done by addView.
        // Passing attachToParent true with a null parent throws.
        View root = inflater.inflate(R.layout.activity_support, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySupportBinding bind(View rootView) {
        int id = R.id.container;
        FragmentContainerView container = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
        if (container == null) {
            // The message ends with the full resource name of the missing id.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivitySupportBinding((FrameLayout) rootView, container);
    }
}
