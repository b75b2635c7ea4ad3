package app.binding;

import com.nfg.fizkult.BR;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.PositionClickListener;
import installment.ListViewModel;

import com.nfg.fizkult.R;

/**
 * Bits of dirtyFlags: 1 means isLoading changed, 2 means the view model was replaced, 4 means
 * first bind. Mask 7 covers all three.
 */
public final class FooterActionBinding extends ListBinding implements PositionClickListener.PositionClickCallback {
    public long dirtyFlags = -1L;
    public final ProgressBar progressBar;
    public final Button actionButton;
    public final PositionClickListener clickListener;

    public FooterActionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private FooterActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[3], (RecyclerView) bindings[1]);
        container.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        progressBar = (ProgressBar) bindings[2];
        progressBar.setTag(null);
        actionButton = (Button) bindings[4];
        actionButton.setTag(null);
        list.setTag(null);
        root.setTag(R.id.dataBinding, this);
        clickListener = new PositionClickListener(this, 1);
        synchronized (this) {
            // Replaces the all-ones start value with only the first-bind bit. The first pass then
            // sets visibility and attaches the button listener.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(View view, int position) {
        // With no view model, a button click is dropped.
        ListViewModel listViewModel = viewModel;
        boolean viewModelNotNull = listViewModel != null;
        if (viewModelNotNull) {
            listViewModel.clickEvent.setValue(Boolean.TRUE);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        int isLoadingViews = 0;
        ObservableBoolean isLoading = null;
        boolean isLoadingGone = false;
        // Flags are read and cleared under the same lock that l and setViewModel use. A change
        // that arrives during the pass marks the binding dirty again instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ListViewModel listViewModel = viewModel;
        long ld = dirtyFlags & 7;
        int isLoadingViews3 = 0;
        if (ld != 0) {
            if (listViewModel != null) {
                isLoading = listViewModel.isLoading;
            }
            updateRegistration(0, isLoading);
            // A missing view model or isLoading field counts as not loading. Example: while
            // loading, progressBar gets 0 (VISIBLE) and container and list get 8 (GONE).
            isLoadingGone = isLoading != null && isLoading.get();
            if (ld != 0) {
                dirtyFlags |= isLoadingGone ? 16 | 64 : 8 | 32;
            }
            isLoadingViews = isLoadingGone ? 0 : 8;
            isLoadingViews3 = isLoadingGone ? 8 : 0;
        }
        if ((dirtyFlags & 7) != 0) {
            container.setVisibility(isLoadingViews3);
            progressBar.setVisibility(isLoadingViews);
            list.setVisibility(isLoadingViews3);
        }
        // Only the first-bind bit attaches the listener, so replacing the view model does not
        // attach it again.
        if ((dirtyFlags & 4) != 0) {
            actionButton.setOnClickListener(clickListener);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the isLoading registration, with fieldId 0 marks the binding dirty.
        // Anything else returns false.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void setViewModel(ListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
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
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((ListViewModel) variable);
            return true;
        }
        return false;
    }
}
