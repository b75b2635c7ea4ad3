package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.nfg.fizkult.R;

/**
 * Row binding with no variables. g() only clears the pending flag, and l() always returns false
 * because nothing is observed.
 */
public final class TextRowBinding extends ProgressBindingBase {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // These fill slots 1 to 3 of the 4-slot bindings array. Slot 0 is the root container
        // passed to the base class.
        VIEW_IDS.put(R.id.ivImage, 1);
        VIEW_IDS.put(R.id.tvLeftText, 2);
        VIEW_IDS.put(R.id.tvRightText, 3);
    }

    public TextRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    // Receives the views mapped from the layout, indexed by binding position.
    private TextRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[3]);
        ((ConstraintLayout) this.container).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // One pending pass, so i() stays true until g() runs.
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
}
