package app.binding;

import com.nfg.fizkult.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.PositionClickListener;
import app.membership4.MembershipViewModel;

import com.google.android.material.button.MaterialButton;
import com.nfg.fizkult.R;

/**
 * Bits of dirtyFlags: 1 is isLoading through slot 0, 2 is hasError through slot 1, 4 is isLoading
 * through slot 2, 8 means the view model was replaced, 16 means first bind. isLoading is
 * registered under two slots, so either one can report a change.
 */
public final class ToolbarTabsBinding extends CardBinding implements PositionClickListener.PositionClickCallback {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final LinearLayout errorLayout;
    public final FrameLayout loadingLayout;
    public final PositionClickListener clickListener;

    static {
        sViewsWithIds.put(R.id.appBarLayout, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.ivBack, 8);
        sViewsWithIds.put(R.id.tabsLayout, 9);
        sViewsWithIds.put(R.id.self, 10);
        sViewsWithIds.put(R.id.others, 11);
        sViewsWithIds.put(R.id.emptyView, 12);
        sViewsWithIds.put(R.id.progress, 13);
    }

    public ToolbarTabsBinding(DataBindingComponent bindingComponent, View root) {
        // 14 is one past the highest slot named above, which is 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private ToolbarTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[8],
                (TextView) bindings[1],
                (MaterialButton) bindings[11],
                (RecyclerView) bindings[2],
                (MaterialButton) bindings[10]);
        title.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        errorLayout = (LinearLayout) bindings[3];
        errorLayout.setTag(null);
        loadingLayout = (FrameLayout) bindings[4];
        loadingLayout.setTag(null);
        recycler.setTag(null);
        root.setTag(R.id.dataBinding, this);
        clickListener = new PositionClickListener(this, 1);
        synchronized (this) {
            // Only the first-bind bit is set, so the title click listener is attached on the first
            // pass and never again.
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(View view, int position) {
        // Without a view model, a title click is dropped.
        MembershipViewModel membershipViewModel = viewModel;
        boolean viewModelNotNull = membershipViewModel != null;
        if (viewModelNotNull) {
            membershipViewModel.buyMembershipEvent.setValue(Boolean.TRUE);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MembershipViewModel viewModel = this.viewModel;
        boolean hideRecycler = true;
        int recyclerVisibility = 0;
        boolean isLoading;
        int errorVisibility;
        boolean hasErrorValue;
        int loadingVisibility;
        ObservableBoolean hasError;
        // Mask 27 (bits 1, 2, 8, 16) drives the loading read and the recycler, 26 drives the error
        // layout, and 28 drives the loading layout.
        if ((dirtyFlags & 31) != 0) {
            long dLoading = dirtyFlags & 27;
            if (dLoading != 0) {
                ObservableBoolean isLoadingField = viewModel != null ? viewModel.isLoading : null;
                updateRegistration(0, isLoadingField);
                isLoading = isLoadingField != null && isLoadingField.get();
                if (dLoading != 0) {
                    dirtyFlags |= isLoading ? 256 : 128;
                }
            } else {
                isLoading = false;
            }
            long dError = dirtyFlags & 26;
            if (dError != 0) {
                hasError = viewModel != null ? viewModel.hasError : null;
                updateRegistration(1, hasError);
                hasErrorValue = hasError != null && hasError.get();
                if (dError != 0) {
                    dirtyFlags |= hasErrorValue ? 64 : 32;
                }
                // The error layout is visible (0) only while hasError is true. A null view model
                // or field counts as no error.
                errorVisibility = hasErrorValue ? 0 : 8;
            } else {
                errorVisibility = 0;
                hasError = null;
                hasErrorValue = false;
            }
            long dLoadingLayout = dirtyFlags & 28;
            if (dLoadingLayout != 0) {
                ObservableBoolean isLoadingField = viewModel != null ? viewModel.isLoading : null;
                updateRegistration(2, isLoadingField);
                boolean loading = isLoadingField != null && isLoadingField.get();
                if (dLoadingLayout != 0) {
                    dirtyFlags |= loading ? 1024 : 512;
                }
                loadingVisibility = loading ? 0 : 8;
            } else {
                loadingVisibility = 0;
            }
        } else {
            isLoading = false;
            errorVisibility = 0;
            hasErrorValue = false;
            loadingVisibility = 0;
            hasError = null;
        }
        // The error state only matters for the list while nothing is loading
        if ((dirtyFlags & 128) != 0) {
            // When only bit 1 is dirty, the error block above is skipped and hasErrorValue is
            // still false. Reading hasError here lets a real error still hide the recycler.
            if (viewModel != null) {
                hasError = viewModel.hasError;
            }
            updateRegistration(1, hasError);
            if (hasError != null) {
                hasErrorValue = hasError.get();
            }
            if ((dirtyFlags & 26) != 0) {
                dirtyFlags |= hasErrorValue ? 64 : 32;
            }
        }
        long dRecycler = dirtyFlags & 27;
        if (dRecycler != 0) {
            // The recycler hides while loading. Otherwise it hides only on error. Example: not
            // loading with hasError true gives 8 (GONE), and both false gives 0 (VISIBLE).
            if (!isLoading) {
                hideRecycler = hasErrorValue;
            }
            if (dRecycler != 0) {
                dirtyFlags |= hideRecycler ? 4096 : 2048;
            }
            recyclerVisibility = hideRecycler ? 8 : 0;
        }
        if ((dirtyFlags & 16) != 0) {
            title.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 26) != 0) {
            errorLayout.setVisibility(errorVisibility);
        }
        if ((dirtyFlags & 28) != 0) {
            loadingLayout.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 27) != 0) {
            recycler.setVisibility(recyclerVisibility);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings. Only fieldId 0 on a
        // known slot marks the binding dirty.
        switch (localFieldId) {
            case 0:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 1;
                }
                return true;
            case 1:
                return onChangeHasError(fieldId);
            case 2:
                return onChangeIsLoading(fieldId);
        }
        return false;
    }

    @Override
    public final void setViewModel(MembershipViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    public final boolean onChangeHasError(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onChangeIsLoading(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = dirtyFlags != 0;
            return pending;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((MembershipViewModel) variable);
            return true;
        }
        return false;
    }
}
