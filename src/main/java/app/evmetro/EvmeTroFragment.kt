/*
 * Lets the user pick a bank loan for a membership purchase and then sends the order on to the next
 * screen. onCreateView reads the order from the orderDataJson argument and stores it. It also puts
 * the chosen price item on the view model and queues a BankLoanList request. The adapter draws
 * each BankLoan with its logo, a selection mark, its first enabled payment detail and its editable
 * input fields. Tapping a row writes viewModel.selectedGroup and rebinds every row. A result for
 * requestCode 1923 adds the customer to orderData, serializes it into a bundle and opens a screen
 * chosen from the order's gifts, scenario and payment type.
 */
package app.evmetro

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.q_2
import androidx.recyclerview.widget.r
import app.binding.ProfileDetailBindingBase
import app.membership.ui2.DialogButtonClickListener
import app.membership4.ScreenClickListener
import app.membership6.MembershipOrderData
import app.membership6.OrderScenario
import app.model.BankLoan
import app.model.BankLoanRequest
import app.model.BuyMembershipSection
import app.model.ItemType
import app.model.PaymentMethod
import app.model.GymId
import app.observers.BaseFragment
import app.observers.ObserverDispatcher
import app.ui.common.ItemAdapter
import app.ui.common.TextChangedListener
import app.callbacks.ResponseCallback
import com.bumptech.glide.Glide
import com.nfg.fizkult.R
import com.bumptech.glide.request.RequestOptions
import hammer.system.onsport.App
import hammer.system.onsport.navigation.HostActivity
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType
import hammer.system.onsport.network.gson
import hammer.system.onsport.widgets.ActionCard
import ui.navigation.Screen
import ui.navigation.ScreenTransition
import util.PriceFormatter

class EvmeTroFragment : BaseFragment() {
    companion object {
        const val NONE = 0
    }

    lateinit var viewModel: EvmeTroViewModel
    lateinit var binding: ProfileDetailBindingBase
    /**
     * The branch in onActivityResult runs only for results that carry this code.
     */
    @JvmField val requestCode = 1923
    /**
     * Starts empty. onCreateView replaces it with the parsed argument, and onActivityResult sets
     * its customerData before serializing it again.
     */
    @JvmField var orderData: MembershipOrderData = MembershipOrderData()
    /**
     * Its callbacks read the lateinit viewModel. onCreateView sets viewModel before it attaches
     * this adapter to the list, so no row binds before then.
     */
    @JvmField val bankAdapter = ItemAdapter(
        ArrayList<Any>(),
        R.layout.item_bank_loan,
        object : ItemAdapter.ItemCallbacks {

            override fun onBind(view: View, item: Any?, position: Int, adapter: ItemAdapter) {
                // Every item is cast to BankLoan, so a list entry of any other type throws
                // ClassCastException.
                val bankLoan = item as BankLoan
                view.findViewById<TextView>(R.id.tvName).text = bankLoan.name
                view.findViewById<TextView>(R.id.tvDescription).text = bankLoan.description
                view.findViewById<TextView>(R.id.tvShortDescription).text =
                    bankLoan.shortDescription
                // A blank photo gets the partial-payment drawable as its placeholder, and other
                // photos load with no placeholder. The trailing into() applies to whichever
                // request builder the if-expression returns.
                if (bankLoan.photo.isBlank()) {
                    Glide.with(view.findViewById<ImageView>(R.id.imgBankLogo))
                        .load(bankLoan.photo)
                        .apply(RequestOptions().placeholder(R.drawable.ic_partialpayment))
                } else {
                    Glide.with(view.findViewById<ImageView>(R.id.imgBankLogo)).load(bankLoan.photo)
                }.into(view.findViewById(R.id.imgBankLogo))
                // The check icon depends on equality with viewModel.selectedGroup, so only rows
                // equal to the current selection show ic_ok_filled.
                if (viewModel.selectedGroup.value == bankLoan){
                    Glide.with(view.findViewById<ImageView>(R.id.imgSelected))
                        .load(R.drawable.ic_ok_filled)
                        .into(view.findViewById<ImageView>(R.id.imgSelected))
                } else {
                    Glide.with(view.findViewById<ImageView>(R.id.imgSelected))
                        .load(R.drawable.ic_circle_gray)
                        .into(view.findViewById<ImageView>(R.id.imgSelected))
                }
                // Set details in picker
                val details = bankLoan.details.find { it.enabled == true }
                // Only the first detail with enabled == true feeds the picker card: its parts
                // count goes into the title and its formatted amount into the description. If no
                // detail is enabled, these texts are not set here.
                if (details != null) {
                    view.findViewById<ActionCard>(R.id.acDetailsPicker).titleText = getString(R.string.bank_loan_payments_amount, details.partsCount)
                    view.findViewById<ActionCard>(R.id.acDetailsPicker).descriptionText = (
                        String.format(getString(R.string.bank_loan_price_text),
                        details.amount?.let { PriceFormatter.formatPrice(it, view.context, true) }))
                }
                // A new listener is set on every bind, which replaces the one left by the previous
                // loan bound to this recycled view.
                view.findViewById<ActionCard>(R.id.acDetailsPicker).setOnClickListener(
                    DialogButtonClickListener(2, this@EvmeTroFragment, bankLoan, adapter)
                )
                // Manage input field
                view.findViewById<LinearLayout>(R.id.layoutInputFields).removeAllViews()
                // The container is cleared just above because a recycled row still holds the
                // fields of its previous loan; without that, fields would pile up on each rebind.
                // A null inputFields list leaves the container empty.
                val inputFields = bankLoan.inputFields
                if (inputFields != null)
                    for(inputField in inputFields) {
                        // Inflated with attachToRoot false so the layout params come from the
                        // container; the view is added to the container at the end of the loop.
                        val inputFieldView = LayoutInflater.from(view.context).inflate(R.layout.item_input_field, view.findViewById<LinearLayout>(R.id.layoutInputFields),false)
                        inputFieldView.findViewById<TextView>(R.id.tvHeader).text = inputField.header
                        // Prefix and postfix labels are set to GONE when they are null or empty,
                        // so they take no space.
                        if (inputField.prefix.isNullOrEmpty()) {
                            inputFieldView.findViewById<TextView>(R.id.tvPrefix).visibility = View.GONE
                        } else {
                            inputFieldView.findViewById<TextView>(R.id.tvPrefix).text = inputField.prefix
                            inputFieldView.findViewById<TextView>(R.id.tvPrefix).visibility = View.VISIBLE
                        }

                        if (inputField.postfix.isNullOrEmpty()) {
                            inputFieldView.findViewById<TextView>(R.id.tvPostfix).visibility = View.GONE
                        } else {
                            inputFieldView.findViewById<TextView>(R.id.tvPostfix).text = inputField.postfix
                            inputFieldView.findViewById<TextView>(R.id.tvPostfix).visibility = View.VISIBLE
                        }

                        // Assigning filters replaces any existing ones and caps input at
                        // valueLength characters.
                        inputFieldView.findViewById<EditText>(R.id.etInput).filters = arrayOf(InputFilter.LengthFilter(inputField.valueLength))
                        // A stored value always wins, so earlier text comes back on rebind.
                        // Otherwise the field named phone is prefilled from availability, but only
                        // on the selected loan. The phone is also stored in inputField.value, so
                        // later binds take the first branch.
                        if (inputField.value.isNullOrEmpty().not()) {
                            inputFieldView.findViewById<EditText>(R.id.etInput).setText(inputField.value)
                        } else {
                            if (inputField.name == "phone" && viewModel.selectedGroup.value == bankLoan) {
                                inputFieldView.findViewById<EditText>(R.id.etInput).setText(
                                    viewModel.availability.value?.phone
                                )
                                inputField.value = viewModel.availability.value?.phone
                            }
                        }
                        // Each bind attaches its listener to a freshly inflated EditText, so
                        // listeners do not build up on one view.
                        inputFieldView.findViewById<EditText>(R.id.etInput).addTextChangedListener(
                            TextChangedListener(InputFieldUpdater(inputField))
                        )
                        view.findViewById<LinearLayout>(R.id.layoutInputFields).addView(inputFieldView)
                    }
            }

            override fun onItemClick(view: View, item: Any?, position: Int, adapter: ItemAdapter) {
                // Sets selectedGroup, then notifyDataSetChanged rebinds every row: the old row
                // loses its check icon, and the new row gets the icon plus the phone prefill.
                val bankLoan = item as BankLoan
                viewModel.selectedGroup.value = bankLoan
                adapter.notifyDataSetChanged()
            }

        })

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a RESULT_OK result for requestCode 1923 goes on; every other result does nothing.
        if (requestCode == this.requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // A missing customerSimpleData extra gives a null string, which Gson turns into
                // null, so the block below is skipped.
                val customer = gson.fromJson(data?.getStringExtra("customerSimpleData"), GymId::class.java)

                if (customer != null) {
                    if (activity != null) {
                        // customerData is set before serialization so the next screen receives the
                        // customer.
                        orderData.customerData = customer

                        val currentActivity = activity
                        if (currentActivity != null) {
                            val bundle = Bundle()
                            bundle.putString("orderDataJson", PriceFormatter.toJson(orderData))

                            // The first matching branch wins. For example, a bankLoan order whose
                            // giftList has an entry with typeGiftGroup giftChoose goes to
                            // GiftsPicker; without such an entry it goes to MembershipOrder. A
                            // default_ order paid by installment goes to Installment. Any other
                            // scenario yields null, and nothing opens.
                            val screen = when {
                                orderData.membershipPriceItemInfo?.giftList.isNullOrEmpty().not() &&
                                        orderData.membershipPriceItemInfo?.giftList?.find { it?.typeGiftGroup == BuyMembershipSection.giftChoose } != null ->
                                    Screen.GiftsPicker
                                orderData.orderScenario == OrderScenario.default_ &&
                                        orderData.membershipPriceItem?.paymentType == PaymentMethod.installment ->
                                    Screen.Installment
                                orderData.orderScenario == OrderScenario.default_ ->
                                    Screen.MembershipOrder
                                orderData.orderScenario == OrderScenario.bankLoan ->
                                    Screen.MembershipOrder
                                else -> null
                            }

                            if (screen != null) {
                                val transition = ScreenTransition.SlideInFromBottom
                                val intent = r.c(screen, "fragmentType", transition, "activityAnimation", currentActivity,
                                    HostActivity::class.java, "fragmentType", screen)
                                // When q_2.i returns true, only an error is logged and no screen
                                // opens. Otherwise a HostActivity opens the screen itself with the
                                // bundle and leaves the intent unused, while any other activity
                                // starts the intent with the bundle attached.
                                if (q_2.i(intent, "activityAnimation", transition, screen)) {
                                    Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.")
                                } else if (currentActivity is HostActivity) {
                                    // An open host activity shows the screen itself
                                    currentActivity.openFragment(screen, bundle, false, false)
                                } else {
                                    intent.putExtra("bundle", bundle)
                                    intent.putExtra("hideBackButton", false)
                                    intent.putExtra("hideActionBar", false)
                                    currentActivity.startActivity(intent)
                                }
                            }
                        }

                        // Loading is reset to null whether or not a screen opened, but not when
                        // the customer or the activity is missing.
                        viewModel.loading.value = null
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Needed so that onCreateOptionsMenu runs and sets the title.
        setHasOptionsMenu(true)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_loan_picker,
            container,
            false
        )
        // Lets the layout's data-bound LiveData expressions update with this fragment's lifecycle.
        binding.lifecycleOwner = this
        // Scoped to this fragment, so the view model survives configuration changes.
        viewModel = ViewModelProvider(this).get(EvmeTroViewModel::class.java)
        binding.setViewModel(viewModel)
        observeViewModel(viewModel)
        binding.button.setOnClickListener(
            ScreenClickListener(1, this)
        )
        val layoutManager = LinearLayoutManager(context)
        binding.banksList.layoutManager = layoutManager
        // With no item animator, the full rebind after a selection shows no change animations.
        binding.banksList.itemAnimator = null
        binding.banksList.adapter = bankAdapter
        // These observers are tied to viewLifecycleOwner, so they are removed when the view is
        // destroyed and are not duplicated when it is recreated.
        viewModel.groups.observe(viewLifecycleOwner, FragmentObserver(this, 0))
        viewModel.loading.observe(viewLifecycleOwner, ObserverDispatcher(27, this))
        viewModel.selectedLoan.observe(viewLifecycleOwner, FragmentObserver(this, 1))

        // Without an orderDataJson argument, no request is sent and the list is left unchanged.
        arguments?.let { bundle ->
            bundle.getString("orderDataJson")?.let {
                val parsedOrderData = gson.fromJson(it, MembershipOrderData::class.java)
                if (parsedOrderData != null) {
                    this.orderData = parsedOrderData
                    // The request carries the gym uid, the price item uid, the product type and
                    // the price amount; any nulls in the order are passed on as nulls.
                    val bankLoanRequest = BankLoanRequest(
                        parsedOrderData.gymData?.uid,
                        parsedOrderData.membershipPriceItem?.uid,
                        ItemType.product,
                        parsedOrderData.membershipPriceItem?.amount
                    )
                    viewModel.selectedLoan.value = parsedOrderData.membershipPriceItem
                    val application = viewModel.getApplication<Application>()
                    // BankLoanListType().type makes the response parse as ArrayList<BankLoan>.
                    // ResponseCallback(15, viewModel) receives the response, and refreshCallback
                    // is passed as the second callback.
                    val request = ApiRequest(
                        application,
                        RequestType.BankLoanList,
                        BankLoanListType().type,
                        bankLoanRequest,
                        ResponseCallback(15, viewModel),
                        viewModel.refreshCallback
                    )
                    // The request goes onto the app-wide queue, so its response arrives
                    // asynchronously, after the view has been returned.
                    App.requestQueue.add(request)
                }
            }
        }


        return binding.root
    }

    /**
     * Adds no menu items; this hook only sets the activity title.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        activity?.setTitle(R.string.bank_loan_navigation_bar_title)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
