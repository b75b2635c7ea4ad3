/*
 * Gives the ViewModelProvider a ClientViewModel built from the phone and customer list passed in.
 * That is the only model it makes: any other kind or requested class throws
 * IllegalArgumentException.
 */
package account;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;

import app.model.GymId;

/** Builds the account select model (kind 0) with the phone and the customers found for it. */
public final class AccountViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;
    private final String phoneNumber;
    private final ArrayList<GymId> clients;
    private final int kind;

    public AccountViewModelFactory(Application application, String phoneNumber, ArrayList<GymId> clients, int kind) {
        this.application = application;
        this.phoneNumber = phoneNumber;
        this.clients = clients;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom lets a request for ClientViewModel or any of its supertypes succeed;
        // with a kind other than 0 even ClientViewModel is refused.
        if (kind == 0 && modelClass.isAssignableFrom(ClientViewModel.class)) {
            return (T) new ClientViewModel(application, phoneNumber, clients);
        }
        throw new IllegalArgumentException("unknown view model");
    }
}
