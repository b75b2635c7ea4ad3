package app.personaldata;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.model.Profile;
import app.observers.AvailableFeaturesViewModel;

/**
 * The personal data form: the signed-in profile as it is edited, the texts of its birth date and
 * gender fields, and isSaved once ChangeProfile succeeded (ParamCallback 5).
 */
public final class PersonalDataViewModel extends AvailableFeaturesViewModel {
    public final MutableLiveData<Profile> profileLiveData = new MutableLiveData<>();
    /** The birth date as shown, dd.MM.yyyy. */
    public final MutableLiveData<String> firstNameLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> genderLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isSaved = new MutableLiveData<>();

    public PersonalDataViewModel(Application application) {
        super(application);
        Profile profile = Profile.ProfileLoader.load(application);
        profileLiveData.setValue(profile);
        if (profile != null) {
            if (profile.getBirthday() != null) {
                firstNameLiveData.setValue(profile.getBirthday().format2("dd.MM.yyyy"));
            }
            if (profile.getGender() != null) {
                setGender(profile.getGender());
            }
        }
    }

    public final void setGender(Profile.Gender gender) {
        Profile profile = profileLiveData.getValue();
        if (profile != null) {
            profile.setGender(gender);
            profileLiveData.setValue(profile);
        }
        genderLiveData.setValue(getApplication().getString(gender.getLocalizedRes()));
    }
}
