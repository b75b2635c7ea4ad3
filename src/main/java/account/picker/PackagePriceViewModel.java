/*
 * View model that extends AvailableFeaturesViewModel with two observable holders, a list of
 * RelatedCustomer entries and a Boolean.
 */
package account.picker;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.model.RelatedCustomer;

import java.util.ArrayList;

import app.observers.AvailableFeaturesViewModel;

public final class PackagePriceViewModel extends AvailableFeaturesViewModel {
    public final MutableLiveData<ArrayList<RelatedCustomer>> packageList;
    public final MutableLiveData<Boolean> loading2;

    public PackagePriceViewModel(Application application) {
        super(application);
        // Both holders start with no value, so observers can attach before anything is posted.
        this.packageList = new MutableLiveData<>();
        this.loading2 = new MutableLiveData<>();
    }
}
