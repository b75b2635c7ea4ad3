/*
 * Keeps the bonus screen's text and refresh spinner in step with a BonusViewModel: balanceText is
 * watched in local slot 0 and isLoading5 in slot 1. Each LiveData change sets its own dirty bit.
 * executeBindings then re-registers and rewrites only the views whose bit, or the new-model or
 * first-pass bit, is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nfg.fizkult.BR;
import com.nfg.fizkult.R;

import app.bonus.BonusViewModel;

/**
 * Binding of fragment_bonus: the text shows the bonus balance and the refresh layout spins while
 * the balance is loading. The root is the refresh layout.
 */
public final class FragmentBonusBinding extends SwipeRefreshBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.textView, 2);
    }

    /** 0x1 balance text changed, 0x2 loading changed, 0x4 a new view model, 0x8 the first pass. */
    public long mDirtyFlags = -1L;

    public FragmentBonusBinding(DataBindingComponent bindingComponent, View root) {
        // 3 slots: index 0 is the root refresh layout, then the image and text views from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentBonusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (SwipeRefreshLayout) bindings[0], (TextView) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((BonusViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(BonusViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slots 0 and 1 exist; any other slot or a specific field id is ignored.
        if (fieldId != BR._all || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            // Slot 0 maps to 0x1 (the text) and slot 1 to 0x2 (loading).
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BonusViewModel model = this.viewModel;
        // 0xd is 0x1 | 0x4 | 0x8, so the text is rewritten on a balance change, a new model or the
        // first pass, but not on a loading change alone.
        if ((dirtyFlags & 0xdL) != 0L) {
            MutableLiveData<String> balanceText = model != null ? model.balanceText : null;
            updateLiveDataRegistration(0, balanceText);
            TextViewBindingAdapter.setText(textView, balanceText != null ? balanceText.getValue() : null);
        }
        // 0xe is 0x2 | 0x4 | 0x8, the loading counterpart. A null LiveData or value unboxes to
        // false and stops the spinner.
        if ((dirtyFlags & 0xeL) != 0L) {
            MutableLiveData<Boolean> loading = model != null ? model.isLoading5 : null;
            updateLiveDataRegistration(1, loading);
            refreshLayout.setRefreshing(safeUnbox(loading != null ? loading.getValue() : null));
        }
    }
}
