/*
 * Binds a refreshable list screen to two view-model flags: the progress bar shows while isLoading
 * holds, the status text shows while hasError holds, and the list is gone while either holds.
 * Observable changes reach l(), which, like setViewModel(), only ORs a bit into dirtyFlags under
 * the lock. g() then takes and clears the bits and writes each view whose mask intersects them.
 * Bit 0x1 marks isLoading, 0x2 hasError, 0x4 a new view model and 0x8 a full rebind.
 */
package app.binding;

import com.nfg.fizkult.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.games.GameListViewModel;
import app.observers.AvailableFeaturesViewModel;

import com.nfg.fizkult.R;

public final class ProgressListBinding2 extends RefreshListBinding {

    /**
     * Covers slots 4 to 6 of the seven-slot bindings array; the constructor reads slots 1 to 3 as
     * the progress bar, the status text and the list.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final ProgressBar progressBar;
    public final TextView statusText;

    static {
        viewIndexMap.put(R.id.toolbar, 4);
        viewIndexMap.put(R.id.tvTitle, 5);
        viewIndexMap.put(R.id.swipeRefresh, 6);
    }

    public ProgressListBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIndexMap));
    }

    private ProgressListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[3], (SwipeRefreshLayout) bindings[6]);
        final Toolbar toolbar = (Toolbar) bindings[4];
        final TextView titleView = (TextView) bindings[5];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.statusText = (TextView) bindings[2];
        this.statusText.setTag(null);
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Only 0x8 is pending at first, and every view mask includes it.
            dirtyFlags = 8L;
        }
        this.n();
    }

    @Override
    public final void g() {
        long flags;
        // Take the pending dirty flags and clear them
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final AvailableFeaturesViewModel mViewModel = (AvailableFeaturesViewModel)this.mViewModel;
        ObservableBoolean hasErrorField = null;
        boolean loadingOrError = true;
        boolean isLoading;
        int progressVisibility;
        boolean hasError;
        int statusVisibility;
        // 0xF covers every input bit. isLoading is read on any of them because the list's
        // visibility depends on it.
        if ((flags & 0xFL) != 0L) {
            final ObservableBoolean isLoadingField;
            if (mViewModel != null) {
                isLoadingField = mViewModel.isLoading;
            }
            else {
                isLoadingField = null;
            }
            y(0, isLoadingField);
            if (isLoadingField != null) {
                isLoading = isLoadingField.get();
            }
            else {
                isLoading = false;
            }
            // 0xD (isLoading, new view model, full rebind) is the progress bar's mask; marker bits
            // set here stay in the local copy.
            if ((flags & 0xDL) != 0L) {
                flags |= isLoading ? 32L : 16L;
            }
            // Inside this branch the mask always holds, so 0x400 is set exactly when isLoading is
            // false; the block after the branch relies on that.
            if ((flags & 0xFL) != 0L) {
                if (isLoading) {
                    flags |= 0x800L;
                }
                else {
                    flags |= 0x400L;
                }
            }
            // The progress bar is View.VISIBLE (0) while loading and View.GONE (8) otherwise.
            progressVisibility = (flags & 0xDL) != 0L && !isLoading ? 8 : 0;
            // 0xE (hasError, new view model, full rebind) is the status text's mask.
            final long errorFlags = flags & 0xEL;
            if (errorFlags != 0L) {
                if (mViewModel != null) {
                    hasErrorField = mViewModel.hasError;
                }
                else {
                    hasErrorField = null;
                }
                y(1, hasErrorField);
                if (hasErrorField != null) {
                    hasError = hasErrorField.get();
                }
                else {
                    hasError = false;
                }
                if (errorFlags != 0L) {
                    if (hasError) {
                        flags |= 0x200L;
                    }
                    else {
                        flags |= 0x100L;
                    }
                }
                // The status text shows only on error.
                statusVisibility = hasError ? 0 : 8;
            }
            else {
                hasError = false;
                statusVisibility = 0;
            }
        }
        else {
            hasError = false;
            statusVisibility = 0;
            isLoading = false;
            progressVisibility = 0;
        }
        // With isLoading false, the list depends on hasError, but if only 0x1 was pending,
        // hasError was not read above and still holds false. Example: with flags 0x1, isLoading
        // now false and hasError true, hasError is read here, so the list stays hidden instead of
        // reappearing.
        if ((flags & 0x400L) != 0L) {
            if (mViewModel != null) {
                hasErrorField = mViewModel.hasError;
            }
            y(1, hasErrorField);
            if (hasErrorField != null) {
                hasError = hasErrorField.get();
            }
            if ((flags & 0xEL) != 0L) {
                flags |= hasError ? 512L : 256L;
            }
        }
        // loadingOrError starts as true and is replaced by hasError only when not loading, so the
        // list is gone (8) if either flag holds. Example: isLoading false and hasError false give
        // 0, while isLoading true gives 8 whatever hasError is.
        final long listFlags = flags & 0xFL;
        int listVisibility;
        if (listFlags != 0L) {
            if (!isLoading) {
                loadingOrError = hasError;
            }
            if (listFlags != 0L) {
                flags |= loadingOrError ? 128L : 64L;
            }
            listVisibility = loadingOrError ? 8 : 0;
        }
        else {
            listVisibility = 0;
        }
        // Each view is written only when its own mask intersects the pending bits.
        if ((flags & 0xDL) != 0L) {
            progressBar.setVisibility(progressVisibility);
        }
        if ((flags & 0xEL) != 0L) {
            statusText.setVisibility(statusVisibility);
        }
        if ((flags & 0xFL) != 0L) {
            recyclerView.setVisibility(listVisibility);
        }
    }

    @Override
    public final boolean l(final int localFieldId, final int fieldId, final Object o) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            final ObservableBoolean hasErrorField = (ObservableBoolean) o;
            return this.onChangeViewModelHasError(fieldId);
        }
        final ObservableBoolean isLoadingField = (ObservableBoolean) o;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setViewModel(final GameListViewModel mViewModel) {
        this.mViewModel = mViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.e();
        this.n();
    }

    public final boolean onChangeViewModelHasError(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((GameListViewModel) variable);
            return true;
        }
        return false;
    }
}
