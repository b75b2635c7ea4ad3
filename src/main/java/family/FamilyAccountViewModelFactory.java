package family;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;

import app.gyms2.GymListViewModel;
import datapicker.DataPickerViewModel;
import schedule.filter.ScheduleFilterViewModel;

/**
 * Builds the view models that start from one list, chosen by kind: 1 a member's clubs
 * (GymSimpleListFragment), 2 the schedule filter's services, 3 the simple data picker's items.
 */
public final class FamilyAccountViewModelFactory implements ViewModelProvider.Factory {
    public final Application application;
    public final ArrayList list;
    public final int kind;

    public FamilyAccountViewModelFactory(Application application, ArrayList list, int kind) {
        this.application = application;
        this.list = list;
        this.kind = kind;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        switch (this.kind) {
            case 1:
                if (modelClass.isAssignableFrom(GymListViewModel.class)) {
                    return (T) new GymListViewModel(this.application, this.list);
                }
                break;
            case 2:
                if (modelClass.isAssignableFrom(ScheduleFilterViewModel.class)) {
                    return (T) new ScheduleFilterViewModel(this.application, this.list);
                }
                break;
            case 3:
                if (modelClass.isAssignableFrom(DataPickerViewModel.class)) {
                    return (T) new DataPickerViewModel(this.application, this.list);
                }
                break;
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
