/*
 * Runs the visit-booking screen. onCreateView inflates the data-bound layout, obtains a
 * BookingViewModel and binds it to the layout. It subscribes observers to the view model's gym,
 * room and date picker events and its user-activity event. Results from those screens come back
 * through onActivityResult, where each branch matches one request code and writes the parsed
 * result onto a view-model field. Destroying the view empties the fragment's cache map.
 */
package app.booking2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.balance.ViewModelFactory
import app.binding.ActionCardsBinding
import app.model.Gym
import app.model.RoomData
import app.observers.BaseFragment
import app.ui.common.DateTime
import app.ui.common.GymScreen
import app.ui.common.getSelectedGyms
import com.nfg.fizkult.R
import hammer.system.onsport.network.gson

class BookingVisitFragment : BaseFragment() {

    companion object {
        /**
         * Equals 0 and is passed as the second observer argument beside a literal 1, so each
         * observer type is registered once with 0 and once with 1.
         */
        const val classInit = 0
    }

    lateinit var binding: ActionCardsBinding
    lateinit var viewModel: BookingViewModel

    val cache = mutableMapOf<Any, Any>()
    /**
     * These three codes are compared against requestCode in onActivityResult, and each branch also
     * requires RESULT_OK.
     */
    @JvmField val gymPickerRequestCode = 1214
    @JvmField val roomPickerRequestCode = 1215
    @JvmField val datePickerRequestCode = 1216

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == gymPickerRequestCode && resultCode == Activity.RESULT_OK) {
            // Only the first selected gym is used. A null or empty selection leaves selectedGym
            // unchanged.
            getSelectedGyms(data)?.let { gyms ->
                gyms.firstOrNull()?.let { first ->
                    val gym = first.toSummary()
                    // Storage is skipped when the fragment has no context, but the view model is
                    // still updated.
                    context?.let { Gym.GymStorage.saveGym(it, gym, GymScreen.VisitBookingGym) }
                    viewModel.selectedGym.value = gym
                }
            }
        }

        if (requestCode == datePickerRequestCode && resultCode == Activity.RESULT_OK && data != null) {
            // Both extras must be present and parse to non-null values, or neither date is
            // written, so the view model never receives only half of a range.
            data.getStringExtra("selectedStartDate")
                ?.let { gson.fromJson(it, DateTime::class.java) as DateTime? }
                ?.let { date ->
                    data.getStringExtra("selectedEndDate")
                        ?.let { gson.fromJson(it, DateTime::class.java) as DateTime? }
                        ?.let { endDate ->
                            viewModel.startDate.value = date
                            viewModel.endDate.value = endDate
                        }
                }
        }

        if (requestCode == roomPickerRequestCode && resultCode == Activity.RESULT_OK && data != null) {
            // The room picker returns its choice as JSON under "room_data", parsed here into
            // RoomData.
            data.getStringExtra("room_data")
                ?.let { gson.fromJson(it, RoomData::class.java) as RoomData? }
                ?.let {option ->
                    viewModel.roomTypeOptions.value = option
                }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Enables the options menu, so that onCreateOptionsMenu runs and sets the title.
        setHasOptionsMenu(true)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_booking_visit,
            container,
            false
        )
        // Binding to this lifecycle lets LiveData expressions in the layout refresh the views.
        binding.lifecycleOwner = this

        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(requireNotNull(activity).application, 4)
        ).get(BookingViewModel::class.java)
        binding.setViewModel(viewModel)
        observeViewModel(viewModel)

        // This is an observable-property callback rather than LiveData, so it is not tied to
        // viewLifecycleOwner.
        viewModel.isLoading.addOnPropertyChangedCallback(loadingCallback)
        // Using viewLifecycleOwner detaches these observers when the view is destroyed.
        viewModel.gymPickerEvent.observe(viewLifecycleOwner, PickerResultObserver(this, classInit))
        viewModel.roomPickerEvent.observe(viewLifecycleOwner, PickerResultObserver(this, 1))
        viewModel.datePickerEvent.observe(viewLifecycleOwner, BookingResultObserver(this, classInit))
        viewModel.userActivityEvent.observe(viewLifecycleOwner, BookingResultObserver(this, 1))

        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        activity?.setTitle(getString(R.string.visit_booking_navigation_bar_title))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Empties the cache whenever the view goes away.
        clearViews()
    }

    override fun clearViews() {
        cache.clear()
    }
}
