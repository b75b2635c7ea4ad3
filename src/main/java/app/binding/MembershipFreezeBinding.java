/*
 * Shows the selected membership's details and routes taps on them into a MembershipViewModel.
 * setModel and l set bits in dirtyFlags. g takes a snapshot of those bits, clears them, and reads
 * the membership from selectedMembership. It then sets the description, freeze days, club name and
 * gym access header, and the visibility of the freeze row, divider and payment schedule row. On
 * the initial pass, three PositionClickListener instances are attached, and their taps reach
 * onItemClick with ids 1, 2 and 3. These open the gym list, open the payment schedule, or queue an
 * unfreezing request. A tap on the freeze row goes instead through a lazily created
 * FreezeClickListener, which opens the freeze screen.
 */
package app.binding;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.app.Application;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

import app.listeners.PositionClickListener;
import app.membership.MembershipViewModel;
import app.model.FreezeAction;
import app.callbacks2.ParamCallback;
import app.model.Membership;
import app.model.MembershipCustomer;
import app.model.MembershipFreeze;
import app.model.MembershipFreezeRequest;
import app.model.MembershipPaymentSchedule;
import app.ui.common.DateTime;
import ui.navigation.Screen;
import com.nfg.fizkult.R;
import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;

import java.util.ArrayList;

public final class MembershipFreezeBinding extends DetailBinding implements PositionClickListener.PositionClickCallback {

    // Views that have an id but no binding expression, mapped to their index in the bindings array.
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Created on the first g pass that has a non-null model, and reused after that. Each such pass
     * reassigns its viewModel to the current model.
     */
    public FreezeClickListener freezeClickListener;

    // 0x1: membership changed, 0x2: model changed, 0x4: initial binding
    public long dirtyFlags = -1L;

    /**
     * These four views come from bindings indices 3, 5, 6 and 8, and g shows or hides them.
     */
    public final ConstraintLayout freezeLayout;
    public final ConstraintLayout gymLayout;
    public final View divider;
    public final ConstraintLayout paymentScheduleLayout;

    /**
     * The ids given to these listeners in the constructor select the case that onItemClick takes.
     */
    public final PositionClickListener freezeCallback;
    public final PositionClickListener gymCallback;
    public final PositionClickListener scheduleCallback;

    static {
        // Indices 10 to 58 are views looked up by id. Indices 0 to 9, the views that g writes to,
        // are not listed here.
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.tvTitle, 11);
        sViewsWithIds.put(R.id.ivBack, 12);
        sViewsWithIds.put(R.id.nsAboutCard, 13);
        sViewsWithIds.put(R.id.tabsLayout, 14);
        sViewsWithIds.put(R.id.aboutCard, 15);
        sViewsWithIds.put(R.id.servicesGift, 16);
        sViewsWithIds.put(R.id.cardView, 17);
        sViewsWithIds.put(R.id.card, 18);
        sViewsWithIds.put(R.id.photo, 19);
        sViewsWithIds.put(R.id.constraintLayout4, 20);
        sViewsWithIds.put(R.id.contract, 21);
        sViewsWithIds.put(R.id.statusLayout, 22);
        sViewsWithIds.put(R.id.ivStatus, 23);
        sViewsWithIds.put(R.id.tvStatus, 24);
        sViewsWithIds.put(R.id.name, 25);
        sViewsWithIds.put(R.id.client, 26);
        sViewsWithIds.put(R.id.progressBar, 27);
        sViewsWithIds.put(R.id.tvTextDayRemainder, 28);
        sViewsWithIds.put(R.id.tvDayRemainder, 29);
        sViewsWithIds.put(R.id.tvVisitAvaliable, 30);
        sViewsWithIds.put(R.id.tvVisitActivate, 31);
        sViewsWithIds.put(R.id.btnDetails, 32);
        sViewsWithIds.put(R.id.paymentLayout, 33);
        sViewsWithIds.put(R.id.fabNext, 34);
        sViewsWithIds.put(R.id.btnPay, 35);
        sViewsWithIds.put(R.id.price, 36);
        sViewsWithIds.put(R.id.text1, 37);
        sViewsWithIds.put(R.id.freezing, 38);
        sViewsWithIds.put(R.id.icon, 39);
        sViewsWithIds.put(R.id.gymAccess, 40);
        sViewsWithIds.put(R.id.icon3, 41);
        sViewsWithIds.put(R.id.acPayments, 42);
        sViewsWithIds.put(R.id.icon4, 43);
        sViewsWithIds.put(R.id.nsServicesGift, 44);
        sViewsWithIds.put(R.id.linearLayout3, 45);
        sViewsWithIds.put(R.id.aboutCardRow, 46);
        sViewsWithIds.put(R.id.servicesGiftRow, 47);
        sViewsWithIds.put(R.id.tvBonusServices, 48);
        sViewsWithIds.put(R.id.rvBonusServices, 49);
        sViewsWithIds.put(R.id.tvGifts, 50);
        sViewsWithIds.put(R.id.rvGifts, 51);
        sViewsWithIds.put(R.id.tvDiscount, 52);
        sViewsWithIds.put(R.id.rvDiscount, 53);
        sViewsWithIds.put(R.id.actionLayout2, 54);
        sViewsWithIds.put(R.id.btnAction, 55);
        sViewsWithIds.put(R.id.tvPay, 56);
        sViewsWithIds.put(R.id.tvPrice, 57);
        sViewsWithIds.put(R.id.btnActivate, 58);
    }

    public MembershipFreezeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Maps 59 slots, one more than the largest index (58) that the constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 59, null, sViewsWithIds));
    }

    private MembershipFreezeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (MaterialButton) bindings[15],
                (MaterialButton) bindings[46],
                (ConstraintLayout) bindings[54],
                (MaterialButton) bindings[55],
                (MaterialButton) bindings[58],
                (MaterialButton) bindings[32],
                (MaterialButton) bindings[9],
                (MaterialButton) bindings[35],
                (FrameLayout) bindings[18],
                (CardView) bindings[17],
                (TextView) bindings[26],
                (TextView) bindings[21],
                (TextView) bindings[1],
                (FrameLayout) bindings[34],
                (ImageView) bindings[12],
                (ImageView) bindings[23],
                (TextView) bindings[25],
                (NestedScrollView) bindings[13],
                (NestedScrollView) bindings[44],
                (ConstraintLayout) bindings[33],
                (TextView) bindings[36],
                (ProgressBar) bindings[27],
                (RecyclerView) bindings[49],
                (RecyclerView) bindings[53],
                (RecyclerView) bindings[51],
                (MaterialButton) bindings[16],
                (MaterialButton) bindings[47],
                (SwipeRefreshLayout) bindings[0],
                (TextView) bindings[48],
                (TextView) bindings[2],
                (TextView) bindings[29],
                (TextView) bindings[52],
                (TextView) bindings[4],
                (TextView) bindings[50],
                (TextView) bindings[7],
                (TextView) bindings[56],
                (TextView) bindings[57],
                (TextView) bindings[24],
                (TextView) bindings[28]);
        // Clears the tags only on the views that g updates.
        this.topButton.setTag(null);
        this.tvDescription.setTag(null);
        this.freezeLayout = (ConstraintLayout) bindings[3];
        this.freezeLayout.setTag(null);
        this.gymLayout = (ConstraintLayout) bindings[5];
        this.gymLayout.setTag(null);
        this.divider = (View) bindings[6];
        this.divider.setTag(null);
        this.paymentScheduleLayout = (ConstraintLayout) bindings[8];
        this.paymentScheduleLayout.setTag(null);
        this.refreshLayout.setTag(null);
        this.tvClubName.setTag(null);
        this.tvFreezeDays.setTag(null);
        this.tvGymAccess.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, so code holding the root view
        // can retrieve it.
        root.setTag(R.id.dataBinding, this);
        // listeners
        freezeCallback = new PositionClickListener(this, 3);
        // Each listener carries the id that onItemClick switches on: 3 sends an unfreeze request,
        // 1 opens the gym list, and 2 opens the payment schedule.
        gymCallback = new PositionClickListener(this, 1);
        scheduleCallback = new PositionClickListener(this, 2);
        synchronized (this) {
            // Leaves only the initial bit set. It falls inside every mask that g tests, so the
            // first pass fills every view and attaches every listener.
            dirtyFlags = 4L;
        }
        n();
    }

    @Override
    public final void onItemClick(View view, int position) {
        // The model is read once. With a null model, every case does nothing.
        MembershipViewModel viewModel = model;
        boolean viewModelNotNull = viewModel != null;
        switch (position) {
            case 1: {
                if (viewModelNotNull) {
                    viewModel.requestState.setValue(Screen.GymSimpleList);
                }
            }
            break;
            case 2: {
                if (viewModelNotNull) {
                    viewModel.requestState.setValue(Screen.MembershipPaymentSchedule);
                }
            }
            break;
            case 3:  {
                if (viewModelNotNull) {
                    // The loading flag is raised first. The request below is built only when a
                    // membership with a non-null uid is selected.
                    viewModel.isLoading2.set(true);
                    Membership membership = viewModel.selectedMembership.getValue();
                    if (membership != null) {
                        String membershipId = membership.getUid();
                        if (membershipId != null) {
                            DateTime freezeStart = membership.getFreezingStartDate();
                            // Missing freezing dates are sent as null. Present ones become a date
                            // and a time to the second, separated by a literal T.
                            String startDate = freezeStart != null ? freezeStart.format2("yyyy-MM-dd'T'HH:mm:ss") : null;
                            DateTime freezeEnd = membership.getFreezingEndDate();
                            String endDate = freezeEnd != null ? freezeEnd.format2("yyyy-MM-dd'T'HH:mm:ss") : null;
                            // Asks to unfreeze the same membership, sending its stored freezing
                            // period back unchanged.
                            MembershipFreezeRequest freezeRequest =
                                    new MembershipFreezeRequest(membershipId, startDate, endDate, FreezeAction.unfreezing);
                            Application application = viewModel.getApplication();
                            // The request carries the unfreeze body, a ParamCallback holding code
                            // 4, the view model and the membership, and the view model's
                            // refreshCallback.
                            ApiRequest<MembershipFreeze> request = new ApiRequest<>(application,
                                    RequestType.MembershipFreeze, MembershipFreeze.class, freezeRequest,
                                    new ParamCallback(4, viewModel, membership),
                                    viewModel.refreshCallback);
                            // onItemClick returns as soon as the request is added to the shared
                            // queue.
                            App.AppAccessors.getRequestQueue().add(request);
                        }
                    }
                }
            }
            break;

        }
    }

    @Override
    public final void g() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock keeps bits that l sets during this pass for the
            // next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        MembershipViewModel model = this.model;

        // Bits 0x1 to 0x4 are the real change bits. Bits 0x8 and above are set only on this local
        // copy, to record which branch each condition took.
        long modelFlags = dirtyFlags & 0x7L;
        FreezeClickListener freezeClickListener;
        String shortDescription;
        Integer days;
        boolean freezeBoolean;
        int descriptionVisibility;
        String freezeGymHeader;
        String clubName;
        int scheduleVisibility;
        int freezeVisibility;
        if (modelFlags != 0L) {
            // The click listener is refreshed only on model or initial passes, and only with a
            // non-null model. Otherwise it stays null, and the freeze row's listener is cleared at
            // the end.
            if ((dirtyFlags & 0x6L) != 0L && model != null) {
                freezeClickListener = this.freezeClickListener;
                if (freezeClickListener == null) {
                    freezeClickListener = new FreezeClickListener();
                    this.freezeClickListener = freezeClickListener;
                }
                freezeClickListener.viewModel = model;
            } else {
                freezeClickListener = null;
            }
            androidx.lifecycle.MutableLiveData<Membership> membershipLiveData;
            if (model != null) {
                membershipLiveData = model.selectedMembership;
            } else {
                membershipLiveData = null;
            }

            // Passes slot 0 and the membership live data, which may be null, to x. l treats slot 0
            // with field 0 as a membership change.
            x(0, membershipLiveData);

            Membership membership;
            if (membershipLiveData != null) {
                membership = membershipLiveData.getValue();
            } else {
                membership = null;
            }
            ArrayList<MembershipPaymentSchedule> schedules;
            ArrayList<MembershipCustomer> customers;
            // With no membership, every value is null: the description, freeze row and schedule
            // row hide, and the header shows a count of 0.
            if (membership != null) {
                shortDescription = membership.getShortDescription();
                schedules = membership.getPaymentSchedule();
                customers = membership.getCustomerList();
                days = membership.getFreezing();
            } else {
                days = null;
                shortDescription = null;
                customers = null;
                schedules = null;
            }
            // TextUtils.isEmpty treats both null and an empty string as empty, so either one hides
            // the description.
            boolean membershipNumberBoolean = TextUtils.isEmpty(shortDescription);
            // A freezing count of 0 still shows the freeze row; only null hides it.
            freezeBoolean = days != null;
            if (modelFlags != 0L) {
                if (membershipNumberBoolean) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0L) {
                if (freezeBoolean) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
                }
            }
            // Two schedule entries give scheduleCount 2, which shows the schedule row. A null or
            // empty list gives 0 and hides it.
            int scheduleCount = schedules != null ? schedules.size() : 0;
            int customersCount = 0;
            MembershipCustomer mainCustomer = null;
            if (customers != null) {
                customersCount = customers.size();

                if (customers.size() > 0) {
                    // Only the first customer supplies the club name, while the header uses the
                    // full count. For example, three customers format the access string with 3.
                    mainCustomer = customers.get(0);
                }
            }
            descriptionVisibility = membershipNumberBoolean ? View.GONE : View.VISIBLE;
            freezeVisibility = freezeBoolean ? View.VISIBLE : View.GONE;
            boolean membershipScheduleBoolean = scheduleCount > 0;
            freezeGymHeader = this.tvGymAccess.getResources().getString(R.string.my_member_ship_acess_club, customersCount);
            if ((dirtyFlags & 0x7L) != 0L) {
                if (membershipScheduleBoolean) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            clubName = mainCustomer != null ? mainCustomer.getName() : null;
            scheduleVisibility = membershipScheduleBoolean ? View.VISIBLE : View.GONE;
        } else {
            days = null;
            freezeClickListener = null;
            shortDescription = null;
            freezeGymHeader = null;
            clubName = null;
            scheduleVisibility = 0;
            descriptionVisibility = 0;
            freezeVisibility = 0;
            freezeBoolean = false;
        }
        String daysText = null;
        // 0x400 is set only when days is non-null, so days is non-null when it is unboxed here.
        // For example, days 5 picks the plural form for 5 and inserts 5 into it.
        if ((dirtyFlags & 0x400L) != 0L) {
            daysText = this.tvFreezeDays.getResources()
                    .getQuantityString(R.plurals.common_plurals_days, days, days);
        }

        if ((dirtyFlags & 0x7L) != 0L) {
            // A null freezing count writes an empty string, so the view does not keep its old
            // text.
            if (!freezeBoolean) {
                daysText = "";
            }
        } else {
            daysText = null;
        }
        // The three position listeners are attached only on the initial pass.
        if ((dirtyFlags & 0x4L) != 0L) {
            this.topButton.setOnClickListener(this.freezeCallback);

            this.gymLayout.setOnClickListener(this.gymCallback);

            this.paymentScheduleLayout.setOnClickListener(this.scheduleCallback);
        }
        if ((dirtyFlags & 0x7L) != 0L) {
            TextViewBindingAdapter.setText(this.tvDescription, shortDescription);
            this.tvDescription.setVisibility(descriptionVisibility);
            this.freezeLayout.setVisibility(freezeVisibility);
            this.divider.setVisibility(freezeVisibility);
            this.paymentScheduleLayout.setVisibility(scheduleVisibility);

            TextViewBindingAdapter.setText(this.tvClubName, clubName);

            this.tvFreezeDays.setText(daysText);

            TextViewBindingAdapter.setText(this.tvGymAccess, freezeGymHeader);
        }
        // Runs on model or initial passes. With a null model it sets a null listener, which
        // removes the freeze row's tap handler.
        if ((dirtyFlags & 0x6L) != 0L) {
            this.freezeLayout.setOnClickListener(freezeClickListener);
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            // Reports pending work whenever any change bit is still set.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean l(int localFieldId, int fieldId, Object object) {
        // Only slot 0 with field 0, the selected membership, sets the membership bit. Everything
        // else returns false.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setModel(MembershipViewModel model) {
        // The model bit makes the next g pass recompute every membership-driven view and point the
        // freeze listener at the new model.
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        e();
        n();
    }

    /**
     * Requires viewModel to be set before any tap. g attaches this listener only after assigning
     * it a non-null model.
     */
    public static final class FreezeClickListener implements View.OnClickListener {

        public MembershipViewModel viewModel;

        @Override
        public final void onClick(View v) {
            viewModel.requestState.setValue(Screen.MembershipFreeze);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The initial bit falls inside every mask, so the next pass redoes every view and
            // attaches all listeners again.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted through this path; every call reports false.
        return false;
    }
}
