/*
 * Creates view models from one shared list, choosing the class by the kind fixed at construction.
 * create then checks that the requested class can hold that model, so asking for the exact class
 * or a supertype such as ViewModel works, and any other class throws.
 */
package family;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;

import app.gyms2.GymListViewModel;
import datapicker.DataPickerViewModel;
import schedule.filter.ScheduleFilterViewModel;

/**
 * The view models built from one list: 0 family accounts, 1 a club list (GymSimpleList), 2 the
 * schedule filter, 3 the simple data picker.
 */
public final class FamilyAccountViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;
    /**
     * The raw list goes unchanged to whichever model the kind selects. For kind 0 each element is
     * cast to GymId when its row is bound, so it must hold GymId values.
     */
    private final ArrayList list;
    private final int kind;

    public FamilyAccountViewModelFactory(Application application, ArrayList list, int kind) {
        this.application = application;
        this.list = list;
        this.kind = kind;
    }

    public FamilyAccountViewModelFactory(Application application, ArrayList list) {
        // Without a kind, the factory builds family account models.
        this(application, list, 0);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        switch (kind) {
            case 0:
                if (modelClass.isAssignableFrom(FamilyAccountViewModel.class)) {
                    return (T) new FamilyAccountViewModel(application, list);
                }
                break;
            case 1:
                if (modelClass.isAssignableFrom(GymListViewModel.class)) {
                    return (T) new GymListViewModel(application, list);
                }
                break;
            case 2:
                if (modelClass.isAssignableFrom(ScheduleFilterViewModel.class)) {
                    return (T) new ScheduleFilterViewModel(application, list);
                }
                break;
            // Any kind other than 0, 1 or 2, negatives included, falls to the data picker.
            default:
                if (modelClass.isAssignableFrom(DataPickerViewModel.class)) {
                    return (T) new DataPickerViewModel(application, list);
                }
                break;
        }
        // Reached when the requested class does not fit the kind, for example kind 1 asked for
        // FamilyAccountViewModel.
        throw new IllegalArgumentException("unknown view model");
    }
}
