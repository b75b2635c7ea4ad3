/*
 * Hosts the balance screen: it inflates the balance layout, gets a BalanceViewModel scoped to this
 * fragment, and passes the view model's LiveData streams to observer objects that each get this
 * fragment and a numeric selector. Activities started from here report back through
 * onActivityResult, where the request code picks the work: a picked gym is shown and stored, an OK
 * under alertRequestCode shows a success dialog and reloads the balance, and a picked card puts
 * its name on the card row. Pull-to-refresh goes to a Dispatcher, and refreshCallback clears the
 * spinner once isLoading turns false.
 */
package app.balance

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.lifecycle.ViewModelProvider
import app.binding.CardRefreshBinding
import app.dispatch.Dispatcher
import app.listitems.ClickHandler
import app.model.Gym
import app.model.PaymentCard
import app.observers.BaseFragment
import app.ui.common.GymScreen
import app.ui.common.createFadeAnimation
import app.ui.common.getSelectedGyms
import com.nfg.fizkult.R
import hammer.system.onsport.network.gson

class BalanceFragment() : BaseFragment() {

    lateinit var viewModel: BalanceViewModel
    lateinit var binding: CardRefreshBinding
    private val cache = mutableMapOf<Any, Any>()
    @JvmField val alertRequestCode = 3322
    @JvmField val gymRequestCode = 2211
    private val cardRequestCode = 4444

    companion object {
        const val ZERO_CODE = 0
    }

    /**
     * Each branch needs RESULT_OK, so cancelled or failed results are ignored for all three codes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == gymRequestCode && resultCode == Activity.RESULT_OK) {
            val gyms = getSelectedGyms(data)
            // A null list counts as empty, and only the first selected gym is used; it is both
            // shown and saved under BalanceGym so the choice persists.
            if (gyms?.isNotEmpty() ?: false) {
                viewModel.gymBalance.value = gyms!![0].toSummary()
                // Saving is skipped when the fragment has no context, while the LiveData update
                // above still happens.
                context?.let { Gym.GymStorage.saveGym(it, gyms[0].toSummary(), GymScreen.BalanceGym) }
            }
        }
        if (requestCode == alertRequestCode && resultCode == Activity.RESULT_OK) {
            AlertDialog.Builder(requireContext())
                .setMessage(R.string.balance_alert_dialog_success)
                .setPositiveButton(
                    R.string.balance_alert_dialog_positive_button,
                    EmptyClickListener()
                )
                .create()
                .apply {
                    // The listener is attached before show() so it is in place when the dialog
                    // first appears.
                    setOnShowListener(ButtonColorListener(this, this@BalanceFragment))
                    show()
                }
            // The balance reload starts right away, without waiting for the dialog to be
            // dismissed.
            viewModel.loadBalance()
        }
        if (requestCode == cardRequestCode && resultCode == Activity.RESULT_OK) {
            var paymentCard: PaymentCard? = null
            val paymentCardJson = data?.getStringExtra("selected_card")
            // A missing or empty "selected_card" extra leaves paymentCard null, and the card row
            // keeps its old text.
            if (!paymentCardJson.isNullOrEmpty()) {
                paymentCard = gson.fromJson(paymentCardJson, PaymentCard::class.java)
            }
            paymentCard?.let { binding.actionCard.descriptionText = it.name }
        }
    }

    override fun clearViews() {
        cache.clear()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment returns binding.root and the container
        // attaches it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_balance, container, false)
        // requireNotNull throws if the fragment has no activity; the provider is keyed to this
        // fragment, so a repeated onCreateView gets the same view model back while the fragment
        // lives.
        requireNotNull(activity).application.also { application ->
            viewModel = ViewModelProvider(
                this,
                ViewModelFactory(application, 0)
            )[BalanceViewModel::class.java]
        }
        // Without a lifecycle owner the layout's LiveData bindings would not update.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.image.setOnClickListener {
            activity?.onBackPressed()
        }
        // The top-up button opens the amount sheet (TopUpBottomSheet with TopUpAmountListener).
        binding.button.setOnClickListener(ClickHandler(4, this))
        // The history card's screen.
        viewModel.navigationTarget.observe(viewLifecycleOwner, FragmentObserver(this, 0))
        observeViewModel(viewModel)
        // The gym card, or no saved gym: the gym picker, back under gymRequestCode.
        viewModel.balanceMissing.observe(viewLifecycleOwner, PaymentObserver(this, 0))
        // The cards card: the payment card list.
        viewModel.dismissed.observe(viewLifecycleOwner, FragmentObserver(this, 1))

        // The top-up: PaymentActivity, back under alertRequestCode (success dialog and reload).
        viewModel.paymentRequest.observe(viewLifecycleOwner, PaymentObserver(this, 1))
        viewModel.amountInput.observe(viewLifecycleOwner, FragmentObserver(this, 2))
        binding.refreshLayout.setOnRefreshListener(Dispatcher(19, this))
        val fadeIn: AlphaAnimation = createFadeAnimation()
        binding.textView.startAnimation(fadeIn)
        viewModel.balanceText.observe(viewLifecycleOwner, FragmentObserver(this, 3))
        // The callback only stops the spinner; starting it is left to the swipe gesture.
        viewModel.isLoading.addOnPropertyChangedCallback(refreshCallback)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    /**
     * Property initializers run during construction, so this callback exists before onCreateView
     * registers it, even though it is declared later.
     */
    private val refreshCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(
            sender: Observable?,
            propertyId: Int
        ) {
            // It reads binding, which works only because the callback is registered in
            // onCreateView after binding is assigned.
            if (!viewModel.isLoading.get()) {
                binding.refreshLayout.isRefreshing = false
            }
        }
    }

    interface OnSelectionListener {
        fun onSelected(value: String)
    }

}
