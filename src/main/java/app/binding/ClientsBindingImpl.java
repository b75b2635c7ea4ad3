package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding with no observed values. l() always returns false and g() only clears the flags, so the
 * only dirty bit ever set is the first-pass 0x2.
 */
public final class ClientsBindingImpl extends RecyclerBindingBase {

    public static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(com.nfg.fizkult.R.id.rvClients, 1);
    }

    public long dirtyFlags = -1;

    public ClientsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 2 is one above the only mapped slot, rvClients at 1. Slot 0 is cast to the root
        // LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIdToIndex));
    }

    private ClientsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(com.nfg.fizkult.R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        
        
        requestRebind();
    }

    /**
     * Empty, because this binding has no values to push to its views.
     */
    @Override
    public final void executeBinding() {
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
