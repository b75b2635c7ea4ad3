/*
 * Holds the home screen's state as LiveData fields that the screen observes or the data binding
 * reads, and queues two network loads on App.requestQueue. loadHomeData asks the general cache for
 * the banner, nearest-service and payment-package sections, guarded by the inherited isLoading
 * flag. loadUnreadNotifications asks for the notification count with no guard. Click handlers and
 * the constructor only set flags, and clearState resets most of them to null. actionsVisibility
 * pairs the inherited availability with the feature tags.
 */
package app.home

import android.app.Application
import android.os.Build
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import hammer.system.onsport.App
import hammer.system.onsport.models.CustomerOrderRequestObject
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType
import app.model.EventRequest
import app.model.GeneralCache
import app.model.GeneralCacheRequestObject
import app.model.HomeSection
import app.model.NotificationCount
import ui.navigation.Screen
import app.observers.AvailableFeaturesViewModel
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.combine
import app.callbacks.CallbackRouter

import com.google.gson.reflect.TypeToken
class HomeViewModel(application: Application) : AvailableFeaturesViewModel(application) {
    /**
     * navigation aliases this same object, so a value posted through either name reaches observers
     * of both.
     */
    val userState = MutableLiveData<Screen?>()
    /** The screen a home card opens; the binding's name for userState. */
    @JvmField val navigation = userState
    /** The signed-in profile the binding reads its status from. */
    @JvmField val user = availability
    val bannerState = MutableLiveData<Boolean?>()
    val nearestServiceState = MutableLiveData<Boolean?>()
    val paymentState = MutableLiveData<Boolean?>()
    val orderState = MutableLiveData<Boolean?>()
    val notificationState = MutableLiveData<Boolean?>()
    val profileState = MutableLiveData<Boolean?>()
    @JvmField
    val settingsState = MutableLiveData<GeneralCache?>()
    /**
     * Same object as settingsState, not a copy.
     */
    @JvmField val settings = settingsState
    @JvmField val customerOrderRequest = MutableLiveData<CustomerOrderRequestObject?>()
    val packageState = MutableLiveData<Boolean?>()
    val eventRequestState = MutableLiveData<EventRequest?>()
    val loadingState = MutableLiveData<Boolean?>()

    val rationaleState = MutableLiveData<Boolean?>()
    val errorState = MutableLiveData<Boolean?>()
    val permissionState = MutableLiveData<Boolean?>()
    /**
     * combine emits only after both sources have produced a value. The 5000 ms timeout keeps the
     * upstream collection running for five seconds after the last observer leaves, so a quick
     * configuration change does not restart it.
     */
    val actionsVisibility =
        availability.asFlow()
            .combine(features.asFlow()) { profile, tags -> profile to tags }.asLiveData(
                EmptyCoroutineContext,
                5000L
            )
    @JvmField val unreadCount = MutableLiveData<Boolean>()
    val authRequested = MutableLiveData<Boolean?>()
    val bookEventRequested = MutableLiveData<Boolean?>()

    fun loadHomeData() {
        // Returns at once while a load is marked in progress. This method never clears the flag,
        // so a second call does nothing until it is reset.
        if (isLoading.get()) return
        isLoading.set(true)
        // Only these three sections are requested, so the GeneralCache result fills just those
        // parts.
        val requestObject = GeneralCacheRequestObject(
            arrayListOf(HomeSection.bannerList, HomeSection.nearestService, HomeSection.paymentPackage)
        )
        val request = ApiRequest(getApplication(),
            RequestType.GeneralCache,
            (object : TypeToken<GeneralCache>() {}).type,
            requestObject,
            CallbackRouter(9, this),
            DebtCallback(this, 2)
        )
        App.requestQueue.add(request)
    }

    fun loadUnreadNotifications() {
        Log.d("TAG", "loadUnreadNotifications: HOME")
        // The body is null and there is no in-progress guard, so each call queues another request.
        val request = ApiRequest(getApplication(),
            RequestType.NotificationCount,
            NotificationCount::class.java,
            null,
            DebtCallback(this, 0),
            ResultHandler(1)
        )
        App.requestQueue.add(request)
    }

    init {
        // On API 33+ the permission request is flagged only once, remembered in preferences
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!App.prefs.getBoolean("isPermissionRequested", false)) {
                permissionState.value = true
                // The flag is stored in the same step as permissionState is raised, so later
                // instances never raise it again.
                App.prefs.edit().putBoolean("isPermissionRequested", true)
                    .apply()
            }
        }
    }

    /** The "My activities" section's icon and text open the user's activities (ScreenNavigationObserver 2). */
    fun onServicesClick() {
        packageState.value = true
    }

    fun showPermissionRationale() {
        rationaleState.value = true
    }

    fun clearState() {
        // settingsState, customerOrderRequest, eventRequestState, errorState, permissionState and
        // unreadCount are not reset here and keep their last values.
        userState.value = null
        bannerState.value = null
        paymentState.value = null
        profileState.value = null
        orderState.value = null
        nearestServiceState.value = null
        notificationState.value = null
        packageState.value = null
        loadingState.value = null
        rationaleState.value = null
        authRequested.value = null
        bookEventRequested.value = null
    }
}
