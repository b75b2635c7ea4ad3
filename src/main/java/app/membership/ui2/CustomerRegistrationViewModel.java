/*
 * Holds the observable state of the customer registration form: the profile being filled in, a
 * list of form fields, the server's registration reply and a relation-type picker state. The
 * constructor seeds the profile and the list with values before any observer attaches.
 */
package app.membership.ui2;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import app.model.NewCustomerResponse;
import app.model.Profile;
import app.model.RelationType;

import app.observers.AvailableFeaturesViewModel;

public final class CustomerRegistrationViewModel extends AvailableFeaturesViewModel {

    public final MutableLiveData<Profile> customerData;

    public final MutableLiveData<ArrayList<CustomerField>> customersList;

    public final MutableLiveData<NewCustomerResponse> registrationResult;

    public final MutableLiveData<RelationType> pickerState;

    public CustomerRegistrationViewModel(Application application) {
        super(application);

        this.customerData = new MutableLiveData<>();
        this.customersList = new MutableLiveData<>();
        this.registrationResult = new MutableLiveData<>();
        this.pickerState = new MutableLiveData<>();

        Boolean b = Boolean.FALSE;
        // The seed is an unauthorized, mostly null profile. The date and gender handlers edit the
        // held profile only when it is non-null, so without this seed their edits would be
        // dropped.
        this.customerData.setValue(new Profile(null, null, null, b, null, null, null, null, null, null, null,
                Profile.ProfileStatus.unauthorized, null, null, null, b, b, null));
        this.customersList.setValue(new ArrayList<>());
    }

    /**
     * Field names that the customersList holder can carry.
     */
    public enum CustomerField {
        LastName,
        FirstName,
        Birthday,
        Gender,
        Phone;
    }
}
