/*
 * Home tab with a banner pager, a grid of main action buttons and navigation driven by the view
 * model. onCreateView only inflates the binding. onViewCreated then creates HomeViewModel,
 * attaches the adapters and pager dots, and registers one navigation observer per request
 * LiveData. Button taps set those LiveData values to true, and the matching observer opens the
 * screen. Data is reloaded in onResume, on pull-to-refresh, and (for unread notifications only)
 * when the fragment is shown again after being hidden.
 */
package app.home

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.observers.BaseFragment
import app.binding.HomeFragmentBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.imageview.ShapeableImageView
import com.nfg.fizkult.R
import app.ui.common.ItemAdapter
import app.ui.items.ClickHandler
import hammer.system.onsport.navigation.HostActivity
import app.model.Banner
import app.model.HomeButton
import app.model.Profile
import ui.navigation.Screen
import ui.navigation.ScreenTransition
import systems.belsalio.chats_core.utils.convertDpToPixels

class HomeFragment : BaseFragment() {

    /**
     * If the host is already a HostActivity, it opens the screen in place. Otherwise it starts a
     * new HostActivity carrying the screen, a slide-from-bottom transition and default extras. If
     * the screen's fragment is already added, it only logs an error and does not navigate. Nothing
     * happens while the fragment is detached and activity is null.
     */
    fun openFragment(screen: Screen) {
        activity?.let {
            val animation = ScreenTransition.SlideInFromBottom
            // The intent is built before the branch, but only the last branch uses it.
            val intent = Intent(it, HostActivity::class.java)
            intent.putExtra("fragmentType", screen)
            intent.putExtra("activityAnimation", animation)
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

    companion object {
        const val DEFAULT_FLAG = 0

        /** The home tab's arguments: it takes none. */
        @JvmStatic
        fun bundle() = Bundle()
    }

    lateinit var binding: HomeFragmentBinding
    lateinit var viewModel: HomeViewModel
    @JvmField val actionRequestCode = 4432
    @JvmField val bannerRequestCode = 6345
    /**
     * Both launchers are registered as field initializers, so registration happens while the
     * fragment is being constructed, which registerForActivityResult requires. Their result
     * callbacks are empty, so results are ignored.
     */
    @JvmField val intentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), {
        })
    @JvmField val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), {})

    init {
        subtitle = "HomeFragment"
    }

    /**
     * Cells for banners without photoMobile are left untouched; nothing is loaded into them.
     */
    @JvmField val bannerAdapter = ItemAdapter(
        ArrayList<Banner>(),
        R.layout.item_banner_new,
        object : ItemAdapter.ItemCallbacks {
            override fun onBind(view: View, item: Any?, position: Int, adapter: ItemAdapter) {
                val banner = item as Banner
                banner.photoMobile?.let {
                    Glide.with(view.context).load(it).listener(object : RequestListener<Drawable> {
                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>,
                            dataSource: DataSource,
                            isFirstResource: Boolean,
                        ): Boolean {
                            view.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                            view.findViewById<ShapeableImageView>(R.id.ivBanner)
                                .setImageDrawable(resource)
                            view.findViewById<ShapeableImageView>(R.id.ivBanner)
                                .setOnClickListener(ClickHandler(8, banner, this@HomeFragment))
                            // Returning true tells Glide the resource was handled here. The
                            // drawable is set by hand, and the click handler is attached only on a
                            // successful load, so a banner whose image failed gets no click
                            // handler from this code.
                            return true
                        }

                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean,
                        ): Boolean {
                            view.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                            // Returning false lets Glide handle the failure in its usual way after
                            // the progress bar is hidden.
                            return false
                        }
                    }).into(view.findViewById<ShapeableImageView>(R.id.ivBanner))
                }
            }
        })

    @JvmField val mainActionAdapter = ItemAdapter(
        ArrayList<HomeButton>(),
        R.layout.item_main_action_new,
        object : ItemAdapter.ItemCallbacks {
            override fun onBind(view: View, item: Any?, position: Int, adapter: ItemAdapter) {
                val action = item as HomeButton
                view.findViewById<ImageView>(R.id.ivIcon)
                    .setImageDrawable(ContextCompat.getDrawable(view.context, action.icon))
                view.findViewById<TextView>(R.id.tvTitle).text =
                    view.context.getString(action.titleRes)
            }

            // Each button sets one view-model LiveData to true, and the observer registered for
            // that LiveData in onViewCreated performs the navigation. Buttons not listed do
            // nothing.
            override fun onItemClick(view: View, item: Any?, position: Int, adapter: ItemAdapter) {
                when (item as HomeButton) {
                    HomeButton.FitnessServices -> viewModel.bannerState.value = true
                    HomeButton.FitnessEmployees -> viewModel.nearestServiceState.value = true
                    HomeButton.MembershipFreeze -> viewModel.paymentState.value = true
                    HomeButton.PackagePurchase -> {
                        // If availability is still null, the status is not unauthorized, so the
                        // tap goes to notificationState.
                        if (viewModel.availability.value?.status == Profile.ProfileStatus.unauthorized) {
                            viewModel.orderState.value = true
                        } else {
                            viewModel.notificationState.value = true
                        }
                    }

                    HomeButton.ScanQR -> viewModel.profileState.value = true
                    HomeButton.Clubs -> viewModel.loadingState.value = true
                    else -> {}
                }
            }

        })

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ViewModel is created here and not in onCreateView, so every observer below can bind
        // to viewLifecycleOwner.
        // The view model takes only the application, which the default factory passes.
        viewModel = ViewModelProvider(this).get(HomeViewModel::class.java)
        // Using the view's lifecycle makes the binding stop observing when the view is destroyed,
        // even though the fragment itself lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = this@HomeFragment.viewModel

        observeViewModel(viewModel)

        binding.vpBanners.adapter = bannerAdapter
        binding.mainActions.adapter = mainActionAdapter

        // pager indicator appearance
        val unselectedColor = ContextCompat.getColor(requireContext(), R.color.unselected_view_pager)
        val selectedColor = ContextCompat.getColor(requireContext(), R.color.selected_view_pager)
        binding.dotsIndicator.setSliderColor(unselectedColor, selectedColor)
        // 3 dp is converted to pixels for the current screen density; the banner observer sets
        // the widths once the banners are known.
        binding.dotsIndicator.setSliderHeight(requireContext().convertDpToPixels(3).toFloat())
        // The indicator is linked to the pager after the pager's adapter is set, so it can read
        // the adapter's pages.
        binding.dotsIndicator.setupWithViewPager(binding.vpBanners)

        // Runs the same four loads as onResume.
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.refreshAvailability()
            viewModel.loadHomeData()
            viewModel.requestFeatures()
            viewModel.loadUnreadNotifications()
        }

        // Screen requests from the binding and the cards.
        viewModel.userState.observe(viewLifecycleOwner, HostNavigationObserver(this, 0))
        viewModel.nearestServiceState.observe(viewLifecycleOwner, HostNavigationObserver(this, 1))
        viewModel.loadingState.observe(viewLifecycleOwner, HostNavigationObserver(this, 2))
        viewModel.bookEventRequested.observe(viewLifecycleOwner, HostNavigationObserver(this, 3))
        viewModel.actionsVisibility.observe(viewLifecycleOwner, HostNavigationObserver(this, 4))
        viewModel.bannerState.observe(viewLifecycleOwner, HostNavigationObserver(this, 5))
        viewModel.orderState.observe(viewLifecycleOwner, HostNavigationObserver(this, 6))
        viewModel.notificationState.observe(viewLifecycleOwner, HostNavigationObserver(this, 7))
        viewModel.eventRequestState.observe(viewLifecycleOwner, HostNavigationObserver(this, 8))
        // Each observer gets this fragment and an index that picks its destination. The indices
        // used for ScreenNavigationObserver are 0 to 3 and 5 to 7.
        viewModel.settingsState.observe(viewLifecycleOwner, ScreenNavigationObserver(this, 0))
        viewModel.paymentState.observe(viewLifecycleOwner, ScreenNavigationObserver(this, 1))
        viewModel.packageState.observe(viewLifecycleOwner, ScreenNavigationObserver(this, 2))
        viewModel.permissionState.observe(viewLifecycleOwner, ScreenNavigationObserver(this, 3))
        viewModel.authRequested.observe(viewLifecycleOwner, ScreenNavigationObserver(this, 5))
        viewModel.profileState.observe(viewLifecycleOwner, ScreenNavigationObserver(this, 6))
        viewModel.customerOrderRequest.observe(viewLifecycleOwner, ScreenNavigationObserver(this, 7))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    /**
     * Showing the fragment again with a hide/show transaction does not call onResume, so unread
     * notifications are refreshed here.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            viewModel.loadUnreadNotifications()
        }
    }

    /**
     * Runs on every resume, including the first display, so returning from any opened screen
     * reloads availability, home data, features and unread notifications.
     */
    override fun onResume() {
        super.onResume()
        viewModel.refreshAvailability()
        viewModel.loadHomeData()
        viewModel.requestFeatures()
        viewModel.loadUnreadNotifications()
    }
}
