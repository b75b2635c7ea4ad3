/*
 * Loads a gym's membership price list for one beneficiary, derives the distinct tags from it and
 * keeps a tag-filtered copy for display, all published through LiveData. The constructor picks a
 * gym (the one passed in, else the stored price-list gym, else the stored main gym), and setGym
 * stores it and requests the list at once. The reply replaces the full list and its tags and
 * resets the filter. filterByTags reads only that full list and writes the shown one.
 * selectPriceItem records the chosen item and requests its details.
 */
package app.membership7

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.callbacks.CallbackRouter
import app.model.Beneficiary
import app.model.Gym
import app.model.Membership
import app.model.MembershipPriceInfo
import app.model.MembershipPriceItem
import app.model.MembershipPriceItemRequest
import app.model.MembershipPriceListRequestObject
import app.model.PaymentMethod
import app.model.Profile
import app.model.GymId
import app.model.Tag
import app.observers.AvailableFeaturesViewModel
import app.ui.common.GymScreen
import com.google.gson.reflect.TypeToken
import hammer.system.onsport.App
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType

class MembershipPriceListViewModel(
        application: Application,
        gymData: GymId?
) : AvailableFeaturesViewModel(application) {

    /**
     * Ties each payment choice to the PaymentMethod it stands for; paymentTypeSource starts at
     * Recaring.
     */
    enum class PaymentType(val paymentType: PaymentMethod) {
        Prepayment(PaymentMethod.installment),
        Recaring(PaymentMethod.subscribe)
    }

    /**
     * Gson needs a TypeToken subclass to keep the list's element type at runtime, because
     * ArrayList<MembershipPriceItem> loses it through erasure.
     */
    private class MembershipPriceListTypeToken : TypeToken<ArrayList<MembershipPriceItem>>()

    @JvmField val gymLiveData: MutableLiveData<GymId> = MutableLiveData()
    @JvmField val userLiveData: MutableLiveData<Beneficiary> = MutableLiveData()
    /**
     * Holds the unfiltered reply; the UI reads filteredPriceListLiveData, which filterByTags
     * derives from this.
     */
    private val priceListLiveData: MutableLiveData<ArrayList<MembershipPriceItem>> = MutableLiveData()
    @JvmField val filteredPriceListLiveData: MutableLiveData<ArrayList<MembershipPriceItem>> = MutableLiveData()
    @JvmField val tagsLiveData: MutableLiveData<ArrayList<Tag>> = MutableLiveData()
    @JvmField val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()
    @JvmField val errorLiveData: MutableLiveData<Boolean> = MutableLiveData()
    @JvmField val selectedGymLiveData: MutableLiveData<GymId> = MutableLiveData()
    @JvmField val selectedPriceItemLiveData: MutableLiveData<MembershipPriceItem> = MutableLiveData()
    @JvmField val priceItemDetailLiveData: MutableLiveData<MembershipPriceInfo> = MutableLiveData()
    @JvmField val emptyStateLiveData: MutableLiveData<Boolean> = MutableLiveData()
    @JvmField val selectedTagsLiveData = MutableLiveData<ArrayList<Tag>>()
    lateinit var selectedTags: ArrayList<Tag>
    @JvmField val paymentTypeSource = MutableLiveData(PaymentType.Recaring)

    /**
     * This is the same object as paymentTypeSource, not a copy, so a value set through either one
     * is seen through both.
     */
    @JvmField val paymentTypeLiveData: MutableLiveData<PaymentType> = paymentTypeSource
    var selectedMembershipFilter: Membership? = null

    init {
        userLiveData.value = Beneficiary.self

        if (gymData != null) {
            setGym(gymData)
        } else {
            val priceGym = Gym.GymStorage.loadGym(application, GymScreen.PriceListGym)

            if (priceGym != null) {
                setGym(priceGym)
            } else {
                val defaultGym = Gym.GymStorage.loadGym(application, GymScreen.MainGym)

                if (defaultGym != null) {
                    setGym(defaultGym)
                } else {
                    // With no gym found, no request is made; only setGym starts one.
                    loadingLiveData.value = true
                }
            }
        }
    }

    fun loadMembershipPriceList() {
        // Without a gym or a user, the call does nothing and makes no request.
        val gym = gymLiveData.value ?: return
        val user = userLiveData.value ?: return

        // Clearing the tag selection first makes the shown list the current full list while the
        // new one loads.
        filterByTags(ArrayList<Tag>())
        isLoading.set(true)
        hasError.set(false)

        val gymUid = gym.uid
        // When no gym is selected, the uid of the stored profile is sent instead, and it can still
        // be null.
        val priceUid = selectedGymLiveData.value?.uid ?: Profile.ProfileLoader.load(getApplication())?.uid
        val membershipUid = selectedMembershipFilter?.uid
        val upgradeMembershipUid = selectedMembershipFilter?.upgradeList
        val requestObject = MembershipPriceListRequestObject(gymUid, user, priceUid, membershipUid, upgradeMembershipUid)

        // The answer is the full list, its tags (each once) and, with no tag chosen, the shown list.
        val onPriceList = { prices: ArrayList<MembershipPriceItem>? ->
            isLoading.set(false)
            priceListLiveData.value = prices
            tagsLiveData.value = prices.orEmpty().flatMap { it.tagList.orEmpty() }.distinctBy { it.tag }.toCollection(ArrayList())
            filterByTags(ArrayList())
            hasError.set(prices.isNullOrEmpty())
        }
        // The reply goes to onPriceList.
        ApiRequest(getApplication(), RequestType.MembershipPriceList, MembershipPriceListTypeToken().type, requestObject, onPriceList, refreshCallback)
                .also(App.requestQueue::add)
    }

    fun selectPriceItem(membershipPriceItem: MembershipPriceItem) {
        selectedPriceItemLiveData.value = membershipPriceItem
        // The item stays selected even when there is no gym, but then its details are not
        // requested.
        val gymUid = gymLiveData.value?.uid ?: return


        hasError.set(false)

        val requestObject = MembershipPriceItemRequest(gymUid, membershipPriceItem.uid, membershipPriceItem.uidDescription, selectedGymLiveData.value?.uid ?: Profile.ProfileLoader.load(getApplication())?.uid)
        ApiRequest(getApplication(), RequestType.MembershipPriceItem, MembershipPriceInfo::class.java, requestObject, CallbackRouter(21, this), refreshCallback)
                .also(App.requestQueue::add)
    }

    fun filterByTags(tags: ArrayList<Tag>) {
        // Only enabled tags count. For example, [A enabled, B disabled] selects just [A], and an
        // empty or all-disabled input shows the whole list.
        val enabledTags = tags.filter { it.isEnabled }.toCollection(ArrayList())
        val updatedTags = ArrayList(enabledTags)
        selectedTagsLiveData.value = updatedTags

        val priceList = priceListLiveData.value ?: return

        val selectedTags = selectedTagsLiveData.value

        if (selectedTags.isNullOrEmpty()) {
            filteredPriceListLiveData.value = priceListLiveData.value
            return
        }

        priceList.forEach { priceItem ->
            selectedTags.forEach { selectedTag ->
                val matchingTag = priceItem.tagList.find { it.tag == selectedTag.tag }

                // This changes the tag objects inside the full list itself, so the enabled flag
                // stays on them in later calls.
                matchingTag?.isEnabled = true
            }
        }

        // containsAll compares with Tag equality. An item with tags [A, C] is kept for the
        // selection [A], and an item with only [C] is dropped.
        val filteredItems = selectedTagsLiveData.value?.let { publishedItems ->
            priceList.filter { priceItem ->
                priceItem.tagList.containsAll(publishedItems)
            }.toCollection(ArrayList())
        } ?: arrayListOf()

        Log.e("MembershipPriceListView", "Selected Tags: $selectedTagsLiveData")
        Log.e("MembershipPriceListView", "Filtered List: $filteredItems")

        // An empty result marks an error even though the full list loaded.
        hasError.set(filteredItems.isEmpty())

        filteredPriceListLiveData.value = filteredItems
    }

    /**
     * Only selection and status values are cleared; the gym, the lists and the tags are kept.
     */
    fun resetState() {
        loadingLiveData.value = null
        errorLiveData.value = null
        selectedPriceItemLiveData.value = null
        emptyStateLiveData.value = null
        priceItemDetailLiveData.value = null
        selectedPriceItemLiveData.value = null
    }

    fun setGym(gym: GymId) {
        gymLiveData.value = gym
        loadMembershipPriceList()
    }
}
