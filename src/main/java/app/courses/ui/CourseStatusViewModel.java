/*
 * Adds two observable holders to the feature-aware base view model, one for a CourseFile and one
 * for a Boolean flag. Both start with no value until something sets them.
 */
package app.courses.ui;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.model.CourseFile;

import app.observers.AvailableFeaturesViewModel;

public final class CourseStatusViewModel extends AvailableFeaturesViewModel {

    public final MutableLiveData<CourseFile> statusData;
    public final MutableLiveData<Boolean> flagData;

    public CourseStatusViewModel(Application application) {
        super(application);
        this.statusData = new MutableLiveData<>();
        this.flagData = new MutableLiveData<>();
    }
}
