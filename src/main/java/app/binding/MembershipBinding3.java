/*
 * Binds a membership price list screen to a MembershipPriceListViewModel, and also acts as the
 * callback for the PositionClickListener attached to the root view. isLoading is observed in two
 * slots: one hides the list and the other shows the main frame, so the two alternate. refreshing
 * shows the label, and the gym LiveData fills the message with the gym name or a placeholder
 * string. l sets one dirty bit per slot, setViewModel sets 16, and the constructor and
 * invalidateAll set 32. executeBindings takes the bits under the lock and updates only the views
 * whose masks matched.
 */
package app.binding;

import com.nfg.fizkult.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.nfg.fizkult.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.listeners.PositionClickListener;
import app.membership7.MembershipPriceListViewModel;
import app.model.GymId;

public final class MembershipBinding3 extends RefreshListBinding5 implements PositionClickListener.PositionClickCallback {

    /**
     * Slots 6 to 18 of the mapBindings array hold views found by id. Slots 0 to 5 are read
     * directly by the constructor.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.toolbar, 6);
        VIEWS_WITH_IDS.put(R.id.tvTitle, 7);
        VIEWS_WITH_IDS.put(R.id.ivBack, 8);
        VIEWS_WITH_IDS.put(R.id.ivFilter, 9);
        VIEWS_WITH_IDS.put(R.id.imageView4, 10);
        VIEWS_WITH_IDS.put(R.id.linearLayout, 11);
        VIEWS_WITH_IDS.put(R.id.swipeRefresh, 12);
        VIEWS_WITH_IDS.put(R.id.tabsLayout, 13);
        VIEWS_WITH_IDS.put(R.id.recaring, 14);
        VIEWS_WITH_IDS.put(R.id.prepayment, 15);
        VIEWS_WITH_IDS.put(R.id.progress, 16);
        VIEWS_WITH_IDS.put(R.id.buttonLayout, 17);
        VIEWS_WITH_IDS.put(R.id.btnCreateMemberShip, 18);
    }

    /**
     * Created once in the constructor, with this binding passed as its callback and 1 as its id.
     */
    public final PositionClickListener clickListener;
    public final FrameLayout mainFrame;
    /**
     * Pending-update bits: 1 is isLoading in slot 0, 2 refreshing, 4 the gym LiveData, 8 isLoading
     * in slot 3, 16 the view model and 32 a full rebind. The field starts with every bit set.
     */
    public long mDirtyFlags = -1L;

    public MembershipBinding3(DataBindingComponent bindingComponent, View view) {
        // 19 slots, matching the highest index 18 in VIEWS_WITH_IDS.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 19, null, VIEWS_WITH_IDS));
    }

    private MembershipBinding3(DataBindingComponent bindingComponent, View view, Object[] arrobject) {
        super(bindingComponent, view, (ConstraintLayout) arrobject[1], (TextView) arrobject[4],
                (ImageView) arrobject[8], (ImageView) arrobject[9], (MaterialButton) arrobject[15],
                (MaterialButton) arrobject[14], (RecyclerView) arrobject[3], (SwipeRefreshLayout) arrobject[12],
                (TextView) arrobject[2]);
        this.root.setTag(null);
        this.label.setTag(null);
        ((RelativeLayout) arrobject[0]).setTag(null);
        this.mainFrame = (FrameLayout) arrobject[5];
        this.mainFrame.setTag(null);
        this.list.setTag(null);
        this.message.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Built before the first rebind, so root can receive it when the full-rebind bit is
        // applied.
        this.clickListener = new PositionClickListener(this, 1);
        synchronized (this) {
            // Bit 32 makes the first pass read every source and attach the click listener.
            this.mDirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    public final void onItemClick(View view, int n) {
        boolean bl;
        // The view and position are ignored. With no view model the click does nothing; otherwise
        // loadingLiveData is set to true.
        MembershipPriceListViewModel membershipPriceListViewModel = this.viewModel;
        if (membershipPriceListViewModel != null) {
            bl = true;
        } else {
            bl = false;
        }
        if (bl) {
            membershipPriceListViewModel.loadingLiveData.setValue(Boolean.TRUE);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MembershipPriceListViewModel membershipPriceListViewModel = this.viewModel;
        String gymName;
        int listVisibility;
        int labelVisibility;
        int frameVisibility;
        boolean gymNameMissing;
        // 63 covers all six bits, and each block tests its own bit plus 16 and 32. For example, 49
        // = 32 | 16 | 1 selects the list and 56 = 32 | 16 | 8 selects the frame.
        if ((dirtyFlags & 63L) != 0L) {
            if ((dirtyFlags & 49L) != 0L) {
                ObservableBoolean observableState;
                if (membershipPriceListViewModel != null) {
                    observableState = membershipPriceListViewModel.isLoading;
                } else {
                    observableState = null;
                }
                this.updateRegistration(0, observableState);
                boolean loading = observableState != null ? observableState.get() : false;
                if ((dirtyFlags & 49L) != 0L) {
                    dirtyFlags = loading ? (dirtyFlags | 8192L) : (dirtyFlags | 4096L);
                }
                // Loading hides the list (GONE, 8). With no view model, loading counts as false
                // and the list stays VISIBLE.
                listVisibility = loading ? 8 : 0;
            } else {
                listVisibility = 0;
            }
            if ((dirtyFlags & 50L) != 0L) {
                ObservableBoolean observableState;
                if (membershipPriceListViewModel != null) {
                    observableState = membershipPriceListViewModel.refreshing;
                } else {
                    observableState = null;
                }
                this.updateRegistration(1, observableState);
                boolean refreshing = observableState != null ? observableState.get() : false;
                if ((dirtyFlags & 50L) != 0L) {
                    dirtyFlags = refreshing ? (dirtyFlags | 512L) : (dirtyFlags | 256L);
                }
                // The label is VISIBLE only while refreshing is true.
                labelVisibility = !refreshing ? 8 : 0;
            } else {
                labelVisibility = 0;
            }
            if ((dirtyFlags & 52L) != 0L) {
                MutableLiveData<GymId> gymLiveData;
                if (membershipPriceListViewModel != null) {
                    gymLiveData = membershipPriceListViewModel.gymLiveData;
                } else {
                    gymLiveData = null;
                }
                this.updateLiveDataRegistration(2, gymLiveData);
                GymId simpleData = gymLiveData != null ? gymLiveData.getValue() : null;
                gymName = simpleData != null ? simpleData.getName() : null;
                // A null LiveData, value or name all count as missing, and each leads to the
                // placeholder text below.
                gymNameMissing = gymName == null;
                if ((dirtyFlags & 52L) != 0L) {
                    dirtyFlags = gymNameMissing ? (dirtyFlags | 128L) : (dirtyFlags | 64L);
                }
            } else {
                gymName = null;
                gymNameMissing = false;
            }
            if ((dirtyFlags & 56L) != 0L) {
                ObservableBoolean observableState;
                if (membershipPriceListViewModel != null) {
                    observableState = membershipPriceListViewModel.isLoading;
                } else {
                    observableState = null;
                }
                // isLoading is registered a second time in slot 3. Its changes set bit 8 and
                // update only mainFrame, independent of the list in slot 0.
                this.updateRegistration(3, observableState);
                boolean loading = observableState != null ? observableState.get() : false;
                if ((dirtyFlags & 56L) != 0L) {
                    dirtyFlags = loading ? (dirtyFlags | 2048L) : (dirtyFlags | 1024L);
                }
                // The frame shows while loading, the opposite of the list, so when both are
                // refreshed together exactly one of them is visible.
                frameVisibility = loading ? 0 : 8;
            } else {
                frameVisibility = 0;
            }
        } else {
            gymName = null;
            labelVisibility = 0;
            frameVisibility = 0;
            listVisibility = 0;
            gymNameMissing = false;
        }
        long l3 = 52L & dirtyFlags;
        String messageText;
        if (l3 != 0L) {
            // Without a gym name a placeholder text is shown.
            messageText = gymNameMissing ? this.message.getResources().getString(R.string.common_gym_empty) : gymName;
        } else {
            messageText = null;
        }
        // The click listener is attached only on a full rebind, because it does not depend on the
        // view model.
        if ((dirtyFlags & 32L) != 0L) {
            this.root.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 50L) != 0L) {
            this.label.setVisibility(labelVisibility);
        }
        if ((dirtyFlags & 56L) != 0L) {
            this.mainFrame.setVisibility(frameVisibility);
        }
        if ((dirtyFlags & 49L) != 0L) {
            this.list.setVisibility(listVisibility);
        }
        if (l3 != 0L) {
            // The message is updated whenever the gym bits matched, so a cleared gym replaces an
            // earlier name with the placeholder.
            TextViewBindingAdapter.setText(this.message, messageText);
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
    public final boolean l(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        // Slots map to bits as follows: 0 to 1, 1 to 2 via onChangeData2 (refreshing), 2 to 4 via
        // onChangeData1 (gym LiveData), and 3 to 8 via onChangeData3 (isLoading again). Any other
        // slot returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    return this.onChangeData3(fieldId);
                }
                return this.onChangeData1(fieldId);
            }
            return this.onChangeData2(fieldId);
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
    public final void setViewModel(MembershipPriceListViewModel membershipPriceListViewModel) {
        this.viewModel = membershipPriceListViewModel;
        synchronized (this) {
            // Bit 16 re-reads all four sources from the new model and moves their registrations.
            this.mDirtyFlags |= 16;
        }
        this.e();
        this.requestRebind();
    }

    /**
     * Only fieldId 0 marks the gym LiveData bit. Other ids return false.
     */
    public final boolean onChangeData1(int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeData2(int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeData3(int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to the full-rebind bit alone, which also re-attaches the root click listener
            // on the next pass.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable is accepted. Its value is cast to
        // MembershipPriceListViewModel.
        if (BR.viewModel == variableId) {
            setViewModel((MembershipPriceListViewModel) variable);
            return true;
        }
        return false;
    }
}
