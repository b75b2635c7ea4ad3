package app.services;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import app.model.Service2;
import app.model.ServiceCategory;
import app.observers.AvailableFeaturesViewModel;

/**
 * Holds a loaded service list. With a category set only that category's services are kept (in
 * server order); without one the whole list is kept, sorted by service type.
 */
public final class ServiceListViewModel extends AvailableFeaturesViewModel {
    public ServiceCategory category;
    public final MutableLiveData<ArrayList<Service2>> services = new MutableLiveData<>();

    public ServiceListViewModel(Application application) {
        super(application);
    }
}
