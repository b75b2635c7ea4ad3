package app.binding;

import com.nfg.fizkult.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.observers.AvailableFeaturesViewModel;

import com.nfg.fizkult.R;

import setup.OnboardingViewModel;

public final class ToolbarRecyclerBinding extends AbstractProgressBinding {
    public static final SparseIntArray viewIds;
        public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // Slot numbers must match the indices the constructor reads: close at 4 is passed on as
        // the TextView. The 6 in the constructor is the array length, slots 0 to 5.
        sparseIntArray.put(R.id.toolbar, 2);
        sparseIntArray.put(R.id.tvTitle, 3);
        sparseIntArray.put(R.id.close, 4);
        sparseIntArray.put(R.id.recyclerView, 5);
    }

    public ToolbarRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, viewIds));
    }

    private ToolbarRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 0 is the root FrameLayout and slot 1 the progress bar; neither is listed in
        // viewIds.
        super(bindingComponent, view, (TextView) bindings[4], (ProgressBar) bindings[1]);
        this.dirtyFlags = -1;
        ((FrameLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 1 means the loading value changed (set in l()), 2 a new view model
            // (setViewModel) and 4 the first bind. Mask 7 in g() reacts to any of them.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AvailableFeaturesViewModel viewModel = this.viewModel;
        int visibility = 0;
        if ((dirtyFlags & 7) != 0) {
            androidx.databinding.ObservableBoolean isLoading = viewModel != null ? viewModel.isLoading : null;
            updateRegistration(0, isLoading);
            // The progress bar is VISIBLE (0) only while loading and GONE (8) otherwise. With no
            // view model set, it is hidden.
            boolean loading = isLoading != null ? isLoading.get() : false;
            dirtyFlags |= loading ? 16 : 8;
            if (!loading) {
                visibility = 8;
            }
        }
        if ((dirtyFlags & 7) != 0) {
            this.progressBar.setVisibility(visibility);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override // app.binding.AbstractProgressBinding
    public final void setViewModel(OnboardingViewModel onboardingViewModel) {
        this.viewModel = onboardingViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((OnboardingViewModel) variable);
            return true;
        }
        return false;
    }
}
