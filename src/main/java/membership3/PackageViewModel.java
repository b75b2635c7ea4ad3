/*
 * Holds the package list supplied at construction, plus two slots for the selected and the opened
 * package, which PackageObserver resets to null after navigating.
 */
package membership3;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.model.PackageService;

import app.observers.AvailableFeaturesViewModel;

import java.util.ArrayList;

public final class PackageViewModel extends AvailableFeaturesViewModel {
    public final MutableLiveData<PackageService> selectedPackage = new MutableLiveData<>();
    public final MutableLiveData<PackageService> openedPackage = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<PackageService>> packageServices = new MutableLiveData<>();

    public PackageViewModel(Application application, ArrayList<PackageService> arrayList) {
        super(application);
        // setValue requires the main thread, so this view model must be created there.
        this.packageServices.setValue(arrayList);
    }
}
