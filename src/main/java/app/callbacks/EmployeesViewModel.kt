/*
 * Loads the employee list for one gym through two requests queued on App.requestQueue.
 * loadServiceKinds stores the gym, fetches its service kinds, publishes them as Tag filters and
 * then calls applyFilters, which fetches the employees for that gym and the enabled tags and
 * publishes them on employeesLiveData. Both requests share the inherited isLoading and hasError
 * flags and use the inherited refreshCallback as error listener. applyFilters does nothing until a
 * gym has been set, so loadServiceKinds must run first.
 */
package app.callbacks

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.model.Employee
import app.model.EmployeesListRequest
import app.model.GymId
import app.model.ServiceKinds
import app.model.Tag
import app.observers.AvailableFeaturesViewModel
import com.google.gson.reflect.TypeToken
import hammer.system.onsport.App
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType

class EmployeesViewModel(application: Application) : AvailableFeaturesViewModel(application) {

    /**
     * Reset on every load and cleared in onCleared; responses are published on employeesLiveData
     * instead.
     */
    var employees = arrayListOf<Employee>()
    @JvmField val gymLiveData = MutableLiveData<GymId>()
    @JvmField val employeesLiveData = MutableLiveData<ArrayList<Employee>>()
    val filtersLiveData = MutableLiveData<ArrayList<Tag>>()
    @JvmField val loadingLiveData = MutableLiveData<Boolean>()
    @JvmField val emptyLiveData = MutableLiveData<Boolean>()
    @JvmField val selectedEmployeeLiveData = MutableLiveData<Employee>()

    init {
        // Stays true until the first successful response, or until the fragment clears it.
        loadingLiveData.value = true
    }

    fun loadServiceKinds(gym: GymId) {
        gymLiveData.value = gym
        employees = arrayListOf()
        if (gymLiveData.value != null) {
            isLoading.set(true)
            hasError.set(false)
            val request = ApiRequest(
                context = getApplication(),
                requestType = RequestType.ServiceKindsList,
                responseObjectType = ServiceKindsTypeToken().type,
                requestBodyObject = null,
                listener = { kinds: ArrayList<ServiceKinds> ->
                    loadingLiveData.value = false
                    isLoading.set(false)
                    hasError.set(false)
                    filtersLiveData.value = ArrayList(kinds.map { serviceKind -> Tag(serviceKind.serviceKindId, serviceKind.name) })
                    // The gym's trainers load at once, with no kind chosen yet.
                    applyFilters(filtersLiveData.value!!)
                },
                errorListener = refreshCallback
            )
            App.requestQueue.add(request)
        }
    }

    /**
     * Only enabled tags go into the request, as uid strings: with tag 5 enabled and tag 7 disabled
     * the body holds ["5"], and with none enabled the list is empty.
     */
    fun applyFilters(filterList: ArrayList<Tag>) {
        employees = arrayListOf()
        gymLiveData.value?.let { gym ->
            isLoading.set(true)
            hasError.set(false)
            val list = arrayListOf<String>()
            filterList.forEach {
                if (it.isEnabled) {
                    list.add(it.uid.toString())
                }
            }
            val request = ApiRequest(
                context = getApplication(),
                requestType = RequestType.EmployeeList,
                responseObjectType = EmployeesTypeToken().type,
                requestBodyObject = EmployeesListRequest(
                    arrayListOf(gym.uid), list
                ),
                listener = { employeeList: ArrayList<Employee> ->
                    loadingLiveData.value = false
                    isLoading.set(false)
                    hasError.set(false)
                    employeesLiveData.value = employeeList
                },
                errorListener = refreshCallback
            )
            App.requestQueue.add(request)
        }
    }

    /**
     * TypeToken keeps the generic element type that erasure would drop, so the response parses
     * into Employee objects.
     */
    class EmployeesTypeToken : TypeToken<ArrayList<Employee>>()

    override fun onCleared() {
        employees.clear()
        super.onCleared()
    }
}
