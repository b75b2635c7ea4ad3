package app.balance.history

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.dispatch.Dispatcher
import app.model.FinancialHistoryOperation
import app.observers.AvailableFeaturesViewModel
import hammer.system.onsport.App
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType

class BalanceHistoryViewModel(application: Application) : AvailableFeaturesViewModel(application) {

	@JvmField val historyItems = MutableLiveData<ArrayList<FinancialHistoryOperation>>()
	@JvmField val selectedItem = MutableLiveData<FinancialHistoryOperation>()
	/** A next page is being loaded (PaginationScrollListener, MultiCallback 15). */
	@JvmField val isLoadingMore = MutableLiveData<Boolean>()
	/** The loaded page was the last one; paging goes on only while it is false. */
	@JvmField val isLastPage = MutableLiveData<Boolean>()

	/**
	 * Data is requested as soon as the ViewModel is created, before any view observes it.
	 */
	init {
		loadHistory()
	}

	/**
	 * Clears the list before requesting, so old rows vanish until Dispatcher 21 handles the first
	 * page.
	 */
	fun loadHistory() {
		isLastPage.value = false
		historyItems.value = arrayListOf()
		isLoading.set(true)
		App.requestQueue.add(ApiRequest(
			context = getApplication(),
			requestType = RequestType.FinancialHistory,
			responseObjectType = HistoryTypeToken().type,
			requestBodyObject = null,
			listener = Dispatcher(21, this),
			errorListener = refreshCallback
		))
	}
}
