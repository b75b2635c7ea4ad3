package app.binding;

import com.nfg.fizkult.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.model.ViewType;
import app.schedule.GymScheduleViewModel;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.nfg.fizkult.R;

/**
 * Bits of dirtyFlags: 1 isLoading, 2 hasError, 4 gymTitle, 8 viewMode, 16 detailsAvailable, 32
 * view model replaced, 64 first bind. Each view's mask is its own bit plus 32 and 64, for example
 * 97 = 1 + 32 + 64.
 */
public final class ListFilterBinding extends ToolbarBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public ClickHandler clickHandler;
    public long dirtyFlags = -1L;
    public final TextView statusText;

    static {
        sViewsWithIds.put(R.id.ivArrowRight, 7);
        sViewsWithIds.put(R.id.swipeRefresh, 8);
        sViewsWithIds.put(R.id.fabFilter, 9);
    }

    public ListFilterBinding(DataBindingComponent bindingComponent, View root) {
        // 10 is one past the highest slot named above, which is 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ListFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ExtendedFloatingActionButton) bindings[9],
                (ProgressBar) bindings[5],
                (RecyclerView) bindings[4],
                (RecyclerView) bindings[3],
                (SwipeRefreshLayout) bindings[8],
                (Toolbar) bindings[1],
                (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        statusText = (TextView) bindings[6];
        statusText.setTag(null);
        progressBar.setTag(null);
        primaryList.setTag(null);
        secondaryList.setTag(null);
        toolbar.setTag(null);
        titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GymScheduleViewModel viewModel = this.viewModel;
        int progressVisibility;
        int primaryListVisibility;
        int statusVisibility;
        String title;
        boolean detailsAvailable;
        int secondaryListVisibility;
        if ((dirtyFlags & 127) != 0) {
            // The secondary list starts as GONE (8). Only a view mode other than ListView makes it
            // visible.
            secondaryListVisibility = 8;
            long dLoading = dirtyFlags & 97;
            if (dLoading != 0) {
                ObservableBoolean isLoading = viewModel != null ? viewModel.isLoading : null;
                updateRegistration(0, isLoading);
                boolean loading = isLoading != null && isLoading.get();
                if (dLoading != 0) {
                    dirtyFlags |= loading ? 4096 | 65536 : 2048 | 32768;
                }
                // Loading shows the progress bar and hides the primary list. A null view model or
                // field counts as not loading.
                progressVisibility = loading ? 0 : 8;
                primaryListVisibility = loading ? 8 : 0;
            } else {
                primaryListVisibility = 0;
                progressVisibility = 0;
            }
            long dError = dirtyFlags & 98;
            if (dError != 0) {
                ObservableBoolean hasError = viewModel != null ? viewModel.hasError : null;
                updateRegistration(1, hasError);
                boolean error = hasError != null && hasError.get();
                if (dError != 0) {
                    dirtyFlags |= error ? 256 : 128;
                }
                // The status text is visible only while hasError is true.
                statusVisibility = error ? 0 : 8;
            } else {
                statusVisibility = 0;
            }
            if ((dirtyFlags & 100) != 0) {
                MutableLiveData<String> gymTitle = viewModel != null ? viewModel.gymTitle : null;
                updateLiveDataRegistration(2, gymTitle);
                // A null view model or gymTitle leaves the title text null.
                title = gymTitle != null ? gymTitle.getValue() : null;
            } else {
                title = null;
            }
            long dViewMode = dirtyFlags & 104;
            if (dViewMode != 0) {
                MutableLiveData<ViewType> viewMode = viewModel != null ? viewModel.viewMode : null;
                updateLiveDataRegistration(3, viewMode);
                // A null view model, LiveData or value does not equal ListView, so in that case
                // the secondary list shows.
                boolean isListView = (viewMode != null ? viewMode.getValue() : null) == ViewType.ListView;
                if (dViewMode != 0) {
                    dirtyFlags |= isListView ? 16384 : 8192;
                }
                if (!isListView) {
                    secondaryListVisibility = 0;
                }
            } else {
                secondaryListVisibility = 0;
            }
            long dDetails = dirtyFlags & 112;
            if (dDetails != 0) {
                MutableLiveData<Boolean> detailsAvailableData = viewModel != null ? viewModel.detailsAvailable : null;
                updateLiveDataRegistration(4, detailsAvailableData);
                // safeUnbox turns a null Boolean into false, so missing data leaves the toolbar
                // without a click handler.
                detailsAvailable = ViewDataBinding.safeUnbox(detailsAvailableData != null ? detailsAvailableData.getValue() : null);
                if (dDetails != 0) {
                    dirtyFlags |= detailsAvailable ? 1024 : 512;
                }
            } else {
                detailsAvailable = false;
            }
        } else {
            title = null;
            primaryListVisibility = 0;
            progressVisibility = 0;
            statusVisibility = 0;
            secondaryListVisibility = 0;
            detailsAvailable = false;
        }
        ClickHandler toolbarClickHandler;
        // Bit 1024 is set above only when detailsAvailable is true. The handler is kept in
        // clickHandler and reused, its view model is refreshed on each pass, and it is never built
        // for a null view model.
        if ((dirtyFlags & 1024) != 0 && viewModel != null) {
            toolbarClickHandler = clickHandler;
            if (toolbarClickHandler == null) {
                toolbarClickHandler = new ClickHandler();
                clickHandler = toolbarClickHandler;
            }
            toolbarClickHandler.viewModel = viewModel;
        } else {
            toolbarClickHandler = null;
        }
        long dirtyFlags8 = dirtyFlags & 112;
        // The toolbar is only clickable while details are available
        if (dirtyFlags8 == 0 || !detailsAvailable) {
            toolbarClickHandler = null;
        }
        if ((dirtyFlags & 98) != 0) {
            statusText.setVisibility(statusVisibility);
        }
        if ((dirtyFlags & 97) != 0) {
            progressBar.setVisibility(progressVisibility);
            primaryList.setVisibility(primaryListVisibility);
        }
        if ((dirtyFlags & 104) != 0) {
            secondaryList.setVisibility(secondaryListVisibility);
        }
        // Runs on any change under mask 112, so the handler is installed, or removed by passing
        // null, whenever detailsAvailable or the view model changes.
        if (dirtyFlags8 != 0) {
            toolbar.setOnClickListener(toolbarClickHandler);
        }
        if ((dirtyFlags & 100) != 0) {
            titleText.setText(title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = dirtyFlags != 0;
            return pending;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
                return onChangeGymTitle(fieldId);
            case 3:
                return onChangeViewMode(fieldId);
            case 4:
                return onChangeDetailsAvailable(fieldId);
        }
        return false;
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

    public final boolean onChangeGymTitle(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 4;
        }
        return true;
    }

    public final boolean onChangeViewMode(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 8;
        }
        return true;
    }

    public final boolean onChangeDetailsAvailable(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 16;
        }
        return true;
    }

    @Override
    public final void setViewModel(GymScheduleViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 32;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    public static final class ClickHandler implements android.view.View.OnClickListener {
        public GymScheduleViewModel viewModel;

        @Override
        public final void onClick(View arg0) {
            // There is no null check here. It relies on executeBindings assigning a non-null view
            // model before installing the handler.
            this.viewModel.showDetails.setValue(Boolean.TRUE);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((GymScheduleViewModel) variable);
            return true;
        }
        return false;
    }
}
