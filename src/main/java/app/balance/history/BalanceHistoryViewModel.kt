package app.balance.history

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.model.FinancialHistoryOperation
import app.observers.AvailableFeaturesViewModel
import hammer.system.onsport.App
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType

class BalanceHistoryViewModel(application: Application) : AvailableFeaturesViewModel(application) {

	val historyItems = MutableLiveData<ArrayList<FinancialHistoryOperation>>()
	val selectedItem = MutableLiveData<FinancialHistoryOperation>()
	val isLoading = MutableLiveData<Boolean>()
	val isRefreshing = MutableLiveData<Boolean>()

	/**
	 * Data is requested as soon as the ViewModel is created, before any view observes it.
	 */
	init {
		loadData()
	}

	/**
	 * Clears the list before requesting, so old rows vanish until processFinancialHistory handles
	 * the response.
	 */
	fun loadData() {
		isRefreshing.value = false
		historyItems.value = arrayListOf()
		loadingIndicator.g(true)
		App.requestQueue.add(ApiRequest(
			app = getApplication(),
			request = RequestType.FinancialHistory,
			responseClass = HistoryTypeToken().type,
			requestObject = null,
			callback = this::processFinancialHistory,
			refresh = refreshCallback
		))
	}
}
