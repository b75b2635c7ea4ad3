/*
 * Loads a gym's courses from the network into LiveData for a screen to observe, and lets that list
 * be narrowed by text search or by enabled tags. loadTrainings and loadMyCourses need the uid of
 * userAccount; when it is missing they go through loadGyms, which stores the chain's first online
 * gym and then calls loadTrainings again. Each successful response replaces allCourses, publishes
 * it, and passes it to processCourses. processCourses collects and sorts the tags, splits them by
 * level, and then calls applyTrainingFilter. allCourses and selectedItemId are the state shared by
 * these steps, and every filter starts again from allCourses.
 */
package app.catalog2

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.model.Chain
import app.model.EntryType
import app.model.Gym
import app.model.GymListRequest
import app.model.ServiceCategory
import app.model.Service2
import app.model.ServiceListRequest
import app.model.Tag
import app.model.TrainingFormat
import app.observers.AvailableFeaturesViewModel
import com.google.gson.reflect.TypeToken
import hammer.system.onsport.App
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType
import java.util.Locale

class CatalogViewModel(
    application: Application
) : AvailableFeaturesViewModel(application) {

    /**
     * loadTrainings uses the mode to pick its entry filter: catalog asks for course entries,
     * lesson asks for lesson entries, and my or an unset mode sends null.
     */
    enum class CourseType {
        catalog, lesson,my
    }
    @JvmField val mode: MutableLiveData<CourseType> = MutableLiveData()
    /**
     * Holds the unfiltered list from the last response, and both filterCourses and
     * applyTrainingFilter filter from it.
     */
    var allCourses = arrayListOf<Service2>()
    val selectedCourse = MutableLiveData<Service2?>()
    val emptyState = MutableLiveData<Boolean>()
    val filteredCourses = MutableLiveData<ArrayList<Service2>?>()
    val notStartedItems = MutableLiveData<ArrayList<Tag>?>()
    val startedItems = MutableLiveData<ArrayList<Tag>?>()
    val userAccount = MutableLiveData<Gym>()

    /**
     * userAccount has no value yet, so this first loadTrainings always goes through loadGyms.
     */
    init {
        mode.value = CourseType.catalog
        loadTrainings()
    }

    /**
     * This value is compared with Tag.tag in processCourses, and null disables every tag.
     */
    var selectedItemId: String? = null

    fun loadTrainings() {
        allCourses.clear()
        filteredCourses.value?.clear()
        userAccount.value?.uid?.let { gymId ->
            isLoading.set(true)
            hasError.set(false)

            // Both request types are cancelled, so a pending response from an earlier load of
            // either kind cannot overwrite this one.
            App.requestQueue.cancelAll(RequestType.TrainingList)
            App.requestQueue.cancelAll(RequestType.MyCourses)

            val filter: ArrayList<EntryType>? = when(mode.value){
                CourseType.catalog -> arrayListOf(EntryType.course)
                CourseType.lesson ->  arrayListOf(EntryType.lesson)
                else -> null
            }

            ApiRequest(getApplication<Application>(),
                requestType = RequestType.TrainingList,
                responseObjectType = CourseListTypeToken().type,
                requestBodyObject = ServiceListRequest(gymId, ServiceCategory.course, filter),
                listener = { courses: ArrayList<Service2> ->
                    isLoading.set(false)
                    this.allCourses = courses
                    filteredCourses.value = courses
                    processCourses(courses)
                },
                errorListener = refreshCallback
            ).also { App.requestQueue.add(it) }
        } ?: run {
            // With no gym uid the courses can't be requested, so a gym is fetched first.
            loadGyms()
        }
    }

    private fun loadGyms() {
        // If no chain is stored, nothing is requested and the loading flags are left as they are.
        Chain.ChainStore.loadChain(getApplication<Application>())?.let { chain ->
            isLoading.set(true)
            hasError.set(false)
            ApiRequest(getApplication<Application>(),
                requestType = RequestType.GymList,
                responseObjectType = GymListTypeToken().type,
                requestBodyObject = GymListRequest(chain.code, TrainingFormat.online, 4),
                listener = { gyms: ArrayList<Gym> ->
                    isLoading.set(false)
                    gyms.firstOrNull()?.let { gym ->
                        this.userAccount.value = gym
                        // The reload always uses loadTrainings, even when loadMyCourses started
                        // the chain. It loops back here again if the gym has no uid.
                        loadTrainings()
                    }
                },
                errorListener = refreshCallback
            ).also { App.requestQueue.add(it) }
        }
    }

    /**
     * Works like loadTrainings, but it ignores mode and always asks for both course and lesson
     * entries.
     */
    fun loadMyCourses() {
        allCourses.clear()
        filteredCourses.value?.clear()
        userAccount.value?.uid?.let { gymId ->
            isLoading.set(true)
            hasError.set(false)

            App.requestQueue.cancelAll(RequestType.TrainingList)
            App.requestQueue.cancelAll(RequestType.MyCourses)

            ApiRequest(getApplication<Application>(),
                requestType = RequestType.MyCourses,
                responseObjectType = MyCoursesTypeToken().type,
                requestBodyObject = ServiceListRequest(gymId, ServiceCategory.course,
                    arrayListOf(EntryType.course,EntryType.lesson)
                ),
                listener = { courses: ArrayList<Service2> ->
                    isLoading.set(false)
                    this.allCourses = courses
                    filteredCourses.value = courses
                    processCourses(courses)
                },
                errorListener = refreshCallback
            ).also { App.requestQueue.add(it) }
        } ?: run {
            loadGyms()
        }
    }

    /**
     * A null query restores the full list. Otherwise the match is a case-insensitive substring
     * test on the name or short description, so "Yo" matches "Power yoga", and an empty query
     * matches every course.
     */
    fun filterCourses(query: String?) {
        if (query != null) {
            val list = arrayListOf<Service2>()
            query.lowercase(Locale.getDefault()).let { input ->
                allCourses.forEach { course ->
                    val nameFound = course.name!!.lowercase(Locale.getDefault()).contains(input)
                    val descriptionFound = course.shortDescription?.lowercase(Locale.getDefault())?.contains(input) == true
                    if (nameFound || descriptionFound) {
                        list.add(course)
                    }
                }
            }
            filteredCourses.value = ArrayList(list)
        }else{
            filteredCourses.value = allCourses
        }
    }

    /**
     * Flattens the tag lists of all courses and drops duplicates using Tag equality. It then
     * enables only the tag equal to selectedItemId.
     */
    fun processCourses(courses: ArrayList<Service2>) {
        val tagLists = courses.mapNotNull { it.tagList }
        val tags = tagLists.flatten()
        val updatableTags = ArrayList(tags.distinct())
        selectedItemId?.let { selectedId ->
            updatableTags.find { it.tag == selectedId }?.isEnabled = true
            // If the selected tag is absent from the loaded tags while courses exist, the empty
            // state is shown.
            if (updatableTags.find { it.tag == selectedId } == null && allCourses.isNotEmpty()) {
                emptyState.value = true
            }
        } ?: run {
            // With no selection, all tags are disabled, so applyTrainingFilter falls back to the
            // full list.
            updatableTags.forEach { it.isEnabled = false }
        }

        // Tags sort by ascending weight, and equal weights sort by tag value. For example, weights
        // 2/"b", 1/"z" and 2/"a" become 1/"z", 2/"a", 2/"b".
        val orderComparator = OrderComparator<Tag>()
        val tieBreakComparator = TieBreakComparator(orderComparator)

        // Sort the items using the comparator
        val sortedTags = ArrayList(updatableTags.sortedWith(tieBreakComparator))

        // Tags with level 0 go to notStartedItems and positive levels go to startedItems, so a
        // negative level appears in neither list.
        notStartedItems.value = ArrayList<Tag>(sortedTags.filter { it.level == 0 })
        startedItems.value = ArrayList<Tag>(sortedTags.filter { it.level > 0 })
        applyTrainingFilter(sortedTags)
    }

    /**
     * Keeps courses that carry at least one enabled tag. With "yoga" enabled, only courses tagged
     * "yoga" remain, and with none enabled, allCourses is published unchanged.
     */
    fun applyTrainingFilter(tags: ArrayList<Tag>) {
        val active = tags.filter { it.isEnabled }
        filteredCourses.value =
            if (active.isNotEmpty()) ArrayList(allCourses.filter { course -> active.any { tag -> course.tagList?.any { it.tag == tag.tag } == true } })
                else allCourses
    }

    /**
     * These subclasses keep the generic list type at runtime so Gson can parse each response.
     */
    internal class CourseListTypeToken : TypeToken<ArrayList<Service2>>()
    internal class GymListTypeToken : TypeToken<ArrayList<Gym>>()
    internal class MyCoursesTypeToken : TypeToken<ArrayList<Service2>>()

    /**
     * The fallback casts both items to Tag, so this comparator only works on Tag items.
     */
    class TieBreakComparator<T>(private val comparator: Comparator<T>) : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            val primaryComparison = comparator.compare(o1, o2)
            return if (primaryComparison != 0) {
                primaryComparison
            } else {
                // Implement secondary comparison based on the tag property
                compareValues((o1 as Tag).tag, (o2 as Tag).tag)
            }
        }
    }

    class OrderComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            return compareValues((o1 as Tag).weight, (o2 as Tag).weight)
        }
    }

}
