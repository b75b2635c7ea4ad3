package app.binding;

import com.nfg.fizkult.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nfg.fizkult.R;

import app.items.ItemsViewModel;
import app.observers.AvailableFeaturesViewModel;
import hammer.system.onsport.widgets.EmptyView;

/**
 * Binds the view model's loading and error state to the progress bar, empty view and scroll view.
 * Dirty bits: 1 isLoading changed, 2 hasError changed, 4 view model replaced, 8 first bind. Higher
 * bits record which branch was taken.
 */
public final class HistoryBinding extends ItemListBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // rvHistory sits at slot 4 of the bindings array, which the constructor casts to
        // RecyclerView for the superclass.
        sViewsWithIds.put(R.id.rvHistory, 4);
    }

    public long dirtyFlags;
    public final ProgressBar progressBar;
    public final EmptyView emptyView;
    public final NestedScrollView scrollView;

    @Override
    public final void executeBindings() {
        long flags;
        // The flags are read and cleared under the lock. A change flagged during the bind then
        // sets a fresh bit for the next pass instead of being wiped.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AvailableFeaturesViewModel viewModel = this.viewModel;
        ObservableBoolean hasErrorField = null;
        boolean hideContent = true;
        boolean loading;
        int progressVisibility;
        boolean hasError;
        int emptyVisibility;
        // Mask 15 is any dirty bit. 13 (1|4|8) covers inputs of the progress bar and 14 (2|4|8)
        // those of the empty view.
        if ((flags & 15) != 0) {
            ObservableBoolean isLoadingField;
            if (viewModel != null) {
                isLoadingField = viewModel.isLoading;
            } else {
                isLoadingField = null;
            }
            updateRegistration(0, isLoadingField);
            if (isLoadingField != null) {
                loading = isLoadingField.get();
            } else {
                loading = false;
            }
            if ((flags & 13) != 0) {
                flags |= loading ? 32 : 16;
            }
            if ((flags & 15) != 0) {
                if (loading) {
                    flags |= 2048;
                } else {
                    flags |= 1024;
                }
            }
            // The progress bar is VISIBLE (0) while loading and GONE (8) otherwise.
            progressVisibility = (flags & 13) != 0 && !loading ? 8 : 0;
            if ((flags & 14) != 0) {
                if (viewModel != null) {
                    hasErrorField = viewModel.hasError;
                } else {
                    hasErrorField = null;
                }
                updateRegistration(1, hasErrorField);
                if (hasErrorField != null) {
                    hasError = hasErrorField.get();
                } else {
                    hasError = false;
                }
                if ((flags & 14) != 0) {
                    if (hasError) {
                        flags |= 512;
                    } else {
                        flags |= 256;
                    }
                }
                // The empty view is shown only when hasError is true.
                emptyVisibility = hasError ? 0 : 8;
            } else {
                hasError = false;
                emptyVisibility = 0;
            }
        } else {
            hasError = false;
            emptyVisibility = 0;
            loading = false;
            progressVisibility = 0;
        }
        // Bit 1024 means "not loading". hasError is then read even if only the loading bit was
        // dirty, because the scroll view's visibility depends on both values.
        if ((flags & 1024) != 0) {
            if (viewModel != null) {
                hasErrorField = viewModel.hasError;
            }
            updateRegistration(1, hasErrorField);
            if (hasErrorField != null) {
                hasError = hasErrorField.get();
            }
            if ((flags & 14) != 0) {
                flags |= hasError ? 512 : 256;
            }
        }
        // Example: loading false and hasError true give hideContent true, so the scroll view is
        // GONE (8). Loading true hides it whatever hasError says.
        int scrollVisibility;
        if ((flags & 15) != 0) {
            // The content is hidden while loading or when an error is shown.
            if (!loading) {
                hideContent = hasError;
            }
            if ((flags & 15) != 0) {
                flags |= hideContent ? 128 : 64;
            }
            scrollVisibility = hideContent ? 8 : 0;
        } else {
            scrollVisibility = 0;
        }
        // Each view is updated only when one of its inputs is dirty, using the same mask that
        // computed its value.
        if ((flags & 13) != 0) {
            this.progressBar.setVisibility(progressVisibility);
        }
        if ((flags & 14) != 0) {
            this.emptyView.setVisibility(emptyVisibility);
        }
        if ((flags & 15) != 0) {
            this.scrollView.setVisibility(scrollVisibility);
        }
    }

    public HistoryBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, null, sViewsWithIds));
    }

    // The views are mapped once and handed over here.
    private HistoryBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (RecyclerView) bindings[4]);
        // All bits are set while the fields are assigned, then narrowed to the first-bind bit
        // below.
        this.dirtyFlags = -1;
        ((FrameLayout) bindings[0]).setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.emptyView = (EmptyView) bindings[2];
        this.emptyView.setTag(null);
        this.scrollView = (NestedScrollView) bindings[3];
        this.scrollView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                ObservableBoolean isLoading = (ObservableBoolean) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags = 1 | this.dirtyFlags;
                        return true;
                    }
                }
                return false;
            }
            case 1: {
                ObservableBoolean hasError = (ObservableBoolean) object;
                return onChangeSecondaryState(fieldId);
            }
            default:
                return false;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setViewModel(ItemsViewModel viewModel) {
        // Bit 4 is inside masks 13, 14 and 15, so a new view model refreshes all three views.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags = 4 | this.dirtyFlags;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    /**
     * Sets bit 2, which refreshes the empty view and the scroll view but not the progress bar.
     */
    public final boolean onChangeSecondaryState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags = 2 | this.dirtyFlags;
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((ItemsViewModel) variable);
            return true;
        }
        return false;
    }
}
