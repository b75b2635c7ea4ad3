/*
 * Loads the notification list from the API and marks single notes as read. Both go through the
 * app-wide request queue. Construction triggers the first load with the current local time.
 * notificationsLiveData and loadingLiveData drive the fragment's list and spinner. Errors from
 * either request go to refreshCallback.
 */
package notifications

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.model.ApiCommonResponse
import app.model.Notification2
import app.model.NotificationListRequestObject
import app.model.NotificationReadRequestObject
import app.observers.AvailableFeaturesViewModel
import app.ui.common.DateTime
import hammer.system.onsport.App
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType
import java.util.ArrayList
import java.util.Calendar

class NotificationsViewModel(application: Application) : AvailableFeaturesViewModel(application) {

    /**
     * Not assigned in this class. The fragment's onPause marks each of its entries as read.
     */
    var notifications: List<Notification2>? = null
    @JvmField val notificationsLiveData = MutableLiveData<ArrayList<Notification2>>()
    @JvmField val loadingLiveData = MutableLiveData<Boolean>()

    init {
        val calendar = Calendar.getInstance()

        // Same conversion as the fragment's refresh: Calendar's zero-based month gets +1.
        loadNotifications(
            DateTime(
                calendar.get(
                    Calendar.YEAR
                ), calendar.get(Calendar.MONTH) + 1, calendar.get(
                    Calendar.DAY_OF_MONTH
                ), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND), calendar.get(Calendar.MILLISECOND)
            )
        )
    }

    fun loadNotifications(date: DateTime) {
        // The old list is cleared before the request, so stale items disappear while the reload
        // runs.
        notificationsLiveData.value = arrayListOf()
        isLoading.set(true)

        val request = ApiRequest(
                context = getApplication<Application>(),
                requestType = RequestType.NotificationList,
                responseObjectType = NotificationListTypeToken().type,
                requestBodyObject = NotificationListRequestObject(date),
                listener = NotificationsCallback(this, 0),
                errorListener = refreshCallback
        )
        App.AppAccessors.requestQueue.add(request)
    }

    fun markAsRead(noteId: String) {
        // Sends one request per note. The success response is ignored by the empty lambda, so
        // nothing local changes when the server accepts it.
        App.AppAccessors.requestQueue.add(ApiRequest(getApplication<Application>(), RequestType.NotificationRead, ApiCommonResponse::class.java, NotificationReadRequestObject(noteId), { _: ApiCommonResponse -> }, refreshCallback))
    }
}
