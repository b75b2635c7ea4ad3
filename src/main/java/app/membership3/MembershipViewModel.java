/*
 * Keeps the freeze form state in LiveData fields and builds freeze requests from it. The date
 * listeners and setMembership write the start and end dates, and updateDaysLeft turns them into a
 * day count. requestFreeze reads the membership uid and dates and queues a network request whose
 * result lands in freezeInfo. The event fields are cleared to null by resetState.
 */
package app.membership3;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;


import app.ui.common.DateTime;

import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;

import kotlin.Unit;

import app.model.FreezeAction;
import app.model.Membership;
import app.model.MembershipFreeze;
import app.model.MembershipFreezeRequest;
import app.model.SubscriptionStatus;

import ui.navigation.Screen;

import kotlin.jvm.internal.Intrinsics;

import app.observers.AvailableFeaturesViewModel;

/**
 * Holds the freeze form state for one membership. The range counted in daysLeft runs from
 * freezeStartDate to freezeEndDate, and freezeEnd is the day after freezeEndDate whenever
 * setFreezeDates or setMembership writes them.
 */
public final class MembershipViewModel extends AvailableFeaturesViewModel {
    /**
     * Holds the day after freezeEndDate. Only the extending action sends it as the request's end
     * date.
     */
    public final MutableLiveData<DateTime> freezeEnd = new MutableLiveData<>();
    public final MutableLiveData<DateTime> freezeEndDate = new MutableLiveData<>();
    public final MutableLiveData<DateTime> freezeStartDate = new MutableLiveData<>();
    public final MutableLiveData<MembershipFreeze> freezeInfo = new MutableLiveData<>();
    public final MutableLiveData<Boolean> inProgress = new MutableLiveData<>();
    public final MutableLiveData<SubscriptionStatus> membershipStatus = new MutableLiveData<>();
    public final MutableLiveData<Screen> info = new MutableLiveData<>();
    public final MutableLiveData<Boolean> startDateClick = new MutableLiveData<>();
    public final MutableLiveData<Membership> membership = new MutableLiveData<>();
    public final MutableLiveData<Boolean> endDateClick = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showUnfreeze = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showCancel = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showConfirm = new MutableLiveData<>();
    public final MutableLiveData<Boolean> freezeDaysClick = new MutableLiveData<>();
    public final MutableLiveData<Integer> membershipDays = new MutableLiveData<>();
    /**
     * Holds the inclusive day count, or null while either date is missing.
     */
    public final MutableLiveData<Integer> daysLeft = new MutableLiveData<>();

    public MembershipViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    /**
     * freezeEndDate is written before updateDaysLeft runs, so the count uses the new date. A null
     * date clears both freezeEndDate and freezeEnd.
     */
    public final void setFreezeDates(DateTime dateTime) {
        this.freezeEndDate.setValue(dateTime);
        MutableLiveData<DateTime> mutableLiveData = this.freezeEnd;
        DateTime dateTime2 = null;
        if (dateTime != null) {
            dateTime2 = dateTime.plusDays(1);
        }
        mutableLiveData.setValue(dateTime2);
        updateDaysLeft();
    }

    public final void setMembership(Membership membership2) {
        this.membership.setValue(membership2);
        // membershipDays takes the membership's freezing value.
        this.membershipDays.setValue(membership2.getFreezing());
        this.freezeStartDate.setValue(membership2.getFreezingStartDate());
        // freezeEndDate takes the membership's freezing end date, and freezeEnd takes the day after
        // that.
        this.freezeEndDate.setValue(membership2.getFreezingEndDate());
        MutableLiveData<DateTime> mutableLiveData = this.freezeEnd;
        DateTime freezingEndDate = membership2.getFreezingEndDate();
        DateTime dateTime = null;
        if (freezingEndDate != null) {
            dateTime = freezingEndDate.plusDays(1);
        }
        mutableLiveData.setValue(dateTime);
        // The status is frozen only when freezeStartDate and freezeEndDate both hold a date, and
        // active otherwise.
        this.membershipStatus.setValue(this.freezeStartDate.getValue() == null || this.freezeEndDate.getValue() == null ? SubscriptionStatus.active : SubscriptionStatus.frozen);
    }

    public final void updateDaysLeft() {
        Unit unit;
        // The Unit locals only record whether a count was written. Any missing date falls through
        // to setting daysLeft to null.
        DateTime value = this.freezeStartDate.getValue();
        Unit unit2 = null;
        if (value == null) {
            unit = null;
        } else {
            DateTime value2 = this.freezeEndDate.getValue();
            if (value2 == null) {
                unit2 = null;
            } else {
                // Whole days between the two dates, counting both ends.
                this.daysLeft.setValue(Integer.valueOf(((int) ((value2.getMillis() - value.getMillis()) / 86400000)) + 1));
                unit2 = Unit.INSTANCE;
            }
            if (unit2 == null) {
                this.daysLeft.setValue(null);
                unit2 = Unit.INSTANCE;
            }
            unit = unit2;
        }
        if (unit == null) {
            this.daysLeft.setValue(null);
        }
    }

    public final void requestFreeze(FreezeAction freezeAction) {
        Intrinsics.checkNotNullParameter(freezeAction, "action");
        Membership value = this.membership.getValue();
        // The request is sent only when both the membership and its uid are non-null. Otherwise
        // nothing is queued and isLoading is left unchanged.
        if (value != null) {
            String uid = value.getUid();
            if (uid != null) {
                this.isLoading.set(true);
                // Extending sends freezeEnd as the second date, while freezing and unfreezing send
                // freezeEndDate.
                DateTime value2 = (freezeAction == FreezeAction.extendfreezing ? this.freezeEnd : this.freezeEndDate).getValue();
                DateTime value3 = this.freezeStartDate.getValue();
                String str = null;
                // Both dates use the same pattern, and a missing date is sent as null. Only the
                // end date has clearTime called on it before formatting.
                String format2 = value3 == null ? null : value3.format2("yyyy-MM-dd'T'HH:mm:ss");
                if (value2 != null) {
                    value2.clearTime();
                    str = value2.format2("yyyy-MM-dd'T'HH:mm:ss");
                }
                MembershipFreezeRequest membershipFreezeRequest = new MembershipFreezeRequest(uid, format2, str, freezeAction);
                Application application = getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
                RequestType requestType = RequestType.MembershipFreeze;
                Class cls = MembershipFreeze.class;
                // The answer is the membership's new freeze period, broadcast when the screen closes.
                com.android.volley.Response.Listener<MembershipFreeze> onFreeze = freeze -> {
                    // Only this success listener clears isLoading. A failure goes to the inherited
                    // refreshCallback.
                    this.isLoading.set(false);
                    this.freezeInfo.setValue(freeze);
                };
                App.AppAccessors.getRequestQueue().add(new ApiRequest(application, requestType, cls, membershipFreezeRequest, onFreeze, this.refreshCallback));
            }
        }
    }

    /**
     * Sets the click and dialog events to null, not false.
     */
    public final void resetState() {
        this.startDateClick.setValue(null);
        this.endDateClick.setValue(null);
        this.showUnfreeze.setValue(null);
        this.showConfirm.setValue(null);
        this.freezeDaysClick.setValue(null);
        this.showCancel.setValue(null);
    }
}
