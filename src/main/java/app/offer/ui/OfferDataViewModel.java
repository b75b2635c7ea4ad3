/*
 * Holds the offer data screen's shared LiveData: the loaded OfferData, the document picked in the
 * dropdown, the empty-fields alert flag, and a submit flag. Each starts with no value.
 */
package app.offer.ui;

import kotlin.jvm.internal.Intrinsics;
import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.model.OfferData;
import app.model.OfferDataDocument;

import app.observers.AvailableFeaturesViewModel;

public final class OfferDataViewModel extends AvailableFeaturesViewModel {
    public final MutableLiveData<OfferData> orderData = new MutableLiveData<>();
    public final MutableLiveData<OfferDataDocument> selectedItem = new MutableLiveData<>();
    /**
     * TRUE opens the alert; the launch path resets it to null.
     */
    public final MutableLiveData<Boolean> emptyFieldsAlert = new MutableLiveData<>();
    public final MutableLiveData<Boolean> submitEvent = new MutableLiveData<>();

    public OfferDataViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
