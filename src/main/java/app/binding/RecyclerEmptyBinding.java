package app.binding;

import com.nfg.fizkult.BR;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nfg.fizkult.R;

import app.history.CourseViewModel;
import app.observers.AvailableFeaturesViewModel;
import hammer.system.onsport.widgets.EmptyView;

/**
 * RecyclerEmptyBinding – data-binding do listy ze stanem pustym i wskaźnikiem ładowania.
 */
public final class RecyclerEmptyBinding extends RecyclerViewBinding {

    public final EmptyView emptyView;
    public final ProgressBar progressBar;
    public long mDirtyFlags = -1L;

    public RecyclerEmptyBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // Four slots for indexes 0 to 3; there is no id map, as every view here has its tag
        // cleared.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, null));
    }

    private RecyclerEmptyBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] ids) {
        super(bindingComponent, view,
                (RecyclerView) ids[1]);

        NestedScrollView root = (NestedScrollView) ids[0];
        root.setTag(null);
        emptyView = (EmptyView) ids[2];
        emptyView.setTag(null);
        progressBar = (ProgressBar) ids[3];
        progressBar.setTag(null);
        recyclerView.setTag(null);
        view.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // 0x8 marks the first pass; 0xf covers loading 0x1, error 0x2, view model 0x4 and the
            // first pass.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        AvailableFeaturesViewModel vm = viewModel;
        boolean isLoading = false;
        boolean isEmpty = false;
        int rvVis = 0;
        int pbVis = 0;
        int evVis = 0;
        androidx.databinding.ObservableBoolean loadingField = null;
        androidx.databinding.ObservableBoolean emptyField;

        if ((dirty & 0xfL) != 0L) {
            /* ---------- spinner ---------- */
            if ((dirty & 0xdL) != 0L) {
                loadingField = (vm != null) ? vm.isLoading : null;
                updateRegistration(0, loadingField);
                if (loadingField != null) isLoading = loadingField.get();
                dirty |= isLoading ? 0x80L : 0x40L;
                pbVis = isLoading ? 0 : 8;
            }

            /* ---------- empty view ---------- */
            emptyField = (vm != null) ? vm.hasError : null;
            updateRegistration(1, emptyField);
            // isEmpty is read from vm.hasError.
            if (emptyField != null) isEmpty = emptyField.get();
            dirty |= isEmpty ? 0x200L : 0x100L;
            if ((dirty & 0xeL) != 0L) {
                dirty |= isEmpty ? 0x800L : 0x400L;
                evVis = isEmpty ? 0 : 8;
            }
        }

        /* ---------- RecyclerView ---------- */
        if ((dirty & 0x100L) != 0L) {
            // Bit 0x100 means not empty; loading is reread because a pass caused by bit 0x2 alone
            // skipped the spinner read.
            if (vm != null) loadingField = vm.isLoading;
            updateRegistration(0, loadingField);
            if (loadingField != null) isLoading = loadingField.get();
            if ((dirty & 0xdL) != 0L) {
                dirty |= isLoading ? 0x80L : 0x40L;
            }
        }
        if ((dirty & 0xfL) != 0L) {
            // the list is hidden while empty or loading
            boolean hideList = isEmpty || isLoading;
            // Example: not empty but loading gives hideList true and visibility 8.
            dirty |= hideList ? 0x20L : 0x10L;
            if (hideList) rvVis = 8;
        }

        /* apply */
        if ((dirty & 0xeL) != 0L) emptyView.setVisibility(evVis);
        if ((dirty & 0xdL) != 0L) progressBar.setVisibility(pbVis);
        if ((dirty & 0xfL) != 0L) recyclerView.setVisibility(rvVis);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localId, Object obj, int fieldId) {
        switch (localId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                return onChangeViewModelState(fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(@Nullable CourseViewModel obj) {
        this.viewModel = obj;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    public final boolean onChangeViewModelState(int mask) {
        if (mask == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((CourseViewModel) variable);
            return true;
        }
        return false;
    }
}
