/*
 * Holds the payment state of the membership order screen: the price summary, the payment
 * preparation, the order data and the no-payment flag. Observers such as MembershipPaymentObserver
 * read these holders. The constructor only creates the holders, so each starts with a null value.
 */
package app.membership6;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.model.CustomerOrder;

import app.observers.AvailableFeaturesViewModel;

import hammer.system.onsport.models.CustomerOrderRequestObject;
import hammer.system.onsport.models.PaymentPreparationRequestObject;

public final class PaymentViewModel extends AvailableFeaturesViewModel {
    public final MutableLiveData<CustomerOrder> priceSummary;
    public final MutableLiveData<PaymentPreparationRequestObject> paymentPreparation;
    public final MutableLiveData<MembershipOrderData> membershipOrder;
    public final MutableLiveData<Boolean> noPaymentNeeded;
    /**
     * A plain field, not LiveData, so observers are not notified when it is assigned.
     */
    public CustomerOrderRequestObject customerOrder;

    public PaymentViewModel(Application application) {
        super(application);
        priceSummary = new MutableLiveData<>();
        paymentPreparation = new MutableLiveData<>();
        membershipOrder = new MutableLiveData<>();
        noPaymentNeeded = new MutableLiveData<>();
    }
}
