/*
 * Holds the squash-court rental state: the selected day, the stored gym, every loaded room and the
 * subset shown for that day. On creation it sets the selected date to now, then either requests
 * the stored gym's rooms or raises noClubEvent when none is stored. filterRoomsByDay narrows
 * allRooms into filteredRooms, and resetEvents clears the one-shot event fields.
 */
package app.roomrent

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import calendar.Week
import com.google.gson.reflect.TypeToken
import app.ui.common.DateTime
import app.ui.common.GymScreen
import hammer.system.onsport.App
import hammer.system.onsport.models.CustomerOrderRequestObject
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType
import app.model.AvailabilityStatus
import app.model.Gym
import app.model.RoomRent
import app.model.RoomRentRequest
import app.model.RoomType
import app.model.GymId
import app.observers.AvailableFeaturesViewModel
import java.util.Calendar

class RoomRentViewModel(application: Application) : AvailableFeaturesViewModel(application) {


    @JvmField val weeks: MutableLiveData<ArrayList<Week>> = MutableLiveData()
    @JvmField val club: MutableLiveData<GymId> = MutableLiveData()
    @JvmField val selectedDate: MutableLiveData<DateTime> = MutableLiveData()
    @JvmField val noClubEvent: MutableLiveData<Boolean?> = MutableLiveData()

    /**
     * Plain list, not LiveData: changing it notifies no one until filterRoomsByDay posts
     * filteredRooms.
     */
    @JvmField var allRooms = arrayListOf<RoomRent>()
    @JvmField val filteredRooms: MutableLiveData<ArrayList<RoomRent>> = MutableLiveData()

    @JvmField val selectedRoom : MutableLiveData<RoomRent> = MutableLiveData()
    @JvmField val orderRequest: MutableLiveData<CustomerOrderRequestObject?> = MutableLiveData()

    @JvmField val bookingDone: MutableLiveData<Boolean?> = MutableLiveData()
    @JvmField val refreshDone: MutableLiveData<Boolean?> = MutableLiveData()


    init {

        val calendar = Calendar.getInstance()
        // Calendar months are zero-based
        selectedDate.value = DateTime(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DAY_OF_MONTH),
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE),
            calendar.get(Calendar.SECOND),
            calendar.get(Calendar.MILLISECOND)
        )
        // allRooms is still empty here, so this posts an empty list and sets hasError.
        filterRoomsByDay()
        Gym.GymStorage.loadGym(getApplication(), GymScreen.RoomRentGym)?.let {
            club.value = it
            loadRooms()
        } ?: run {
            noClubEvent.value = true
        }
    }
    // Get all squashRoom rooms from server
    fun loadRooms() {
        // Sends no request while no gym is stored.
        club.value?.let {
            hasError.set(false)
            isLoading.set(true)
            val requestBody = RoomRentRequest(it.uid, RoomType.squashCourt)
            // The TypeToken makes the response parse as a list of RoomRent.
            val request = ApiRequest<Any?>(getApplication(), RequestType.RoomRentList, object : TypeToken<ArrayList<RoomRent>>() {}.type, requestBody, RequestCallback(this), refreshCallback)
            App.requestQueue.add(request)
        }
    }

    fun filterRoomsByDay() {
        hasError.set(false)
        // Keeps rooms starting on the selected day with at least one free entry; a null start date
        // or entry list fails the == true test. Three rooms that day, one fully booked, posts two.
        selectedDate.value?.let { selected ->
            val todayRooms = allRooms.filter { room ->
                room.getStartDate()?.isSameDay(selected) == true &&
                        room.getRooms()?.any {
                    it.status == AvailabilityStatus.free } == true
            }
            val uniqueRooms = ArrayList(todayRooms)
            Log.e("RoomRentVM", "Filtered rooms by day: $uniqueRooms")
            // The empty list is still posted, so the shown list clears.
            if (uniqueRooms.isEmpty()) hasError.set(true)
            filteredRooms.value = uniqueRooms
        }
    }

    /**
     * LiveData replays its latest value to new observers, so clearing these stops a finished event
     * firing again on resubscribe.
     */
    fun resetEvents() {
        noClubEvent.value = null
        orderRequest.value = null
        bookingDone.value = null
        refreshDone.value = null
    }

}
