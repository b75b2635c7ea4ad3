/*
 * Holds a customer list in LiveData for observers, set once from the list passed at construction.
 */
package app.viewmodel2;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.model.MembershipCustomer;

import app.observers.AvailableFeaturesViewModel;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class CustomerListViewModel extends AvailableFeaturesViewModel {

    /**
     * Filled in the constructor, so an observer sees the given list as soon as it subscribes.
     */
    public final MutableLiveData<ArrayList<MembershipCustomer>> customers = new MutableLiveData<>();

    public CustomerListViewModel(Application application, ArrayList<MembershipCustomer> customerList) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(customerList, "customerList");
        // setValue must run on the main thread, so this view model must be created there; a null
        // application or list throws first.
        this.customers.setValue(customerList);
    }
}
