package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nfg.fizkult.R;

/**
 * Binding for the polls screen, which has one RecyclerView and no bound values.
 */
public final class PollsBinding extends RecyclerBinding2 {
    public static final SparseIntArray viewIndexMap;
    public long dirtyFlags = -1;

    public PollsBinding(DataBindingComponent bindingComponent, View view) {
        // 2 is the view array size: slot 0 is the root and slot 1 is rvPolls.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, viewIndexMap));
    }

    // objArray holds the views mapped from the layout, indexed as in viewIndexMap
    private PollsBinding(DataBindingComponent bindingComponent, View view, Object[] objArray) {
        super(bindingComponent, view, (RecyclerView) objArray[1]);
        ((ConstraintLayout) objArray[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // One initial pass is requested. executeBindings only clears the flags because there
            // is nothing to bind.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int index, Object obj, int field) {
        return false;
    }

    @Override
    public final void setHandler() {
    }

    static {
        viewIndexMap = new SparseIntArray();
        // Slot 1 must stay in step with the objArray index used in the constructor.
        viewIndexMap.put(R.id.rvPolls, 1);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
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
