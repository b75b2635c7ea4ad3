/*
 * Supplies GymBookingViewModel instances to the lifecycle ViewModelProvider. It keeps the
 * constructor arguments, so each create call builds the view model with the same gym, dates and
 * filter.
 */
package app.adapters;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.model.ServiceCategory;

public final class GymBookingViewModelFactory implements ViewModelProvider.Factory {
    public final Application application;
    public final String endDate;
    public final ServiceCategory filter;
    public final String gymId;
    public final String gymName;
    public final String startDate;

    public GymBookingViewModelFactory(Application application, String gymId, String gymName, String startDate, String endDate, ServiceCategory filter) {
        this.application = application;
        this.gymId = gymId;
        this.gymName = gymName;
        this.startDate = startDate;
        this.endDate = endDate;
        this.filter = filter;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> cls) {
        // The check passes for GymBookingViewModel itself or any of its supertypes, such as
        // ViewModel; any other requested class is rejected with IllegalArgumentException.
        if (cls.isAssignableFrom(GymBookingViewModel.class)) {
            return (T) new GymBookingViewModel(this.application, this.gymId, this.gymName, this.startDate, this.endDate, this.filter);
        }
        throw new IllegalArgumentException("unknown view model");
    }
}
