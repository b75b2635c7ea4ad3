package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.catalog.MembershipListViewModel;

import com.nfg.fizkult.R;

/**
 * Shows either a progress bar or a list, depending on a loading flag read from the view model's
 * bindingState. The inherited leftDivider, rightDivider and bottomDivider hold the progress bar,
 * the list and the refresh layout.
 */
public final class ProgressListBinding3 extends HeaderBinding {
        public long dirtyFlags;

    public ProgressListBinding3(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Three slots and no id table: 0 is the refresh layout, 1 the list and 2 the progress bar.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, null));
    }

    private ProgressListBinding3(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1, (ProgressBar) bindings[2], (RecyclerView) bindings[1], (SwipeRefreshLayout) bindings[0]);
        this.dirtyFlags = -1;
        ((ProgressBar) this.leftDivider).setTag(null);
        ((RecyclerView) this.rightDivider).setTag(null);
        ((SwipeRefreshLayout) this.bottomDivider).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 4 is the first-bind bit, so the first pass sets both visibilities. l() sets bit
            // 1 when bindingState changes.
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
            this.dirtyFlags = 0L;
        }
        MembershipListViewModel viewModel = (MembershipListViewModel) (Object) this.labelText;
        int progressVisibility;
        int listVisibility;
        if ((dirtyFlags & 7) != 0) {
            androidx.databinding.ObservableBoolean bindingState = viewModel != null ? viewModel.bindingState : null;
            updateRegistration(0, bindingState);
            boolean loading = bindingState != null ? bindingState.get() : false;
            if (loading) {
                dirtyFlags |= 16 | 64;
            } else {
                dirtyFlags |= 8 | 32;
            }
            // While loading, the progress bar replaces the list.
            progressVisibility = loading ? 0 : 8;
            // 0 is View.VISIBLE and 8 is View.GONE.
            listVisibility = loading ? 8 : 0;
        } else {
            // Never applied, because the setters below use the same mask 7.
            progressVisibility = 0;
            listVisibility = 0;
        }
        if ((dirtyFlags & 7) != 0) {
            ((ProgressBar) this.leftDivider).setVisibility(progressVisibility);
            ((RecyclerView) this.rightDivider).setVisibility(listVisibility);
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
