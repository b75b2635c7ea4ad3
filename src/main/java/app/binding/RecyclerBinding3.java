package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nfg.fizkult.R;

/**
 * RecyclerBinding3 – data-binding do ekranu z prostą listą RecyclerView.
 */
public final class RecyclerBinding3 extends ListOnlyBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    public RecyclerBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // Two slots: index 0 is the root frame, index 1 is recyclerView from the id map.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, sViewsWithIds));
    }

    private RecyclerBinding3(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] ids) {
        super(bindingComponent, view,
                (RecyclerView) ids[1]);

        FrameLayout frameLayout = (FrameLayout) ids[0];
        frameLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // Bit 0x2 keeps i() true until the first g() clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void setViewModel() {}

    @Override
    public final void executeBindings() {
        // There are no expressions, so a pass just clears the flags.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // brak bindowanych pól → wszystko stałe
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localId, Object obj, int fieldId) {
        // nie nasłuchujemy żadnych pól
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
