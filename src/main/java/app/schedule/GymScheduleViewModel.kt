package app.schedule

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.model.Schedule
import app.model.ScheduleFilter
import app.model.ScheduleRequestObject
import app.model.GymId
import app.model.Tag
import app.model.ViewType
import app.observers.AvailableFeaturesViewModel
import app.ui.common.DateTime
import calendar.Week
import com.google.gson.reflect.TypeToken
import com.nfg.fizkult.R
import hammer.system.onsport.App
import hammer.system.onsport.models.CustomerOrderRequestObject
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType
import java.util.Calendar

/**
 * Holds the state of a gym schedule screen, where a loaded list of sessions is narrowed by the
 * selected day, the selected tags and the saved filter into visibleSchedules, and the same data
 * marks which calendar days have sessions.
 */
public class GymScheduleViewModel(
    application: Application,
    val customerId: String?,
    val clubId: String?
) : AvailableFeaturesViewModel(application) {
    @JvmField val viewMode: MutableLiveData<ViewType> = MutableLiveData()
    /**
     * Full unfiltered list of sessions; applyFilters reads it and never changes it, and the
     * derived result is published through visibleSchedules.
     */
    @JvmField var schedules: ArrayList<Schedule> = ArrayList()

    /**
     * Read from storage when the object is built and read again by reloadFilter, so changes saved
     * elsewhere only apply after that call.
     */
    var scheduleFilter: ScheduleFilter = ScheduleFilter.ScheduleFilterLoader.load(this.getApplication())
    @JvmField val selectedTags: MutableLiveData<ArrayList<Tag>> = MutableLiveData()
    @JvmField val gyms: MutableLiveData<ArrayList<GymId>> = MutableLiveData()
    @JvmField val gymTitle: MutableLiveData<String> = MutableLiveData()
    @JvmField val detailsAvailable: MutableLiveData<Boolean> = MutableLiveData(true)
    @JvmField val hasFilter: MutableLiveData<Boolean> = MutableLiveData()
    @JvmField val selectedDate: MutableLiveData<DateTime> = MutableLiveData()
    @JvmField val selectedSchedule: MutableLiveData<Schedule?> = MutableLiveData()
    @JvmField val lastSchedule: MutableLiveData<Schedule?> = MutableLiveData()
    @JvmField val showDetails: MutableLiveData<Boolean?> = MutableLiveData()
    @JvmField val visibleSchedules: MutableLiveData<ArrayList<Schedule>> = MutableLiveData()
    @JvmField val availableTags: MutableLiveData<ArrayList<Tag>> = MutableLiveData()
    /**
     * Starts two weeks before today, after clearTimeOfWeek; the init loop moves it forward by 7
     * days per built week, so afterwards it points past the last week.
     */
    var weekStart: DateTime = DateTime.Now.now().plusDays(-14).apply { clearTimeOfWeek() }
    @JvmField val weeks: MutableLiveData<ArrayList<Week>> = MutableLiveData()
    @JvmField val orderRequest: MutableLiveData<CustomerOrderRequestObject> = MutableLiveData()
    @JvmField val refreshing: MutableLiveData<Boolean> = MutableLiveData()
    /** Emitted (then reset) when a reservation request is queued from the confirm dialog. */
    @JvmField val eventFlag: MutableLiveData<Boolean> = MutableLiveData()

    init {
        val endLoadDate: DateTime = DateTime.Now.now().plusDays(14)

        viewMode.value = ViewType.WeekView

        // Runs loadSchedules with no gyms, before weeks and selectedDate are set, so its
        // updateWeekStates and applyFilters calls do nothing at this point.
        setGyms(ArrayList())
        isLoading.set(true)

        val newWeeks = ArrayList<Week>()
        // Whole days from weekStart to two weeks ahead. For example, if weekStart falls 16 days
        // before now, this gives 30, and 0..30 step 7 yields 0, 7, 14, 21 and 28, which is five
        // weeks.
        val totalDays = ((endLoadDate.millis - weekStart.millis) / (24 * 60 * 60 * 1000)).toInt()
        val totalWeeks = 0 .. totalDays step 7

        totalWeeks.forEach {
            newWeeks.add(Week(weekStart))
            weekStart = weekStart.plusDays(7)
        }

        weeks.value = newWeeks

        val calendar = Calendar.getInstance()
        // Calendar months are zero-based, hence the +1 for DateTime.
        selectedDate.value = DateTime(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DAY_OF_MONTH),
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE),
            calendar.get(Calendar.SECOND),
            calendar.get(Calendar.MILLISECOND)
        )

        applyFilters()
        hasFilter.value = !this.scheduleFilter.isEmpty
    }

    fun applyFilters() {
        // Nothing is published until a date is selected.
        val date: DateTime = this.selectedDate.value ?: return
        var schedules: ArrayList<Schedule> = this.schedules

        // Outside ListView only sessions on the selected day are kept, while ListView keeps every
        // day.
        if (viewMode.value != ViewType.ListView) {
            val filtered = schedules.filter { it.date.isSameDay(date) }.toList()
            schedules = ArrayList(filtered)
        }

        val filterTags = this.selectedTags.value

        // A session passes only if its tags include every selected tag value, so choosing more
        // tags narrows the result.
        if (filterTags != null && filterTags.any { it.isEnabled }) {
            val filtered = schedules.filter { schedule ->
                schedule.service.tagList
                    .map { it.tag }
                    .containsAll(
                        filterTags
                            .map { it.tag }
                    )
            }.toList()
            schedules = ArrayList(filtered)
        }

        schedules = this.scheduleFilter.filter(schedules, null)

        // An empty result is reported through hasError.
        hasError.set(schedules.size == 0)

        // Sorted by start time, with shorter sessions first at equal times.
        visibleSchedules.value = ArrayList(schedules.sortedWith(
            compareBy<Schedule>({ schedule -> schedule.date }, { schedule -> schedule.duration })))
    }

    fun loadSchedules() {
        hasError.set(false)
        val rq = App.requestQueue

        // Drops any pending schedule request before a new one is issued, including when the gym
        // list turns out to be null or empty.
        rq.cancelAll(RequestType.GymSchedule)

        val gyms : ArrayList<GymId> = this.gyms.value ?: return

        if (gyms.size > 0) {
            val gymUids : ArrayList<String> = ArrayList()

            gyms.forEach {
                gymUids.add(it.uid)
            }

            isLoading.set(true)
            val calendar = Calendar.getInstance()
            val now = DateTime(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                calendar.get(Calendar.SECOND),
                calendar.get(Calendar.MILLISECOND)
            )
            // Current week, from its first day to its last
            val startDate = DateTime(now)
            // Moves startDate back by clearTimeOfWeek; endDate is six days later.
            startDate.clearTimeOfWeek()
            val endDate = startDate.plusDays(6)

            // The request window reaches from two weeks before the current week to two weeks after
            // it, which matches the span of weeks built in init.
            val dtFrom = startDate.plusDays(-14).format2("yyyy-MM-dd'T'HH:mm:ss")
            val dtTo = endDate.plusDays(14).format2("yyyy-MM-dd'T'HH:mm:ss")
            // The response is parsed as a list of schedules through ScheduleListType and handed to
            // GymLoadCallbacks, which receives this view model.
            val request = ApiRequest<ArrayList<Schedule>>(this.getApplication(),
                RequestType.GymSchedule,
                ScheduleListType().type,
                ScheduleRequestObject(gymUids, dtFrom, dtTo, customerId, clubId, null, 0),
                GymLoadCallbacks(this),
                refreshCallback
            )
            App.requestQueue.add(request)
        }
        else {
            // With no gyms the data is cleared at once, and the tags, visible list and day
            // indicators are all rebuilt as empty.
            this.schedules = ArrayList()

            availableTags.value = collectTags(this.schedules)

            applyFilters()
            updateWeekStates(this.schedules)
        }
    }

    fun reloadFilter() {
        scheduleFilter = ScheduleFilter.ScheduleFilterLoader.load(this.getApplication())
        // Day indicators show the saved filter only, ignoring the selected day and tags.
        val filterSchedules = scheduleFilter.filter(schedules, null)
        updateWeekStates(filterSchedules)
        hasFilter.value = !scheduleFilter.isEmpty
        applyFilters()
    }

    fun updateWeekStates(filtered: ArrayList<Schedule>) {
        val currentWeeks = weeks.value

        if (currentWeeks != null) {
            // The days are changed in place, which observers cannot see.
            currentWeeks.forEach { week ->
                week.days.forEach { day ->
                    day.hasIndicator = filtered.any { schedule -> schedule.date.isSameDay(day) }
                }
            }

            // Assigning the same list again makes LiveData notify observers of the in-place
            // changes.
            weeks.value = weeks.value
        }
    }

    fun collectTags(schedules: ArrayList<Schedule>): ArrayList<Tag> {
        val tagComparator = TagComparator()
        // Merges the tags of all sessions and removes duplicates by Tag equality, then orders them
        // by weight and, at equal weight, by tag value.
        val tags : ArrayList<Tag> = ArrayList(schedules.map {
            it.service.tagList.toList()
        }.flatten().distinct()
            .sortedWith(ChainedTagComparator(tagComparator))
        )

        // Keep previously selected tags enabled
        this.selectedTags.value?.forEach { t ->
            val tag = tags.firstOrNull {
                // A previous selection is matched on both tag value and group, and matching tags
                // in the new list are switched back on.
                it.tag == t.tag && it.group == t.group
            }
            tag?.isEnabled = true
        }

        return tags
    }

    fun clearSelection() {
        showDetails.value = null
        selectedSchedule.value = null
        lastSchedule.value = null
    }

    /**
     * For example, three gyms give the many-gyms string formatted with the first gym's name and 2;
     * setting gyms always starts a schedule load.
     */
    fun setGyms(gyms: ArrayList<GymId>) {
        val context = this.getApplication<Application>()

        this.gymTitle.value = when {
            gyms.size == 0 -> context.getString(R.string.common_gym_empty)
            gyms.size == 1 -> gyms[0].name
            gyms.size > 1 -> context.getString(R.string.common_gym_many).format(gyms[0].name, gyms.size - 1)
            else -> ""
        }

        this.gyms.value = gyms
        this.loadSchedules()
    }

    fun setSelectedTags(tags: ArrayList<Tag>) {
        // Only enabled tags are stored, so applyFilters sees just the active selection.
        selectedTags.value = ArrayList(tags.filter { tag -> tag.isEnabled })

        applyFilters()
    }

    /**
     * Keeps the generic list type available at runtime so Gson can parse the response into
     * Schedule items.
     */
    internal class ScheduleListType : TypeToken<ArrayList<Schedule>>()

    class ChainedTagComparator(
        val comparator: Comparator<Tag>
    ) : Comparator<Tag> {
        override fun compare(o1: Tag, o2: Tag): Int {
            // The wrapped comparator decides first, and the tag value breaks ties.
            val cmp = comparator.compare(o1, o2)

            return when {
                cmp == 0 -> compareValues(o1.tag, o2.tag)
                else -> cmp
            }
        }
    }

    class TagComparator : Comparator<Tag> {
        override fun compare(o1: Tag, o2: Tag): Int =
            compareValues(o1.weight, o2.weight)
    }

    /**
     * Adds nothing beyond the superclass cleanup.
     */
    override fun onCleared() {
        super.onCleared()
    }
}
