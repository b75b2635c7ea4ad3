package installment

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.model.MembershipPriceInstallment
import app.observers.AvailableFeaturesViewModel

/**
 * The installment plans offered for an order (availableInstallment, CallbackRouter 16), the chosen
 * plan, and the continue button's event (FooterActionBinding).
 */
class ListViewModel(application: Application) : AvailableFeaturesViewModel(application) {
    @JvmField val listLiveData = MutableLiveData<ArrayList<MembershipPriceInstallment>>()
    @JvmField val selectedInstallment = MutableLiveData<MembershipPriceInstallment>()
    @JvmField val clickEvent = MutableLiveData<Boolean>()
}
