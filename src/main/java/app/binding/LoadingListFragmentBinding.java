/*
 * Binds a list screen to a FaqViewModel, showing a progress bar while its isLoading flag is true
 * and the RecyclerView otherwise. executeBindings registers isLoading in slot 0, so each change
 * comes back through l, which sets bit 0x1 for a new pass. setViewModel sets 0x2, and the
 * constructor and invalidateAll set 0x4. All three bits fall inside the mask 7 that triggers a
 * refresh.
 */
package app.binding;

import com.nfg.fizkult.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nfg.fizkult.R;

import app.faq.FaqViewModel;

public final class LoadingListFragmentBinding extends ImageListBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // dirty bits: 0x1 loading state, 0x2 view model, 0x4 initial bind
    public long mDirtyFlags = -1L;

    /**
     * Slot 1 of the bindings array. It is held by this class, unlike the list and the back image,
     * which are passed to the superclass.
     */
    public final ProgressBar mProgressBar;

    static {
        // The toolbar, title and back image have ids but no expressions. ivBack at slot 5 is
        // passed to the superclass.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.ivBack, 5);
    }

    public LoadingListFragmentBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    private LoadingListFragmentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ImageView) bindings[5], (RecyclerView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mProgressBar = (ProgressBar) bindings[1];
        this.mProgressBar.setTag(null);
        this.itemList.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Only the initial-bind bit is set. It is inside mask 7, so the first pass sets both
            // visibilities.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        FaqViewModel viewModel = mViewModel;
        int progressVisibility = 0;
        // With no view model, isLoading is null and loading counts as false. So the list is shown
        // and the progress bar hidden.
        long loadingFlags = dirtyFlags & 7L;
        int listVisibility;
        if (loadingFlags != 0L) {
            ObservableBoolean isLoading;
            if (viewModel != null) {
                isLoading = viewModel.isLoading;
            } else {
                isLoading = null;
            }
            // Registers the ObservableBoolean in slot 0, replacing any earlier registration, so a
            // new view model's flag is the one watched.
            updateRegistration(0, isLoading);
            boolean loading;
            if (isLoading != null) {
                loading = isLoading.get();
            } else {
                loading = false;
            }
            if (loadingFlags != 0L) {
                if (loading) {
                    dirtyFlags |= 16L;
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 8L;
                    dirtyFlags |= 32L;
                }
            }
            // the progress bar shows while loading, the list otherwise
            progressVisibility = loading ? 0 : 8;
            // 0 is View.VISIBLE and 8 is View.GONE. Loading true gives progress 0 and list 8, and
            // false gives the reverse.
            listVisibility = loading ? 8 : 0;
        } else {
            listVisibility = 0;
        }
        // Both visibilities are written together, and only when a change reached mask 7. The
        // default values are never applied otherwise.
        if ((dirtyFlags & 7L) != 0L) {
            this.mProgressBar.setVisibility(progressVisibility);
            this.itemList.setVisibility(listVisibility);
        }
    }

    @Override
    public final boolean l(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setViewModel(FaqViewModel faqViewModel) {
        this.mViewModel = faqViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        e();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the initial-bind bit is set, which lies inside mask 7 and so refreshes both
            // views.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel is accepted.
        if (BR.viewModel == variableId) {
            setViewModel((FaqViewModel) variable);
            return true;
        }
        return false;
    }
}
