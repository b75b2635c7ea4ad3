package app.binding;

import com.nfg.fizkult.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.RecyclerView;

import com.nfg.fizkult.R;

import app.observers.AvailableFeaturesViewModel;
import loyalty2.LoyaltyViewModel;

/**
 * Binds the bonus conditions screen. Mask 7 covers isLoading (0x1), the view model (0x2) and the
 * full rebind (0x4).
 */
public final class BonusConditionsBinding extends ScrollListBinding {

    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.toolbar, 3);
        VIEWS_WITH_IDS.put(R.id.tvTitle, 4);
        VIEWS_WITH_IDS.put(R.id.ivBack, 5);
        VIEWS_WITH_IDS.put(R.id.ivInfo, 6);
        VIEWS_WITH_IDS.put(R.id.rvCards, 7);
        VIEWS_WITH_IDS.put(R.id.bonusLayout, 8);
        VIEWS_WITH_IDS.put(R.id.tvBonus, 9);
        VIEWS_WITH_IDS.put(R.id.rvBonus, 10);
        VIEWS_WITH_IDS.put(R.id.conditionLayout, 11);
        VIEWS_WITH_IDS.put(R.id.tvCondition, 12);
        VIEWS_WITH_IDS.put(R.id.tvCountCondition, 13);
        VIEWS_WITH_IDS.put(R.id.rvConditions, 14);
    }

    public final ProgressBar progressBar;

    public long mDirtyFlags = -1L;

    public BonusConditionsBinding(DataBindingComponent bindingComponent, View view) {
        // 15 slots cover indexes 0 to 14, the highest index in VIEWS_WITH_IDS.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 15, null, VIEWS_WITH_IDS));
    }

    private BonusConditionsBinding(DataBindingComponent bindingComponent, View view, Object[] arrobject) {
        super(bindingComponent, view, (LinearLayout) arrobject[8], (LinearLayout) arrobject[11],
                (ImageView) arrobject[5], (ImageView) arrobject[6], (NestedScrollView) arrobject[2],
                (RecyclerView) arrobject[10], (RecyclerView) arrobject[7], (RecyclerView) arrobject[14],
                (TextView) arrobject[13]);
        ((RelativeLayout) arrobject[0]).setTag(null);
        this.progressBar = (ProgressBar) arrobject[1];
        this.progressBar.setTag(null);
        this.subtitle.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 0x4 forces the first pass to set both visibilities.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are taken and cleared under the lock shared with the change handlers, so
        // changes made during the pass survive.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AvailableFeaturesViewModel availableFeaturesViewModel = this.viewModel;
        int progressVisibility = 0;
        int contentVisibility;
        if ((dirtyFlags & 7L) != 0L) {
            ObservableBoolean observableState;
            if (availableFeaturesViewModel != null) {
                observableState = availableFeaturesViewModel.isLoading;
            } else {
                observableState = null;
            }
            this.updateRegistration(0, observableState);
            boolean loading = observableState != null ? observableState.get() : false;
            long updatedFlags = dirtyFlags;
            if ((dirtyFlags & 7L) != 0L) {
                // Bits 8 to 64 only record which branch was taken. No view depends on them.
                updatedFlags = loading ? (dirtyFlags | 16L | 64L) : (dirtyFlags | 8L | 32L);
            }
            // The progress bar and the content are shown alternately.
            progressVisibility = loading ? 0 : 8;
            contentVisibility = loading ? 8 : 0;
            dirtyFlags = updatedFlags;
        } else {
            contentVisibility = 0;
        }
        // Both views are always updated together, so one is never left stale against the other.
        if ((dirtyFlags & 7L) != 0L) {
            this.progressBar.setVisibility(progressVisibility);
            this.subtitle.setVisibility(contentVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only slot 0 (isLoading) is registered. Other ids are rejected.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setViewModel(LoyaltyViewModel loyaltyViewModel) {
        this.viewModel = loyaltyViewModel;
        synchronized (this) {
            // 0x2 marks the view model. Its state is read on the next pass.
            this.mDirtyFlags |= 2;
        }
        this.notifyPropertyChanged(BR.viewModel);
        this.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((LoyaltyViewModel) variable);
            return true;
        }
        return false;
    }
}
