/*
 * Holds the course screen's shared state: sections holds the list of CourseContent and
 * selectedItem holds the row last clicked. Both start with no value and are observed by
 * CourseContentFragment; the loading flags come from the superclass.
 */
package app.history;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.model.CourseContent;
import app.observers.AvailableFeaturesViewModel;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class CourseViewModel extends AvailableFeaturesViewModel {
    public final MutableLiveData<ArrayList<CourseContent>> sections;
    public final MutableLiveData<CourseContent> selectedItem;

    public CourseViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.sections = new MutableLiveData<>();
        this.selectedItem = new MutableLiveData<>();
    }
}
