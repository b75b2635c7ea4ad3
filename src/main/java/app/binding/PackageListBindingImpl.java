package app.binding;

import com.nfg.fizkult.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.listeners.PositionClickListener;
import observers.PackageListViewModel;
import ui.navigation.Screen;

import com.nfg.fizkult.R;

/**
 * Bits of dirtyFlags: 1 is isLoading, 2 is hasError, 4 means the view model was replaced, 8 means
 * first bind. Mask 13 covers the views driven by loading, and mask 14 covers the error container.
 */
public final class PackageListBindingImpl extends PackageListBinding implements PositionClickListener.PositionClickCallback {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final ProgressBar progressBar;
    public final PositionClickListener clickListener;

    static {
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.ivBack, 7);
    }

    public PackageListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private PackageListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[7],
                (LinearLayout) bindings[3],
                (RecyclerView) bindings[2],
                (SwipeRefreshLayout) bindings[0],
                (TextView) bindings[1]);
        container.setTag(null);
        progressBar = (ProgressBar) bindings[4];
        progressBar.setTag(null);
        list.setTag(null);
        refreshLayout.setTag(null);
        emptyText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        clickListener = new PositionClickListener(this, 1);
        synchronized (this) {
            // Only the first-bind bit is set, so emptyText gets its click listener on the first
            // pass only.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(View view, int position) {
        // Without a view model the click is ignored. Otherwise it posts
        // Screen.ServicePackPriceList to paymentResult.
        PackageListViewModel packageListViewModel = viewModel;
        boolean viewModelNotNull = packageListViewModel != null;
        if (viewModelNotNull) {
            packageListViewModel.paymentResult.setValue(Screen.ServicePackPriceList);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PackageListViewModel viewModel = this.viewModel;
        int containerVisibility = 0;
        int progressVisibility;
        int listVisibility;
        if ((dirtyFlags & 15) != 0) {
            ObservableBoolean hasError = null;
            long dLoading = dirtyFlags & 13;
            if (dLoading != 0) {
                ObservableBoolean isLoading = viewModel != null ? viewModel.isLoading : null;
                updateRegistration(0, isLoading);
                boolean loading = isLoading != null && isLoading.get();
                if (dLoading != 0) {
                    dirtyFlags |= loading ? 32 | 128 : 16 | 64;
                }
                // Loading shows the progress bar (0) and hides the list (8). A null view model or
                // field counts as not loading.
                progressVisibility = loading ? 0 : 8;
                listVisibility = loading ? 8 : 0;
            } else {
                listVisibility = 0;
                progressVisibility = 0;
            }
            long dError = dirtyFlags & 14;
            if (dError != 0) {
                if (viewModel != null) {
                    hasError = viewModel.hasError;
                }
                updateRegistration(1, hasError);
                boolean error = hasError != null && hasError.get();
                if (dError != 0) {
                    dirtyFlags |= error ? 512 : 256;
                }
                // The container starts visible and becomes GONE (8) when there is no error, so it
                // shows only while hasError is true.
                if (!error) {
                    containerVisibility = 8;
                }
            }
        } else {
            listVisibility = 0;
            progressVisibility = 0;
        }
        if ((dirtyFlags & 14) != 0) {
            container.setVisibility(containerVisibility);
        }
        if ((dirtyFlags & 13) != 0) {
            progressBar.setVisibility(progressVisibility);
            list.setVisibility(listVisibility);
        }
        if ((dirtyFlags & 8) != 0) {
            emptyText.setOnClickListener(clickListener);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is isLoading and slot 1 is hasError, matching the registrations in
        // executeBindings. Other field ids are not handled.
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
        }
        return false;
    }

    @Override
    public final void setViewModel(PackageListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 4;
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
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((PackageListViewModel) variable);
            return true;
        }
        return false;
    }
}
