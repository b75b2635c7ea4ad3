/*
 * Hosts the "more" tab: it binds an AccountViewModel to the fragment_more layout and turns list
 * item clicks into view model calls. Most of those calls are gated by the profile availability
 * status. Navigation, dialogs and other reactions go through LiveData that FragmentObserver and
 * MenuObserver instances watch, each given an integer code. The profile is reloaded on resume, on
 * pull-to-refresh, when the options menu is created, and when launched activities return
 * RESULT_OK. A local broadcast named "membershipPaymentSuccess" sends the user to the Membership
 * screen.
 */
package app.menu

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.binding.ProfileBinding
import app.model.Chain
import app.model.Profile
import app.navigation.Navigator
import app.observers.BaseFragment
import app.ui.items.ItemClickListener
import app.ui.items.ListItem
import com.nfg.fizkult.R
import hammer.system.onsport.navigation.HostActivity
import ui.navigation.Screen
import ui.navigation.ScreenTransition

class MoreTabFragment : BaseFragment(), ItemClickListener {
    /**
     * Assigned only in onCreateView, so any member that reads it (onItemClick, the callbacks,
     * onDestroy) depends on onCreateView having already run.
     */
    lateinit var binding: ProfileBinding
    lateinit var viewModel: AccountViewModel
    /**
     * Set to a new Navigator(this) on each onCreateView.
     */
    @JvmField var navigator: Navigator? = null

    init {
        subtitle = "MoreTabFragment"
    }

    /**
     * Compared against in onActivityResult; an OK result for this code loads the stored Chain into
     * paymentData.
     */
    private val paymentRequestCode = 1245

    private val refreshRequestCode = 4432
    @JvmField val reloadRequestCode = 3235


    /**
     * ServicePackList always opens a new HostActivity through launcher, so an OK result refreshes
     * the profile. Any other screen opens inside the current activity when that activity is a
     * HostActivity, and otherwise through startActivity with no result. In both branches, a screen
     * whose fragment is already added only logs an error.
     */
    fun launchScreen(screen: Screen) {
        activity?.let {
            if (screen == Screen.ServicePackList) {
                val transition = ScreenTransition.SlideInFromBottom
                val intent = Intent(it, HostActivity::class.java).putExtra("fragmentType", screen)
                intent.putExtra("activityAnimation", transition)
                if (screen.fragment.isAdded) {
                    Log.e("HostActivityBuilder", "launchForResult: Fragment already added. Need fix.")
                } else {
                    intent.putExtra("bundle", null as Bundle?)
                    intent.putExtra("hideBackButton", false)
                    intent.putExtra("hideActionBar", false)
                    launcher.launch(intent)
                }
                // Leaves only the let block, but it is the last statement, so the method also ends
                // here and the general path below is skipped.
                return@let
            }
            val transition = ScreenTransition.SlideInFromBottom
            val intent = Intent(it, HostActivity::class.java).putExtra("fragmentType", screen)
            intent.putExtra("activityAnimation", transition)
            if (screen.fragment.isAdded) {
                Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.")
            } else if (it is HostActivity) {
                it.openFragment(screen, null)
            } else {
                intent.putExtra("bundle", null as Bundle?)
                intent.putExtra("hideBackButton", false)
                intent.putExtra("hideActionBar", false)
                it.startActivity(intent)
            }
        }
    }

    /**
     * For view types 0, 1, 2, 3, 7 and 10, an unauthorized status shows the dialog and
     * missingPersonalData or active navigates. Any other status, or no availability value yet,
     * does nothing. Types 4 and 6 send unauthorized users to SignIn instead. Types 5 and 9
     * navigate whatever the status is, and view types not listed are ignored.
     */
    override fun onItemClick(item: ListItem) {
        when (item.viewType) {
            1 -> {
                when (viewModel.availability.value?.status) {
                    Profile.ProfileStatus.unauthorized -> viewModel.showDialog()
                    Profile.ProfileStatus.missingPersonalData, Profile.ProfileStatus.active -> viewModel.navigate(Screen.Balance)
                    else -> {}
                }
            }

            2 -> {
                when (viewModel.availability.value?.status) {
                    Profile.ProfileStatus.unauthorized -> viewModel.showDialog()
                    Profile.ProfileStatus.missingPersonalData, Profile.ProfileStatus.active -> viewModel.navigate(Screen.Membership)
                    else -> {}
                }
            }

            3 -> {
                when (viewModel.availability.value?.status) {
                    Profile.ProfileStatus.unauthorized -> viewModel.showDialog()
                    Profile.ProfileStatus.missingPersonalData, Profile.ProfileStatus.active -> viewModel.navigate(Screen.ServicePackList)
                    else -> {}
                }
            }

            4 -> {
                viewModel.navigate(
                    when (viewModel.availability.value?.status) {
                        Profile.ProfileStatus.unauthorized -> Screen.SignIn
                        Profile.ProfileStatus.missingPersonalData, Profile.ProfileStatus.active -> Screen.PaymentCardList
                        else -> {
                            // Returns from onItemClick so that navigate is never called. For
                            // example, while availability is still null, a tap on type 4 has no
                            // effect.
                            return
                        }
                    }
                )
            }

            5 -> {
                viewModel.navigate(Screen.MyCertificate)
            }

            6 -> {
                viewModel.navigate(
                    when (viewModel.availability.value?.status) {
                        Profile.ProfileStatus.unauthorized -> Screen.SignIn
                        Profile.ProfileStatus.missingPersonalData, Profile.ProfileStatus.active -> Screen.LockerList
                        else -> {
                            return
                        }
                    }
                )
            }

            10 -> {
                when (viewModel.availability.value?.status) {
                    Profile.ProfileStatus.unauthorized -> viewModel.showDialog()
                    Profile.ProfileStatus.missingPersonalData, Profile.ProfileStatus.active -> viewModel.navigate(Screen.Bonus)
                    else -> {}
                }
            }

            7 -> {
                when (viewModel.availability.value?.status) {
                    Profile.ProfileStatus.unauthorized -> viewModel.showDialog()
                    Profile.ProfileStatus.missingPersonalData, Profile.ProfileStatus.active -> viewModel.navigate(Screen.BalanceOperationHistory)
                    else -> {}
                }
            }

            9 -> {
                viewModel.navigate(Screen.ChangeUser)
            }

            8 -> {
                // The refreshState observer (FragmentObserver 1) opens the FAQ.
                viewModel.refreshState.value = true
            }

            0 -> {
                when (viewModel.availability.value?.status) {
                    Profile.ProfileStatus.unauthorized -> viewModel.showDialog()
                    Profile.ProfileStatus.missingPersonalData, Profile.ProfileStatus.active -> viewModel.navigate(Screen.Debt)
                    else -> {}
                }
            }

            11 -> {
                // The errorState observer (MenuObserver 1) opens the feedback screen.
                viewModel.errorState.value = true
            }
        }

    }

    /**
     * It is registered while the fragment is being constructed, because the Activity Result API
     * requires registration before the fragment is created.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.refresh()
            }

        }

    /**
     * Exposed as a public field; an OK result refreshes the profile, the same as launcher.
     */
    @JvmField val secondLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.refresh()
            }
        }

    /**
     * An OK result reloads the general cache instead of doing a full refresh.
     */
    private val balanceLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.loadGeneralCache()
            }
        }

    /**
     * An OK result refreshes only the availability.
     */
    private val availabilityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.refreshAvailability()
            }
        }

    /**
     * Handles results for activities started with request codes rather than launchers. Each code
     * is checked on its own, and only RESULT_OK triggers work.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == paymentRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // The context is null once the fragment is detached; the result is then dropped.
                val context = context ?: return
                // Whatever loadChain returns is posted to paymentData, so observers of paymentData
                // receive it.
                Chain.ChainStore.loadChain(context).let {
                    viewModel.paymentData.value = it
                }

            }
        }
        if (requestCode == refreshRequestCode) {
            if (resultCode == Activity.RESULT_OK) viewModel.loadGeneralCache()
        }
        if (requestCode == reloadRequestCode) {
            if (resultCode == Activity.RESULT_OK) viewModel.refreshAvailability()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_more, container, false)
        // The view model takes only the application, which the default factory passes.
        viewModel = ViewModelProvider(this)[AccountViewModel::class.java]
        binding.apply {
            // Without a lifecycle owner, LiveData bound in the layout would not update the views.
            lifecycleOwner = this@MoreTabFragment
            model = viewModel
        }
        observeViewModel(viewModel)
        navigator = Navigator(this)
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
        // Removed in onDestroy.
        viewModel.isLoading.addOnPropertyChangedCallback(loadingCallback2)

        // These observers are bound to viewLifecycleOwner, so they are dropped when the view is
        // destroyed and added again with each new view.
        viewModel.navigationTarget.observe(viewLifecycleOwner, FragmentObserver(this, 0))
        viewModel.refreshState.observe(viewLifecycleOwner, FragmentObserver(this, 1))
        viewModel.dialogState.observe(viewLifecycleOwner, FragmentObserver(this, 4))
        viewModel.errorState.observe(viewLifecycleOwner, MenuObserver(this, 1))
        viewModel.orderRequest.observe(viewLifecycleOwner, MenuObserver(this, 3))
        viewModel.accountData.observe(viewLifecycleOwner, MenuObserver(this, 0))
        viewModel.availability.observe(viewLifecycleOwner, FragmentObserver(this, 3))

        // Unregistering first means a second onCreateView for the same fragment instance does not
        // leave the receiver registered twice.
        LocalBroadcastManager.getInstance(binding.root.context).unregisterReceiver(membershipReceiver)
        LocalBroadcastManager.getInstance(binding.root.context).registerReceiver(
            membershipReceiver,
            IntentFilter("membershipPaymentSuccess")
        )
        return binding.root
    }

    /**
     * Replaces the main content with the footer: rootLayout is hidden, and a tap on the footer
     * navigates to SignIn.
     */
    fun showActionButton() {
        binding.run {
            footerLayout.visibility = View.VISIBLE
            divider.visibility = View.VISIBLE
            rootLayout.visibility = View.GONE
            footerLayout.setOnClickListener {
                viewModel.navigate(Screen.SignIn)
            }
        }


    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.more_menu, menu)
        // Creating the menu also triggers a profile reload.
        viewModel.refresh()
    }

    /**
     * Refreshing here means that coming back from any opened screen, or from another app, reloads
     * the profile.
     */
    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }

    /**
     * Undoes the callback and receiver registrations made in onCreateView.
     */
    override fun onDestroy() {
        viewModel.isLoading.removeOnPropertyChangedCallback(loadingCallback2)
        LocalBroadcastManager.getInstance(binding.root.context)
            .unregisterReceiver(membershipReceiver)
        super.onDestroy()

    }

    /**
     * Runs on every property change of isLoading but only turns the swipe spinner off. The spinner
     * is turned on by the SwipeRefreshLayout itself when the user pulls.
     */
    private val loadingCallback2 = object :
        androidx.databinding.Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
            if (!viewModel.isLoading.get()) {
                binding.refreshLayout.isRefreshing = false
            }

        }
    }

    /**
     * Any non-null intent that passes the "membershipPaymentSuccess" filter navigates to
     * Membership; the intent's extras are not read.
     */
    private val membershipReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                viewModel.navigate(Screen.Membership)
            }

        }
    }

    companion object {
        internal const val DEFAULT_ZERO = 0
        const val classInit = 0
    }
}
