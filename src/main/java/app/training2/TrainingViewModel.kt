/*
 * Holds the state behind a training list: category, list mode, gyms, raw and filtered trainings,
 * and tag choices. init reads a stored gym and requests the catalog. listMyCourses and
 * listCoursesAndLessons need currentGym and sportType, and call loadGyms when either is missing.
 * Requests go to App.requestQueue as ApiRequest objects that carry a Gson type token and an
 * observer built from this view model and a number. processTrainings builds sorted tags from a
 * list, and applyFilters derives filteredTrainings from trainings, selectedSessions and
 * searchQuery.
 */
package app.training2

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.model.Chain
import app.model.EntryType
import app.model.Gym
import app.model.GymListRequest
import app.model.Service2
import app.model.ServiceCategory
import app.model.ServiceListRequest
import app.model.GymId
import app.model.Tag
import app.model.TrainingFormat
import app.observers.AvailableFeaturesViewModel
import app.ui.common.GymScreen
import hammer.system.onsport.App
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType
import java.util.Locale

class TrainingViewModel(application: Application) : AvailableFeaturesViewModel(application) {
  @JvmField val sportType   = MutableLiveData<ServiceCategory?>()
  @JvmField val listMode    = MutableLiveData<CourseFilter?>()

  /**
   * This is the unfiltered source that applyFilters reads; the three list methods clear it in
   * place before each request.
   */
  @JvmField var trainings = ArrayList<Service2>()

  /**
   * Holds the stored gym set in init; only listTrainingCatalog sends it, and it may be null.
   */
  @JvmField val gym             = MutableLiveData<GymId?>()
  @JvmField val selectedTraining = MutableLiveData<Service2?>()
  @JvmField val pendingTraining  = MutableLiveData<Service2?>()
  @JvmField val gymMissing   = MutableLiveData<Boolean?>()
  @JvmField val emptyState = MutableLiveData<Boolean?>()
  @JvmField val filteredTrainings = MutableLiveData<ArrayList<Service2>?>()
  @JvmField val sessions        = MutableLiveData<ArrayList<Tag>?>()
  @JvmField val selectedSessions = MutableLiveData<List<Tag>?>()
  @JvmField val loading          = MutableLiveData<Boolean?>()
  @JvmField val currentGym       = MutableLiveData<Gym?>()

  var selectedId: String? = null
  var searchQuery: String? = null

  enum class CourseFilter {
    catalog, lesson, my
  }

  fun applyFilters() {
    var items: List<Service2> = trainings

    // Keep only trainings carrying every selected tag
    val selected = selectedSessions.value
    // Once any selected tag is enabled, every selected tag is required, enabled or not: with A
    // enabled and B disabled, an item tagged only A is dropped.
    if (selected != null && selected.any { it.isEnabled }) {
      items = ArrayList(items.filter { item ->
        val tags = item.tagList.orEmpty().map { it.tag }
        // Tags match by tag value only, not group, and an item with no tagList is dropped.
        tags.containsAll(selected.map { it.tag })
      })
    }

    // A null query skips this step; otherwise name or shortDescription must contain it, ignoring
    // case in the default locale.
    searchQuery?.let { query ->
      items = ArrayList(items.filter { item ->
        item.name?.lowercase(Locale.getDefault())?.contains(query.lowercase(Locale.getDefault())) == true ||
            item.shortDescription?.lowercase(Locale.getDefault())?.contains(query.lowercase(Locale.getDefault())) == true
      })
    }
    // With no filter applied, items is trainings itself, so the field and the LiveData share one
    // list and the list methods' clears empty both.
    filteredTrainings.value = items as ArrayList<Service2>
  }

  fun listMyCourses() {
    trainings.clear()
    filteredTrainings.value?.clear()
    val gymUid = currentGym.value?.uid ?: run { loadGyms(); return }
    val serviceCategory = sportType.value ?: run { loadGyms(); return }

    isLoading.set(true)
    hasError.set(false)
    // Pending list requests of both types are dropped so that only this request's result is still
    // expected.
    App.requestQueue.cancelAll(RequestType.TrainingList)
    App.requestQueue.cancelAll(RequestType.MyCourses)
    // The mode picks the entry types: catalog asks for courses, lesson asks for lessons, and my or
    // unset sends null.
    val entryTypes = when (listMode.value) {
      CourseFilter.catalog -> arrayListOf(EntryType.course)
      CourseFilter.lesson -> arrayListOf(EntryType.lesson)
      CourseFilter.my -> null
      null -> null
    }
    val data = ServiceListRequest(gymUid, serviceCategory, entryTypes)
    val token = TrainingListToken()
    val callback = refreshCallback
    val request = ApiRequest(getApplication<Application>(), RequestType.TrainingList, token.type, data, ServiceListObserver(this, 1), callback)
    App.requestQueue.add(request)
  }

  /**
   * Unlike the other two list methods, a missing category just returns, and the gym uid may be
   * null.
   */
  fun listTrainingCatalog() {
    trainings.clear()
    filteredTrainings.value?.clear()
    val serviceCategory = sportType.value ?: return
    isLoading.set(true)
    hasError.set(false)
    App.requestQueue.cancelAll(RequestType.TrainingList)
    App.requestQueue.cancelAll(RequestType.MyCourses)
    val gymUid = gym.value?.uid
    val data = ServiceListRequest(gymUid, serviceCategory, null)
    val request = ApiRequest(getApplication<Application>(), RequestType.TrainingList, CatalogListToken().type, data, ServiceListObserver(this, 0), refreshCallback)
    App.requestQueue.add(request)
  }

  fun loadGyms() {
    val context = getApplication<Application>()
    val chain = Chain.ChainStore.loadChain(context)
    // Without a stored chain, nothing is requested and the loading flags are left unchanged.
    if (chain != null) {
      isLoading.set(true)
      hasError.set(false)
      val data = GymListRequest(chain.code, TrainingFormat.online, 4)
      val requestType = RequestType.GymList
      val typeToken = GymListToken()
      val callback = refreshCallback
      // The first online club becomes currentGym, then the courses of the mode are listed.
      val request = ApiRequest(context, requestType, typeToken.type, data, ListStateObserver(this, 1), callback)
      App.requestQueue.add(request)
    }
  }

  fun listCoursesAndLessons() {
    trainings.clear()
    filteredTrainings.value?.clear()
    val gymUid = currentGym.value?.uid ?: run { loadGyms(); return }
    val serviceCategory = sportType.value ?: run { loadGyms(); return }

    isLoading.set(true)
    hasError.set(false)
    App.requestQueue.cancelAll(RequestType.TrainingList)
    App.requestQueue.cancelAll(RequestType.MyCourses)
    // Both entry types are always sent here, so listMode has no effect on this request.
    val entryTypes = arrayListOf(EntryType.course, EntryType.lesson)
    val data = ServiceListRequest(gymUid, serviceCategory, entryTypes)
    val token = MyCoursesListToken()
    val callback = refreshCallback
    val request = ApiRequest(getApplication<Application>(), RequestType.MyCourses, token.type, data, ListStateObserver(this, 0), callback)
    App.requestQueue.add(request)
  }

  /**
   * Kotlin runs this after the property initializers above, in textual order; sportType must be
   * set first because listTrainingCatalog returns without it.
   */
  init {
    sportType.value = ServiceCategory.fitness
    listMode.value = CourseFilter.catalog
    loading.value = true
    val storedGym = Gym.GymStorage.loadGym(application, GymScreen.TrainingGym)
    if (storedGym != null) {
      gym.value = storedGym
    } else {
      gymMissing.value = true
    }
    listTrainingCatalog()
  }

  fun processTrainings(trainings: ArrayList<Service2>) {
    // distinct keeps the Tag objects taken from the trainings, so isEnabled changes below also
    // change those trainings' tagList entries.
    val tagList = ArrayList(trainings.mapNotNull { it.tagList }.flatten().distinct())
    val lastSelectedTagId = selectedId
    if (lastSelectedTagId != null) {
      val tag = tagList.find { it.tag == lastSelectedTagId }
      if (tag != null) {
        tag.isEnabled = true
      } else if (this.trainings.isNotEmpty())
        emptyState.value = true
    } else {
      for (t in tagList) {
        t.isEnabled = false
      }
    }
    // Sort by weight, then by tag
    val orderedTags = tagList.sortedWith(TieBreakComparator(ItemOrderComparator()))
    sessions.value = ArrayList(orderedTags)
    // Tags matching a previous selection on both tag and group are re-enabled, after any reset
    // above.
    selectedSessions.value?.forEach { st ->
      orderedTags.find { t: Tag -> t.tag == st.tag && t.group == st.group }?.isEnabled = true
    }
  }

  fun clearSelections() {
    selectedTraining.value = null
    emptyState.value = null
    gymMissing.value = null
    pendingTraining.value = null
  }
}
