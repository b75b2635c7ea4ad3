package update;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.observers.AvailableFeaturesViewModel;

/**
 * View model of the update screen: the store link the update button opens, and the event the
 * button raises (TRUE on a tap).
 */
public final class ButtonState extends AvailableFeaturesViewModel {
    public final String url;
    public final MutableLiveData<Boolean> updateEvent = new MutableLiveData<>();

    public ButtonState(Application application, String url) {
        super(application);
        this.url = url;
    }
}
