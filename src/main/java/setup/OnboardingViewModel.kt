/*
 * Drives first-run setup: it loads the list of chains, registers the device for a chosen chain,
 * stores that chain locally and requests its gyms. Every network call is an ApiRequest queued on
 * App.requestQueue, and each one sets the shared isLoading flag before it is sent. Results come
 * back through callback objects constructed with this view model and a numeric code. The chain
 * list request fires as soon as the view model is constructed. The other steps run only when their
 * methods are called.
 */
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
import app.ui.common.buildSignature
import hammer.system.onsport.App
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType
import java.io.IOException
import java.io.OutputStreamWriter
import util.PriceFormatter

class OnboardingViewModel(application: android.app.Application) : AvailableFeaturesViewModel(application) {
    @JvmField
    val selectedChain: Chain? = Chain.ChainStore.loadChain(application)

    val chains = MutableLiveData<ArrayList<Chain>>()
    val saveDone = MutableLiveData<Boolean>()

    init {
        isLoading.set(true)
        val request = ApiRequest(
            application,
            RequestType.ChainList, ChainListTypeToken().type, null,
            // received chain list
            ChainListCallback(this, 0), refreshCallback)
        App.requestQueue.add(request)
    }

    fun registerDevice(chain: Chain) {
        isLoading.set(true)
        // The timestamp is sent in whole seconds, truncated; 5,999 ms becomes 5. The same value is
        // also passed to buildSignature, so the two always agree.
        val timestamp = DateTime().millis / 1000
        // request signature built from the timestamp
        val signature = buildSignature(timestamp)
        val request = ApiRequest(getApplication<Application>(),
            RequestType.RegisterDevice, RegisterDevice::class.java,
            DeviceRegistrationRequest(chain.code, App.prefs.getString("firebase_token", ""),
                timestamp, signature), AuthCallback(this, chain, 0), refreshCallback)
        App.requestQueue.add(request)
    }

    fun cacheChainData(chain: Chain) {
        val context: Context = getApplication<Application>()
        val chainJson = PriceFormatter.toJson(chain)
        try {
            // Mode 0 is Context.MODE_PRIVATE, so each call replaces the previous file contents.
            // The use block closes the writer even when writing throws.
            OutputStreamWriter(context.openFileOutput(GymScreen.Chain.value, 0)).use { writer ->
                writer.write(chainJson)
            }
        } catch (e: IOException) {
        }
        // The sections file is written only when the chain carries availableSections; otherwise
        // any earlier file is left as it was.
        chain.availableSections?.let { sections ->
            val sectionsJson = PriceFormatter.toJson(sections)
            try {
                OutputStreamWriter(context.openFileOutput(GymScreen.AvailableFeatures.value, 0)).use { writer ->
                    writer.write(sectionsJson)
                }
            } catch (e: IOException) {
            }
        }

        // Set after both write attempts regardless of whether either threw, so observers learn
        // that the step finished rather than that it succeeded.
        saveDone.value = true
    }

    fun fetchGyms(chain: Chain) {
        isLoading.set(true)
        val request = ApiRequest(getApplication<Application>(),
            RequestType.GymList, GymListTypeToken().type,
            // received gym list
            GymListRequest(chain.code, null, 6), ProfileCallback(this, chain, 1), AuthCallback(this, chain, 2))
        App.requestQueue.add(request)
    }

    override fun onCleared() {
        super.onCleared()
        // Pending requests are cancelled by type when the view model is destroyed; GymList
        // requests are not cancelled here.
        App.requestQueue.cancelAll(RequestType.ChainList)
        App.requestQueue.cancelAll(RequestType.RegisterDevice)
    }
}
