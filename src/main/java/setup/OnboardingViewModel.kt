package setup

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.model.Chain
import app.model.DeviceRegistrationRequest
import app.model.GymListRequest
import app.model.RegisterDevice
import app.observers.AvailableFeaturesViewModel
import app.ui.common.DateTime
import app.ui.common.GymScreen
import hammer.system.onsport.App
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType
import java.io.IOException
import java.io.OutputStreamWriter
import util.PriceFormatter

class OnboardingViewModel(application: android.app.Application) : AvailableFeaturesViewModel(application) {
    private val repository = Chain.ChainStore.loadChain(application)

    val chains = MutableLiveData<ArrayList<Chain>>()
    val saveDone = MutableLiveData<Boolean>()

    init {
        isLoading.g(true)
        val request = ApiRequest(
            application,
            RequestType.ChainList, ChainListTypeToken().type, null,
            { chainList ->
                // received chain list
                chains.g(chainList)
            }, refreshCallback)
        App.requestQueue().add(request)
    }

    fun registerDevice(chain: Chain) {
        isLoading.g(true)
        val timestamp = DateTime().currentMillis() / 1000
        // request signature built from a fixed prefix and the timestamp
        val signature = PriceFormatter.hash("2023-06-01" + PriceFormatter.asString(timestamp))
        val request = ApiRequest(getApplication<Application>(),
            RequestType.RegisterDevice, RegisterDevice::class.java,
            DeviceRegistrationRequest(chain.code, App.prefs().getString("firebase_token", ""),
                timestamp, signature), { authResponse ->
                cacheChainData(chain)
            }, refreshCallback)
        App.requestQueue().add(request)
    }

    fun cacheChainData(chain: Chain) {
        val context: Context = getApplication<Application>()
        val chainJson = PriceFormatter.serialize(chain)
        try {
            val writer = OutputStreamWriter(context.openFileOutput(GymScreen.Chain.value, 0))
            writer.write(chainJson)
            writer.close()
        } catch (e: IOException) {
        }
        chain.availableSections?.let { sections ->
            val sectionsJson = PriceFormatter.serialize(sections)
            try {
                val writer = OutputStreamWriter(context.openFileOutput(GymScreen.AvailableFeatures.value, 0))
                writer.write(sectionsJson)
                writer.close()
            } catch (e: IOException) {
            }
        }

        saveDone.j(true)
    }

    fun fetchGyms(chain: Chain) {
        isLoading.g(true)
        val request = ApiRequest(getApplication<Application>(),
            RequestType.GymList, GymListTypeToken().type,
            GymListRequest(chain.code), { gymList ->
                // received gym list
            }, { authResponse ->
            })
        App.requestQueue().add(request)
    }

    override fun onCleared() {
        super.onCleared()
        App.requestQueue().cancelAll(RequestType.ChainList)
        App.requestQueue().cancelAll(RequestType.RegisterDevice)
    }
}
