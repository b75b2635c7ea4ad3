/*
 * Builds one of five view models, chosen by kind, from the application and a single argument. The
 * String constructor sets kind from its int argument, and the GymId constructor fixes kind at 4.
 * create() checks the requested class against the chosen model and passes the stored argument to
 * its constructor.
 */
package app.viewmodel3;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import update.ButtonState;

import membership.freeze.FreezeViewModel;

import gym.GymDetailViewModel;

import app.model.GymId;

import app.membership7.MembershipPriceListViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final Application application;
    /**
     * Holds a String for kinds 0 to 3 and a GymId for kind 4. create casts it to match.
     */
    public final Object argument;
    // Selects which view model create() builds.
    public final int kind;

    public ViewModelFactory(Application application, String str, int i10) {
        this.kind = i10;
        // Every branch stores the same fields and differs only in the null check. Kind 3 has no
        // check, so a null string is accepted there.
        switch (i10) {
            case 1:
                Intrinsics.checkNotNullParameter(str, "gymId");
                this.application = application;
                this.argument = str;
                return;
            case 2:
                Intrinsics.checkNotNullParameter(str, "uid");
                this.application = application;
                this.argument = str;
                return;
            case 3:
                this.application = application;
                this.argument = str;
                return;
            default:
                Intrinsics.checkNotNullParameter(str, "employeeId");
                this.application = application;
                this.argument = str;
                return;
        }
    }

    @Override
    public final ViewModel create(Class cls) {
        Application application = this.application;
        Object obj = this.argument;
        // isAssignableFrom passes when the requested class is the model class itself or one of its
        // supertypes. For example, asking for ViewModel itself with kind 0 still returns an
        // EmployeeViewModel. Any other class makes create throw IllegalArgumentException.
        switch (this.kind) {
            case 0:
                if (cls.isAssignableFrom(EmployeeViewModel.class)) {
                    return new EmployeeViewModel(application, (String) obj);
                }
                throw new IllegalArgumentException("unknown view model");
            case 1:
                if (cls.isAssignableFrom(GymDetailViewModel.class)) {
                    return new GymDetailViewModel(application, (String) obj);
                }
                throw new IllegalArgumentException("Unknown ViewModel class");
            case 2:
                if (cls.isAssignableFrom(FreezeViewModel.class)) {
                    return new FreezeViewModel(application, (String) obj);
                }
                throw new IllegalArgumentException("unknown view model");
            case 3:
                if (cls.isAssignableFrom(ButtonState.class)) {
                    return new ButtonState(application, (String) obj);
                }
                throw new IllegalArgumentException("Unknown ViewModel class");
            default:
                // The cast needs a GymId, and only the second constructor stores one.
                if (cls.isAssignableFrom(MembershipPriceListViewModel.class)) {
                    return new MembershipPriceListViewModel(application, (GymId) obj);
                }
                throw new IllegalArgumentException("unknown view model");
        }
    }

    public ViewModelFactory(Application application, GymId simpleData) {
        this.kind = 4;
        this.application = application;
        this.argument = simpleData;
    }
}
