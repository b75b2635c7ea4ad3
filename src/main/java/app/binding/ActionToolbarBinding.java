package app.binding;

import com.nfg.fizkult.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listeners.PositionClickListener;
import app.membership5.MembershipViewModel;

import com.google.android.material.button.MaterialButton;
import com.nfg.fizkult.R;

/**
 * Binds the primary and action buttons to the view model. Clicks come back through onItemClick
 * with position 1 for the primary button and 2 for the action button.
 */
public final class ActionToolbarBinding extends ButtonImageBinding implements PositionClickListener.PositionClickCallback {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final MaterialButton mActionButton;
    public final PositionClickListener mCallback1;
    public final PositionClickListener mCallback2;

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Bits are read and cleared under the lock, so a change that arrives during this pass
        // marks another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Bit 0x2 covers only the click listeners. The constructor sets it, so listeners are
        // attached on the first pass.
        if ((dirtyFlags & 0x2) != 0) {
            this.primaryButton.setOnClickListener(this.mCallback1);
            this.mActionButton.setOnClickListener(this.mCallback2);
        }
    }

    @Override
    public final void setViewModel(MembershipViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public final void onItemClick(View view, int position) {
        int num0 = 0;

        // With no view model the click is dropped. Position 1 posts primaryClick and 2 posts
        // actionClick.
        switch(position) {
            case 1: {
                MembershipViewModel viewModel = this.viewModel;
                num0 = (viewModel != null? 1: 0);

                if (num0 != 0) {
                    viewModel.primaryClick.setValue(Boolean.TRUE);
                }
                break;
            }
            case 2: {
                MembershipViewModel viewModel = this.viewModel;
                num0 = (viewModel != null? 1: 0);

                if (num0 != 0) {
                    viewModel.actionClick.setValue(Boolean.TRUE);
                }
                break;
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0x0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object obj1, int obj0) {
        return false;
    }

    public ActionToolbarBinding(DataBindingComponent bindingComponent, View root) {
        // The binding array has six entries. sViewsWithIds pins the toolbar, title and back views
        // to indices 3 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActionToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialButton) bindings[1], (ImageView) bindings[5]);
        // Mapped views that are not bound here
        Toolbar toolbar = (Toolbar) bindings[3];
        TextView titleView = (TextView) bindings[4];
        this.mDirtyFlags = -0x1L;

        this.primaryButton.setTag(null);

        ((ConstraintLayout) bindings[0]).setTag(null);

        this.mActionButton = (MaterialButton) bindings[2];
        this.mActionButton.setTag(null);

        // This lets the binding be looked up from its root view.
        root.setTag(R.id.dataBinding, this);
        this.mCallback1 = new PositionClickListener(this, 1);
        this.mCallback2 = new PositionClickListener(this, 2);

        synchronized(this) {
            this.mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.ivBack, 5);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2;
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
