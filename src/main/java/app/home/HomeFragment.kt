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
import app.balance.ViewModelFactory
import hammer.system.onsport.navigation.HostActivity
import app.model.Banner
import app.model.HomeButton
import app.model.Profile
import ui.navigation.Screen
import ui.navigation.ScreenTransition
import systems.belsalio.chats_core.utils.convertDpToPixels

class HomeFragment : BaseFragment() {

    fun openFragment(screen: Screen) {
        activity?.let {
            val animation = ScreenTransition.SlideInFromBottom
            val intent = Intent(it, HostActivity::class.java)
            intent.putExtra("fragmentType", screen)
            intent.putExtra("activityAnimation", animation)
            // Opens nothing if the screen is already added. The error is only logged.
            if (HostActivity.isFragmentAdded(screen)) {
                Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.")
            } else if (it is HostActivity) {
                it.showFragment(screen, null, false, false)
            } else {
                // The cast picks the Bundle overload of putExtra for the null value.
                intent.putExtra("bundle", null as Bundle?)
                intent.putExtra("hideBackButton", false)
                intent.putExtra("hideActionBar", false)
                it.startActivity(intent)
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    private lateinit var binding: HomeFragmentBinding
    private lateinit var viewModel: HomeViewModel
    private val activityRequestCode = 4432
    private val permissionRequestCode = 6345
    private val intentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), {
        })
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), {})

    init {
        screenName = "HomeFragment"
    }

    private val bannerAdapter = ItemAdapter(
        ArrayList(),
        R.layout.item_banner_new,
        object : ItemAdapter.ItemCallbacks {
            override fun onBind(view: View, item: Any?, position: Int, adapter: ItemAdapter) {
                // ItemAdapter passes Any?, so this cast throws if a non-Banner item is ever added.
                val banner = item as Banner
                // A banner with no photoMobile gets no image and no click handler.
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
                            // The click handler is attached only after the image has loaded, so
                            // banners that fail to load cannot be clicked.
                            view.findViewById<ShapeableImageView>(R.id.ivBanner)
                                .setOnClickListener {
                                    viewModel.onBannerClick(banner)
                                }
                            // Returning true stops Glide from setting the image itself, which is
                            // why the drawable is set by hand above.
                            return true
                        }

                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean,
                        ): Boolean {
                            view.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                            // Returning false lets Glide apply its normal failure handling to the
                            // target.
                            return false
                        }
                    }).into(view.findViewById<ShapeableImageView>(R.id.ivBanner))
                }
            }
        })

    private val mainActionAdapter = ItemAdapter(
        ArrayList(),
        R.layout.item_main_action_new,
        object : ItemAdapter.ItemCallbacks {
            override fun onBind(view: View, item: Any?, position: Int, adapter: ItemAdapter) {
                val action = item as HomeButton
                view.findViewById<ImageView>(R.id.ivIcon)
                    .setImageDrawable(ContextCompat.getDrawable(view.context, action.icon))
                view.findViewById<TextView>(R.id.tvTitle).text =
                    view.context.getString(action.titleRes)
            }

            override fun onItemClick(view: View, item: Any?, position: Int, adapter: ItemAdapter) {
                // Buttons not listed here do nothing on click.
                when (item as HomeButton) {
                    HomeButton.FitnessServices -> viewModel.bannerState.value = true
                    HomeButton.FitnessEmployees -> viewModel.nearestServiceState.value = true
                    HomeButton.MembershipFreeze -> viewModel.paymentState.value = true
                    HomeButton.PackagePurchase -> {
                        // Unauthorized profiles go to orderState. Any other status, including an
                        // unknown availability, goes to notificationState.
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
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(requireNotNull(this.activity).application, 11)
        ).get(HomeViewModel::class.java)
        binding.lifecycleOwner = this@HomeFragment
        binding.viewModel = this@HomeFragment.viewModel

        observeViewModel(viewModel)
        viewModel.userState.observe(viewLifecycleOwner) {
            openFragment(Screen.SignIn)
        }

        binding.vpBanners.adapter = bannerAdapter
        binding.mainActions.adapter = mainActionAdapter

        // pager indicator appearance
        val unselectedColor = ContextCompat.getColor(requireContext(), R.color.unselected_view_pager)
        val selectedColor = ContextCompat.getColor(requireContext(), R.color.selected_view_pager)
        binding.dotsIndicator.n.e = unselectedColor
        binding.dotsIndicator.n.f = selectedColor
        // 3 dp is converted to pixels for the current screen density.
        binding.dotsIndicator.n.h = requireContext().convertDpToPixels(3)
        binding.dotsIndicator.n.c = 2
        binding.dotsIndicator.n.b = 4
        // The indicator values above are set before it is attached to the pager.
        binding.dotsIndicator.setupWithViewPager(binding.vpBanners)

        // Pull-to-refresh repeats the same four loads as onResume.
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refreshAvailabilityWorker()
            viewModel.loadHomeData()
            viewModel.requestFeatures()
            viewModel.loadUnreadNotifications()
        }

        viewModel.settingsState.observe(viewLifecycleOwner) {
            openFragment(it)
        }
        viewModel.actionsVisibility.observe(viewLifecycleOwner) { isVisible ->
            if (isVisible != DEFAULT_FLAG) {
                binding.mainActions.visibility = View.VISIBLE
            } else {
                binding.mainActions.visibility = View.GONE
            }
        }
        viewModel.userState.observe(viewLifecycleOwner) {
            openFragment(Screen.Balance)
        }

        viewModel.bannerState.observe(viewLifecycleOwner) {
            openFragment(Screen.Banners)
        }
        viewModel.orderState.observe(viewLifecycleOwner) {
            openFragment(Screen.Order)
        }
        viewModel.notificationState.observe(viewLifecycleOwner) {
            openFragment(Screen.Notifications)
        }
        viewModel.profileState.observe(viewLifecycleOwner) {
            openFragment(Screen.Balance)
        }
        viewModel.permissionState.observe(viewLifecycleOwner) {
            openFragment(Screen.Permissions)
        }
        viewModel.customerOrderRequest.observe(viewLifecycleOwner) {
            openFragment(Screen.Access)
        }
        viewModel.packageState.observe(viewLifecycleOwner) {
            openFragment(Screen.Package)
        }
        viewModel.nearestServiceState.observe(viewLifecycleOwner) {
            // Nearest opens only when serviceVisibility is true and both personalData and blocked
            // are true. Otherwise the state is handed on to orderState or notificationState.
            // postValue queues that value instead of delivering it inside this observer.
            if (viewModel.serviceVisibility.value == true) {
                if (viewModel.availability.value?.personalData == true && viewModel.availability.value?.blocked == true) {
                    openFragment(Screen.Nearest)
                } else {
                    viewModel.orderState.postValue(true)
                }
            } else viewModel.notificationState.postValue(true)
        }
        viewModel.paymentState.observe(viewLifecycleOwner) {
            openFragment(Screen.Payments)
        }
        viewModel.loadingState.observe(viewLifecycleOwner) {
            openFragment(Screen.GymLoadList)
        }
        viewModel.rationaleState.observe(viewLifecycleOwner) {
            openFragment(Screen.CameraRationale)
        }
        viewModel.errorState.observe(viewLifecycleOwner) {
            ErrorActivity.open(requireContext())
        }
        // Only the availability worker is re-run here, not the home data.
        viewModel.refreshState.observe(viewLifecycleOwner) {
            viewModel.refreshAvailabilityWorker()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Showing a hidden fragment does not call onResume, so the unread count is refreshed here.
        if (!hidden) {
            viewModel.loadUnreadNotifications()
        }
    }

    /**
     * Runs on every return to the foreground. The refresh listener runs the same sequence.
     */
    override fun onResume() {
        super.onResume()
        viewModel.refreshAvailabilityWorker()
        viewModel.loadHomeData()
        viewModel.requestFeatures()
        viewModel.loadUnreadNotifications()
    }
}
