/*
 * Shows the user's bank cards and SBP banks from PaymentCardsViewModel in two lists and runs the
 * flow that binds a new one. Tapping either "add" row opens GymPickerActivity. The picked gym's
 * uid and a main or qr connection type then go into a PaymentCardAdd request. The returned Payment
 * is published in cardAddResult, whose observer opens PaymentWebViewActivity. When that activity
 * returns an orderId, a PaymentStatus request runs, and a non-null status reloads the cards. The
 * view model's isLoading flag is set around every request and is watched through loadingCallback.
 */
package paymentcards

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.balance.history.ViewModelFactory
import app.binding.DualListBinding
import app.model.PaymentFpsMethod
import app.model.Payment
import app.model.PaymentBindCardRequest
import app.model.PaymentCardMethod
import app.model.PaymentStatus2
import app.model.PaymentStatusRequestObject
import app.observers.BaseFragment
import app.ui.common.ItemAdapter
import app.ui.common.getSelectedGyms
import com.nfg.fizkult.R
import hammer.system.onsport.App
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType
import hammer.system.onsport.screens.gymPicker.GymPickerActivity
import hammer.system.onsport.screens.payment.PaymentWebViewActivity
import util.PriceFormatter

import androidx.core.content.ContextCompat
import androidx.appcompat.content.res.AppCompatResources
class PaymentCardsFragment : BaseFragment() {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    lateinit var binding: DualListBinding
    lateinit var viewModel: PaymentCardsViewModel

    /**
     * These codes sort results in onActivityResult: gymPickRequestCode comes back from
     * PaymentWebViewActivity, while mainRequestCode and qrRequestCode come back from
     * GymPickerActivity.
     */
    val gymPickRequestCode = 12445
    val mainRequestCode = 1098
    val qrRequestCode = 2098

    /**
     * Card rows reuse item_bank_card but show each card's own icon resource and hide the issuer
     * and selection mark; clicks do nothing.
     */
    val bankCardAdapter = ItemAdapter(
        ArrayList<PaymentCardMethod>(),
        R.layout.item_bank_card,
        object : ItemAdapter.ItemCallbacks {
            override fun onItemClick(view: View, any: Any, position: Int, adapter: ItemAdapter) {}

            override fun onBind(
                view: View,
                any: Any,
                position: Int,
                adapter: ItemAdapter
            ) {
                val item = any as PaymentCardMethod
                with(view) {
                    findViewById<ImageView>(R.id.imgIcon).setImageDrawable(ContextCompat.getDrawable(context, item.cardIconRes))
                    findViewById<TextView>(R.id.tvTitle).text = item.name
                    // Only card rows force the text_caption title colour; SBP rows keep the
                    // layout's colour.
                    findViewById<TextView>(R.id.tvTitle).setTextColor(ContextCompat.getColor(requireContext(), R.color.text_caption))
                    findViewById<TextView>(R.id.tvIssuer).visibility = View.GONE
                    findViewById<ImageView>(R.id.imgSelected).visibility = View.GONE
                }
            }
        }
    )

    /**
     * SBP rows use the nested binder below, on the same row layout as the cards.
     */
    @JvmField val sbpBankAdapter = ItemAdapter(
        ArrayList<PaymentFpsMethod>(),
        R.layout.item_bank_card,
        PaymentCardItemBinder()
    )

    /**
     * The request code passed here later decides main versus qr binding.
     */
    private fun startGymPicker(requestCode: Int) {
        context?.apply {
            startActivityForResult(Intent(this, GymPickerActivity::class.java), requestCode)
        }
        // Clearing the last Payment keeps the cardAddResult observer from reopening the web view
        // with a stale value when it is registered again.
        viewModel.cardAddResult.value = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that are not RESULT_OK are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            if(requestCode == gymPickRequestCode) {

                // Without an orderId no status check runs, so the list is not reloaded.
                data?.getStringExtra("orderId")?.let {orderId ->
                    viewModel.isLoading.set(true)
                    val request = ApiRequest(
                        viewModel.getApplication(),
                        RequestType.PaymentStatus,
                        PaymentStatus2::class.java,
                        PaymentStatusRequestObject(orderId),
                        { result: PaymentStatus2? ->
                            viewModel.isLoading.set(false)
                            // Only a non-null status triggers a reload; the error path is
                            // viewModel.refreshCallback.
                            if (result != null) {
                                viewModel.loadCards()
                            }
                        },
                        viewModel.refreshCallback
                    )
                    App.requestQueue.add(request)
                }
            }
            if(requestCode == mainRequestCode || requestCode == qrRequestCode) {

                // Only the first picked gym is used; a null or empty selection sends no request.
                getSelectedGyms(data)?.let {
                    if(it.isNotEmpty()) {
                        val gymId = it[0].toSummary().uid

                        // For example, a pick returned under mainRequestCode binds with
                        // ConnectionType.main, and one under qrRequestCode binds with
                        // ConnectionType.qr.
                        val connectionType = if(requestCode == mainRequestCode)
                            PaymentBindCardRequest.ConnectionType.main
                        else PaymentBindCardRequest.ConnectionType.qr

                        viewModel.isLoading.set(true)
                        val request = ApiRequest(
                            viewModel.getApplication(),
                            RequestType.PaymentCardAdd,
                            Payment::class.java,
                            PaymentBindCardRequest(gymId, null, connectionType),
                            { result: Payment? ->
                                viewModel.isLoading.set(false)
                                // Publishing the Payment lets the cardAddResult observer open the
                                // payment web view.
                                viewModel.cardAddResult.value = result
                            },
                            viewModel.refreshCallback
                        )
                        App.requestQueue.add(request)
                    }
                }
            }
        }
    }

    /**
     * Layout result
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        BaseFragment.showLoading(this)

        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_payment_cards,
            container, false
        )

        binding.lifecycleOwner = this

        // Scoped to this fragment, so the view model and its loaded lists survive a view rebuild.
        // Its init starts the card load on first creation.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(
                requireNotNull(activity).application,
                20
            )
        ).get(PaymentCardsViewModel::class.java)

        binding.run {
            executePendingBindings()
        }

        viewModel.run {
            observeViewModel(this)

            // The image is the toolbar's back arrow (@id/ivBack).
            binding.imageView.setOnClickListener { view ->
                activity?.onBackPressed()
            }

            binding.itemListFirst.adapter = bankCardAdapter
            binding.itemListSecond.adapter = sbpBankAdapter

            // Both header rows share one layout. Only the card row gets a red-tinted plus icon.
            binding.containerFirst.run {
                icon.setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_plus_white))
                icon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.red))
                title.text = getString(R.string.bank_cards_add_card)
                subtitle.visibility = View.GONE
                arrow.setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_arrow_right_sign))
                root.setOnClickListener { startGymPicker(mainRequestCode) }
            }

            binding.containerSecond.run {
                icon.setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_sbp))
                title.text = getString(R.string.bank_cards_add_sbp)
                subtitle.visibility = View.GONE
                arrow.setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_arrow_right_sign))
                root.setOnClickListener { startGymPicker(qrRequestCode) }
            }

            // Every list the view model publishes is handed to its adapter as a whole.
            cards.observe(viewLifecycleOwner, Observer { items ->
                bankCardAdapter.setItems(items)
            })

            sbpBanks.observe(viewLifecycleOwner, Observer {
                sbpBankAdapter.setItems(it)
            })

            // A non-null Payment is sent to PaymentWebViewActivity as JSON. Its result returns
            // under gymPickRequestCode and carries the orderId checked in onActivityResult. The
            // null set by startGymPicker opens nothing.
            cardAddResult.observe(viewLifecycleOwner, Observer { link ->
                link?.let {
                    startActivityForResult(Intent(context, PaymentWebViewActivity::class.java).putExtra("paymentObject", PriceFormatter.toJson(it)), gymPickRequestCode)
                }
            })

            // isLoading is an observable field rather than LiveData, so it is watched by a
            // property callback instead of observe.
            isLoading.addOnPropertyChangedCallback(loadingCallback)
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Nested and not inner, so it has no access to the fragment and takes its context from the row
     * view.
     */
    class PaymentCardItemBinder() : ItemAdapter.ItemCallbacks {
        override fun onItemClick(view: View, any: Any, position: Int, adapter: ItemAdapter) {}

        override fun onBind(
            view: View,
            any: Any,
            position: Int,
            adapter: ItemAdapter
        ) {
            val item = any as PaymentFpsMethod
            with(view) {
                findViewById<ImageView>(R.id.imgIcon).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_sbp))
                findViewById<TextView>(R.id.tvTitle).text = item.name
                // The issuer shows only when non-null. The GONE branch matters because a recycled
                // row may still show a previous issuer.
                item.issuer?.let {
                    findViewById<TextView>(R.id.tvIssuer).text = it
                    findViewById<TextView>(R.id.tvIssuer).visibility = View.VISIBLE
                }?:run {
                    findViewById<TextView>(R.id.tvIssuer).visibility = View.GONE
                }
                findViewById<ImageView>(R.id.imgSelected).visibility = View.GONE
            }
        }
    }
}
