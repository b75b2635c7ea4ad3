package account;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import app.model.GymId;
import app.observers.AvailableFeaturesViewModel;
import ui.navigation.Screen;

/**
 * Account select: the customers found for one phone (clients), the one picked (clientData, sent as
 * AddUserToToken by the Join button), then screen (PersonalData) or loggedIn from Dispatcher 18.
 */
public final class ClientViewModel extends AvailableFeaturesViewModel {
    public final String phoneNumber;
    public final MutableLiveData<ArrayList<GymId>> clients = new MutableLiveData<>();
    public GymId clientData;
    public final MutableLiveData<Screen> screen = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loggedIn = new MutableLiveData<>();

    public ClientViewModel(Application application, String phoneNumber, ArrayList<GymId> clients) {
        super(application);
        this.phoneNumber = phoneNumber;
        this.clients.setValue(clients);
    }
}
