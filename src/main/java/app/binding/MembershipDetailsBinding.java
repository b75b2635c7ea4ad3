/*
 * Binds a MembershipViewModel to a membership details screen. It sets the client text, contract
 * description and duration text, and shows or hides the client and club rows, their dividers, four
 * lists and four footers. Clicks on the client and club rows become pick requests on the model.
 * Six observed model values and setViewModel set source bits in dirtyFlags under the lock. g
 * snapshots those bits, reads only the values whose bits are set, and adds local branch bits so
 * later steps know which branch was taken. The constructor and invalidateAll set just 0x80, which
 * each view-writing mask in g contains.
 */
package app.binding;

import com.nfg.fizkult.BR;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.nfg.fizkult.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.listeners.PositionClickListener;
import app.model.MembershipGym;
import app.model.MembershipPriceInfo;
import app.model.MembershipPriceItem;
import app.model.GymId;
import membership2.MembershipViewModel;

import java.util.ArrayList;

public final class MembershipDetailsBinding extends DetailScreenBinding implements PositionClickListener.PositionClickCallback {

    /**
     * Maps ids of views without bound expressions to slots 16 to 39 of the 40-slot array that
     * mapBindings fills.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    /*
     * Dirty bits: 0x1 isLoading, 0x2 contract, 0x4 clientVisible, 0x8 details,
     * 0x10 clientSummary, 0x20 hasError, 0x40 view model, 0x80 initial bind.
     */
    public long dirtyFlags = -1L;

    // views
    public final ConstraintLayout clientContainer;
    public final ConstraintLayout clubContainer;
    public final View clientDivider;
    public final View clubDivider;

    /**
     * Both are built once in the constructor with ids 1 and 2, the ids onItemClick branches on,
     * and are attached in g only on the initial-bind pass.
     */
    public final PositionClickListener clientClickListener;
    public final PositionClickListener clubClickListener;

    static {
        viewIdIndexes.put(R.id.toolbar, 16);
        viewIdIndexes.put(R.id.ivBack, 17);
        viewIdIndexes.put(R.id.card, 18);
        viewIdIndexes.put(R.id.photo, 19);
        viewIdIndexes.put(R.id.constraintLayout4, 20);
        viewIdIndexes.put(R.id.textView3, 21);
        viewIdIndexes.put(R.id.name, 22);
        viewIdIndexes.put(R.id.imageView, 23);
        viewIdIndexes.put(R.id.time, 24);
        viewIdIndexes.put(R.id.imageView5, 25);
        viewIdIndexes.put(R.id.age, 26);
        viewIdIndexes.put(R.id.tvTag, 27);
        viewIdIndexes.put(R.id.text1, 28);
        viewIdIndexes.put(R.id.iconClient, 29);
        viewIdIndexes.put(R.id.text2, 30);
        viewIdIndexes.put(R.id.club, 31);
        viewIdIndexes.put(R.id.iconClub, 32);
        viewIdIndexes.put(R.id.text3, 33);
        viewIdIndexes.put(R.id.paymentType, 34);
        viewIdIndexes.put(R.id.text4, 35);
        viewIdIndexes.put(R.id.buttonLayout, 36);
        viewIdIndexes.put(R.id.btnCreateMemberShip, 37);
        viewIdIndexes.put(R.id.textView4, 38);
        viewIdIndexes.put(R.id.price, 39);
    }

    public MembershipDetailsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 40, null, viewIdIndexes));
    }

    private MembershipDetailsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (TextView) bindings[26],
                (MaterialButton) bindings[37],
                (TextView) bindings[3],
                (TextView) bindings[31],
                (TextView) bindings[1],
                (TextView) bindings[7],
                (ImageView) bindings[25],
                (ImageView) bindings[17],
                (TextView) bindings[22],
                (TextView) bindings[34],
                (ImageView) bindings[19],
                (TextView) bindings[39],
                (RecyclerView) bindings[9],
                (RecyclerView) bindings[13],
                (RecyclerView) bindings[11],
                (RecyclerView) bindings[15],
                (TextView) bindings[24],
                (TextView) bindings[8],
                (TextView) bindings[12],
                (TextView) bindings[10],
                (TextView) bindings[14],
                (TextView) bindings[27]);
        // Each bound view's tag is cleared once it is held in a field. The root is then tagged
        // with this binding under R.id.dataBinding.
        labelOne.setTag(null);
        labelThree.setTag(null);
        labelFour.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        clientContainer = (ConstraintLayout) bindings[2];
        clientContainer.setTag(null);
        clubContainer = (ConstraintLayout) bindings[4];
        clubContainer.setTag(null);
        clientDivider = (View) bindings[5];
        clientDivider.setTag(null);
        clubDivider = (View) bindings[6];
        clubDivider.setTag(null);
        listOne.setTag(null);
        listTwo.setTag(null);
        listThree.setTag(null);
        listFour.setTag(null);
        footerTwo.setTag(null);
        footerThree.setTag(null);
        footerFour.setTag(null);
        footerFive.setTag(null);
        view.setTag(R.id.dataBinding, this);

        // The listeners are built before the initial-bind bit is set, so they already exist when
        // the first g pass attaches them.
        clientClickListener = new PositionClickListener(this, 1);
        clubClickListener = new PositionClickListener(this, 2);
        synchronized (this) {
            dirtyFlags = 0x80L;
        }
        n();
    }

    // callbacks
    @Override
    public final void onItemClick(View view, int callbackId) {
        // Id 1 asks the model for a client pick. Id 2 asks for a club pick only when the current
        // contract lists at least one gym. Any other id, or a null model or contract, does
        // nothing.
        if (callbackId != 1) {
            if (callbackId == 2) {
                MembershipViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    MembershipPriceInfo contract = viewModel.contract.getValue();
                    if (contract != null) {
                        ArrayList<MembershipGym> gyms = contract.getGymList();
                        // a club can only be picked when the contract offers gyms
                        if (gyms != null && !gyms.isEmpty()) {
                            viewModel.clubPickRequested.setValue(Boolean.TRUE);
                        }
                    }
                }
            }
        } else {
            MembershipViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.clientPickRequested.setValue(Boolean.TRUE);
            }
        }
    }

    /**
     * Runs in three stages: read the sources whose bits are set, derive visibilities (adding
     * branch bits to the local copy), then write only views whose masks match. Branch bits above
     * 0x80 are set on the local copy only.
     */
    @Override
    public final void g() {
        long dirtyFlags;
        // Copies and zeroes the flags under the lock. A change reported during the pass then sets
        // fresh bits for the next one instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MembershipViewModel viewModel = this.viewModel;
        int gone = 8;
        boolean isLoading;
        int listVisibility;
        boolean clientVisible;
        int clientVisibility;
        MembershipPriceItem details;
        boolean hasDetails;
        String clientName;
        boolean hasClientName;
        int descriptionVisibility;
        String description;
        MutableLiveData<MembershipPriceInfo> contractData;
        MembershipPriceInfo contract;
        // 0xff covers all eight source bits. With none set, the defaults below apply and each
        // write step still checks its own mask.
        if ((0xffL & dirtyFlags) != 0L) {
            // 0xe3 is loading, contract, hasError, view model or init. isLoading feeds the lists
            // (0xc1), the club row (0xc3) and the footers (0xe1), and all three masks lie inside
            // 0xe3.
            if ((0xe3L & dirtyFlags) != 0L) {
                ObservableBoolean isLoadingField;
                if (viewModel != null) {
                    isLoadingField = viewModel.isLoading;
                } else {
                    isLoadingField = null;
                }
                y(0, isLoadingField);
                if (isLoadingField != null) {
                    isLoading = isLoadingField.get();
                } else {
                    isLoading = false;
                }
                // For the footers, not loading sets 0x40000, which later makes g read hasError.
                // While loading, the footers are hidden and hasError is not read.
                if ((dirtyFlags & 0xe1L) != 0L) {
                    if (isLoading) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                // For the club row, not loading sets 0x1000000, which later lets the gym count
                // decide. Loading hides the row outright.
                if ((dirtyFlags & 0xc3L) != 0L) {
                    if (isLoading) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                if ((dirtyFlags & 0xc1L) != 0L) {
                    dirtyFlags |= isLoading ? 536870912L : 268435456L;
                }
                // The lists get 8 (GONE) while loading and 0 (VISIBLE) otherwise. A null model or
                // field counts as not loading.
                if ((dirtyFlags & 0xc1L) != 0L && isLoading) {
                    listVisibility = 8;
                } else {
                    listVisibility = 0;
                }
            } else {
                isLoading = false;
                listVisibility = 0;
            }
            // 0xc2 is contract, view model or init. The description is hidden (8) when it is null
            // or empty, since TextUtils.isEmpty treats both alike. For example, "" gives GONE and
            // "Gym access" gives VISIBLE.
            if ((dirtyFlags & 0xc2L) != 0L) {
                if (viewModel != null) {
                    contractData = viewModel.contract;
                } else {
                    contractData = null;
                }
                // Local field id 1, which l routes to onChangeContract; the same id is used again
                // when the gym list is read.
                x(1, contractData);
                if (contractData != null) {
                    contract = contractData.getValue();
                } else {
                    contract = null;
                }
                if (contract != null) {
                    description = contract.getFullDescription();
                } else {
                    description = null;
                }
                boolean empty = TextUtils.isEmpty(description);
                dirtyFlags |= empty ? 2048L : 1024L;
                if (empty) {
                    descriptionVisibility = 8;
                } else {
                    descriptionVisibility = 0;
                }
            } else {
                contractData = null;
                contract = null;
                descriptionVisibility = 0;
                description = null;
            }
            // 0xc6 is gymListRequested, contract, view model or init. safeUnbox turns a null
            // Boolean into false.
            if ((dirtyFlags & 0xc6L) != 0L) {
                MutableLiveData<Boolean> clientVisibleData;
                if (viewModel != null) {
                    clientVisibleData = viewModel.gymListRequested;
                } else {
                    clientVisibleData = null;
                }
                x(2, clientVisibleData);
                clientVisible = safeUnbox(clientVisibleData != null ? clientVisibleData.getValue() : null);
                if ((dirtyFlags & 0xc4L) != 0L) {
                    dirtyFlags |= clientVisible ? 8388608L : 4194304L;
                }
                // A false value sets 0x4000000, which lets the gym count decide the club divider
                // later; a true value shows the divider outright.
                if (clientVisible) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
                // The client row and its divider get 8 (GONE) when the value is false and the
                // client mask 0xc4 is dirty; otherwise they get 0.
                if ((dirtyFlags & 0xc4L) != 0L && !clientVisible) {
                    clientVisibility = 8;
                } else {
                    clientVisibility = 0;
                }
            } else {
                clientVisible = false;
                clientVisibility = 0;
            }
            // 0xc8 is details, view model or init. A non-null details value sets 0x200000, and
            // only that bit causes the duration text to be built.
            if ((dirtyFlags & 0xc8L) != 0L) {
                MutableLiveData<MembershipPriceItem> detailsData;
                if (viewModel != null) {
                    detailsData = viewModel.details;
                } else {
                    detailsData = null;
                }
                x(3, detailsData);
                if (detailsData != null) {
                    details = detailsData.getValue();
                } else {
                    details = null;
                }
                hasDetails = details != null;
                if (hasDetails) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            } else {
                details = null;
                hasDetails = false;
            }
            // 0xd0 is customer summary, view model or init. A null summary or a null name leaves
            // hasClientName false.
            if ((dirtyFlags & 0xd0L) != 0L) {
                MutableLiveData<GymId> clientSummaryData;
                if (viewModel != null) {
                    clientSummaryData = viewModel.customerSummary;
                } else {
                    clientSummaryData = null;
                }
                x(4, clientSummaryData);
                GymId clientSummary;
                if (clientSummaryData != null) {
                    clientSummary = clientSummaryData.getValue();
                } else {
                    clientSummary = null;
                }
                if (clientSummary != null) {
                    clientName = clientSummary.getName();
                } else {
                    clientName = null;
                }
                hasClientName = clientName != null;
                dirtyFlags |= hasClientName ? 512L : 256L;
            } else {
                hasClientName = false;
                clientName = null;
            }
        } else {
            isLoading = false;
            listVisibility = 0;
            descriptionVisibility = 0;
            hasClientName = false;
            description = null;
            contract = null;
            clientVisible = false;
            clientVisibility = 0;
            details = null;
            hasDetails = false;
            clientName = null;
            contractData = null;
        }
        String daysText;
        // The duration is used both as the plural quantity and as the format argument. For
        // example, 30 picks the locale's plural form for 30 and formats 30 into it; null details
        // count as 0.
        if ((dirtyFlags & 0x200000L) != 0L) {
            int days;
            if (details != null) {
                days = details.getDuration();
            } else {
                days = 0;
            }
            labelFour.getResources().getQuantityString(R.plurals.common_plurals_days, days, Integer.valueOf(days));
            daysText = labelFour.getResources()
                    .getQuantityString(R.plurals.common_plurals_days, days, Integer.valueOf(days));
        } else {
            daysText = null;
        }
        boolean hideClub;
        boolean showClubDivider;
        // 0x5000000 is either branch bit set above: not loading (club row) or client not visible
        // (club divider). The gym list is counted only then. The contract is fetched again because
        // the description step may not have run on this pass.
        if ((dirtyFlags & 0x5000000L) != 0L) {
            if (viewModel != null) {
                contractData = viewModel.contract;
            }
            x(1, contractData);
            if (contractData != null) {
                contract = contractData.getValue();
            }
            ArrayList<MembershipGym> gyms;
            if (contract != null) {
                gyms = contract.getGymList();
            } else {
                gyms = null;
            }
            int gymCount;
            if (gyms != null) {
                gymCount = gyms.size();
            } else {
                gymCount = 0;
            }
            // Each flag also needs its own branch bit. For example, not loading with 0 gyms gives
            // hideClub true; client not visible with 3 gyms gives showClubDivider true.
            hideClub = (dirtyFlags & 0x1000000L) != 0L && gymCount == 0;
            showClubDivider = (dirtyFlags & 0x4000000L) != 0L && gymCount != 0;
        } else {
            hideClub = false;
            showClubDivider = false;
        }
        // When the summary is dirty, a non-null name is shown as is, and a null name falls back to
        // the client hint string resource. When the summary is not dirty the value is null and the
        // text is not written.
        String clientText = (dirtyFlags & 0xd0L) != 0L
                ? hasClientName ? clientName
                : labelOne.getResources().getString(R.string.buy_membership_details_cell_client_hint) : null;
        boolean hideFooters;
        // 0x40000 was set only when not loading, so hasError is read just in that case, under
        // local field id 5.
        if ((dirtyFlags & 0x40000L) != 0L) {
            ObservableBoolean hasErrorField;
            if (viewModel != null) {
                hasErrorField = viewModel.hasError;
            } else {
                hasErrorField = null;
            }
            y(5, hasErrorField);
            if (hasErrorField != null) {
                hideFooters = hasErrorField.get();
            } else {
                hideFooters = false;
            }
        } else {
            hideFooters = false;
        }
        int footerVisibility;
        // Loading forces the footers hidden; otherwise hasError decides. For example, not loading
        // with hasError true gives 8 (GONE), and with false gives 0.
        if ((dirtyFlags & 0xe1L) != 0L) {
            if (isLoading) {
                hideFooters = true;
            }
            dirtyFlags |= hideFooters ? 8192L : 4096L;
            if (hideFooters) {
                footerVisibility = 8;
            } else {
                footerVisibility = 0;
            }
        } else {
            footerVisibility = 0;
        }
        // Null details give an empty string, so an earlier duration text is replaced rather than
        // kept.
        String daysLabel = (dirtyFlags & 0xc8L) != 0L ? hasDetails ? daysText : "" : null;
        int clubVisibility;
        // Loading forces the club row hidden. Otherwise the row is hidden only when the gym count
        // is 0, which includes a null contract or gym list.
        if ((dirtyFlags & 0xc3L) != 0L) {
            if (isLoading) {
                hideClub = true;
            }
            dirtyFlags |= hideClub ? 32768L : 16384L;
            if (hideClub) {
                clubVisibility = 8;
            } else {
                clubVisibility = 0;
            }
        } else {
            clubVisibility = 0;
        }
        int clubDividerVisibility;
        // The club divider shows when the client row is visible or the contract has at least one
        // gym. For example, client hidden with 0 gyms gives 8 (GONE).
        if ((dirtyFlags & 0xc6L) != 0L) {
            if (clientVisible) {
                showClubDivider = true;
            }
            dirtyFlags |= showClubDivider ? 131072L : 65536L;
            clubDividerVisibility = showClubDivider ? 0 : gone;
        } else {
            clubDividerVisibility = 0;
        }
        if ((dirtyFlags & 0xd0L) != 0L) {
            TextViewBindingAdapter.setText(labelOne, clientText);
        }
        if ((0xc2L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(labelThree, description);
            labelThree.setVisibility(descriptionVisibility);
        }
        if ((dirtyFlags & 0xc8L) != 0L) {
            TextViewBindingAdapter.setText(labelFour, daysLabel);
        }
        // Listeners are attached only on the initial-bind pass. They are final fields, so later
        // passes have nothing to change.
        if ((0x80L & dirtyFlags) != 0L) {
            clientContainer.setOnClickListener(clientClickListener);
            clubContainer.setOnClickListener(clubClickListener);
        }
        // The client row and client divider always share one visibility value.
        if ((dirtyFlags & 0xc4L) != 0L) {
            clientContainer.setVisibility(clientVisibility);
            clientDivider.setVisibility(clientVisibility);
        }
        if ((dirtyFlags & 0xc3L) != 0L) {
            clubContainer.setVisibility(clubVisibility);
        }
        if ((dirtyFlags & 0xc6L) != 0L) {
            clubDivider.setVisibility(clubDividerVisibility);
        }
        // All four lists share one visibility, and the four footers below share another.
        if ((dirtyFlags & 0xc1L) != 0L) {
            listOne.setVisibility(listVisibility);
            listTwo.setVisibility(listVisibility);
            listThree.setVisibility(listVisibility);
            listFour.setVisibility(listVisibility);
        }
        if ((dirtyFlags & 0xe1L) != 0L) {
            footerTwo.setVisibility(footerVisibility);
            footerThree.setVisibility(footerVisibility);
            footerFour.setVisibility(footerVisibility);
            footerFive.setVisibility(footerVisibility);
        }
    }

    /**
     * Routes change notices by local field id: 0 isLoading, 1 contract, 2 gymListRequested, 3
     * details, 4 customer summary, 5 hasError. Only fieldId 0 sets a bit and returns true;
     * anything else returns false.
     */
    @Override
    public final boolean l(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                        changed = true;
                    }
                }
                return changed;
            case 1:
                return onChangeContract(fieldId);
            case 2:
                return onChangeClientVisible(fieldId);
            case 3:
                return onChangeDetails(fieldId);
            case 4:
                return onChangeClientSummary(fieldId);
            case 5:
                return onChangeHasError(fieldId);
            default:
                return false;
        }
    }

    /**
     * Sets 0x40, which is in each view-writing mask of g, so all values are reread from the new
     * model.
     */
    @Override
    public final void setViewModel(MembershipViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        e();
        n();
    }

    /**
     * Bit 0x4 marks gymListRequested, which drives the client row, the client divider and the club
     * divider.
     */
    public final boolean onChangeClientVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x20 marks hasError; it reaches only the footers, through the 0xe1 mask.
     */
    public final boolean onChangeHasError(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeDetails(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeContract(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeClientSummary(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * True while any bit is pending, including 0x80 before the first pass.
     */
    @Override
    public final boolean i() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Overwrites the flags with only 0x80, which each view-writing mask in g contains, then
     * requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Accepts only BR.viewModel. Other ids return false, and a value of another type throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((MembershipViewModel) variable);
            return true;
        }
        return false;
    }
}
