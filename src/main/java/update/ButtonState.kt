package update

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.observers.AvailableFeaturesViewModel

/**
 * State of the forced-update screen: the store link the server's config names, and the clicks on
 * its update button (UpdateVersionActivity opens the link when toggleClicked turns true).
 */
class ButtonState(application: Application, @JvmField val url: String?) : AvailableFeaturesViewModel(application) {
    @JvmField
    val toggleClicked = MutableLiveData<Boolean>()
}
