/*
 * Holds a payment-schedule list in LiveData for observers, filled once at construction, plus two
 * more LiveData holders that start empty.
 */
package app.payment.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.model.MembershipPaymentSchedule;

import app.observers.AvailableFeaturesViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class PaymentScheduleViewModel extends AvailableFeaturesViewModel {
    public final MutableLiveData<ArrayList<MembershipPaymentSchedule>> schedules;
    public final MutableLiveData<MembershipPaymentSchedule> selectedSchedule;
    public final MutableLiveData<Boolean> isSet;

    public PaymentScheduleViewModel(Application application, ArrayList<MembershipPaymentSchedule> paymentSchedule) {
        super(application);
        // Both arguments are checked after the superclass call, so a null throws before any
        // LiveData is created.
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(paymentSchedule, "paymentSchedule");
        this.schedules = new MutableLiveData<>();
        this.selectedSchedule = new MutableLiveData<>();
        this.isSet = new MutableLiveData<>();
        // setValue requires the main thread, so this constructor must run there; selectedSchedule
        // and isSet hold no value until something sets them.
        this.schedules.setValue(paymentSchedule);
    }
}
