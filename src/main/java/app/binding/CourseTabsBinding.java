package app.binding;

import com.nfg.fizkult.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.nfg.fizkult.R;

import app.catalog2.CatalogViewModel;
import app.observers.AvailableFeaturesViewModel;
import hammer.system.onsport.widgets.EmptyView;

/**
 * Binds loading and error state to the progress bar, empty view and both lists. Dirty bits: 1
 * isLoading, 2 hasError, 4 view model, 8 full rebind.
 */
public final class CourseTabsBinding extends TabbedListBinding {
    public static final SparseIntArray viewIndices = new SparseIntArray();
    public long dirtyFlags;
    public final ProgressBar progressBar;
    public final EmptyView emptyView;

    static {
        viewIndices.put(R.id.separator, 5);
        viewIndices.put(R.id.courseTabLayout, 6);
        viewIndices.put(R.id.swipeRefresh, 7);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        if (localFieldId != 1) {
            return false;
        }
        // Local field id 1 matches the hasError observable in g(). Any id other than 0 or 1 is
        // ignored.
        return onChangeHasError(fieldId);
    }

    public final boolean onChangeHasError(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags | 2;
            this.dirtyFlags = dirtyFlags;
        }
        return true;
    }

    // Low bits mark which observed field changed; 8 requests a full rebind.
    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AvailableFeaturesViewModel availableFeaturesViewModel = this.viewModel;
        androidx.databinding.ObservableBoolean hasErrorFlag = null;
        // Starts hidden because loading alone hides the secondary list. hasError is consulted only
        // when not loading.
        boolean hideSecondaryList = true;
        boolean isLoading;
        int progressVisibility;
        boolean hasError;
        int emptyVisibility;
        int primaryVisibility;
        // 15 covers every bit. 13 = 8 + 4 + 1 drives progress and primary visibility, and 14 = 8 +
        // 4 + 2 drives the empty view.
        if ((j & 15) != 0) {
            androidx.databinding.ObservableBoolean isLoadingFlag = availableFeaturesViewModel != null ? availableFeaturesViewModel.isLoading : null;
            updateRegistration(0, isLoadingFlag);
            isLoading = isLoadingFlag != null ? isLoadingFlag.get() : false;
            if ((j & 13) != 0) {
                // While loading, the progress bar shows and the primary list is gone. Otherwise
                // the reverse.
                j = isLoading ? j | 32 | 512 : j | 16 | 256;
            }
            if ((j & 15) != 0) {
                // Bit 4096 (not loading) is the only branch bit read later. It requests hasError
                // for the secondary list.
                j |= isLoading ? 8192L : 4096L;
            }
            if ((j & 13) != 0) {
                progressVisibility = isLoading ? 0 : 8;
                primaryVisibility = isLoading ? 8 : 0;
            } else {
                progressVisibility = 0;
                primaryVisibility = 0;
            }
            if ((j & 14) != 0) {
                hasErrorFlag = availableFeaturesViewModel != null ? availableFeaturesViewModel.hasError : null;
                updateRegistration(1, hasErrorFlag);
                hasError = hasErrorFlag != null ? hasErrorFlag.get() : false;
                if ((j & 14) != 0) {
                    j |= hasError ? 2048L : 1024L;
                }
                emptyVisibility = hasError ? 0 : 8;
            } else {
                hasError = false;
                emptyVisibility = 0;
            }
        } else {
            hasError = false;
            emptyVisibility = 0;
            isLoading = false;
            progressVisibility = 0;
            primaryVisibility = 0;
        }
        // When only isLoading changed, the hasError group above was skipped, so it is fetched here
        // before deciding the secondary list.
        if ((j & 4096) != 0) {
            if (availableFeaturesViewModel != null) {
                hasErrorFlag = availableFeaturesViewModel.hasError;
            }
            updateRegistration(1, hasErrorFlag);
            if (hasErrorFlag != null) {
                hasError = hasErrorFlag.get();
            }
            if ((j & 14) != 0) {
                j |= hasError ? 2048L : 1024L;
            }
        }
        int secondaryVisibility;
        if ((j & 15) != 0) {
            if (!isLoading) {
                // Example: isLoading false and hasError true hides the secondary list and shows
                // the empty view, while the primary list stays visible.
                hideSecondaryList = hasError;
            }
            if ((j & 15) != 0) {
                j |= hideSecondaryList ? 128L : 64L;
            }
            secondaryVisibility = hideSecondaryList ? 8 : 0;
        } else {
            secondaryVisibility = 0;
        }
        if ((13 & j) != 0) {
            this.progressBar.setVisibility(progressVisibility);
            this.primaryList.setVisibility(primaryVisibility);
        }
        if ((j & 14) != 0) {
            this.emptyView.setVisibility(emptyVisibility);
        }
        if ((j & 15) != 0) {
            this.secondaryList.setVisibility(secondaryVisibility);
        }
    }

    public CourseTabsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 8 slots cover indices 0 to 7 used in the private constructor.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, null, viewIndices));
    }

    private CourseTabsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] k) {
        super(bindingComponent, view, (TabLayout) k[6], (RecyclerView) k[1], (RecyclerView) k[4], (SwipeRefreshLayout) k[7]);
        this.dirtyFlags = -1L;
        View separator = (View) k[5];
        ((LinearLayout) k[0]).setTag(null);
        ProgressBar progressBar = (ProgressBar) k[2];
        this.progressBar = progressBar;
        progressBar.setTag(null);
        EmptyView emptyView = (EmptyView) k[3];
        this.emptyView = emptyView;
        emptyView.setTag(null);
        this.primaryList.setTag(null);
        this.secondaryList.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Leaves only the full-rebind bit so the first pass recomputes every view.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // app.binding.TabbedListBinding
    public final void setViewModel(CatalogViewModel catalogViewModel) {
        this.viewModel = catalogViewModel;
        synchronized (this) {
            // Bit 4 is in every mask, so all visibilities are recomputed from the new model.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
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
            setViewModel((CatalogViewModel) variable);
            return true;
        }
        return false;
    }
}
