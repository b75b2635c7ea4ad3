/*
 * Drives the locker or safe rental screen. onCreateView inflates the layout, builds
 * TaldeNorViewModel through a factory from the "lockerType" and "lockerData" arguments, binds it,
 * and attaches observers to its LiveData. Pickers hand back JSON extras through onActivityResult,
 * and each result is parsed with gson and pushed into the view model. A successful payment result
 * shows a dialog whose button and cancel both close the screen. onActivityResult reads the
 * lateinit viewModel, so the view model has to be created in onCreateView before any result is
 * handled.
 */
package taldenor

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.gson.reflect.TypeToken
import com.nfg.fizkult.R
import app.listitems.ClickHandler
import app.binding.CardGridBinding
import app.dialog.CommonDialog
import hammer.system.onsport.network.gson
import app.model.Gym
import app.model.Locker
import app.model.TaldeNor
import app.model.StorageType
import app.model.RoomData
import app.observers.BaseFragment
import app.bookingservice.BookingServiceEntryPickerViewModelFactory
import util.PriceFormatter

class TaldeNorFragment : BaseFragment() {
    companion object {
        const val ZERO = 0
    }

    private val viewCache = LinkedHashMap<Int, View>()
    @JvmField val gymRequestCode = 5555
    @JvmField val roomRequestCode = 4444
    @JvmField val paymentRequestCode = 3333
    @JvmField val lockerNumberRequestCode = 2222
    lateinit var viewModel: TaldeNorViewModel
    lateinit var binding: CardGridBinding

    class GymListTypeToken : TypeToken<ArrayList<Gym>>()

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        /**
         * Each block checks both its request code and RESULT_OK, so a cancelled picker leaves the
         * view model unchanged.
         */
        if (requestCode == gymRequestCode && resultCode == Activity.RESULT_OK && intent != null) {
            val string = intent.getStringExtra("selected_gyms_data")

            if (string != null && PriceFormatter.isValid(string)) {
                val list: ArrayList<Gym> = gson.fromJson(string, GymListTypeToken().type)

                // Only the first gym in the returned list is used, and an empty list is ignored.
                // setGym also clears the selected room.
                if (list.size > 0) {
                    viewModel.setGym(list[0].toSummary())
                }
            }
        }

        if (requestCode == roomRequestCode && resultCode == Activity.RESULT_OK && intent != null) {
            val string = intent.getStringExtra("room_data")

            if (string != null && PriceFormatter.isValid(string)) {
                val room = gson.fromJson(string, RoomData::class.java)
                viewModel.setRoom(room)
            }
        }

        /**
         * No intent is required here, because only the success message is shown.
         */
        if (requestCode == paymentRequestCode && resultCode == Activity.RESULT_OK) {
            val message = getString(R.string.locker_rent_payment_success)
            CommonDialog(message, null, false, null, 14).apply {
                // One action instance serves both the positive button and cancel, so either path
                // dismisses the dialog and then goes back.
                val action = CloseDialogAction(this, this@TaldeNorFragment)
                positiveListener = DialogButtonListener(action, 0)
                cancelListener = DialogCancelListener(0, action)
            }.show(childFragmentManager, "paymentSuccessDialog")
        }

        if (requestCode == lockerNumberRequestCode && resultCode == Activity.RESULT_OK && intent != null) {
            val string = intent.getStringExtra("selectedNumber")

            if (string != null && PriceFormatter.isValid(string)) {
                val taldeNor = gson.fromJson(string, TaldeNor::class.java)
                viewModel.setSelectedPrice(taldeNor)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_locker_rent, container, false)
        binding.lifecycleOwner = this

        // Falls back to StorageType.locker when the argument is missing or is not a StorageType.
        val type = arguments?.getSerializable("lockerType") as? StorageType ?: StorageType.locker
        // If the "lockerData" argument is absent, gson returns null for the null string, and the
        // view model then restores the saved gym instead of prefilling.
        val lockerData = gson.fromJson(arguments?.getString("lockerData"), Locker::class.java)
        // Throws when the fragment is not attached to an activity.
        val application = activity?.application ?: throw IllegalArgumentException("Required value was null.")
        val factory = BookingServiceEntryPickerViewModelFactory(application, type, lockerData)

        // ViewModelProvider returns the existing instance after a configuration change, so the
        // factory arguments only matter on the first creation.
        viewModel = ViewModelProvider(this, factory).get(TaldeNorViewModel::class.java)
        binding.setViewModel(viewModel)

        observeViewModel(viewModel)
        viewModel.isLoading.addOnPropertyChangedCallback(loadingCallback)

        binding.imageView2.setOnClickListener(ClickHandler(24, this))

        // The when covers both StorageType values, so it needs no else branch.
        binding.itemName3.text = getString(when (viewModel.lockerType) {
            StorageType.locker -> R.string.locker_rent_navigation_bar_locker_title
            StorageType.safe -> R.string.locker_rent_navigation_bar_safe_title
        } )

        val gymArguments = arguments
        // A gym passed as an argument replaces the one chosen in the view model's init, and it
        // resets the room through setGym.
        if (gymArguments != null && gymArguments.containsKey("gymJsonData")) {
            val gym = gson.fromJson(gymArguments.getString("gymJsonData"), Gym::class.java)
            viewModel.setGym(gym.toSummary())
        }

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed rather
        // than when the fragment is destroyed.
        viewModel.loading10.observe(viewLifecycleOwner, PickerResultObserver(this, 0))
        viewModel.loadError.observe(viewLifecycleOwner, PickerLaunchObserver(this, 0))
        viewModel.noGymError.observe(viewLifecycleOwner, PickerResultObserver(this, 1))
        viewModel.saving.observe(viewLifecycleOwner, PickerLaunchObserver(this, 1))
        viewModel.customerOrder.observe(viewLifecycleOwner, PickerResultObserver(this, 2))
        viewModel.quantity.observe(viewLifecycleOwner, PickerLaunchObserver(this, 2))

        return binding.root
    }

    /**
     * Implements the () -> Unit function type so that it can be passed wherever the dialog
     * listeners expect an action.
     */
    class CloseDialogAction(private val dialog: CommonDialog, private val fragment: TaldeNorFragment) : () -> Unit {
        override fun invoke() {
            dialog.dismiss()
            fragment.activity?.onBackPressed()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    /**
     * Drops cached views so that none outlive the destroyed view hierarchy.
     */
    override fun clearViews() {
        viewCache.clear()
    }
}
