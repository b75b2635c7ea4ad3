/*
 * Holds the game list state and loads it. Construction starts a load, and loadGames clears the
 * error flag, sets the loading flag and queues a GameList request on the app-wide request queue
 * with a typed response description and two callbacks.
 */
package app.games

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.model.Game
import app.model.GameListResponse
import app.callbacks.ResponseCallback
import app.observers.AvailableFeaturesViewModel
import com.google.gson.reflect.TypeToken
import hammer.system.onsport.App
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType

class GameListViewModel(application: Application): AvailableFeaturesViewModel(application) {

    val games = MutableLiveData<ArrayList<Game>>()
    @JvmField val selectedGame = MutableLiveData<Game>()

    /**
     * Subclassing TypeToken keeps GameListResponse as a full Type at runtime; its type is what the
     * request receives.
     */
    internal class GameListType : TypeToken<GameListResponse?>()

    init {
        // Show loading animation on start fragment
        loadGames(true)
    }

    fun loadGames(showLoading: Boolean) {
        hasError.set(false)
        isLoading.set(showLoading)
        App.requestQueue.add(
            ApiRequest(
                getApplication<Application>(),
                RequestType.GameList,
                GameListType().type,
                null,
                ResponseCallback(6, this),
                refreshCallback
            )
        )
    }

}
