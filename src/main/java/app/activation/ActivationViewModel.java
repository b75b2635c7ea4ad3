/*
 * Holds the observable state for the activation sheet: the found certificate, a not-found flag and
 * an activated flag. Each public read field refers to the very same LiveData object as its mutable
 * counterpart, so values set through either one reach the observers of both.
 */
package app.activation;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.model.CertificateFindResponse;

import app.observers.AvailableFeaturesViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ActivationViewModel extends AvailableFeaturesViewModel
{
    public final MutableLiveData<CertificateFindResponse> mutableData;
    public final MutableLiveData<CertificateFindResponse> data;
    public final MutableLiveData<Boolean> mutableNotFound;
    /**
     * Same object as mutableNotFound.
     */
    public final MutableLiveData<Boolean> notFound;
    public final MutableLiveData<Boolean> activated = new MutableLiveData<>();

    public ActivationViewModel(Application application)
    {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");

        this.mutableData = new MutableLiveData<>();
        // ActivationSheet reads data.getValue(), so it sees whatever was last set on mutableData.
        this.data = mutableData;
        this.mutableNotFound = new MutableLiveData<>();
        this.notFound = mutableNotFound;
    }

}
