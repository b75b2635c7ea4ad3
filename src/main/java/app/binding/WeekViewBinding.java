package app.binding;

import com.nfg.fizkult.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.nfg.fizkult.R;

import app.listeners.PositionClickListener;
import app.model.ViewType;
import app.useractivity.ActivityViewModel;

/**
 * WeekViewBinding – data-binding dla ekranu z widokiem tygodnia.
 */
public final class WeekViewBinding extends FabRecyclerBinding
        implements PositionClickListener.PositionClickCallback {

    /* ---------------- sparse map ---------------- */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ProgressBar progressBar;
    public final TextView tvMessage;
    public final PositionClickListener clickHandler;
    public long mDirtyFlags = -1L;

    static {
        // Views found by id, at indexes 5 to 9; indexes 0 to 4 are the views whose tags the
        // constructor clears.
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.ivBack, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.rvWeekView, 8);
        sViewsWithIds.put(R.id.swipeRefresh, 9);
    }

    /* ---------------- constructor ---------------- */
    public WeekViewBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, null, sViewsWithIds));
    }

    private WeekViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (ExtendedFloatingActionButton) bindings[4],
                (ImageView) bindings[6],
                (RecyclerView) bindings[1],
                (RecyclerView) bindings[8],
                (SwipeRefreshLayout) bindings[9]);

        Toolbar toolbar = (Toolbar) bindings[5];   // id: toolbar
        TextView tvTitle = (TextView) bindings[7];   // id: tvTitle

        this.fab.setTag(null);

        ConstraintLayout root = (ConstraintLayout) bindings[0];
        root.setTag(null);

        tvMessage = (TextView) bindings[2];
        tvMessage.setTag(null);

        progressBar = (ProgressBar) bindings[3];
        progressBar.setTag(null);

        this.recyclerView.setTag(null);
        view.setTag(R.id.dataBinding, this);

        clickHandler = new PositionClickListener(this, 1);
        // Replaces the -1 initializer with 0x20, a bit nothing else in this class sets, so the
        // first pass recomputes every output and attaches the fab listener.
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /* ---------------- click callback ---------------- */
    @Override
    public final void onItemClick(@NonNull View widget, int index) {
        ActivityViewModel vm = viewModel;
        if (vm != null) {
            // A fab click asks for a refresh; with no view model the click is dropped.
            vm.refreshRequest.setValue(Boolean.TRUE);
        }
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // Flags are taken and cleared under the lock, so a change reported during binding sets
        // bits for the next pass instead of being lost.
        synchronized (this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        ActivityViewModel vm = viewModel;

        boolean isLoading = false;
        boolean hasError = false;
        boolean refreshing;
        boolean weekView;
        boolean showMessage = true;
        int messageVisibility = 0;
        int progressVisibility = 0;
        int listVisibility = 0;
        androidx.databinding.ObservableBoolean errorField;
        androidx.databinding.ObservableBoolean loadingField = null;
        Boolean refreshVal = null;

        // Input bits: 0x1 loading, 0x2 error, 0x4 view mode, 0x8 refreshing, 0x10 view model, 0x20
        // first pass; 0x3f means any of them.
        if ((dirty & 0x3fL) != 0L) {
            /* -------- loading / error -------- */
            if ((dirty & 0x31L) != 0L) {
                // Local id 0 matches case 0 in l(), which marks bit 0x1.
                loadingField = (vm != null) ? vm.isLoading : null;
                updateRegistration(0, loadingField);
                if (loadingField != null) isLoading = loadingField.get();
                dirty |= isLoading ? 0x2000L | 0x20000L : 0x1000L | 0x10000L;
                // 0 is View.VISIBLE and 8 is View.GONE, so the spinner shows and the list hides
                // while loading.
                progressVisibility = isLoading ? 0 : 8;
                listVisibility = isLoading ? 8 : 0;
            }

            errorField = (vm != null) ? vm.hasError : null;
            updateRegistration(1, errorField);
            if (errorField != null) hasError = errorField.get();
            dirty |= hasError ? 0x800L : 0x400L;
        }

        /* -------- week view flag -------- */
        if ((dirty & 0x400L) != 0L) {
            // Bit 0x400 means no error, so mode and refreshing are read just when no error is
            // shown.
            androidx.lifecycle.MutableLiveData<ViewType> vt = (vm != null) ? vm.viewMode : null;
            updateLiveDataRegistration(2, vt);
            // A missing view model or unset value compares unequal, leaving weekView false.
            weekView = (vt != null ? vt.getValue() : null) == ViewType.WeekView;
            dirty |= weekView ? 0x200L : 0x100L;
        } else {
            weekView = false;
        }

        /* -------- refreshing -------- */
        if ((dirty & 0x200L) != 0L) {
            androidx.lifecycle.MutableLiveData<Boolean> rf = (vm != null) ? vm.refreshing : null;
            updateLiveDataRegistration(3, rf);
            refreshVal = (rf != null) ? rf.getValue() : null;
            refreshing = safeUnbox(refreshVal);
        } else {
            refreshing = false;
        }
        if ((dirty & 0x400L) != 0L) {
            // Refreshing counts just in the week view.
            if (!weekView) {
                refreshing = false;
            }
            dirty |= refreshing ? 0x8000L : 0x4000L;
        } else {
            refreshing = false;
        }

        /* -------- visibilities -------- */
        boolean idleRefreshing = false;

        if ((dirty & 0x8000L) != 0L) {
            // Rereads loading, since a pass caused by bit 0x8 alone skipped the first read and
            // isLoading would still be false.
            if (vm != null) loadingField = vm.isLoading;
            updateRegistration(0, loadingField);
            if (loadingField != null) isLoading = loadingField.get();
            if ((dirty & 0x31L) != 0L) {
                dirty |= isLoading ? 0x2000L | 0x20000L : 0x1000L | 0x10000L;
            }
            idleRefreshing = !isLoading;
        }
        if ((dirty & 0x400L) == 0L || !refreshing) {
            idleRefreshing = false;
        }
        if ((dirty & 0x3fL) != 0L) {
            // the message is shown on error, or while the week view refreshes without loading
            if (!hasError) {
                // Example: no error, week view, refreshing, not loading gives visibility 0;
                // loading gives 8.
                showMessage = idleRefreshing;
            }
            dirty |= showMessage ? 0x80L : 0x40L;
            if (!showMessage) {
                messageVisibility = 8;
            }
        }

        // setViewModel sets 0x10, not 0x20, so the listener is not attached again.
        if ((dirty & 0x20L) != 0L) {
            fab.setOnClickListener(clickHandler);
        }
        if ((dirty & 0x3fL) != 0L) {
            tvMessage.setVisibility(messageVisibility);
        }
        // Spinner and list depend on loading alone, so error, mode or refreshing changes skip
        // them.
        if ((dirty & 0x31L) != 0L) {
            progressBar.setVisibility(progressVisibility);
            recyclerView.setVisibility(listVisibility);
        }
    }

    /* ---------------- boiler-plate ---------------- */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localId, Object obj, int fieldId) {
        // Local ids 0 to 3 set bits 0x1, 0x2, 0x4 and 0x8; any fieldId other than 0 is ignored and
        // returns false.
        switch (localId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            case 1:
                return onChangeViewModelState(fieldId);
            case 2:
                return onChangeViewModelMode(fieldId);
            case 3:
                return onChangeViewModelRefreshing(fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(@Nullable ActivityViewModel obj) {
        this.viewModel = obj;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    /* ---------------- observers ---------------- */
    public final boolean onChangeViewModelRefreshing(int mask) {
        if (mask == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelState(int mask) {
        if (mask == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelMode(int mask) {
        if (mask == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((ActivityViewModel) variable);
            return true;
        }
        return false;
    }
}
