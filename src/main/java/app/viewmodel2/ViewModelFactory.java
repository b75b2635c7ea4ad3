/*
 * Creates one of four view models chosen by type, passing the application and the stored argument
 * to its constructor. The String constructor always selects type 3, the phone verification model.
 * The ArrayList constructor takes type from its caller, where 0, 1 and 2 pick the customer list,
 * payment schedule and package models.
 */
package app.viewmodel2;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.payment.viewmodel.PaymentScheduleViewModel;

import membership3.PackageViewModel;

import phoneconfirmation.PhoneVerificationViewModel;

import java.io.Serializable;
import java.util.ArrayList;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final int type;
    public final Application application;
    /**
     * Holds a String for type 3 and an ArrayList for 0 to 2, and each branch casts it. An
     * ArrayList given with type 3 or higher throws ClassCastException once the phone verification
     * model is requested.
     */
    public final Serializable argument;

    public ViewModelFactory(Application application, String id) {
        // Phone verification is the only model built from a String id.
        this.type = 3;
        this.application = application;
        this.argument = id;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final <T extends ViewModel> T create(final Class<T> cls) {
        switch (type) {
            case 0: {
                // isAssignableFrom accepts the named class or any of its supertypes, so a request
                // for ViewModel itself also builds this model. Any other class throws
                // IllegalArgumentException.
                if (cls.isAssignableFrom(CustomerListViewModel.class)) {
                    return (T) new CustomerListViewModel(application, (ArrayList) argument);
                }
                throw new IllegalArgumentException("unknown view model");
            }
            case 1: {
                if (cls.isAssignableFrom(PaymentScheduleViewModel.class)) {
                    return (T) new PaymentScheduleViewModel(application, (ArrayList) argument);
                }
                throw new IllegalArgumentException("unknown view model");
            }
            case 2: {
                if (cls.isAssignableFrom(PackageViewModel.class)) {
                    return (T) new PackageViewModel(application, (ArrayList) argument);
                }
                throw new IllegalArgumentException("unknown view model");
            }
            default: {
                if (cls.isAssignableFrom(PhoneVerificationViewModel.class)) {
                    // Every type other than 0, 1 and 2 reaches this branch, which casts argument
                    // to String.
                    return  (T) new PhoneVerificationViewModel(application, (String) argument);
                }
                throw new IllegalArgumentException("Unknown ViewModel class");
            }
        }
    }

    public ViewModelFactory(final Application application, final ArrayList argument, int type) {
        this.type = type;
        this.application = application;
        this.argument = argument;
    }
}
