/*
 * Holds membership screen state as LiveData and sends membership API requests through the app-wide
 * request queue. Each request method sets isLoading2 to true and builds a request body and a Gson
 * response type. It then adds an ApiRequest whose success listener is a callback given this view
 * model and a numeric code, while errors go to refreshCallback. loadMemberships reads
 * selectedMembership and selectedOwner, so both must be set before it is called. clearResults
 * resets the result fields to null.
 */
package app.membership

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import app.model.Beneficiary
import app.model.Membership
import app.model.MembershipActivation
import app.model.MembershipActivationRequest
import app.model.MembershipGift
import app.model.MembershipGiftItem
import app.model.MembershipGiftRequestObject
import app.model.MembershipRequest
import app.model.MembershipService
import app.observers.AvailableFeaturesViewModel
import hammer.system.onsport.App
import hammer.system.onsport.models.PaymentPreparationRequestObject
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType
import com.google.gson.reflect.TypeToken
import ui.navigation.Screen

class MembershipViewModel(application: Application) : AvailableFeaturesViewModel(application) {
  @JvmField val selectedMembership = MutableLiveData<Membership>()
  @JvmField val selectedOwner = MutableLiveData<Beneficiary>()

  enum class CardType(code: String) {
    Card("card"),
    ServiceGift("ServiceGift"),
  }

  @JvmField val requestState = MutableLiveData<Screen>()

  @JvmField val paymentRequest = MutableLiveData<PaymentPreparationRequestObject>()
  @JvmField val membershipDetail = MutableLiveData<Membership>()
  @JvmField val loadingState = MutableLiveData<Boolean>()
  /**
   * Starts as CardType.Card, so observers see a value before anything is set.
   */
  @JvmField val cardType = MutableLiveData(CardType.Card)
  @JvmField val memberships = MutableLiveData<ArrayList<MembershipService>>()

  @JvmField val giftList = MutableLiveData<ArrayList<MembershipGift>?>()
  @JvmField val serviceGiftList = MutableLiveData<ArrayList<MembershipGift>>()
  /**
   * Starts true, so loading shows before the first request; each request method sets it to true
   * again before sending.
   */
  @JvmField val isLoading2 = ObservableBoolean(true)

  /**
   * Subclassing TypeToken keeps the type available to Gson at runtime; the gifts response is
   * parsed as one MembershipGiftItem, not as a list.
   */
  class GiftsTypeToken : TypeToken<MembershipGiftItem>()
  class MembershipListTypeToken : TypeToken<ArrayList<Membership>>()

  fun activateMembership(
    membership: Membership
  ) {
    // Without a uid nothing is sent and isLoading2 keeps its current value.
    val activationUid = membership.uid ?: return

    isLoading2.set(true)
    val requestObject = MembershipActivationRequest(activationUid)
    val requestType = RequestType.MembershipActivation
    // The activation response is not generic, so a plain class is enough and no TypeToken is
    // needed.
    val type = MembershipActivation::class.java
    val onResponseSuccess = MembershipListCallback(this, 1)
    val apiRequest = ApiRequest(
      context = getApplication(),
      requestType = requestType,
      responseObjectType = type,
      requestBodyObject = requestObject,
      listener = onResponseSuccess,
      errorListener = refreshCallback

    )
    // The request is only queued here; its result reaches the listeners later, not this method.
    App.AppAccessors.requestQueue.add(apiRequest)
  }

  fun loadMemberships() {

    // If either the selected membership's uid or the owner is null, the method returns before
    // isLoading2 is touched.
    val uid = selectedMembership.value?.uid ?: return
    val owner = selectedOwner.value ?: return

    isLoading2.set(true)
    // Only the selected membership is requested, as the single uid in the list.
    val requestObject = MembershipRequest(owner, arrayListOf(uid), null, 4)
    val requestType = RequestType.MembershipList
    val type = MembershipListTypeToken().type
    val onResponseSuccess = MembershipDataCallback(this, 0)
    val apiRequest = ApiRequest(
      context = getApplication(),
      requestType = requestType,
      responseObjectType = type,
      requestBodyObject = requestObject,
      listener = onResponseSuccess,
      errorListener = refreshCallback
    )
    App.AppAccessors.requestQueue.add(apiRequest)
  }

  fun loadGifts(branchId: String) {

    // Clears an earlier error flag before the new gifts load starts.
    hasError.set(false)

    isLoading2.set(true)
    val requestObject = MembershipGiftRequestObject(branchId)
    val requestType = RequestType.MembershipGifts
    val type = GiftsTypeToken().type
    val onResponseSuccess = MembershipDataCallback(this, 1)
    val apiRequest = ApiRequest(
      context = getApplication(),
      requestType = requestType,
      responseObjectType = type,
      requestBodyObject = requestObject,
      listener = onResponseSuccess,
      errorListener = refreshCallback
    )
    App.AppAccessors.requestQueue.add(apiRequest)
  }

  /**
   * LiveData.setValue must run on the main thread, so this must be called from it.
   */
  fun clearResults() {
    requestState.setValue(null)
    paymentRequest.setValue(null)
    membershipDetail.setValue(null)
    loadingState.setValue(null)
  }
}
