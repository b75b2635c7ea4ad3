/*
 * Holds the observable state of the game details screen: the game, the selected category, the
 * texts, the picker outcome flags, loading and gymName. Observers such as GymPickerObserver read
 * gymInfo and selectedCategory from it. The constructor creates every holder empty, calls the
 * inherited refreshAvailability, and then fills gymName from the stored profile.
 */
package app.gamedetails;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.model.Game;
import app.model.GameCategory;
import app.model.Profile;

import app.observers.AvailableFeaturesViewModel;


public final class GymPickerViewModel extends AvailableFeaturesViewModel {
    public final MutableLiveData<Game> gymInfo;
    public final MutableLiveData<GameCategory> selectedCategory;
    public final MutableLiveData<String> title;
    public final MutableLiveData<String> subtitle;
    public final MutableLiveData<String> footer;
    public final MutableLiveData<Boolean> pickerResult;
    public final MutableLiveData<Boolean> pickerError;
    public final MutableLiveData<Boolean> loading;
    public final MutableLiveData<String> gymName;

    public GymPickerViewModel(Application application) {
        super(application);
        gymInfo = new MutableLiveData<>();
        selectedCategory = (new MutableLiveData<>());
        title = (new MutableLiveData<>());
        subtitle = (new MutableLiveData<>());
        footer = (new MutableLiveData<>());
        pickerResult = (new MutableLiveData<>());
        pickerError = (new MutableLiveData<>());
        loading = (new MutableLiveData<>());
        gymName = (new MutableLiveData<>());
        new MutableLiveData<>();
        refreshAvailability();
        Profile profile = Profile.ProfileLoader.load(getApplication());
        // gymName holds the stored profile's email, or null when Profile.ProfileLoader.load finds
        // no profile.
        gymName.setValue(profile != null ? profile.getEmail() : null);
    }
}
