/*
 * Shows the list, the progress bar or the error text depending on two ObservableBoolean fields of
 * the view model. setViewModel marks bit 8, l() maps a change in local field 0, 1 or 2 to bit 1, 2
 * or 4, and invalidateAll() sets bit 16. g() then snapshots and clears these bits under the lock
 * and updates only the views whose mask was hit. Local fields 0 and 2 both read isLoading, one for
 * the list and one for the progress bar; field 1 reads hasError.
 */
package app.binding;

import com.nfg.fizkult.BR;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.GymBookingViewModel;
import app.observers.AvailableFeaturesViewModel;
import layout.IncludedLayoutBinding;

import com.nfg.fizkult.R;

public final class ProgressLoadingBindingImpl extends ProgressListBinding {

    /**
     * Bits for pending updates: 1 is isLoading on the list side, 2 is hasError, 4 is isLoading on
     * the progress side, 8 is a new view model and 16 is a full rebind. The constructor replaces
     * -1 with 16.
     */
    public long mDirtyFlags = -1L;

    public ProgressLoadingBindingImpl(DataBindingComponent f, View view) {
        // Five slots: the root layout (0), the text (1), the progress bar (2), the list (3) and
        // the included layout (4). There are no id-only views, so the id map is null.
        this(f, view, mapBindings(f, view, 5, null, null));
    }

    private ProgressLoadingBindingImpl(DataBindingComponent component, View root, Object[] objArr) {
        super(component, root, (TextView) objArr[1], (ProgressBar) objArr[2], (RecyclerView) objArr[3]);
        this.textView.setTag(null);
        // The included layout is bound only when mapBindings found a view in slot 4.
        Object includedView = objArr[4];
        if (includedView != null) {
            IncludedLayoutBinding.bind((View) includedView);
        }
        ((LinearLayout) objArr[0]).setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Bit 16 is in every mask of g(), so the first pass sets all three visibilities.
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        n();
    }

    /**
     * Works on a snapshot of the flags taken and cleared under the lock. The masks are 0x1b (bits
     * 1, 2, 8, 16) for the list, 0x1a (2, 8, 16) for the error text and 0x1c (4, 8, 16) for the
     * progress bar.
     */
    @Override
    public final void g() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The model is read once, so every branch uses the same reference. A null model leaves
        // every flag false: the text and progress bar are then GONE (8) and the list is VISIBLE
        // (0).
        AvailableFeaturesViewModel vm = this.mViewModel;
        boolean hideList = true;
        int listVisibility = 0;
        long errorShownFlag = 1024L;
        boolean isLoading;
        int errorVisibility;
        boolean hasError;
        int progressVisibility;
        ObservableBoolean error;
        if ((dirtyFlags & 0x1fL) != 0L) {
            long listFlags = dirtyFlags & 0x1bL;
            if (listFlags != 0L) {
                ObservableBoolean loading;
                if (vm != null) {
                    loading = vm.isLoading;
                } else {
                    loading = null;
                }
                y(0, loading);
                if (loading != null) {
                    isLoading = loading.get();
                } else {
                    isLoading = false;
                }
                if (listFlags != 0L) {
                    // Bit 0x1000 or 0x800 records the loading outcome in the local copy only.
                    // 0x800 (not loading) triggers the hasError reread further down.
                    if (isLoading) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
            } else {
                isLoading = false;
            }
            long errorFlags = dirtyFlags & 0x1aL;
            if (errorFlags != 0L) {
                if (vm != null) {
                    error = vm.hasError;
                } else {
                    error = null;
                }
                y(1, error);
                if (error != null) {
                    hasError = error.get();
                } else {
                    hasError = false;
                }
                if (errorFlags != 0L) {
                    if (hasError) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // The error text is VISIBLE (0) only when hasError is true, and GONE (8)
                // otherwise.
                errorVisibility = hasError ? 0 : 8;
            } else {
                errorVisibility = 0;
                error = null;
                hasError = false;
            }
            long progressFlags = dirtyFlags & 0x1cL;
            if (progressFlags != 0L) {
                ObservableBoolean loading;
                if (vm != null) {
                    loading = vm.isLoading;
                } else {
                    loading = null;
                }
                y(2, loading);
                boolean showProgress;
                if (loading != null) {
                    showProgress = loading.get();
                } else {
                    showProgress = false;
                }
                if (progressFlags != 0L) {
                    dirtyFlags |= showProgress ? 64L : 32L;
                }
                // The progress bar is VISIBLE only while loading.
                if (!showProgress) {
                    progressVisibility = 8;
                } else {
                    progressVisibility = 0;
                }
            } else {
                progressVisibility = 0;
            }
        } else {
            isLoading = false;
            errorVisibility = 0;
            hasError = false;
            progressVisibility = 0;
            error = null;
        }
        // When not loading, the list depends on hasError, which may not have been read yet. If
        // only bit 1 is dirty, the 0x1a branch was skipped and hasError is still false. Example:
        // isLoading turns false while hasError is true; bit 1 alone sets 0x800, this block reads
        // true, and the list ends up GONE instead of VISIBLE.
        if ((dirtyFlags & 0x800L) != 0L) {
            if (vm != null) {
                error = vm.hasError;
            }
            y(1, error);
            if (error != null) {
                hasError = error.get();
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                dirtyFlags |= !hasError ? 512L : errorShownFlag;
            }
        }
        // Worked cases: loading true gives hideList true and GONE whatever hasError is, while
        // loading false with hasError false gives VISIBLE (0).
        long listFlags = dirtyFlags & 0x1bL;
        if (listFlags != 0L) {
            // the list is hidden while loading or when an error is shown
            if (!isLoading) {
                hideList = hasError;
            }
            if (listFlags != 0L) {
                dirtyFlags |= hideList ? 256L : 128L;
            }
            listVisibility = hideList ? 8 : 0;
        }
        // Each setter runs only under its own mask, so a change on one observable leaves the other
        // views untouched.
        if ((dirtyFlags & 0x1aL) != 0L) {
            this.textView.setVisibility(errorVisibility);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            this.progressBar.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x1bL) != 0L) {
            this.recyclerView.setVisibility(listVisibility);
        }
    }

    /**
     * Local field 0 sets bit 1 inline, 1 goes to onChangeDataInfo (bit 2) and 2 goes to
     * onChangeDataItem (bit 4). Other ids, or a fieldId other than 0, return false.
     */
    @Override
    public final boolean l(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                return onChangeDataItem(fieldId);
            }
            return onChangeDataInfo(fieldId);
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Stores the model and sets bit 8, which is in all three masks, so the next pass rereads both
     * observables and updates every view.
     */
    @Override
    public final void setViewModel(GymBookingViewModel vm) {
        this.mViewModel = vm;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        e();
        n();
    }

    public final boolean onChangeDataInfo(int integer) {
        if (integer == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeDataItem(int integer) {
        if (integer == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Assigns 16, dropping other pending bits, which is enough because 16 is in every mask.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    /**
     * Only BR.viewModel is accepted, and the value is cast to GymBookingViewModel, so another type
     * throws ClassCastException. Other ids return false with no effect.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((GymBookingViewModel) variable);
            return true;
        }
        return false;
    }
}
