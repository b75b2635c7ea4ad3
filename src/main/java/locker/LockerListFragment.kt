/*
 * Shows two locker lists from LockerViewModel and passes a chosen rent on to another screen.
 * onCreateView inflates the layout, takes the view model from a ViewModelProvider scoped to this
 * fragment, and binds it. It then observes lockerRents, lockerRentsCopy, rentEvent and
 * selectedRent for the view's lifetime. openScreen packs the selected locker type and the selected
 * rent as JSON into a Bundle, hands it to HostActivity.openFragment or an intent, and then resets
 * rentEvent and selectedRent to null. onDestroyView empties the cache map.
 */
package locker

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.q_2
import androidx.recyclerview.widget.r
import app.binding.TwoListBinding
import com.nfg.fizkult.R
import hammer.system.onsport.navigation.HostActivity
import app.balance.history.ViewModelFactory
import app.listitems.ClickHandler
import ui.navigation.Screen
import ui.navigation.ScreenTransition
import app.observers.BaseFragment
import util.PriceFormatter

class LockerListFragment : BaseFragment() {
    lateinit var viewModel: LockerViewModel

    override fun clearViews() {
        cache.clear()
    }

    val cache = mutableMapOf<Any, Any>()
    lateinit var binding: TwoListBinding

    companion object {
        const val startIndex = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_locker_list,
            container,
            false
        )
        // Lets LiveData expressions in the layout update while this fragment is alive.
        binding.lifecycleOwner = this
        val app = requireNotNull(activity).application
        // The provider is scoped to the fragment, so the same LockerViewModel instance comes back
        // when the view is recreated while the fragment lives.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(app, 11)
        ).get(LockerViewModel::class.java)
        binding.setViewModel(viewModel)
        observeViewModel(viewModel)

        val removeItem = ClickHandler(17, this)
        binding.image.setOnClickListener(removeItem)

        binding.firstList.setLayoutManager(LinearLayoutManager(this.requireContext()))
        // Both lists turn off nested scrolling, so they scroll with their parent instead of on
        // their own.
        binding.firstList.setNestedScrollingEnabled(false)

        binding.secondList.setLayoutManager(LinearLayoutManager(this.requireContext()))
        binding.secondList.setNestedScrollingEnabled(false)

        // These observers use viewLifecycleOwner, so they are removed when the view is destroyed
        // and are not added twice when it is recreated.
        viewModel.lockerRents.observe(viewLifecycleOwner, LockerListObserver(this, 0))
        viewModel.lockerRentsCopy.observe(viewLifecycleOwner, TaldeNorObserver(this, 0))

        viewModel.rentEvent.observe(viewLifecycleOwner, LockerListObserver(this, 1))
        viewModel.selectedRent.observe(viewLifecycleOwner, TaldeNorObserver(this, 1))

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    /**
     * Only Screen.TaldeNor with an attached activity launches anything. The rent state below is
     * still cleared on every call.
     */
    fun openScreen(screen: Screen) {
        val activity = this.getActivity()
        if (activity != null &&
            screen == Screen.TaldeNor
        ) {
            val bundle = Bundle()
            // Both values are read here, before the end of this method clears selectedRent.
            // lockerData is null when no rent is selected.
            bundle.putSerializable("lockerType", this.viewModel.selectedLockerType.value)
            bundle.putString(
                "lockerData",
                this.viewModel.selectedRent.value?.let { PriceFormatter.toJson(it) }
            )
            // The result is the intent used in the last branch. If the q_2.i check on it returns
            // true, only an error is logged. Inside a HostActivity the bundle goes to
            // openFragment; otherwise it is sent as the "bundle" extra of a new activity start.
            r.c(
                screen,
                "fragmentType",
                ScreenTransition.SlideInFromBottom,
                "activityAnimation",
                activity,
                HostActivity::class.java,
                "fragmentType",
                screen
            ).let { intent ->
                if (q_2.i(
                        intent,
                        "activityAnimation",
                        ScreenTransition.SlideInFromBottom,
                        screen
                    )
                ) Log.e(
                    "HostActivityBuilder",
                    "launch: Fragment already added. Need fix."
                ) else if (activity is HostActivity) activity.openFragment(
                    screen,
                    bundle,
                    false,
                    false
                ) else {
                    intent.putExtra("bundle", bundle)
                    intent.putExtra("hideBackButton", false)
                    intent.putExtra("hideActionBar", false)
                    activity.startActivity(intent)
                }
            }
        }
        // This runs whether or not anything was launched, and after the bundle has taken
        // selectedRent's JSON, so the rent is cleared only once it has been copied.
        viewModel.rentEvent.setValue(
            null
        )
        viewModel.selectedRent.setValue(
            null
        )
    }
}
