package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nfg.fizkult.R;

import hammer.system.onsport.widgets.EmptyView;

/**
 * MembershipBinding2 – data-binding do widoku karnetu z listą usług i prezentów.
 */
public final class MembershipBinding2 extends EmptyBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final NestedScrollView scrollView;
    public final ProgressBar progressBar;

    public final EmptyView emptyView;

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.rvMembershipServices, 4);
        sViewsWithIds.put(R.id.rvMembershipGifts, 5);
    }

    public MembershipBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // Six slots: 0 to 3 are tagged views, and the two lists at 4 and 5 come from the id map.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    private MembershipBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] ids) {
        super(bindingComponent, view);

        RecyclerView rvGifts = (RecyclerView) ids[5];                   // rvMembershipGifts
        RecyclerView rvServices = (RecyclerView) ids[4];                   // rvMembershipServices
        ConstraintLayout root = (ConstraintLayout) ids[0];
        progressBar = (ProgressBar) ids[2];
        emptyView = (EmptyView) ids[3];
        scrollView = (NestedScrollView) ids[1];

        root.setTag(null);
        progressBar.setTag(null);
        emptyView.setTag(null);
        scrollView.setTag(null);
        view.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // 0x8 marks the first pass and lies in the 0xf, 0xd and 0xe masks, so every view is
            // set on it.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localId, Object obj, int fieldId) {
        // Local id 0 sets 0x1 and local id 1 sets 0x2; other ids or fieldIds return false.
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

    public final boolean onChangeViewModelState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        androidx.databinding.ObservableBoolean loadingField = null;
        androidx.databinding.ObservableBoolean errorField = null;
        int progressVisibility = 0;
        int emptyVisibility = 0;

        // Both fields stay null in this method, so whenever an input bit is pending the progress
        // bar and empty view get 8 (View.GONE) and the scroll view gets 0 (View.VISIBLE).
        if ((dirty & 0xfL) != 0L) {
            if ((dirty & 0xdL) != 0L) {
                updateRegistration(0, loadingField);
                dirty |= 0x40L;
                progressVisibility = 8;
            }
            updateRegistration(1, errorField);
            if ((dirty & 0xfL) != 0L) {
                dirty |= 0x100L;
            }
            if ((dirty & 0xeL) != 0L) {
                dirty |= 0x400L;
                emptyVisibility = 8;
            }
        }
        if ((dirty & 0x100L) != 0L) {
            updateRegistration(0, loadingField);
            if ((dirty & 0xdL) != 0L) {
                dirty |= 0x40L;
            }
        }
        if ((dirty & 0xfL) != 0L) {
            dirty |= 0x10L;
        }
        if ((dirty & 0xfL) != 0L) {
            scrollView.setVisibility(0);
        }
        if ((dirty & 0xdL) != 0L) {
            progressBar.setVisibility(progressVisibility);
        }
        if ((dirty & 0xeL) != 0L) {
            emptyView.setVisibility(emptyVisibility);
        }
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
        return false;
    }
}
