/*
 * Binds a single MaterialButton so that a click sets updateEvent of the current ButtonState to
 * TRUE. The click goes from the button to a PositionClickListener, which calls back into
 * onItemClick here. The state is read at click time, so setState does not need to touch the view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.nfg.fizkult.R;

import app.listeners.PositionClickListener;
import update.ButtonState;

public final class ToggleButtonBinding extends app.binding.ButtonStateBinding implements app.listeners.PositionClickListener.PositionClickCallback {

    public long mDirtyFlags = -1L;
    public final PositionClickListener buttonClickListener;

    public ToggleButtonBinding(DataBindingComponent bindingComponent, View root) {
        // No id map is passed, so the two slots are the root FrameLayout and the button, both
        // found by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ToggleButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialButton) bindings[1]);
        this.button.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        buttonClickListener = new PositionClickListener(this, 1);
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Both arguments are ignored; the only click source is the button listener with position 1.
     */
    @Override
    public final void onItemClick(View callbackArg_0, int callbackArg_1) {
        // mState is read at click time, so the latest setState applies; when there is no state the
        // click does nothing.
        ButtonState state = mState;
        boolean stateJavaLangObjectNull = (state) != (null);
        if (stateJavaLangObjectNull) {
            state.updateEvent.setValue(Boolean.TRUE);
        }
    }

    @Override
    public final void setState(ButtonState State) {
        this.mState = State;
        synchronized (this) {
            // executeBindings reacts only to 0x2, so this bit leads to no view update; the
            // listener picks up the new state on the next click.
            mDirtyFlags |= 0x1L;
        }
        e();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The listener is attached only on the construction or invalidateAll bit, since it never
        // changes.
        if ((dirtyFlags & 0x2L) != 0L) {
            this.button.setOnClickListener(buttonClickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean l(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
