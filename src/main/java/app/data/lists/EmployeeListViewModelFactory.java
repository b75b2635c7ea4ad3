/*
 * Builds EmployeeListViewModel instances for a ViewModelProvider, passing on the application,
 * gymUid, token and source it captured at construction. Only gymUid is null-checked here; the view
 * model itself also rejects a null application.
 */
package app.data.lists;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class EmployeeListViewModelFactory implements ViewModelProvider.Factory {
    public final Application application;
    public final String gymUid;
    public final String source;
    public final String token;

    public EmployeeListViewModelFactory(Application application, String gymUid, String token, String source) {
        Intrinsics.checkNotNullParameter(gymUid, "gymUid");
        this.application = application;
        this.gymUid = gymUid;
        this.token = token;
        this.source = source;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom accepts EmployeeListViewModel or any of its supertypes, such as
        // ViewModel. Any other requested class gets an IllegalArgumentException.
        if (!modelClass.isAssignableFrom(EmployeeListViewModel.class)) {
            throw new IllegalArgumentException("unknown view model");
        }
        // Each call creates a new instance, and that instance starts its two network requests
        // immediately.
        return (T) new EmployeeListViewModel(this.application, this.gymUid, this.token, this.source);
    }
}
