/*
 * Creates a TrainingInfoViewModel from the stored application, id and entries when kind is 1 and
 * the provider asks for a class that can hold one. Every other combination throws
 * IllegalArgumentException, and the public fields let callers read back what the model was built
 * from.
 */
package account;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;

import app.model.ServiceEntry;
import app.trainingdetail.TrainingInfoViewModel;

/**
 * Builds a service's details view model (ServiceDetailsFragment, kind 1) from the service id and
 * the chosen entries.
 */
public final class EmployeeDetailsViewModelFactory implements ViewModelProvider.Factory {
    public final Application application;
    public final String id;
    public final ArrayList<ServiceEntry> entries;
    public final int kind;

    public EmployeeDetailsViewModelFactory(Application application, String id, ArrayList<ServiceEntry> entries, int kind) {
        this.application = application;
        this.id = id;
        this.entries = entries;
        this.kind = kind;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The cast to T holds because the check proves modelClass is TrainingInfoViewModel or one
        // of its supertypes.
        if (this.kind == 1 && modelClass.isAssignableFrom(TrainingInfoViewModel.class)) {
            return (T) new TrainingInfoViewModel(this.application, this.id, this.entries);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
