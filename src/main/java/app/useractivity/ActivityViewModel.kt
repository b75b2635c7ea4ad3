package app.useractivity

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.model.UserActivity
import app.model.UserActivityRequestObject
import app.model.ViewType
import app.observers.AvailableFeaturesViewModel
import app.roomrent.RoomRentCallbacks
import app.ui.common.DateTime
import calendar.Week
import com.android.volley.Response
import com.google.gson.reflect.TypeToken
import hammer.system.onsport.App
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType

/**
 * "My activities": the user's bookings of five weeks around the selected day (userActivity). The
 * answer is read by RoomRentCallbacks' default kind, which fills activities and marks the days.
 */
class ActivityViewModel(application: Application) : AvailableFeaturesViewModel(application) {
    @JvmField val viewMode: MutableLiveData<ViewType> = MutableLiveData(ViewType.WeekView)
    @JvmField val selectedDay: MutableLiveData<DateTime> = MutableLiveData(DateTime.Now.now())
    @JvmField val weeks: MutableLiveData<ArrayList<Week>> = MutableLiveData()
    /** Every loaded activity, sorted by start. */
    @JvmField var activities: ArrayList<UserActivity> = ArrayList()
    /** The activities of the selected day. */
    @JvmField val weekActivities: MutableLiveData<ArrayList<UserActivity>> = MutableLiveData()
    @JvmField val selectedActivity: MutableLiveData<UserActivity?> = MutableLiveData()
    @JvmField val refreshing: MutableLiveData<Boolean> = MutableLiveData(false)
    /** Set by the add button: book a new personal session. */
    @JvmField val refreshRequest: MutableLiveData<Boolean?> = MutableLiveData()
    @JvmField val datePickerRequest: MutableLiveData<Boolean?> = MutableLiveData()

    init {
        selectDate(DateTime.Now.now())
    }

    /** Moves to the given day: builds its weeks and loads them. */
    fun selectDate(date: DateTime) {
        selectedDay.value = date
        val start = date.plusDays(-14).apply { clearTimeOfWeek() }
        weeks.value = ArrayList((0 until 5).map { Week(start.plusDays(it * 7)) })
        loadData(true)
    }

    @Suppress("UNCHECKED_CAST")
    fun loadData(showLoading: Boolean) {
        val weekList = weeks.value ?: return
        App.requestQueue.cancelAll(RequestType.UserActivity)
        isLoading.set(showLoading)
        hasError.set(false)
        val request = UserActivityRequestObject(weekList.first().days.first(), weekList.last().days.last().plusDays(1))
        App.requestQueue.add(ApiRequest<ArrayList<UserActivity>>(getApplication(), RequestType.UserActivity,
            object : TypeToken<ArrayList<UserActivity>>() {}.type, request, RoomRentCallbacks(0, this) as Response.Listener<ArrayList<UserActivity>>, refreshCallback))
    }

    fun refresh(showLoading: Boolean) = loadData(showLoading)

    fun onSelectedDayChanged() = updateState()

    /** Publishes the selected day's activities. */
    fun updateState() {
        val day = selectedDay.value ?: return
        weekActivities.value = ArrayList(activities.filter { it.startDate.isSameDay(day) })
    }

    fun clearEvents() {
        selectedActivity.value = null
        refreshRequest.value = null
        datePickerRequest.value = null
    }
}
