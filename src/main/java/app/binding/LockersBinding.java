/*
 * Wires two clickable layouts to a locker view model: the left one selects StorageType.locker and
 * the right one StorageType.safe. No view-model field is observed, so l() always returns false.
 * g() only attaches the two PositionClickListeners when the full-rebind bit 0x2 is set. The view
 * model is read at click time, so setting it (bit 0x1) changes nothing on screen.
 */
package app.binding;

import com.nfg.fizkult.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.nfg.fizkult.R;

import app.listeners.PositionClickListener;
import locker.LockerViewModel;
import app.model.StorageType;

public
final class LockersBinding extends TwoListBinding
        implements PositionClickListener.PositionClickCallback {

    /**
     * Fixes slots 3 to 7 of the 8-slot bindings array; ivBack (5) and both RecyclerViews (6 and 7)
     * are passed to the superclass.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.ivBack, 5);
        sViewsWithIds.put(R.id.rvLockers, 6);
        sViewsWithIds.put(R.id.rvSafes, 7);
    }

    /**
     * Id 1, attached to leftLayout.
     */
    public final PositionClickListener mCallback6;
    /**
     * Id 2, attached to rightLayout.
     */
    public final PositionClickListener mCallback7;
    public long mDirtyFlags = -1L;

    public LockersBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent,
             view,
             mapBindings(bindingComponent, view,
               8,
               null, sViewsWithIds));
    }

    private
    LockersBinding(DataBindingComponent bindingComponent,
                   View root,
                   Object[] bindings) {
        super(bindingComponent,
              root,
              (ImageView) bindings[5],
              (RelativeLayout) bindings[1],
              (RelativeLayout) bindings[2],
              (RecyclerView) bindings[6],
              (RecyclerView) bindings[7]);

        ((LinearLayout) bindings[0]).setTag(null);
        this.leftLayout.setTag(null);
        this.rightLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);

        this.mCallback6 = new PositionClickListener(this, 1);
        this.mCallback7 = new PositionClickListener(this, 2);

        // Here 0x2 is the full-rebind bit, so the first g() attaches both click listeners.
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        n();
    }

    /**
     * This layout observes no fields, so a field change never marks it dirty.
     */
    @Override
    public final
    boolean l(int localFieldId, int fieldId, Object object) {
        return false;
    }

    /**
     * Bit 0x1 makes i() report pending work, but g() binds nothing from the view model; the new
     * value is used on the next click.
     */
    @Override
    public final
    void setViewModel(LockerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        e();
        n();
    }

    @Override
    public final
    boolean i() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * A pass with only 0x1 pending just clears the bits.
     */
    @Override
    public final
    void g() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {
            this.leftLayout.setOnClickListener(mCallback6);
            this.rightLayout.setOnClickListener(mCallback7);
        }
    }

    /**
     * Id 1 selects locker and id 2 selects safe; any other id, or a missing view model, does
     * nothing.
     */
    @Override
    public final
    void onItemClick(View view, int positionArg) {
        StorageType storageType = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        LockerViewModel viewModel = mViewModel;

        switch (positionArg) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel != null);

                storageType = StorageType.locker;

                if (viewModelJavaLangObjectNull) {
                    viewModel.selectLockerType(storageType);
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel != null);

                storageType = StorageType.safe;

                if (viewModelJavaLangObjectNull) {
                    viewModel.selectLockerType(storageType);
                }
                break;
            }
        }
    }

    /**
     * Resets to the full-rebind bit, so the next g() re-attaches both listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((LockerViewModel) variable);
            return true;
        }
        return false;
    }
}
