/*
 * Holds the state of a customer-picking screen: the scenario, the search mode, the customers to
 * choose from, the selected customer and the loading flags. Creation defaults to OldCustomer with
 * FindByConnections and loads related customers at once. Both request paths write into the same
 * customers list. Changing the scenario or the mode first cancels pending requests of both types
 * and clears the list, selection and error. It then reloads related customers only when the new
 * combination calls for it.
 */
package app.belnotix

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.observers.AvailableFeaturesViewModel
import com.android.volley.Response
import com.google.gson.reflect.TypeToken
import hammer.system.onsport.App
import app.model.Profile
import app.model.SearchCustomerRequest
import app.model.GymId
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType

class CustomerSearchViewModel(

    application: Application

) : AvailableFeaturesViewModel(application) {

    @JvmField val scenario = MutableLiveData<Scenario>()
    @JvmField val searchMode = MutableLiveData<SearchMode>()
    @JvmField val customers: MutableLiveData<ArrayList<GymId>?> = MutableLiveData()
    @JvmField val selectedCustomer: MutableLiveData<GymId?> = MutableLiveData()
    @JvmField val searchText = MutableLiveData<String>()
    @JvmField val loading3 = MutableLiveData<Boolean>()
    @JvmField val noResults = MutableLiveData<Boolean>()
    val errorMessage2 = MutableLiveData<String?>()

    enum class Scenario {
        OldCustomer,
        NewCustomer,
    }

    enum class SearchMode {
        FindByConnections,
        FindByPhone,
        FindByClientCode,
    }

    init {
        refreshAvailability()

        // Starts as an empty list rather than null, so observers see no entries before the first
        // response.
        customers.value = ArrayList()
        scenario.value = Scenario.OldCustomer
        searchMode.value = SearchMode.FindByConnections

        // The defaults above mean FindByConnections, so related customers are fetched right away,
        // as setSearchMode would do.
        loadRelatedCustomers()
    }

    fun loadRelatedCustomers() {
        // isLoading is cleared only in the success listener; refreshCallback is passed as the
        // final argument for the other outcome.
        isLoading.set(true)
        val request = ApiRequest(
            getApplication(),
            RequestType.RelatedCustomers,
            object : TypeToken<ArrayList<GymId>>() {}.type,
            null,
            Response.Listener<ArrayList<GymId>> { data ->
                customers.value = data
                isLoading.set(false)
            },
            refreshCallback
        )
        App.requestQueue.add(request)
    }

    fun cancelRequests() {
        // ApiRequest tags each request with its type, so only this screen's two types are
        // cancelled and other pending requests in the app-wide queue are left alone.
        App.requestQueue.cancelAll(RequestType.RelatedCustomers)
        App.requestQueue.cancelAll(RequestType.SearchCustomer)
        customers.value = ArrayList()
        selectedCustomer.value = null
        errorMessage2.value = null

        // Both flags are reset here because the listener of a cancelled request never runs to
        // reset them.
        isLoading.set(false)
        refreshing.set(false)
    }

    fun searchCustomers(query: String?) {
        refreshing.set(false)
        isLoading.set(true)
        // Each Profile becomes a GymId whose name joins the non-null first and last names: "Ann"
        // and null give "Ann", and two nulls give an empty name. A null query is sent as an empty
        // string.
        val request = ApiRequest(
            getApplication(),
            RequestType.SearchCustomer,
            object : TypeToken<ArrayList<Profile>>() {}.type,
            SearchCustomerRequest(query ?: ""),
            Response.Listener<ArrayList<Profile>> { data ->
                // The found customers fill the list to pick from; noResults is the picker's confirm event.
                customers.value = data.mapTo(ArrayList()) { GymId(it.uid, listOfNotNull(it.firstName, it.lastName).joinToString(" ")) }
                isLoading.set(false)
            },
            refreshCallback
        )
        App.requestQueue.add(request)
    }

    fun setScenario(scenario: Scenario) {
        this.scenario.value = scenario
        // Cancelling also empties the list, so a scenario with no reload leaves the picker empty.
        cancelRequests()
        // Only OldCustomer with FindByConnections reloads; switching to NewCustomer leaves the
        // list empty until a search runs.
        if (scenario == Scenario.OldCustomer && searchMode.value == SearchMode.FindByConnections) {
            loadRelatedCustomers()
        }
    }

    /**
     * The parameter named scenario carries the new search mode.
     */
    fun setSearchMode(scenario: SearchMode) {
        this.searchMode.value = scenario
        cancelRequests()
        // The reload here ignores the current scenario, unlike setScenario.
        if (scenario == SearchMode.FindByConnections) {
            loadRelatedCustomers()
        }
    }
}
