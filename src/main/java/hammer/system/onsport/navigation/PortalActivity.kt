/*
 * Hosts the app's five bottom-navigation tabs and opens screens from notification deep links.
 * Every tab change goes through the bottom bar's item listener, which builds a fresh fragment and
 * calls replaceFragmentWithAnimation. Back presses, the two local broadcast receivers and the
 * companion helper all work by setting the bar's selected item, which fires that same listener.
 * The canPopFragment flag and fragmentBackStack are shared state that decide whether a tab change
 * is pushed as history. onCreate may also parse a notification payload, open the matching screen
 * in HostActivity and report the opening to the server.
 */
package hammer.system.onsport.navigation

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.widget.y
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.q_2
import app.callbacks.EmployeesListFragment
import app.home.HomeFragment
import app.menu.MoreTabFragment
import app.model.ApiCommonResponse
import app.model.DeepLinkType
import app.model.OpenNotificationRequestObject
import app.model.Profile
import app.model.RemoteNotification
import app.observers.AvailableFeaturesViewModel
import app.observers.BaseFragment
import app.observers.BaseToolbarActivity
import app.schedule.ScheduleFragment
import app.search.GymsTabFragment
import app.ui.common.hasPermissions
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import com.nfg.fizkult.R
import hammer.system.onsport.App
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType
import hammer.system.onsport.network.gson
import util.PriceFormatter
import org.json.JSONObject
import systems.belsalio.chats_core.ui.chat.ActivitySupport
import ui.navigation.Screen
import ui.navigation.ScreenTransition

class PortalActivity : BaseToolbarActivity() {

    companion object {
        const val INITIAL_TAB_INDEX = 0
        /**
         * Resets pendingState to an empty Bundle before selecting, so the listener finds no saved
         * tab bundle and falls back to each tab's default arguments. Setting selectedItemId runs
         * the bar's item listener.
         */
        fun selectNavigationItem(activity: PortalActivity, itemId: Int) {
            activity.pendingState = Bundle()
            val navigation = activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)
            navigation.selectedItemId = itemId
        }
    }

    /**
     * Starts as a HomeFragment instance that is never shown; the first tab selection in onCreate
     * replaces it with the fragment actually placed in the container.
     */
    var currentFragment: BaseFragment = HomeFragment()
    /**
     * History of shown tab fragments; the last entry is the one on screen, and onBackPressed pops
     * from the end.
     */
    val fragmentBackStack = arrayListOf<Fragment>()
    /**
     * Is false only while onBackPressed selects the previous tab, so the listener passes fromBack
     * = true and the restored tab is not pushed a second time.
     */
    var canPopFragment = true
    /**
     * Holds per-tab argument bundles keyed "home", "trainer", "events" and "more"; a missing key
     * makes the listener use that tab's default bundle.
     */
    var pendingState = Bundle()
    /**
     * Looks the view up on every access, so it can only be used after setContentView in onCreate.
     */
    val bottomNavigation: BottomNavigationView get() = findViewById<BottomNavigationView>(R.id.bottomNavigation)

    /**
     * Shows a tab's fragment in the container with its arguments. A change made by back
     * (fromBack) is already on fragmentBackStack; any other is pushed onto it. Back may pop again
     * afterwards.
     */
    private fun replaceFragmentWithAnimation(fragment: BaseFragment, args: Bundle, fromBack: Boolean, animate: Boolean, transition: ScreenTransition, tag: String?) {
        fragment.arguments = args
        val transaction = supportFragmentManager.beginTransaction()
        if (animate) {
            transaction.setCustomAnimations(transition.enter, transition.exit, transition.popEnter, transition.popExit)
        }
        // commitAllowingStateLoss lets the replace go through even if it runs after the activity
        // state has been saved.
        transaction.replace(R.id.container, fragment, tag).commitAllowingStateLoss()
        currentFragment = fragment
        if (!fromBack) {
            fragmentBackStack.add(fragment)
        }
        // Restores the flag here as well, so a change made during back leaves later selections
        // pushing normally.
        canPopFragment = true
    }


    override fun onBackPressed() {
        // On the home tab, back falls through to the default behaviour; on any other tab, it moves
        // to the previous tab in fragmentBackStack.
        if (currentFragment is HomeFragment) super.onBackPressed()
        else {
            // Cleared first so the listener fired by the selectedItemId changes below treats them
            // as back moves and does not push.
            canPopFragment = false
            // If the stack is empty after removing the top entry, no tab is selected and the
            // current screen stays. Example: stack [Home, Trainer, Schedule] on Schedule; back
            // removes Schedule, finds EmployeesListFragment last, selects navigation_trainer, and
            // the listener shows a new EmployeesListFragment without pushing, leaving [Home,
            // Trainer].
            if (fragmentBackStack.size > 0) {
                fragmentBackStack.removeAt(fragmentBackStack.size - 1)
                if (fragmentBackStack.size > 0) {
                    // The type of the previous entry picks the bar item; a type outside these five
                    // selects nothing.
                    when (val previous = fragmentBackStack[fragmentBackStack.size - 1]) {
                        is HomeFragment -> bottomNavigation.selectedItemId = R.id.navigation_home
                        is EmployeesListFragment -> bottomNavigation.selectedItemId = R.id.navigation_trainer
                        is GymsTabFragment -> bottomNavigation.selectedItemId = R.id.navigation_events
                        is ScheduleFragment -> bottomNavigation.selectedItemId = R.id.navigation_schedule
                        is MoreTabFragment -> bottomNavigation.selectedItemId = R.id.navigation_more
                    }
                }
            }
            // Re-enabled so later tab taps are pushed onto the history again.
            canPopFragment = true
        }
    }

    val showUserActivityReceiver = ShowUserActivityReceiver()
    /**
     * Any non-null broadcast on "showUserActivity" switches to the home tab; the intent's extras
     * are not read.
     */
    inner class ShowUserActivityReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                Log.e("PortalActivity", "showUserActivityBroadcastReceiver showing home fragment")
                selectNavigationItem(this@PortalActivity, R.id.navigation_home)
            }
        }
    }

    val fragmentReceiver = FragmentReceiver()

    /**
     * Handles "showFragment" broadcasts whose "portalFragment" extra is a PortalTab; a missing
     * extra or a value of another type is ignored.
     */
    inner class FragmentReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                val fragmentInfo = it.getSerializableExtra("portalFragment") as? PortalTab
                fragmentInfo?.let { tab ->
                    val id = when (tab) {
                        PortalTab.Home -> R.id.navigation_home
                        PortalTab.Events -> R.id.navigation_events
                        PortalTab.Trainer -> R.id.navigation_trainer
                        PortalTab.Schedule -> R.id.navigation_schedule
                        PortalTab.More -> R.id.navigation_more
                        else -> return
                    }
                    selectNavigationItem(this@PortalActivity, id)
                }
            }
        }
    }

    /**
     * Serializable tab names sent in the "portalFragment" extra; each maps to one
     * bottom-navigation item in FragmentReceiver.
     */
    enum class PortalTab {Home, Events, Trainer, Schedule, More}

    /**
     * Each branch creates a new fragment instance, so returning to a tab never reuses the earlier
     * one. fromBack is !canPopFragment, which is true only during onBackPressed.
     */
    private val navItemSelectedListener = NavigationBarView.OnItemSelectedListener {
        when (it.itemId) {
            R.id.navigation_home -> {
                val fragment = pendingState.getBundle("home") ?: HomeFragment.bundle()
                replaceFragmentWithAnimation(HomeFragment(), fragment, !canPopFragment, true, ScreenTransition.NoAnimation, null)
            }

            R.id.navigation_trainer -> {
                val fragment = pendingState.getBundle("trainer") ?: EmployeesListFragment.bundle()
                replaceFragmentWithAnimation(EmployeesListFragment(), fragment, !canPopFragment, true, ScreenTransition.NoAnimation, null)
            }

            R.id.navigation_events -> {
                val fragment = pendingState.getBundle("events") ?: Bundle()
                replaceFragmentWithAnimation(GymsTabFragment(), fragment, !canPopFragment, true, ScreenTransition.NoAnimation, null)
            }

            R.id.navigation_schedule -> {
                // The schedule tab always gets an empty Bundle and does not read pendingState.
                replaceFragmentWithAnimation(ScheduleFragment(), Bundle(), !canPopFragment, true, ScreenTransition.NoAnimation, null)
            }

            R.id.navigation_more -> {
                val fragment = pendingState.getBundle("more") ?: Bundle()
                replaceFragmentWithAnimation(MoreTabFragment(), fragment, !canPopFragment, true, ScreenTransition.NoAnimation, null)
            }
        }
        // Returning true makes the bar show the tapped item as selected.
        true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window flags are set before super.onCreate. In night mode the light-status-bar flag
        // is dropped, so status bar icons are not drawn dark on a dark background.
        var flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        if ((this.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        window.decorView.systemUiVisibility = flags
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_portal)
        // Asks for both calendar permissions with request code 1 when either is missing; the
        // screen setup continues without waiting for the answer.
        if (!hasPermissions(this, arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR))) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR), 1)
        }
        setupToolbar(false)

        // View Model bindings:
        bindViewModel(ViewModelProvider(this).get(AvailableFeaturesViewModel::class.java))

        // Set up bottom navigation
        val navigationBar = findViewById<BottomNavigationView>(R.id.bottomNavigation)
        // The listener must be attached before selectedItemId is set below, or the first tab would
        // not be shown.
        navigationBar.setOnItemSelectedListener(navItemSelectedListener)
        LocalBroadcastManager.getInstance(this).registerReceiver(showUserActivityReceiver, IntentFilter("showUserActivity"))
        LocalBroadcastManager.getInstance(this).registerReceiver(fragmentReceiver, IntentFilter("showFragment"))
        // After recreation, the item saved in onSaveInstanceState is reselected, which rebuilds
        // that tab's fragment through the listener; on a fresh start, home is selected.
        // canPopFragment is true at this point, so this first fragment is pushed onto
        // fragmentBackStack.
        if (savedInstanceState != null) {
            bottomNavigation.selectedItemId = savedInstanceState.getInt("currentNavigationId")
        } else {
            bottomNavigation.selectedItemId = R.id.navigation_home
        }

        // The "notificationData" extra is JSON for a RemoteNotification; without it, onCreate ends
        // after the tab setup.
        val data = intent.getStringExtra("notificationData")
        data?.let {
            Log.e("PortalActivity", "Notification data: $it")
            val message = gson.fromJson(it, RemoteNotification::class.java) as? RemoteNotification
            message?.let { msg ->
                Log.e("PortalActivity", "Notification route: ${msg.link?.route}")
                Log.e("PortalActivity", "Notification object: ${PriceFormatter.toJson(msg.link)}")
                msg.link?.let { link ->
                    val noteId = msg.noteId
                    Log.e("RNotificationRouter", "initialization: ${PriceFormatter.toJson(link)}")
                    // A link with no route ends onCreate here, so nothing is opened and nothing is
                    // reported.
                    val route = link.route ?: return
                    Log.e("RNotificationRouter", "Route: $route")
                    val bundle = Bundle()
                    // Each route fills the bundle under the key its target screen reads, then
                    // opens that screen. Routes that carry JSON data read "uid" with optString,
                    // which gives an empty string when the key is absent.
                    when (route) {
                        DeepLinkType.activityDetails -> {
                            link.data?.let { linkData ->
                                Log.e("RNotificationRouter", "Data: $linkData")
                                bundle.putString("userActivity", linkData)
                            }
                            launchHostScreen(Screen.UserActivityDetails, bundle)
                        }

                        DeepLinkType.personalBooking -> {
                            launchHostScreen(Screen.BookingPersonal, bundle)
                        }

                        DeepLinkType.buyMembershipDetails -> {
                            link.data?.let { linkData ->
                                bundle.putString("priceItemUid", JSONObject(linkData).optString("uid"))
                            }
                            launchHostScreen(Screen.MembershipPriceList, bundle)
                        }

                        DeepLinkType.buyServicePackDetails -> {
                            link.data?.let { linkData ->
                                bundle.putString("priceItemUid", JSONObject(linkData).optString("uid"))
                            }
                            launchHostScreen(Screen.ServicePackPriceList, bundle)
                        }

                        DeepLinkType.webLink -> {
                            // A web link opens the WebView screen only when it has data; without
                            // data, nothing is shown, but the opening is still reported.
                            link.data?.let { linkData ->
                                bundle.putString("urlString", linkData)
                                launchHostScreen(Screen.WebView, bundle)
                            }
                        }

                        DeepLinkType.employeeLink -> {
                            link.data?.let { linkData ->
                                bundle.putString("employeeId", JSONObject(linkData).optString("uid"))
                            }
                            launchHostScreen(Screen.EmployeeDetails, bundle)
                        }

                        DeepLinkType.scheduleLink -> {
                            link.data?.let { linkData ->
                                bundle.putString("scheduleRequestObject", linkData)
                            }
                            launchHostScreen(Screen.ScheduleDetails, bundle)
                        }

                        DeepLinkType.packagePriceLink -> {
                            link.data?.let { linkData ->
                                val packageList = JSONObject(linkData).optJSONArray("packageList")
                                // Only the first entry of "packageList" is passed on, as a string.
                                // If the array is absent, the safe call yields null, and its
                                // toString gives the text "null".
                                val servicePack = packageList?.get(0).toString()
                                val gymId = JSONObject(linkData).optString("gymId")
                                bundle.putString("servicePack", servicePack)
                                bundle.putString("simpleGym", gymId)
                            }
                            launchHostScreen(Screen.ServicePackPriceItem, bundle)
                        }

                        DeepLinkType.membershipPriceLink -> {
                            link.data?.let { linkData ->
                                bundle.putString("priceItemRequestObject", linkData)
                            }
                            launchHostScreen(Screen.MembershipPriceDetails, bundle)
                        }

                        DeepLinkType.membershipLink -> {
                            link.data?.let { linkData ->
                                bundle.putString("membershipRequest", linkData)
                            }
                            launchHostScreen(Screen.MembershipDetails, bundle)
                        }

                        DeepLinkType.packageLink -> {
                            link.data?.let { linkData ->
                                bundle.putString("packageRequestObject", linkData)
                            }
                            launchHostScreen(Screen.ServicePackDetails, bundle)
                        }

                        DeepLinkType.chatLink -> {
                            // The chat opens only if a saved profile loads; a profile with no uid
                            // passes an empty string.
                            Profile.ProfileLoader.load(this)?.let { profile ->
                                ActivitySupport.launch(this, profile.uid ?: "", profile.formatName(Profile.NameFormat.FnLn), "")
                            }
                        }

                        else -> return
                    }
                    // Report the opened notification to the server
                    val request = ApiRequest<ApiCommonResponse>(this, RequestType.OpenNotification, ApiCommonResponse::class.java,
                        OpenNotificationRequestObject(noteId), { }, { })
                    // Both callbacks are empty, so the result of the report is not used and does
                    // not affect the screen.
                    App.requestQueue.add(request)
                }
            }
        }
    }

    // Opens the given screen in HostActivity, sliding in from the bottom
    private fun launchHostScreen(screen: Screen, bundle: Bundle) {
        // The screen is stored under "fragmentType" before the q_2.i check runs, since that check
        // receives the same intent.
        val context: Context = this
        val intent = Intent(context, HostActivity::class.java)
        intent.putExtra("fragmentType", screen)
        // When q_2.i returns true, the launch stops after logging, and neither HostActivity nor
        // the bundle extras are used.
        if (q_2.i(intent, "activityAnimation", ScreenTransition.SlideInFromBottom, screen)) {
            Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.")
            return
        }
        // When the context is a HostActivity, y.m receives the screen and bundle directly and no
        // new activity is started.
        if (context is HostActivity) {
            y.m(context, screen, bundle, false, false)
            return
        }
        // The bundle is passed whole under "bundle", and the back button and action bar are both
        // left visible.
        intent.putExtra("bundle", bundle)
        intent.putExtra("hideBackButton", false)
        intent.putExtra("hideActionBar", false)
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        // Features are requested again on every resume, not only at creation.
        viewModel?.requestFeatures()
    }

    override fun onDestroy() {
        // Unregisters the same two receivers that onCreate registered, so no broadcast reaches
        // this activity after it is destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(showUserActivityReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(fragmentReceiver)
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the selected bar item so that onCreate can reselect it, and so rebuild the same
        // tab, after recreation.
        outState.putInt("currentNavigationId", bottomNavigation.selectedItemId)
        super.onSaveInstanceState(outState)
    }
}
