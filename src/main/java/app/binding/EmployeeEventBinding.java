/*
 * Binds an ActivityDetailsViewModel to an event detail card. The model's loading flag and its
 * eventInfo LiveData drive chip texts, row and button visibility and whether two buttons take
 * clicks, and four click sources call back into the model. Changes are recorded as bits in
 * mDirtyFlags by setViewModel, l, invalidateAll and the constructor; g later takes and clears
 * those bits under the lock and rewrites only the view groups whose bits are set. i reports
 * whether bits are pending, and every click funnels into onItemClick, keyed by the id its listener
 * was built with.
 */
package app.binding;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.nfg.fizkult.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.nfg.fizkult.R;

import hammer.system.onsport.models.CustomerOrderRequestObject;

import app.activitydetails.ActivityDetailsViewModel;
import app.listeners.PositionClickListener;
import app.model.Employee;
import app.model.Event;
import app.model.EventParameter;
import app.model.EventService;
import app.model.OrderService;
import app.model.PackageService;
import app.model.RoomData;
import app.model.GymId;
import app.ui.common.DateTime;
import kotlin.collections.CollectionsKt;
import ui.navigation.Screen;

import java.util.ArrayList;

/**
 * Gets its view fields from ChipCardBinding and serves as the single click callback for all four
 * PositionClickListener fields.
 */
public final class EmployeeEventBinding extends ChipCardBinding implements PositionClickListener.PositionClickCallback {

    /**
     * Gives mapBindings a slot in the 37-element bindings array for each listed view id, 17
     * through 36; the private constructor's casts read these slots, so changing a number here
     * means changing the matching cast.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivBack, 17);
        sViewsWithIds.put(R.id.ivService, 18);
        sViewsWithIds.put(R.id.backgroundPink, 19);
        sViewsWithIds.put(R.id.ivStandard, 20);
        sViewsWithIds.put(R.id.spaceLLInfo, 21);
        sViewsWithIds.put(R.id.clInfo, 22);
        sViewsWithIds.put(R.id.cgInfo, 23);
        sViewsWithIds.put(R.id.chipAge, 24);
        sViewsWithIds.put(R.id.btnStatus, 25);
        sViewsWithIds.put(R.id.llInfo, 26);
        sViewsWithIds.put(R.id.tvTime, 27);
        sViewsWithIds.put(R.id.tvGym, 28);
        sViewsWithIds.put(R.id.ivArrowRight, 29);
        sViewsWithIds.put(R.id.tvTrainer, 30);
        sViewsWithIds.put(R.id.ivArrowRight2, 31);
        sViewsWithIds.put(R.id.cgTags, 32);
        sViewsWithIds.put(R.id.llEventAction, 33);
        sViewsWithIds.put(R.id.buttonLayout, 34);
        sViewsWithIds.put(R.id.tvPay, 35);
        sViewsWithIds.put(R.id.tvDebt, 36);
    }

    /**
     * Views from slots 5, 6, 8 and 9 that ChipCardBinding has no field for. g sets their
     * visibility: 5 and 6 share the gym flag, 8 follows the trainer name and 9 follows employee
     * presence. 6 and 9 also receive the start and end listeners.
     */
    public final View mboundView5;
    public final RelativeLayout mboundView6;
    public final View mboundView8;
    public final RelativeLayout mboundView9;

    /**
     * Pending-work bits: 0x1 loading indicator changed, 0x2 eventInfo changed, 0x4 view model
     * replaced, 0x8 full rebind. The constructor overwrites the -1 start value with 0x8. Bits from
     * 0x10 upward live only in g's local copy and are never stored here.
     */
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root and returns 37 slots, which the private constructor casts into
     * typed views.
     */
    public EmployeeEventBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, null, sViewsWithIds));
    }

    /**
     * Hands typed views from the slots to ChipCardBinding. Each cast must match the real view
     * class in its slot, or construction throws ClassCastException.
     */
    private EmployeeEventBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[19], (MaterialButton) bindings[15], (MaterialButton) bindings[16],
            (MaterialButton) bindings[25], (ConstraintLayout) bindings[34], (Chip) bindings[24], (Chip) bindings[11], (Chip) bindings[12], (Chip) bindings[3], (Chip) bindings[2], (Chip) bindings[14], (Chip) bindings[13], (ImageView) bindings[17], (ShapeableImageView) bindings[18], (TextView) bindings[36], (TextView) bindings[7], (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[10]);
        // Bound views carry tags that mapBindings matched to find them; clearing each one after
        // capture frees the view's ordinary tag.
        this.buttonPlus.setTag(null);
        this.buttonMinus.setTag(null);
        this.buttonStatus.setTag(null);
        this.layoutButtons.setTag(null);
        this.chipRoom.setTag(null);
        this.chipDuration.setTag(null);
        this.chipOnlyMembers.setTag(null);
        this.chipOnlyParents.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.chipGym.setTag(null);
        this.chipTime.setTag(null);
        this.chipService.setTag(null);
        this.chipTrainer.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be fetched back from
        // the view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallbackPlus = new PositionClickListener(this, 3);
        // Each listener is built with this binding and an id, and onItemClick branches on ids 1 to
        // 4. g attaches 3 and 4 to buttonPlus and buttonMinus, and 1 and 2 to mboundView6 and
        // mboundView9.
        mCallbackMinus = new PositionClickListener(this, 4);
        mCallbackStart = new PositionClickListener(this, 1);
        mCallbackEnd = new PositionClickListener(this, 2);
        // Starts from the full-rebind bit alone; 0x8 lies in every mask, so the first g pass runs
        // every branch, including the one-time row listener wiring.
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        n();
    }

    /**
     * True while any bit in mDirtyFlags is set, read under the same lock the writers use.
     */
    @Override
    public final boolean i() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Setting 0x4 falls in both the 0xd loading mask and the 0xe event mask, so the next g pass
     * re-reads both observables from the new model.
     */
    @Override
    public final void setViewModel(ActivityDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        e();
        n();
    }

    /**
     * localFieldId is the slot of the changed observable: 0 is the loading ObservableBoolean and 1
     * the eventInfo LiveData, matching the slot numbers passed with them in g. Only fieldId 0
     * marks work; other field ids and unknown slots return false and leave the flags alone.
     */
    @Override
    public final boolean l(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                // loading indicator changed
                boolean changed = false;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            case 1 :
                return onChangeViewModelEventInfo(fieldId);
        }
        return false;
    }

    /**
     * For fieldId 0 it sets the eventInfo bit 0x2 and returns true; any other fieldId changes
     * nothing.
     */
    public final boolean onChangeViewModelEventInfo(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Copies and clears mDirtyFlags under the lock, so a change that arrives mid-pass sets fresh
     * bits for the next pass instead of being lost. It then derives values and applies each view
     * group only when that group's mask matches.
     */
    @Override
    public final void g() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ActivityDetailsViewModel viewModel = mViewModel;
        String ViewModelEventDurationStr;
        boolean ViewModelEventRoomIsNull;
        String ViewModelEventGymStr;
        int ViewModelEventIsPrePaidVisibility;
        int ViewModelEventIsOnlyWithParentsVisibility;
        int ViewModelEventEmployeeVisibility;
        int ViewModelEventTrainerStrVisibility;
        int ViewModelEventGymStrVisibility;
        int ViewModelEventIsPreBookedVisibility;
        int ViewModelEventIsOnlyMembersVisibility;
        String ViewModelEventTrainerStr;
        String ViewModelEventRoomStr;
        String ViewModelEventServiceStr;
        int ViewModelEventCanCancelVisibility;
        String ViewModelEventTime;
        boolean ViewModelLoadingIndicatorInProgressNot;

        // 0xf covers all four pending bits. When none is set, every derived value falls back to
        // null, 0 or false and no view is touched below.
        if ((dirtyFlags & 0xfL) != 0L) {
            // Loading path, mask 0x1|0x4|0x8. A null model or null indicator counts as not
            // loading, so the buttons stay clickable. Indicator false gives InProgressNot true;
            // indicator true gives false.
            if ((dirtyFlags & 0xdL) != 0L) {
                androidx.databinding.ObservableBoolean ViewModelLoadingIndicator;
                if (viewModel != null) {
                    // read ViewModel.loadingIndicator
                    ViewModelLoadingIndicator = viewModel.isLoading;
                } else {
                    ViewModelLoadingIndicator = null;
                }
                y(0, ViewModelLoadingIndicator);
                ViewModelLoadingIndicatorInProgressNot = !(ViewModelLoadingIndicator != null ? ViewModelLoadingIndicator.get() : false);
            } else {
                ViewModelLoadingIndicatorInProgressNot = false;
            }
            // Event path, mask 0x2|0x4|0x8. With no model, no LiveData or no value, every event
            // field becomes null, false or 0, and the views show that empty state.
            long eventDirtyFlags = dirtyFlags & 0xeL;
            if (eventDirtyFlags != 0L) {
                androidx.lifecycle.MutableLiveData<Event> ViewModelEventInfo;
                if (viewModel != null) {
                    // read ViewModel.eventInfo
                    ViewModelEventInfo = viewModel.eventInfo;
                } else {
                    ViewModelEventInfo = null;
                }
                x(1, ViewModelEventInfo);
                Event ViewModelEventInfoGetValue;
                if (ViewModelEventInfo != null) {
                    ViewModelEventInfoGetValue = ViewModelEventInfo.getValue();
                } else {
                    ViewModelEventInfoGetValue = null;
                }
                boolean ViewModelEventCanCancel;
                GymId ViewModelEventGym;
                RoomData ViewModelEventRoom;
                Employee ViewModelEventEmployee;
                DateTime ViewModelEventStartDate;
                EventParameter ViewModelEventAdditionalParameter;
                int ViewModelEventDuration;
                ArrayList<EventService> ViewModelEventServiceList;
                if (ViewModelEventInfoGetValue != null) {
                    ViewModelEventStartDate = ViewModelEventInfoGetValue.getStartDate();
                    ViewModelEventAdditionalParameter = ViewModelEventInfoGetValue.getAdditionalParameter();
                    ViewModelEventCanCancel = ViewModelEventInfoGetValue.getCanCancel();
                    ViewModelEventGym = ViewModelEventInfoGetValue.getGym();
                    ViewModelEventDuration = ViewModelEventInfoGetValue.getDuration();
                    ViewModelEventRoom = ViewModelEventInfoGetValue.getRoom();
                    ViewModelEventServiceList = ViewModelEventInfoGetValue.getServiceList();
                    ViewModelEventEmployee = ViewModelEventInfoGetValue.getEmployee();
                } else {
                    ViewModelEventEmployee = null;
                    ViewModelEventStartDate = null;
                    ViewModelEventAdditionalParameter = null;
                    ViewModelEventGym = null;
                    ViewModelEventRoom = null;
                    ViewModelEventServiceList = null;
                    ViewModelEventCanCancel = false;
                    ViewModelEventDuration = 0;
                }
                if (eventDirtyFlags != 0L) {
                    // Bits 0x10 to 0x800000 record which side of each condition was taken. Of
                    // these, only 0x10000 is read again, by the room check below.
                    dirtyFlags |= ViewModelEventCanCancel ? 0x80000L : 0x40000L;
                }
                if (ViewModelEventStartDate != null) {
                    ViewModelEventTime = ViewModelEventStartDate.format2("HH:mm d MMMM yyyy");
                } else {
                    ViewModelEventTime = null;
                }
                boolean ViewModelEventIsPrePaid;
                boolean ViewModelEventIsPreBooked;
                boolean ViewModelEventIsOnlyMembers;
                boolean ViewModelEventIsOnlyWithParents;
                if (ViewModelEventAdditionalParameter != null) {
                    ViewModelEventIsPrePaid = ViewModelEventAdditionalParameter.isPrePaid();
                    ViewModelEventIsPreBooked = ViewModelEventAdditionalParameter.isPreBooked();
                    ViewModelEventIsOnlyMembers = ViewModelEventAdditionalParameter.isOnlyMembers();
                    ViewModelEventIsOnlyWithParents = ViewModelEventAdditionalParameter.isOnlyWithParents();
                } else {
                    ViewModelEventIsPrePaid = false;
                    ViewModelEventIsOnlyWithParents = false;
                    ViewModelEventIsPreBooked = false;
                    ViewModelEventIsOnlyMembers = false;
                }
                if ((dirtyFlags & 0xeL) != 0L) {
                    dirtyFlags |= ViewModelEventIsPrePaid ? 0x200L : 0x100L;
                }
                if ((dirtyFlags & 0xeL) != 0L) {
                    dirtyFlags |= ViewModelEventIsPreBooked ? 0x8000L : 0x4000L;
                }
                if ((dirtyFlags & 0xeL) != 0L) {
                    dirtyFlags |= ViewModelEventIsOnlyMembers ? 0x2000L : 0x1000L;
                }
                if ((dirtyFlags & 0xeL) != 0L) {
                    dirtyFlags |= ViewModelEventIsOnlyWithParents ? 0x20L : 0x10L;
                }
                ViewModelEventCanCancelVisibility = ViewModelEventCanCancel ? View.VISIBLE : View.GONE;
                // The duration picks the plural form and is also the format argument. An absent
                // event gives duration 0, so the string for count 0 is shown.
                ViewModelEventDurationStr = chipDuration.getResources().getQuantityString(R.plurals.common_plural_minute, ViewModelEventDuration, Integer.valueOf(ViewModelEventDuration));
                ViewModelEventRoomIsNull = ViewModelEventRoom == null;
                boolean ViewModelEventEmployeeIsNull = ViewModelEventEmployee == null;
                if ((dirtyFlags & 0xeL) != 0L) {
                    // 0x10000 means a room object exists; it gates the name test on the room chip
                    // below.
                    dirtyFlags |= ViewModelEventRoomIsNull ? 0x20000L : 0x10000L;
                }
                if ((dirtyFlags & 0xeL) != 0L) {
                    dirtyFlags |= ViewModelEventEmployeeIsNull ? 0x200000L : 0x100000L;
                }
                if (ViewModelEventGym != null) {
                    ViewModelEventGymStr = ViewModelEventGym.getName();
                } else {
                    ViewModelEventGymStr = null;
                }
                ViewModelEventRoomStr = ViewModelEventRoom != null ? ViewModelEventRoom.getName() : null;
                EventService ViewModelEventServiceListGet;
                // Only the first service is shown; a null or empty list leaves the service text
                // null.
                if (ViewModelEventServiceList != null && !ViewModelEventServiceList.isEmpty()) {
                    // read ViewModel.eventInfo.getValue().serviceList.get(0)
                    ViewModelEventServiceListGet = ViewModelEventServiceList.get(0);
                } else {
                    ViewModelEventServiceListGet = null;
                }
                if (ViewModelEventEmployee != null) {
                    ViewModelEventTrainerStr = ViewModelEventEmployee.getFullNameReversed();
                } else {
                    ViewModelEventTrainerStr = null;
                }
                ViewModelEventIsPrePaidVisibility = ViewModelEventIsPrePaid ? View.VISIBLE : View.GONE;
                ViewModelEventIsPreBookedVisibility = ViewModelEventIsPreBooked ? View.VISIBLE : View.GONE;
                ViewModelEventIsOnlyMembersVisibility = ViewModelEventIsOnlyMembers ? View.VISIBLE : View.GONE;
                ViewModelEventIsOnlyWithParentsVisibility = ViewModelEventIsOnlyWithParents ? View.VISIBLE : View.GONE;
                ViewModelEventEmployeeVisibility = ViewModelEventEmployeeIsNull ? View.GONE : View.VISIBLE;
                // A null trainer string counts as not empty, because equals is called on the
                // literal. With no employee, mboundView9 is hidden but mboundView8 stays visible;
                // only an exact empty name hides mboundView8.
                boolean ViewModelEventTrainerStrNotEmpty = !"".equals(ViewModelEventTrainerStr);
                if ((dirtyFlags & 0xeL) != 0L) {
                    dirtyFlags |= ViewModelEventTrainerStrNotEmpty ? 0x800000L : 0x400000L;
                }
                boolean ViewModelEventGymStrIsEmpty;
                // The gym rows hide only on an exact empty name. A missing gym gives a null name,
                // so IsEmpty is false and both gym rows stay visible.
                if (ViewModelEventGymStr != null) {
                    ViewModelEventGymStrIsEmpty = ViewModelEventGymStr.equals("");
                } else {
                    ViewModelEventGymStrIsEmpty = false;
                }
                if ((dirtyFlags & 0xeL) != 0L) {
                    dirtyFlags |= ViewModelEventGymStrIsEmpty ? 0x800L : 0x400L;
                }
                PackageService ViewModelEventService;
                if (ViewModelEventServiceListGet != null) {
                    ViewModelEventService = ViewModelEventServiceListGet.getService();
                } else {
                    ViewModelEventService = null;
                }
                ViewModelEventTrainerStrVisibility = ViewModelEventTrainerStrNotEmpty ? View.VISIBLE : View.GONE;
                if (ViewModelEventGymStrIsEmpty) {
                    ViewModelEventGymStrVisibility = View.GONE;
                } else {
                    ViewModelEventGymStrVisibility = View.VISIBLE;
                }
                ViewModelEventServiceStr = ViewModelEventService != null ? ViewModelEventService.getName() : null;
            } else {
                // Reached when only the loading bit 0x1 is set. These defaults are never written
                // to views, because the 0xe guard below is clear as well.
                ViewModelEventRoomStr = null;
                ViewModelEventDurationStr = null;
                ViewModelEventTime = null;
                ViewModelEventGymStr = null;
                ViewModelEventTrainerStr = null;
                ViewModelEventServiceStr = null;
                ViewModelEventRoomIsNull = false;
                ViewModelEventEmployeeVisibility = 0;
                ViewModelEventIsPrePaidVisibility = 0;
                ViewModelEventIsOnlyWithParentsVisibility = 0;
                ViewModelEventGymStrVisibility = 0;
                ViewModelEventIsPreBookedVisibility = 0;
                ViewModelEventTrainerStrVisibility = 0;
                ViewModelEventIsOnlyMembersVisibility = 0;
                ViewModelEventCanCancelVisibility = 0;
            }
        } else {
            ViewModelEventRoomStr = null;
            ViewModelEventDurationStr = null;
            ViewModelEventTime = null;
            ViewModelEventGymStr = null;
            ViewModelEventTrainerStr = null;
            ViewModelEventServiceStr = null;
            ViewModelEventRoomIsNull = false;
            ViewModelEventCanCancelVisibility = 0;
            ViewModelEventEmployeeVisibility = 0;
            ViewModelEventIsPrePaidVisibility = 0;
            ViewModelEventIsOnlyWithParentsVisibility = 0;
            ViewModelEventGymStrVisibility = 0;
            ViewModelEventIsPreBookedVisibility = 0;
            ViewModelEventTrainerStrVisibility = 0;
            ViewModelEventIsOnlyMembersVisibility = 0;
            ViewModelLoadingIndicatorInProgressNot = false;
        }

        // room chip is hidden when there is no room or its name is empty
        boolean ViewModelEventRoomStrIsEmpty;
        // The name is compared only when bit 0x10000 says a room exists. No room gives empty true
        // and GONE; a room whose name equals the empty string gives GONE; a room with a null name
        // gives false and stays VISIBLE.
        if ((dirtyFlags & 0x10000L) != 0L && ViewModelEventRoomStr != null) {
            ViewModelEventRoomStrIsEmpty = ViewModelEventRoomStr.equals("");
        } else {
            ViewModelEventRoomStrIsEmpty = false;
        }
        long roomDirtyFlags = dirtyFlags & 0xeL;
        int ViewModelEventRoomVisibility;
        if (roomDirtyFlags != 0L) {
            if (ViewModelEventRoomIsNull) {
                ViewModelEventRoomStrIsEmpty = true;
            }
            if (roomDirtyFlags != 0L) {
                dirtyFlags |= ViewModelEventRoomStrIsEmpty ? 0x80L : 0x40L;
            }
            ViewModelEventRoomVisibility = ViewModelEventRoomStrIsEmpty ? View.GONE : View.VISIBLE;
        } else {
            ViewModelEventRoomVisibility = 0;
        }
        // Every text and visibility write waits on the event mask, so a loading-only change leaves
        // them untouched. buttonPlus follows canCancel, buttonStatus follows preBooked and
        // layoutButtons follows prePaid.
        if ((dirtyFlags & 0xeL) != 0L) {
            this.buttonPlus.setVisibility(ViewModelEventCanCancelVisibility);
            this.buttonStatus.setVisibility(ViewModelEventIsPreBookedVisibility);
            this.layoutButtons.setVisibility(ViewModelEventIsPrePaidVisibility);
            TextViewBindingAdapter.setText(this.chipRoom, ViewModelEventRoomStr);
            this.chipRoom.setVisibility(ViewModelEventRoomVisibility);
            TextViewBindingAdapter.setText(this.chipDuration, ViewModelEventDurationStr);
            this.chipOnlyMembers.setVisibility(ViewModelEventIsOnlyMembersVisibility);
            this.chipOnlyParents.setVisibility(ViewModelEventIsOnlyWithParentsVisibility);
            this.mboundView5.setVisibility(ViewModelEventGymStrVisibility);
            this.mboundView6.setVisibility(ViewModelEventGymStrVisibility);
            this.mboundView8.setVisibility(ViewModelEventTrainerStrVisibility);
            this.mboundView9.setVisibility(ViewModelEventEmployeeVisibility);
            TextViewBindingAdapter.setText(this.chipGym, ViewModelEventGymStr);
            TextViewBindingAdapter.setText(this.chipTime, ViewModelEventTime);
            TextViewBindingAdapter.setText(this.chipService, ViewModelEventServiceStr);
            TextViewBindingAdapter.setText(this.chipTrainer, ViewModelEventTrainerStr);
        }
        // setOnClick attaches the listener and sets clickability from InProgressNot, so both
        // buttons refuse clicks while loading is in progress.
        if ((dirtyFlags & 0xdL) != 0L) {
            ViewBindingAdapter.setOnClick(this.buttonPlus, this.mCallbackPlus, ViewModelLoadingIndicatorInProgressNot);
            ViewBindingAdapter.setOnClick(this.buttonMinus, this.mCallbackMinus, ViewModelLoadingIndicatorInProgressNot);
        }
        // The row listeners never change, so they are attached only on a full rebind (bit 0x8),
        // which the constructor and invalidateAll set.
        if ((dirtyFlags & 0x8L) != 0L) {
            this.mboundView6.setOnClickListener(this.mCallbackStart);
            this.mboundView9.setOnClickListener(this.mCallbackEnd);
        }
    }
    // callback impls
    public final PositionClickListener mCallbackPlus;
    /**
     * All four are final and created once in the constructor; g reattaches them but never rebuilds
     * them.
     */
    public final PositionClickListener mCallbackMinus;
    public final PositionClickListener mCallbackStart;
    public final PositionClickListener mCallbackEnd;
    /**
     * Does nothing when no model is set. Id 1 calls markConfirmed, 2 sets screenType to
     * EmployeeDetails, 3 sets isRefreshing to true, and 4 posts an order request for the current
     * event. Ids outside 1 to 4 are ignored.
     */
    @Override
    public final void onItemClick(View view, int sourceId) {
        ActivityDetailsViewModel viewModel = mViewModel;
        if (sourceId == 1) {
            if (viewModel != null) {
                viewModel.markConfirmed();
            }
        }
        else if (sourceId == 2) {
            if (viewModel != null) {
                viewModel.screenType.setValue(Screen.EmployeeDetails);
            }
        }
        else if (sourceId == 3) {
            if (viewModel != null) {
                viewModel.isRefreshing.setValue(Boolean.TRUE);
            }
        }
        else if (sourceId == 4) {
            if (viewModel != null) {
                // The event is read at click time; if eventInfo holds no value yet, nothing is
                // posted.
                Event event = viewModel.eventInfo.getValue();
                if (event != null) {
                    // The request carries one OrderService built from the event's docId and
                    // docType, with every other argument null.
                    viewModel.orderRequest.setValue(new CustomerOrderRequestObject(null, null, null,
                            CollectionsKt.arrayListOf(new OrderService(event.getDocId(), event.getDocType(), null)), null));
                }
            }
        }
    }

    /**
     * Replaces any finer pending bits with the full-rebind bit alone, then asks for a rebind.
     * Because 0x8 is in every mask, the next pass recomputes everything and reattaches the row
     * listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Only BR.viewModel is accepted, and any other id returns false. For that id, a value of
     * another type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((ActivityDetailsViewModel) variable);
            return true;
        }
        return false;
    }
}
