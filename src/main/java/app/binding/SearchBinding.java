package app.binding;

import com.nfg.fizkult.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.RecyclerView;

import app.observers.AvailableFeaturesViewModel;
import app.gym.picker.GymPickerViewModel;

import com.nfg.fizkult.R;

public final class SearchBinding extends SearchListBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Indices 0 to 2 are the root layout, the list and the progress bar. These ids take 3 to
        // 7, so the array size passed below is 8.
        viewIds.put(R.id.toolbar, 3);
        viewIds.put(R.id.tvTitle, 4);
        viewIds.put(R.id.ivBack, 5);
        viewIds.put(R.id.tvChoose, 6);
        viewIds.put(R.id.searchView, 7);
    }

    // views
    public final ProgressBar progress;

    // dirty flags of changed variables and expressions
    public long dirtyFlags = -1;

    public SearchBinding(final DataBindingComponent bindingComponent, final View rootView) {
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 8, null, viewIds));
    }

    // maps the layout's views once and hands them to the superclass
    private SearchBinding(final DataBindingComponent bindingComponent, final View rootView, final Object[] bindings) {
        super(bindingComponent, rootView,
            (ImageView) bindings[5],
            (RecyclerView) bindings[1],
            (SearchView) bindings[7],
            (TextView) bindings[6]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        this.progress = (ProgressBar) bindings[2];
        this.progress.setTag(null);
        this.itemList.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // 0x4 marks the first bind. The mask 0x7 covers isLoading (0x1), viewModel (0x2) and
            // the first bind.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        boolean iIsLoading = false;
        int iIsLoadingProgressViewGONEViewVISIBLE = 0;
        int iListVisibility = 0;
        androidx.databinding.ObservableBoolean iIsLoading_ = null;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AvailableFeaturesViewModel mVariableIActionCardViewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {


                // With no view model or no isLoading, iIsLoading stays false, giving progress GONE
                // and the list VISIBLE.
                if (mVariableIActionCardViewModel != null) {
                    // read app.observers.AvailableFeaturesViewModel.isLoading
                    iIsLoading_ = mVariableIActionCardViewModel.isLoading;
                }
                // Field index 0 is the one that l() routes to onChangeViewModelIsLoading, which
                // sets 0x1.
                updateRegistration(0, iIsLoading_);
                if (iIsLoading_ != null) {
                    // read app.observers.AvailableFeaturesViewModel.isLoading.o
                    iIsLoading = iIsLoading_.get();
                }
            // These higher bits are set only on the local copy and are not read again in this
            // method.
            if ((dirtyFlags & 0x7L) != 0) {
                if (iIsLoading) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

            // The progress bar and the list always take opposite visibilities.
            if (iIsLoading) {
                iIsLoadingProgressViewGONEViewVISIBLE = View.VISIBLE;
            }
            else {
                iIsLoadingProgressViewGONEViewVISIBLE = View.GONE;
            }
            if (iIsLoading) {
                iListVisibility = View.GONE;
            }
            else {
                iListVisibility = View.VISIBLE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            this.progress.setVisibility(iIsLoadingProgressViewGONEViewVISIBLE);
            this.itemList.setVisibility(iListVisibility);
        }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelIsLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the value dirty. Any other id reports no change.
     */
    private boolean onChangeViewModelIsLoading(ObservableBoolean ViewModelIsLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(final GymPickerViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x2 lies inside the 0x7 mask, so the next pass rereads isLoading from the new model.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((GymPickerViewModel) variable);
            return true;
        }
        return false;
    }
}
