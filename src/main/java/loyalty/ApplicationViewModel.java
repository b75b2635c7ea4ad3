/*
 * View model that adds nothing to AvailableFeaturesViewModel and only passes the application to
 * the base constructor.
 */
package loyalty;

import android.app.Application;

import app.observers.AvailableFeaturesViewModel;

public final class ApplicationViewModel extends AvailableFeaturesViewModel {
    public ApplicationViewModel(Application application) {
        super(application);
    }
}
