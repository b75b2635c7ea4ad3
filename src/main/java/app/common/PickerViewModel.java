/*
 * Extends AvailableFeaturesViewModel with two LiveData holders that start with no value, and
 * nothing in this class writes them; the constructor rejects a null application after passing it
 * to super.
 */
package app.common;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.model.CourseAuthor;
import app.model.Service2;

import app.observers.AvailableFeaturesViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class PickerViewModel extends AvailableFeaturesViewModel {
    public final MutableLiveData<Service2> customers = new MutableLiveData<>();
    public final MutableLiveData<CourseAuthor> searchResults = new MutableLiveData<>();

    public PickerViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
