/*
 * Holds the state of a package order screen as LiveData and loads the package's price list from
 * the network. The constructor publishes the gym and package it was given and then queues a
 * ServicePackConstructor request at once. That request is built from the gym uid, the package uid
 * and the package's list, and carries a CallbackRouter and the inherited refreshCallback. Once a
 * price list and a selected id are set, selectPriceItem looks up the matching price entry by
 * duration and publishes it. Each public field ending in Data is the same object as one underscore
 * field, so a value set through one is seen through the other.
 */
package app.packageorder;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import hammer.system.onsport.App;
import hammer.system.onsport.models.CustomerOrderRequestObject;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;

import app.model.GymPackage;
import app.model.PackageConstructor;
import app.model.PackageConstructorRequest;
import app.model.PackageItem;
import app.model.GymId;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.observers.AvailableFeaturesViewModel;

import app.callbacks.CallbackRouter;

public final class PackageOrderViewModel extends AvailableFeaturesViewModel {
    public final MutableLiveData<GymPackage> _packageItem;
    public final MutableLiveData<GymId> _simpleGym;
    public final MutableLiveData<PackageConstructor> _priceListData;
    public final MutableLiveData<Integer> _selectedId;
    public final MutableLiveData<String> _title;
    public final MutableLiveData<PackageItem> _selectedPrice;
    public final MutableLiveData<Boolean> _isLoading;
    public final MutableLiveData<Boolean> _isError;
    public final MutableLiveData<CustomerOrderRequestObject> _orderData;
    public final MutableLiveData<Boolean> _orderSentCorrectly;
    /**
     * Plain references to the constructor arguments. sendConstructorRequest reads these, not the
     * LiveData, so later values set on _simpleGym or _packageItem do not change the request.
     */
    public final GymPackage packageItem;
    public final GymId simpleGym;
    public final MutableLiveData<GymPackage> packageItemData;
    public final MutableLiveData<GymId> gymData;
    public final MutableLiveData<PackageConstructor> priceListData;
    public final MutableLiveData<Integer> selectedIdData;
    /** True when the package list offers a choice of packages, false for one package or none. */
    public final MutableLiveData<Boolean> doneData;
    public final MutableLiveData<String> titleData;
    public final MutableLiveData<PackageItem> selectedPriceData;
    public final MutableLiveData<Boolean> loadingData;
    public final MutableLiveData<Boolean> errorData;
    public final MutableLiveData<CustomerOrderRequestObject> orderData;


    public PackageOrderViewModel(
            Application application,
            final GymId simpleGym,
            final GymPackage packagePriceListItem

    ) {
        super(application);
        this.simpleGym=simpleGym;
        this.packageItem=packagePriceListItem;
        _simpleGym = new MutableLiveData<>();
        _packageItem = new MutableLiveData<>();
        _priceListData = new MutableLiveData<>();
        _selectedId = new MutableLiveData<>();
        doneData = new MutableLiveData<>();
        _title = new MutableLiveData<>();
        _selectedPrice = new MutableLiveData<>();
        _isLoading = new MutableLiveData<>();
        _isError = new MutableLiveData<>();
        _orderData = new MutableLiveData<>();
        _orderSentCorrectly = new MutableLiveData<>();
        packageItemData = _packageItem;
        gymData = _simpleGym;
        priceListData = _priceListData;
        selectedIdData = _selectedId;
        titleData = _title;
        selectedPriceData = _selectedPrice;
        loadingData = _isLoading;
        errorData = _isError;
        orderData = _orderData;
        // The initial values are set before the request is queued, so observers that attach later
        // still receive the current gym and package.
        _simpleGym.setValue(simpleGym);
        _packageItem.setValue(packagePriceListItem);
        // Constructing the view model already starts the network load, so callers do not need to
        // call sendConstructorRequest first.
        sendConstructorRequest();
    }


    /**
     * Sets the loading, error and order values to null, so their observers receive null as the
     * current value.
     */
    public final void clearResults(){
        _isLoading.setValue(null);
        _isError.setValue(null);
        _orderData.setValue(null);
    }
    public final void sendConstructorRequest() {
        // isLoading is inherited and is a different field from _isLoading and loadingData.
        isLoading.set(true);
        String gymId = simpleGym.getUid();
        String servicePackItemId = packageItem.getUid();
        // No request is queued when the package uid or its list is null. The gym uid is passed as
        // it is.
        if(servicePackItemId !=null){
            ArrayList<Object> priceList = packageItem.getPackageList();
            if(priceList !=null) {
                PackageConstructorRequest packageConstructorRequest = new PackageConstructorRequest(gymId, servicePackItemId, priceList);

            Application app = this.getApplication();

                // The request goes on the app-wide request queue, and the CallbackRouter built
                // with this view model and the inherited refreshCallback receive the outcome.
                App.AppAccessors.getRequestQueue()
                        .add(new ApiRequest<>(
                                app,
                                RequestType.ServicePackConstructor,
                                PackageConstructor.class,
                                packageConstructorRequest,
                                new CallbackRouter(25, this),
                                this.refreshCallback
                        ));
            }
        }
    }



        /**
         * Picks the price entry whose duration equals the selected id and does nothing when no id
         * is selected. Example: with id 6 and entries of durations 1, 3 and 6, the third entry is
         * published; with id 2, null is published.
         */
        public final void selectPriceItem() {
        final Integer num = _selectedId.getValue();
        if (num != null) {
            final MutableLiveData<PackageItem> selectedPrice = this._selectedPrice;
            final PackageConstructor value = _priceListData.getValue();
            List packageList = null;
            if (value != null)packageList = value.getPackageList();
            PackageItem packageItem = null;
            if (packageList != null) {
                final Iterator<Object> iterator = packageList.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    // Every element is cast to PackageItem, and an entry with a null duration
                    // never matches.
                    Integer duration = ((PackageItem) next).getDuration();
                    if (duration != null && duration.intValue() == num.intValue()) {
                        packageItem = (PackageItem) next;
                        break;
                    }
                }
            }
            // Set even when null, so a missing price list or no match clears any earlier
            // selection.
            selectedPrice.setValue(packageItem);
        }
    }
}
