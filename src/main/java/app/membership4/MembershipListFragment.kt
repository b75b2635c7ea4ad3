/*
 * Shows a list of memberships in a RecyclerView and turns card taps, header clicks and menu picks
 * into values on a fragment-scoped MembershipViewModel. Separate observer objects watch the view
 * model's LiveData fields and act on them. Each card is wired through MembershipCardBinder when it
 * is bound, and its buttons either raise a payment request, mark the membership pending or select
 * it. A local broadcast carrying a membership as JSON replaces the matching entry in the view
 * model's list. A successful result for requestCode reloads the list for the current customer
 * type.
 */
package app.membership4

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager as LocalBroadcast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.button.MaterialButton
import com.nfg.fizkult.R

import app.binding.CardBinding
import app.membership.ui.MembershipCardBinder
import app.model.Beneficiary
import app.model.Membership
import app.model.PaymentObject
import app.model.InvoiceType
import app.observers.CachedViewFragment
import app.ui.common.ItemAdapter

import hammer.system.onsport.models.PaymentPreparationRequestObject
import hammer.system.onsport.network.gson

class MembershipListFragment : CachedViewFragment() {

    @JvmField val membershipAdapter =
        ItemAdapter(
            arrayListOf<Membership>(),
            R.layout.item_membership_card,
            object : ItemAdapter.ItemCallbacks {
                override fun onBind(
                    view: View,
                    item: Any,
                    position: Int,
                    adapter: ItemAdapter
                ) {
                    val membership = item as Membership
                    // Declared before the builder so the click lambdas below can read it. It is
                    // still null while build runs and gets the built binder right after, so by the
                    // time a user clicks it holds this card's binder and its paymentState.
                    var binder: MembershipCardBinder? = null
                    val cardBinding = MembershipCardBinder.MembershipCardBuilder()
                        .apply {
                            statusBackground = view.findViewById(R.id.card)
                            cardView = view.findViewById(R.id.cardView)
                            clientLabel = view.findViewById(R.id.client)
                            contractLabel = view.findViewById(R.id.contract)
                            daysLabel = view.findViewById(R.id.tvDayRemainder)
                            primaryButton = view.findViewById(R.id.btnDetails)
                            statusIcon = view.findViewById(R.id.ivStatus)
                            membershipIdLabel = view.findViewById(R.id.name)
                            clickArea = view.findViewById(R.id.fabNext)
                            secondaryButton = view.findViewById(R.id.btnPay)
                            actionsLayout = view.findViewById(R.id.paymentLayout)
                            priceLabel = view.findViewById(R.id.price)
                            progressBar = view.findViewById(R.id.progressBar)
                            progressLabel = view.findViewById(R.id.tvTextDayRemainder)
                            statusLabel = view.findViewById(R.id.tvStatus)

                            // These handlers capture the membership bound at this position, so a
                            // recycled view gets fresh ones on every bind.
                            // The card's button reads "Activate" for a paid membership waiting to
                            // start: that asks to activate it, anything else opens the details.
                            secondaryClickHandler = {
                                if (binder?.paymentState == MembershipCardBinder.ActionState.Active) {
                                    viewModel.pendingMembership.value = membership
                                } else {
                                    viewModel.selectedMembership.value = membership
                                }
                            }
                            // Raises a payment preparation request holding one pack invoice for
                            // this membership; a membership with a null uid produces no request
                            // and the click does nothing.
                            primaryClickHandler = {
                                membership.uid?.let { uid ->
                                    val request = PaymentPreparationRequestObject(
                                        arrayListOf(PaymentObject(uid, InvoiceType.pack, null)),
                                        null
                                    )
                                    viewModel.paymentRequest.value = request
                                }
                            }
                        }.build(membership)
                    binder = cardBinding
                    // Falls back to Beneficiary.self when the customer type LiveData has no value,
                    // so the card always binds with a concrete type.
                    cardBinding.bind(viewModel.customerType.value ?: Beneficiary.self)
                }

                // Tapping the card body, rather than its buttons, always selects the membership,
                // the same outcome as the secondary button when its state is not Active.
                override fun onItemClick(
                    view: View,
                    item: Any,
                    position: Int,
                    adapter: ItemAdapter
                ) {
                    val membership = item as Membership
                    viewModel.selectedMembership.value = membership
                }
            }
        )

    /**
     * Keyed by Int and holding nullable views; in this class it is only emptied, through
     * clearViews when the view is destroyed.
     */
    private val loadedMemberships = mutableMapOf<Int, View?>()
    lateinit var binding: CardBinding
    lateinit var viewModel: MembershipViewModel

    companion object {
        const val NO_REQUEST = 0
    }

    /**
     * Compared with the incoming code in onActivityResult; only a result with this code and
     * RESULT_OK triggers a reload.
     */
    @JvmField val requestCode = 4455

    /**
     * Listens for local broadcasts with action updateMembership and merges the single membership
     * they carry into the current list.
     */
    private val membershipUpdateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.action?.let {
                if (it == "updateMembership") {
                    val membershipObject =
                        gson.fromJson(intent.getStringExtra("membershipData"), Membership::class.java)
                    if (membershipObject != null) {
                        viewModel.memberships.value?.let { list ->
                            list.forEachIndexed { index, item ->
                                if (item.uid == membershipObject.uid) {
                                    viewModel.memberships.value?.set(index, membershipObject)
                                    // Calling set on the ArrayList changes it in place without
                                    // notifying LiveData, so the same list is assigned back to
                                    // make observers see the change.
                                    viewModel.memberships.value = viewModel.memberships.value
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setHasOptionsMenu(true)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_membership_list, container, false)

        with(binding) {
            lifecycleOwner = this@MembershipListFragment
            // The view model is fetched before setViewModel and observeViewModel because both use
            // it. Scoping it to this fragment keeps it, and its loaded list, across view
            // recreation.
            this@MembershipListFragment.viewModel = ViewModelProvider(this@MembershipListFragment).get(MembershipViewModel::class.java)
            setViewModel(this@MembershipListFragment.viewModel)
            this@MembershipListFragment.observeViewModel(this@MembershipListFragment.viewModel)
            recycler.run {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = membershipAdapter
            }
            // The header targets reuse MembershipClickListener with different integer arguments,
            // while others uses ScreenClickListener with its arguments in the reverse order.
            self.setOnClickListener(MembershipClickListener(this@MembershipListFragment, 0))
            others.setOnClickListener(ScreenClickListener(0, this@MembershipListFragment))
            icon.setOnClickListener(MembershipClickListener(this@MembershipListFragment, 1))
        }

        viewModel.run {
            // Each LiveData gets its own observer instance bound to this fragment, from two
            // observer classes each used with arguments 0 to 2. They are tied to
            // viewLifecycleOwner, so they stop when the view is destroyed.
            memberships.observe(viewLifecycleOwner, PaymentStateObserver(this@MembershipListFragment, 0))
            selectedMembership.observe(viewLifecycleOwner, MembershipObserver(this@MembershipListFragment, 0))
            paymentRequest.observe(viewLifecycleOwner, PaymentStateObserver(this@MembershipListFragment, 1))
            pendingMembership.observe(viewLifecycleOwner, MembershipObserver(this@MembershipListFragment, 1))
            customerType.observe(viewLifecycleOwner, PaymentStateObserver(this@MembershipListFragment, 2))
            buyMembershipEvent.observe(viewLifecycleOwner, MembershipObserver(this@MembershipListFragment, 2))
        }

        val intentFilter = IntentFilter("updateMembership")
        // The receiver is registered here, each time the view is created, and unregistered only in
        // onDestroy.
        LocalBroadcast.getInstance(requireContext()).registerReceiver(membershipUpdateReceiver, intentFilter)

        // Asks the activity to rebuild its menu so onCreateOptionsMenu runs for this fragment and
        // sets the title.
        activity?.invalidateOptionsMenu()

        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        Log.e("MembershipListFr", "On options item selected")
        // Buying is signalled by setting buyMembershipEvent to true for its observer. The item is
        // not consumed here: the superclass result is returned either way.
        if (item.itemId == R.id.action_buy_membership) {
            viewModel.buyMembershipEvent.value = true

        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * setTextAppearance(int) exists only from API 23, so older devices keep their current text
     * style but still get the transparent tint and gray text.
     */
    fun styleGhostButton(button: MaterialButton) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            button.setTextAppearance(R.style.tv12Normal)
        }
        button.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.transparent))
        button.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray3))

    }

    /**
     * Same pattern as styleGhostButton, with a medium text style, red tint and white text.
     */
    fun styleRedButton(button: MaterialButton) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            button.setTextAppearance(R.style.tv12Medium)
        }
        button.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.red))
        button.setTextColor(ContextCompat.getColor(requireContext(), R.color.white_full))

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == this.requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // The view model's init always sets customerType. loadMemberships is called
                // directly because setCustomerType with the same value would skip the reload.
                viewModel.customerType.value?.let {
                    viewModel.loadMemberships(it)
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.membership_menu, menu)
        activity?.setTitle(R.string.membership_list_navigation_bar_title)
    }

    override fun onDestroy() {
        // requireContext works here because the fragment stays attached until onDetach, which
        // comes after onDestroy.
        LocalBroadcast.getInstance(requireContext()).unregisterReceiver(membershipUpdateReceiver)

        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        clearViews()
    }

    /**
     * Called from onDestroyView; drops the view references kept in loadedMemberships.
     */
    override fun clearViews() {
        loadedMemberships.clear()
    }

}
