/*
 * Connects an article layout to a PickerViewModel and shows the full and short descriptions of the
 * Service2 held in its customers LiveData in two text views. The views come from one mapBindings
 * pass and are handed to the superclass. setPlayerState, a LiveData change reported through l, and
 * invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings then reads and
 * clears those bits under the object lock before it writes the text. Only the customers LiveData
 * is observed, in local field slot 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.nfg.fizkult.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.common.PickerViewModel;
import app.model.Service2;

public final class ArticleBinding extends app.binding.PlayerListBinding {

    /**
     * Maps view ids to slots in the array that mapBindings fills. Slots 0 to 2 are the root scroll
     * view and the two text views found by tag, so the id-based views start at slot 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 0x1 means the customers LiveData changed, 0x2 means a new player state was set, and 0x4
     * means a full rebind; any of them makes executeBindings redo both texts.
     */
    public long mDirtyFlags = -1L;
    public final TextView textDescription;

    static {
        sViewsWithIds.put(R.id.epPlayerViewLayout, 3);
        sViewsWithIds.put(R.id.epPlayerView, 4);
        sViewsWithIds.put(R.id.rvAuthors, 5);
        sViewsWithIds.put(R.id.layoutDescription, 6);
        sViewsWithIds.put(R.id.layoutContents, 7);
        sViewsWithIds.put(R.id.rvContents, 8);
        sViewsWithIds.put(R.id.rvAttributes, 9);
    }

    public ArticleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ArticleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (PlayerView) bindings[4], (FrameLayout) bindings[3],
                (RecyclerView) bindings[9], (RecyclerView) bindings[5], (RecyclerView) bindings[8],
                (TextView) bindings[1]);
        ((NestedScrollView) bindings[0]).setTag(null);
        this.textDescription = (TextView) bindings[2];
        this.textDescription.setTag(null);
        this.textTitle.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Replaces the starting -1 so the first pass runs as a full rebind.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking a snapshot and clearing it under the lock means a change that arrives during
            // binding sets new bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PickerViewModel playerState = mPlayerState;
        String playerStateCustomersFullDescription = null;
        long bindFlags = dirtyFlags & 0x7L;
        String playerStateCustomersShortDescription;
        if (bindFlags != 0L) {
            MutableLiveData<Service2> playerStateCustomers;
            if (playerState != null) {
                playerStateCustomers = playerState.customers;
            } else {
                playerStateCustomers = null;
            }
            // Registers slot 0 again on every bind, so a replaced view model stops being observed
            // and the new customers LiveData is watched; a null state unregisters it.
            updateLiveDataRegistration(0, playerStateCustomers);
            Service2 playerStateCustomersGetValue;
            if (playerStateCustomers != null) {
                playerStateCustomersGetValue = playerStateCustomers.getValue();
            } else {
                playerStateCustomersGetValue = null;
            }
            // When the state, its LiveData or its value is null, both descriptions stay null, so
            // the texts are cleared rather than left stale.
            if (playerStateCustomersGetValue != null) {
                playerStateCustomersFullDescription = playerStateCustomersGetValue.getFullDescription();
                playerStateCustomersShortDescription = playerStateCustomersGetValue.getShortDescription();
            } else {
                playerStateCustomersShortDescription = null;
            }
        } else {
            playerStateCustomersShortDescription = null;
        }
        if (bindFlags != 0L) {
            TextViewBindingAdapter.setText(this.textDescription, playerStateCustomersFullDescription);
            TextViewBindingAdapter.setText(this.textTitle, playerStateCustomersShortDescription);
        }
    }

    @Override
    public final boolean l(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        // Only slot 0, the customers LiveData, is observed, and only field id 0 marks it dirty;
        // the return value says whether a rebind is needed.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setPlayerState(PickerViewModel PlayerState) {
        this.mPlayerState = PlayerState;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        e();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as a pending binding.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing; 0x4 alone already falls inside the 0x7 mask that rebinds
            // everything.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the player state can only be set through setPlayerState.
        return false;
    }
}
