/*
 * Holds the poll list and the selected poll for PollListFragment. loadPolls sets isLoading, then
 * queues a PollList ApiRequest on the app-wide request queue, with CallbackRouter(27, this) and
 * refreshCallback as its callbacks.
 */
package poll

import android.app.Application
import app.callbacks.CallbackRouter
import app.model.Poll
import app.observers.AvailableFeaturesViewModel
import hammer.system.onsport.App
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType
import com.google.gson.reflect.TypeToken
import androidx.lifecycle.MutableLiveData

class PollListViewModel(app: Application) : AvailableFeaturesViewModel(app) {

    @JvmField val selectedPoll = MutableLiveData<Poll>()
    @JvmField val pollList = MutableLiveData<ArrayList<Poll>>()

    fun loadPolls() {
        isLoading.set(true)
        // The TypeToken gives the request the full ArrayList<Poll> type for the response.
        val pollType = object : TypeToken<ArrayList<Poll>>() {}.type
        val pollListRequest = ApiRequest(
            getApplication<Application>(),
            RequestType.PollList,
            pollType,
            null,
            CallbackRouter(27, this),
            refreshCallback
        )
        App.requestQueue.add(pollListRequest)
    }
}
