package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.nfg.fizkult.R;

/**
 * This layout has a single TextView and no expressions, so there is nothing to write to views.
 */
public final class SimpleTextBinding2 extends SimpleTextBinding {

    // dirty flags of changed variables and expressions
    public long dirtyFlags = -1;

    public SimpleTextBinding2(final DataBindingComponent bindingComponent, final View rootView) {
        // One slot with no extra ids: index 0 is the TextView itself.
        super(bindingComponent, rootView, (TextView) mapBindings(bindingComponent, rootView, 1, null, null)[0]);
        this.labelText.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // Reset all dirty flags to 0
    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observed fields exist, so no change is ever reported.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
