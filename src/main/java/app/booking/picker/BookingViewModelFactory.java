/*
 * Creates BookingDatePickerViewModel instances for a ViewModelProvider, passing on the identifiers
 * given to the factory.
 */
package app.booking.picker;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class BookingViewModelFactory implements ViewModelProvider.Factory {

    public final Application application;
    public final String employeeId;
    public final String extraId;
    public final String gymId;
    public final String serviceId;

    /**
     * Arguments are taken by position: gymId, serviceId, extraId, then employeeId, the order the
     * view model constructor expects.
     */
    public BookingViewModelFactory(Application application, String str, String str2, String str3, String str4) {
        this.application = application;
        this.gymId = str;
        this.serviceId = str2;
        this.extraId = str3;
        this.employeeId = str4;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> cls) {
        if (cls.isAssignableFrom(BookingDatePickerViewModel.class)) {
            return (T) new BookingDatePickerViewModel(this.application, this.gymId, this.serviceId, this.extraId, this.employeeId);
        }
        // Any class that BookingDatePickerViewModel can't be assigned to is rejected.
        throw new IllegalArgumentException("unknown view model");
    }
}
