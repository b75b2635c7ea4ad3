/*
 * Builds one of five view models from two stored arguments, picking the type by which constructor
 * created the factory. Each constructor records a kind from 0 to 4 alongside the application and
 * its two arguments. create switches on that kind, casts the stored arguments back to the types
 * that constructor accepted, and builds the matching view model. A request for any class that is
 * not assignable from the matching view model throws IllegalArgumentException.
 */
package app.booking.visitdate;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.gym.picker.GymPickerViewModel;

import hammer.system.onsport.models.CustomerOrderRequestObject;
import hammer.system.onsport.models.PaymentPreparationRequestObject;

import app.model.GymPackage;
import app.model.RoomType;
import app.model.GymId;
import app.model.TrainingFormat;

import app.packageorder.PackageOrderViewModel;

import app.payment.PaymentViewModel;

import app.rooms.RoomListViewModel;

public final class ViewModelFactory implements ViewModelProvider.Factory {

    /**
     * Set once by whichever constructor ran; create uses only this to choose a branch, so kind and
     * argument types always agree.
     */
    public final int kind;
    public final Application application;
    /**
     * Held as Object so one field serves every constructor; create casts it back according to
     * kind.
     */
    public final Object firstArg;
    public final Object secondArg;

    public ViewModelFactory(Application application, String firstArg, String secondArg) {
        kind = 0;
        this.application = application;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    public ViewModelFactory(Application application, TrainingFormat firstArg, RoomType secondArg) {
        kind = 1;
        this.application = application;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    public ViewModelFactory(Application application, GymId firstArg, GymPackage secondArg) {
        kind = 2;
        this.application = application;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    public ViewModelFactory(Application application, PaymentPreparationRequestObject firstArg, CustomerOrderRequestObject secondArg) {
        kind = 3;
        this.application = application;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Told apart from the String, String constructor only by the static type of the second
     * argument.
     */
    public ViewModelFactory(Application application, String firstArg, RoomType secondArg) {
        kind = 4;
        this.application = application;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * isAssignableFrom passes for the exact view model class and for any supertype of it, such as
     * ViewModel itself; any unrelated class throws.
     */
    @Override
    public final ViewModel create(Class modelClass) {
        switch (kind) {
            case 0: {
                if (modelClass.isAssignableFrom(BookingDatePickerViewModel.class)) {
                    return new BookingDatePickerViewModel(application, (String) firstArg);
                }

                throw new IllegalArgumentException("unknown view model");
            }
            case 1: {
                if (modelClass.isAssignableFrom(GymPickerViewModel.class)) {
                    return new GymPickerViewModel(application, (TrainingFormat) firstArg, (RoomType) secondArg);
                } else {
                    throw new IllegalArgumentException("Unknown view model");
                }
            }
            case 2: {
                if (modelClass.isAssignableFrom(PackageOrderViewModel.class)) {
                    return new PackageOrderViewModel(application, (GymId) firstArg, (GymPackage) secondArg);
                } else {
                    throw new IllegalArgumentException("unknown view model");
                }
            }
            case 3: {
                if (modelClass.isAssignableFrom(PaymentViewModel.class)) {
                    return new PaymentViewModel(application, (PaymentPreparationRequestObject) firstArg, (CustomerOrderRequestObject) secondArg);
                }

                throw new IllegalArgumentException("Unknown ViewModel class");
            }
            // Covers kind 4, which only the String and RoomType constructor sets.
            default: {
                if (modelClass.isAssignableFrom(RoomListViewModel.class)) {
                    return new RoomListViewModel(application, (String) firstArg, (RoomType) secondArg);
                } else {
                    throw new IllegalArgumentException("Unknown ViewModel class");
                }
            }
        }
    }
}
