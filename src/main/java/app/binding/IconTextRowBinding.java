package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.nfg.fizkult.R;

/**
 * Binding with no variables. Nothing is observed, so l() always returns false and g() only clears
 * the pending flag.
 */
public final class IconTextRowBinding extends CardBinding2 {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // These fill indexes 1 to 4 of the 5-slot bindings array. Index 0 is the root container.
        VIEW_IDS.put(R.id.ivImage, 1);
        VIEW_IDS.put(R.id.tvLeftText, 2);
        VIEW_IDS.put(R.id.tvRightText, 3);
        VIEW_IDS.put(R.id.icon, 4);
    }

    public IconTextRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    // Receives the views mapped from the layout, indexed by binding position.
    private IconTextRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[4], (ImageView) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[3]);

        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Marks one pending pass, so i() reports true until g() runs.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
