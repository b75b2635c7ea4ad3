/*
 * Holds the rental form as LiveData and loads the price list for the chosen gym and room. The
 * setters cascade: setGym saves the gym and clears the room, setRoom clears the price and may
 * load, setSelectedPrice sets the label and resets quantity and date, and setQuantity recomputes
 * the total and end date. With lockerData, init prefills the fields and calls loadLockers itself.
 * Without it, the gym saved for GymScreen.LockerGym is restored. onCleared cancels pending list
 * requests.
 */
package taldenor

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.model.Gym
import app.model.GymId
import app.model.Locker
import app.model.TaldeNor
import app.model.TaldeNorRequest
import app.model.StorageType
import app.model.PeriodUnit
import app.model.RoomData
import app.observers.AvailableFeaturesViewModel
import app.ui.common.DateTime
import app.ui.common.GymScreen
import com.android.volley.Response
import com.nfg.fizkult.R
import hammer.system.onsport.App
import hammer.system.onsport.models.CustomerOrderRequestObject
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType
import com.google.gson.reflect.TypeToken
import java.util.Calendar

class TaldeNorViewModel(application: Application, @JvmField val lockerType: StorageType, @JvmField val lockerData: Locker?) : AvailableFeaturesViewModel(application) {
    @JvmField val gym = MutableLiveData<GymId>()
    /**
     * A non-null value stops setRoom from starting loads automatically.
     */
    @JvmField val taldeNorData = MutableLiveData<Locker?>()
    @JvmField val loading10 = MutableLiveData<Boolean?>()
    @JvmField val loadError = MutableLiveData<Boolean?>()
    @JvmField val noGymError = MutableLiveData<Boolean?>()
    @JvmField val saving = MutableLiveData<Boolean?>()
    @JvmField val paymentError = MutableLiveData<Boolean?>()
    @JvmField val selectedPrice = MutableLiveData<TaldeNor?>()
    @JvmField val selectedRoom = MutableLiveData<RoomData?>()
    @JvmField val priceList = MutableLiveData<ArrayList<TaldeNor>?>()
    @JvmField val rentDate = MutableLiveData<DateTime?>()
    @JvmField val quantity = MutableLiveData<Int?>()
    @JvmField val totalPrice = MutableLiveData<Float?>()
    @JvmField val priceLabel = MutableLiveData<String?>()
    @JvmField val customerOrder = MutableLiveData<CustomerOrderRequestObject?>()
    @JvmField val selectedDate = MutableLiveData<DateTime?>()

    class LockerListTypeToken : TypeToken<ArrayList<TaldeNor>>()

    init {
        lockerData?.let {
            // Set before setGym and setRoom run, so those calls do not trigger their own loads.
            taldeNorData.value = it
            setGym(it.gym)

            it.room?.let {
                setRoom(RoomData(it.uid, it.name))
            }

            // This is called explicitly because setRoom skips loading once taldeNorData is set.
            loadLockers()
        } ?: run {
            setGym(Gym.GymStorage.loadGym(application, GymScreen.LockerGym))
        }
    }

    fun loadLockers() {
        // No request is made without a room, and isLoading is left untouched.
        if (selectedRoom.value == null) return

        // Cleared again in the success listener.
        isLoading.set(true)

        TaldeNorRequest(
            gym.value?.uid,
            selectedRoom.value?.uid,
            lockerType,
            lockerData?.uid
        ).also {
            App.requestQueue.add(
                ApiRequest(
                    getApplication<Application>(),
                    RequestType.TaldeNorList,
                    LockerListTypeToken().type,
                    it,
                    Response.Listener<ArrayList<TaldeNor>> {
                        isLoading.set(false)

                        it?.let {
                            priceList.value = it
                            // The list holds the prices of this locker type; the first is preselected.
                            selectedPrice.value = it.firstOrNull()
                        }
                    },
                    refreshCallback))
        }
    }

    /**
     * Sets each event-style field back to null, including paymentError.
     */
    fun clearErrors() {
        loading10.value = null
        loadError.value = null
        noGymError.value = null
        saving.value = null
        paymentError.value = null
        customerOrder.value = null
    }

    fun setQuantity(value: Int?) {
        quantity.value = value
        // The total is quantity times the unit price. For example, 3 × 150f gives 450f. It is null
        // when either the quantity or the selected price is null.
        totalPrice.value = value?.let {
            value.times(selectedPrice.value?.price ?: return@let null)
        }

        value?.let {
            // For daily prices, the end date is rentDate plus quantity days. For other period
            // types, quantity months are added to a clone of the calendar, so the calendar inside
            // rentDate is not changed. A null rentDate yields a null end date.
            selectedDate.value = if (selectedPrice.value?.priceType == PeriodUnit.day) {
                rentDate.value?.plusDays(value)
            } else {
                rentDate.value?.let {
                    // Throws if rentDate holds a DateTime without a calendar.
                    it.calendar!!.clone() as Calendar
                }?.apply {
                    add(Calendar.MONTH, it)
                }?.let {
                    DateTime(it)
                }
            }
        }
    }

    fun setGym(value: GymId?) {
        // A null gym is stored without being saved.
        gym.value = value?.also {
            Gym.GymStorage.saveGym(getApplication<Application>(), it, GymScreen.LockerGym)
        }
        // A room belongs to a gym, so changing the gym always clears it.
        setRoom(null)
    }

    fun setRoom(value: RoomData?) {
        selectedRoom.value = value
        // Clears any price that belonged to the previous room before new prices arrive.
        setSelectedPrice(null)
        if (taldeNorData.value == null) {
            loadLockers()
        }
    }

    fun setSelectedPrice(taldeNor: TaldeNor?) {
        selectedPrice.value = taldeNor
        // A null selection keeps the previous priceLabel.
        taldeNor?.priceType?.let { priceType ->
            priceLabel.value = getApplication<Application>().getString(when (priceType) {
                PeriodUnit.day -> R.string.locker_rent_price_type_day
                PeriodUnit.month -> R.string.locker_rent_price_type_month
            })
        }
        // A new price invalidates the earlier quantity and rent date. With a price set, the total
        // becomes 0. With none, it becomes null.
        setQuantity(0)
        rentDate.value = null
    }

    override fun onCleared() {
        super.onCleared()
        // Stops list requests that are still queued so their listeners do not update this cleared
        // view model.
        App.requestQueue.cancelAll(RequestType.TaldeNorList)
    }
}
