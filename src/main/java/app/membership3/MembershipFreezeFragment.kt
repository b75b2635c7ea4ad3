/*
 * Runs a membership freezing screen: onCreateView binds the layout, gets a fragment-scoped
 * MembershipViewModel and takes the membership from the "membershipData" JSON argument, or queues
 * a MembershipList request when that argument is absent. It then connects the view-model LiveData
 * to observers bound to the view lifecycle, and it shows or hides a loading dialog whenever
 * isLoading flips. The options menu, onActivityResult and onDestroy all read the lateinit
 * viewModel, so onCreateView must run first or that access throws. A successful result for request
 * code 111 reloads the current membership, and onDestroy broadcasts the final freeze info locally.
 */
package app.membership3

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.lifecycle.ViewModelProvider
import com.google.gson.reflect.TypeToken
import com.nfg.fizkult.R
import app.balance.history.ViewModelFactory
import app.binding.MainMenuBinding
import app.listitems.ClickHandler
import app.model.Beneficiary
import app.model.ActualStage
import app.model.Membership
import app.model.MembershipFreeze
import app.model.MembershipRequest
import app.observers.BaseFragment
import hammer.system.onsport.App
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType
import hammer.system.onsport.network.gson
import ui.navigation.Screen
import androidx.localbroadcastmanager.content.LocalBroadcastManager as LocalBroadcast

class MembershipFreezeFragment : BaseFragment() {

    /**
     * Matched in onActivityResult, where the parameter of the same name shadows it, so that check
     * uses this.requestCode.
     */
    private val requestCode = 111
    lateinit var binding: MainMenuBinding
    lateinit var viewModel: MembershipViewModel
    // Shows or hides the loading dialog whenever the loading flag changes
    private val viewModelCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            if (viewModel.isLoading.get()) {
                showLoading(this@MembershipFreezeFragment)
            } else {
                // loadingDialog is null when no dialog was shown, and then nothing is dismissed.
                loadingDialog?.dismiss()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == this.requestCode) {
                // Raised before queueing so the loading dialog appears while the reload runs.
                viewModel.isLoading.set(true)
                // Asks only for the current membership, by its uid. If the membership or its uid
                // is null, the uid list is null too.
                val request = ApiRequest(viewModel.getApplication(), RequestType.MembershipList, object : TypeToken<ArrayList<Membership>>() {}.type, MembershipRequest(
                        Beneficiary.self, viewModel.membership.value?.uid?.let { arrayListOf(it) }, null, 4), ListResultHandler(viewModel, 0),
                        viewModel.refreshCallback)
                App.requestQueue.add(request)

            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.membership_freeze_menu, menu)

        // Compares with false so that a null membership or a null flag keeps the buy item visible.
        // Only an explicit false hides it.
        if (viewModel.membership.value?.canPurchaseFreezing == false) {
            menu.findItem(R.id.action_buy_freeze).isVisible = false
        }
        activity?.setTitle(R.string.membership_freezing_navigation_bar_title)
    }

    /** The menu's buy item opens the freeze-days price list (MembershipStateObserver 3). */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_buy_freeze) {
            viewModel.info.value = Screen.MembershipFreezePriceList
        }
        return super.onOptionsItemSelected(item)
    }

    override
    fun
            onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setHasOptionsMenu(true)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_membership_freeze_2, container, false)
        binding.lifecycleOwner = this
        // Scoped to this fragment, so the same view model comes back after a configuration change.
        viewModel = ViewModelProvider(this, ViewModelFactory(requireNotNull(activity).application, 16)).get(MembershipViewModel::class.java)
        binding.setViewModel(viewModel)
        observeViewModel(viewModel)
        viewModel.isLoading.addOnPropertyChangedCallback(viewModelCallback)

        val json = arguments?.getString("membershipData")
        // Gson returns null for a null string, so a missing argument falls through to the network
        // load below.
        val membership = gson.fromJson(json, Membership::class.java)
        if (membership != null) {
            viewModel.setMembership(membership)
        } else {
            viewModel.isLoading.set(true)
            // The list is requested here without a uid filter, with ActualStage.firstActual and
            // handler index 1 instead of 0.
            val request = ApiRequest(viewModel.getApplication(), RequestType.MembershipList, object : TypeToken<ArrayList<Membership>>() {}.type, MembershipRequest(
                    Beneficiary.self, null, ActualStage.firstActual, 2), ListResultHandler(viewModel, 1), viewModel.refreshCallback)
            App.requestQueue.add(request)
        }

        // These observers use viewLifecycleOwner, so they stop when the view is destroyed even if
        // the fragment instance is kept.
        viewModel.startDateClick.observe(viewLifecycleOwner, MembershipStateObserver(this, 0))
        viewModel.endDateClick.observe(viewLifecycleOwner, MembershipDialogObserver(this, 0))
        viewModel.showUnfreeze.observe(viewLifecycleOwner, MembershipStateObserver(this, 1))
        viewModel.showConfirm.observe(viewLifecycleOwner, MembershipDialogObserver(this, 1))
        viewModel.freezeDaysClick.observe(viewLifecycleOwner, MembershipStateObserver(this, 2))
        viewModel.showCancel.observe(viewLifecycleOwner, MembershipDialogObserver(this, 2))
        viewModel.info.observe(viewLifecycleOwner, MembershipStateObserver(this, 3))
        viewModel.inProgress.observe(viewLifecycleOwner, MembershipDialogObserver(this, 3))
        viewModel.daysLeft.observe(viewLifecycleOwner, MembershipStateObserver(this, 4))

        val logOut = ClickHandler(20, this)
        binding.logoImage.setOnClickListener (logOut)

        return binding.root
    }

    override fun onDestroy() {
        // Sends only when freeze info was loaded. onDestroy runs before detach, so requireContext
        // still has a context.
        viewModel.freezeInfo.value?.let {
            val intent = Intent("updateMembership")
            intent.putExtra("membershipFreeze", gson.toJson(it, MembershipFreeze::class.java))
            LocalBroadcast.getInstance(requireContext())
                    .sendBroadcast(intent)
        }
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

}
