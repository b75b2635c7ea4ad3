/*
 * Holds the state of the schedule detail screen and makes its server calls. The fragment passes in
 * a Schedule through setSchedule, which derives the employee and age texts and refreshes
 * availability. signUp, cancelBooking and loadSchedules then build ScheduleRegistration or
 * GymSchedule requests from that schedule and add them to the shared App.requestQueue, turning
 * isLoading on first. Outcomes are published as LiveData events (isEmpty, isCancelled,
 * isRegistered, orderRequest) that the fragment's observers react to, and resetState clears those
 * events.
 */
package app.screens.order

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.callbacks2.ParamCallback
import app.model.BillingType
import app.model.BookingPageType
import app.model.ExternalRef
import app.model.OrderService
import app.model.Profile
import app.model.ReservationAction
import app.model.Schedule
import app.model.ScheduleRegistration
import app.model.ScheduleRegistrationRequestObject
import app.model.ScheduleRequestObject
import app.observers.AvailableFeaturesViewModel
import app.roomrent.ResultDispatcher
import app.ui.common.CalendarEvent
import app.ui.common.formatDuration
import com.android.volley.Response
import com.nfg.fizkult.R
import hammer.system.onsport.App
import hammer.system.onsport.models.CustomerOrderRequestObject
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType
import helpers.ViewUtils
import ui.navigation.Screen

class ScheduleDetailViewModel(application: Application) : AvailableFeaturesViewModel(application) {
    @JvmField val schedule = MutableLiveData<Schedule>()
    val dataState = MutableLiveData<Screen>();
    val inProgress = MutableLiveData<Boolean>();
    val isSaving = MutableLiveData<Boolean>();
    @JvmField val isRegistered = MutableLiveData<Boolean>();
    val isCancelled = MutableLiveData<Boolean>();

    val employeeName = MutableLiveData<String>();
    val ageText = MutableLiveData<String>();

    @JvmField val orderRequest = MutableLiveData<CustomerOrderRequestObject>()
    @JvmField val isEnabled = MutableLiveData<Boolean>()
    val scheduleItems = MutableLiveData<ArrayList<ExternalRef>>()
    val isEmpty = MutableLiveData<Boolean>()
    val hasError = MutableLiveData<Boolean>();

    fun cancelBooking() {

        // Does nothing without a schedule. The cancel request carries the schedule's docId; its
        // answer goes to ParamCallback together with the schedule, and errors go to
        // refreshCallback.
        schedule.value?.let {

            isLoading.set(true)

            ApiRequest(
                getApplication<Application>(),
                RequestType.ScheduleRegistration,
                ScheduleRegistration::class.java,
                ScheduleRegistrationRequestObject(it.docId, ReservationAction.cancel),
                ParamCallback(6, this, it),
                refreshCallback
            ).also { App.requestQueue.add(it) };
        }
    }

    /**
     * The main button: a signed-out user signs in first (isEmpty), a booked class asks to be
     * cancelled (isCancelled), any other class is reserved. The answer's payment page leads to the
     * order of the class, otherwise the booking is done (isRegistered).
     */
    fun signUp() {
        val item = schedule.value ?: return
        // A missing availability value or status counts as unauthorized, so until availability has
        // loaded, the button asks the user to sign in.
        if ((availability.value?.status ?: Profile.ProfileStatus.unauthorized) == Profile.ProfileStatus.unauthorized) {
            isEmpty.value = true
        } else if (item.recorded) {
            // No request is sent here; cancelBooking is the method that sends the cancel.
            isCancelled.value = true
        } else {
            isLoading.set(true)
            ApiRequest(
                getApplication<Application>(),
                RequestType.ScheduleRegistration,
                ScheduleRegistration::class.java,
                ScheduleRegistrationRequestObject(item.docId, ReservationAction.reserve),
                Response.Listener<ScheduleRegistration> { answer ->
                    isLoading.set(false)
                    // The calendar event is saved before the page type is checked, so it is kept
                    // for both payment and direct bookings. The location joins gym and room with a
                    // space, so a null roomName leaves a trailing space, e.g. "Main ".
                    ViewUtils.saveEvent(getApplication(), CalendarEvent(item.docId, item.startDate.millis, item.endDate.millis,
                        item.service.name, item.service.shortDescription, item.gym.name + " " + (item.roomName ?: "")))
                    // A payment page for a class whose price is null is treated as a finished
                    // booking. A paid class becomes an order with this class as its only service,
                    // billed as group.
                    if (answer.pageType == BookingPageType.payment && item.price != null)
                        orderRequest.value = CustomerOrderRequestObject(services = arrayListOf(OrderService(item.docId, BillingType.group, null)))
                    else
                        isRegistered.value = true
                },
                refreshCallback
            ).also { App.requestQueue.add(it) };
        }
    }

    fun loadSchedules() {
        // Queries just this class again: a window at its gym from its start to start plus duration
        // minutes, filtered by its docId. For example, a 10:00 class lasting 55 minutes asks for
        // 10:00:00 to 10:55:00 on that day. The list result goes to ResultDispatcher.
        schedule.value?.let {
            //Call request
            isLoading.set(true)
            val request = ScheduleRequestObject(
                arrayListOf(it.gym.uid),
                it.date.format2("yyyy-MM-dd'T'HH:mm:ss"),
                it.date.plusMinutes(it.duration).format2("yyyy-MM-dd'T'HH:mm:ss"),
                null, null, it.docId, 0
            );

            ApiRequest(
                getApplication<Application>(),
                RequestType.GymSchedule,
                ScheduleListToken().type,
                request,
                ResultDispatcher(1, this),
                refreshCallback
            ).also { App.requestQueue.add(it) };
        }
    }

    fun setSchedule(schedule: Schedule?) {
        // The value is set even when it is null. In that case the derived texts below keep their
        // old values, but availability is still refreshed.
        this@ScheduleDetailViewModel.schedule.value = schedule;

        // Refers to the view model inside the let block, where "it" is the schedule.
        val thisCopy = this@ScheduleDetailViewModel;

        this@ScheduleDetailViewModel.schedule.value?.let {
            // An empty employee name falls back to a placeholder string resource.
            employeeName.value =
                if (it.employee.fullName.isEmpty()) thisCopy.getApplication<Application>().getString(R.string.schedule_details_employee_empty_title) else it.employee.fullName;

            // Branches are tried in order. ageMax 0 or 1188 gives the "from" wording with ageMin,
            // ageMax equal to ageMin gives one age, and anything else gives a range. So ageMin 6
            // with ageMax 12 yields formatted 6, " - ", then formatted 12. ageMin 0 with ageMax 0
            // takes the first branch.
            ageText.value = when (it.ageMax) {
                0 -> {//Показать "от ЧЧ лет"
                    String.format(
                        thisCopy.getApplication<Application>().getString(R.string.schedule_details_age_from_title), formatDuration(
                            thisCopy.getApplication<Application>(),
                            it.ageMin
                        ));
                }

                1188 -> {//Показать от ХХ лет
                    //Показать "от ЧЧ лет"
                    String.format(
                        thisCopy.getApplication<Application>().getString(R.string.schedule_details_age_from_title), formatDuration(
                            thisCopy.getApplication<Application>(),
                            it.ageMin
                        ));
                }

                (it.ageMin) -> {
                    formatDuration(thisCopy.getApplication<Application>(), it.ageMin)
                }

                else -> {
                    formatDuration(thisCopy.getApplication<Application>(), it.ageMin) + " - " + formatDuration(
                        thisCopy.getApplication<Application>(),
                        it.ageMax
                    );
                }
            }
        }

        // signUp reads the refreshed availability to decide whether the user must sign in first.
        refreshAvailability();
    }

    /**
     * Sets each one-shot event to null. An observer registered later would otherwise be handed the
     * latest value by LiveData and replay an event already handled. schedule, employeeName,
     * ageText and hasError are kept.
     */
    fun resetState() {
        inProgress.value = null;
        dataState.value = null;
        isSaving.value = null;
        isRegistered.value = null;
        orderRequest.value = null
        isCancelled.value = null;
        isEnabled.value = null
        scheduleItems.value = null
        isEmpty.value = null

    }
}
