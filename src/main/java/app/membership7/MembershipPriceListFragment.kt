/*
 * Shows the membership price list for the gym passed in the "gym" argument as JSON, lets the user
 * filter it by tags and forwards a chosen price item to the view model. onCreateView builds the
 * binding and a fragment-scoped view model, wires buttons, the refresh gesture and the LiveData
 * observers, and registers two activity-result launchers. The two ItemAdapter fields bind their
 * rows in their callbacks and send taps back to viewModel, which exists only after onCreateView
 * has run. pageState holds order state shared by these parts: a price tap clears its scenario, an
 * upgrade argument sets uidUpgrade and onDestroy clears customerData.
 */
package app.membership7

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RefreshListBinding5
import app.callbacks.CallbackRouter
import util.PriceFormatter
import app.membership.ui.MembershipActionClickListener
import app.membership.ui.MembershipClickListener
import app.membership6.MembershipOrderData
import app.model.Beneficiary
import app.model.Membership
import app.model.MembershipPriceItem
import app.model.GymId
import app.model.Tag
import app.observers.BaseFragment
import app.listitems.ClickHandler as ViewClickHandler
import app.membership6.OrderScenario
import app.ui.common.ItemAdapter
import app.ui.common.ItemAdapter.ItemCallbacks
import app.ui.items.ClickHandler
import app.viewmodel3.ViewModelFactory
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.nfg.fizkult.R
import com.stfalcon.chatkit.messages.f_2
import hammer.system.onsport.network.gson
import hammer.system.onsport.widgets.TagView

import androidx.activity.result.contract.ActivityResultContracts
/**
 * Экран выбора срока клубной карты
 */
class MembershipPriceListFragment : BaseFragment() {
    lateinit var binding: RefreshListBinding5
    lateinit var viewModel: MembershipPriceListViewModel
    /**
     * Lives as long as the fragment instance rather than its view, so its values survive view
     * recreation until onDestroy.
     */
    @JvmField val pageState = MembershipOrderData(null)
    lateinit var belnoTixLauncher: ActivityResultLauncher<Intent>
    lateinit var gymPickerLauncher: ActivityResultLauncher<Intent>
    /**
     * Adapter for the filter tags; a tap flips the tapped tag in place and passes the whole tag
     * list back to the view model for filtering.
     */
    @JvmField val tagAdapter = ItemAdapter(
        arrayListOf<Any>(),
        R.layout.item_tag,
        object : ItemCallbacks {
            override fun onBind(
                view: View,
                item: Any,
                position: Int,
                itemAdapter: ItemAdapter
            ) {
                val tag = item as Tag
                val tagView = view as TagView
                // The second argument is null, so the TagView gets no listener of its own; taps go
                // through onItemClick below.
                tagView.bindLabelAndListener(tag.tag, null)
                tagView.setSelected(tag.isEnabled)
            }

            override fun onItemClick(
                view: View,
                item: Any,
                position: Int,
                itemAdapter: ItemAdapter
            ) {
                (item as Tag).let {
                    // The Tag object is changed in place, so the list passed to filterByTags
                    // already holds the new state. For example, tapping an enabled tag disables
                    // it, deselects its view and refilters with it excluded.
                    it.isEnabled = !it.isEnabled
                    (view as TagView).setSelected(it.isEnabled)
                    // Casts the adapter's full item list, so every item in this adapter must be a
                    // Tag.
                    viewModel.filterByTags(itemAdapter.items as ArrayList<Tag>)
                }
            }
        }
    )
    /**
     * Adapter for the price rows; each item must be a MembershipPriceItem, and both the card and
     * its inner views route taps to selectPriceItem.
     */
    @JvmField val membershipAdapter = ItemAdapter(
        arrayListOf<Any>(),
        R.layout.item_membership_buy,
        object : ItemCallbacks {
            // The scenario is cleared before the selection, so a scenario left from an earlier
            // choice does not carry over to the new item.
            override fun onItemClick(
                itemView: View,
                any: Any,
                position: Int,
                itemAdapter: ItemAdapter
            ) {
                // сбрасываем сценарий
                pageState.orderScenario = null
                (any as MembershipPriceItem).let(viewModel::selectPriceItem)
            }

            override fun onBind(
                view: View,
                item: Any,
                position: Int,
                itemAdapter: ItemAdapter
            ) {
                val itemManage = item as MembershipPriceItem
                view.findViewById<TextView>(R.id.name).text = itemManage.name
                // duration is passed both as the plural quantity and as the format argument; for
                // example, 30 selects the matching plural form and prints 30 in it.
                view.findViewById<TextView>(R.id.time).text = resources.getQuantityString(
                    R.plurals.common_plurals_days,
                    itemManage.duration,
                    itemManage.duration
                )
                var age: String? = null
                var other: String? = null
                // If several tags share a type, the last one in tagList wins; tags of other types
                // are ignored.
                itemManage.tagList.forEach { tag ->
                    if (tag.type == Tag.TagType.AgeGroup) age = tag.tag
                    if (tag.type == Tag.TagType.Other) other = tag.tag
                }
                // The age text and its icon are shown or hidden together, so a row with no age
                // group tag, or only an empty one, leaves no stray icon.
                if (age == null || age!!.isEmpty()) {
                    view.findViewById<TextView>(R.id.age).visibility = View.GONE
                    view.findViewById<ImageView>(R.id.imageView5).visibility = View.GONE
                } else {
                    view.findViewById<TextView>(R.id.age).visibility = View.VISIBLE
                    view.findViewById<ImageView>(R.id.imageView5).visibility = View.VISIBLE
                    view.findViewById<TextView>(R.id.age).text = age
                }
                // Every visibility is set in both branches because row views are reused; without
                // the reset, a recycled row would keep the previous item's tag.
                if (other == null || other!!.isEmpty()) {
                    view.findViewById<TextView>(R.id.tvTag).visibility = View.GONE
                } else {
                    view.findViewById<TextView>(R.id.tvTag).visibility = View.VISIBLE
                    view.findViewById<TextView>(R.id.tvTag).text = other
                }
                Glide.with(view.findViewById<ImageView>(R.id.photo).context)
                    .load(itemManage.photo)
                    .into(view.findViewById<ImageView>(R.id.photo))
                // Compares the item's paymentType with the Recaring entry's paymentType value, not
                // with the enum itself. Matching rows use dark styling and show amount; all other
                // rows use red styling and show price.
                if (itemManage.paymentType == MembershipPriceListViewModel.PaymentType.Recaring.paymentType) {
                    view.findViewById<TextView>(R.id.tvTag).setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.dark_full
                        )
                    )
                    view.findViewById<MaterialButton>(R.id.form).setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.dark
                        )
                    )
                    view.findViewById<MaterialButton>(R.id.form).setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )
                    view.findViewById<TextView>(R.id.price).textSize = 14f
                    // The formatted amount is placed into the price_member_ship string, and the
                    // same formatting is then used only for the span length.
                    val rubsAndPenny: String? = PriceFormatter.formatPrice(
                        itemManage.amount,
                        requireContext(),
                        false
                    )
                    val text = getString(R.string.price_member_ship, rubsAndPenny)
                    val priceStr2: String = PriceFormatter.formatPrice(
                        itemManage.amount,
                        requireContext(),
                        false
                    )
                    val spannable: Spannable = SpannableString(text)
                    // Enlarges and bolds the text from index 3 to 3 plus the formatted price
                    // length, so the highlight covers the price only when the string resource
                    // places it at index 3. For example, a price formatted to 6 characters marks
                    // indices 3 to 9.
                    spannable.setSpan(
                        RelativeSizeSpan(1.2f),
                        3,
                        3 + priceStr2.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    ) // set size
                    spannable.setSpan(
                        StyleSpan(Typeface.BOLD),
                        3,
                        3 + priceStr2.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    view.findViewById<TextView>(R.id.price).setText(
                        spannable,
                        TextView.BufferType.SPANNABLE
                    )
                    // Rows of this payment type never show the partial-payment block.
                    view.findViewById<LinearLayout>(R.id.llPartial).visibility = View.GONE
                } else {
                    view.findViewById<TextView>(R.id.tvTag).setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.red
                        )
                    )
                    view.findViewById<MaterialButton>(R.id.form).setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.red
                        )
                    )
                    view.findViewById<MaterialButton>(R.id.form).setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white_full
                        )
                    )
                    view.findViewById<TextView>(R.id.price).textSize = 24f
                    view.findViewById<TextView>(R.id.price).text = getString(
                        R.string.currency_string,
                        PriceFormatter.formatPrice(itemManage.price, requireContext(), false)
                    )
                    // When amountLoan is null, the elvis branch hides the partial block; otherwise
                    // it shows the loan amount in the currency format.
                    itemManage.amountLoan?.toFloat()?.let { partial ->
                        view.findViewById<LinearLayout>(R.id.llPartial).visibility = View.VISIBLE
                        view.findViewById<TextView>(R.id.pricePartial).text = getString(
                            R.string.currency_string,
                            PriceFormatter.formatPrice(partial.toFloat(), requireContext(), false)
                        )
                    } ?: kotlin.run {
                        view.findViewById<LinearLayout>(R.id.llPartial).visibility = View.GONE
                    }
                }
                // One shared lambda, so every label tap below behaves like a tap on the card
                // itself.
                val click: (View) -> Unit =
                    { onItemClick(view, item, position, itemAdapter) }
                view.findViewById<TextView>(R.id.textView3)
                    .setOnClickListener(MembershipClickListener(click, 4))
                view.findViewById<TextView>(R.id.name)
                    .setOnClickListener(MembershipActionClickListener(click, 5))
                view.findViewById<TextView>(R.id.time)
                    .setOnClickListener(MembershipClickListener(click, 5))
                view.findViewById<TextView>(R.id.tvTag)
                    .setOnClickListener(MembershipActionClickListener(click, 6))
                view.findViewById<TextView>(R.id.age)
                    .setOnClickListener(MembershipClickListener(click, 6))
                view.findViewById<TextView>(R.id.price)
                    .setOnClickListener(MembershipActionClickListener(click, 7))
                // The main button uses its own handler with this fragment and the row's item, not
                // the shared row-click lambda.
                view.findViewById<MaterialButton>(R.id.form).setOnClickListener(
                    ClickHandler(12, this@MembershipPriceListFragment, itemManage),
                )
                // The partial-pay button is given a listener only for items that carry amountLoan.
                itemManage.amountLoan?.toFloat()?.let { amountLoan ->
                    view.findViewById<MaterialButton>(R.id.payPartial).setOnClickListener(
                        f_2(
                            14,
                            this@MembershipPriceListFragment,
                            itemManage
                        ),
                    )
                }
            }
        },
    )
    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * The branch each order scenario and payment type takes in the navigation and state
     * observers, indexed by ordinal; 0 is a constant with no branch of its own.
     */
    object SwitchMapHolder {
        /**
         * IntArray starts filled with zeros, so bankLoan maps to 1, default_ to 2, and every other
         * scenario stays 0.
         */
        @JvmField val orderScenarioMap = IntArray(OrderScenario.values().size).apply {
            this[OrderScenario.bankLoan.ordinal] = 1
            this[OrderScenario.default_.ordinal] = 2
        }
        /**
         * Only Recaring maps to 1; every other payment type stays 0.
         */
        @JvmField val paymentTypeMap = IntArray(MembershipPriceListViewModel.PaymentType.values().size).apply {
            this[MembershipPriceListViewModel.PaymentType.Recaring.ordinal] = 1
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Needed for onCreateOptionsMenu to be called, which sets the screen title.
        setHasOptionsMenu(true)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_membership_price_list,
            container,
            false
        )
        // Ties the binding's LiveData updates to the view lifecycle, so they stop when the view is
        // destroyed while the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        val customer = arguments?.getString("gym")
        // The argument may be missing; Gson returns null for a null JSON string, and the nullable
        // cast lets the factory receive null.
        val customerModel = gson.fromJson(customer, GymId::class.java) as GymId?
        val factory = ViewModelFactory(requireNotNull(activity).application, customerModel)
        // Scoped to this fragment, so a recreated view gets the same view model, with its loaded
        // lists and selections.
        viewModel = ViewModelProvider(this, factory).get(MembershipPriceListViewModel::class.java)
        binding.setViewModel(viewModel)
        observeViewModel(viewModel)
        binding.imageFirst.setOnClickListener(
            ActionClickListener(this, 0)
        )
        binding.buttonSecondary.setOnClickListener(
            ViewClickHandler(27, this)
        )
        binding.buttonPrimary.setOnClickListener(
            ActionClickListener(this, 1)
        )
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = membershipAdapter
        // All observers use viewLifecycleOwner, so each new view registers a fresh set and the old
        // set is removed with the old view, which avoids duplicate callbacks.
        viewModel.loadingLiveData.observe(
            viewLifecycleOwner,
            StateObserver(this, 0)
        )
        viewModel.errorLiveData.observe(
            viewLifecycleOwner,
            NavigationObserver(this, 0)
        )
        viewModel.userLiveData.observe(
            viewLifecycleOwner,
            StateObserver(this, 1)
        )
        viewModel.priceItemDetailLiveData.observe(
            viewLifecycleOwner,
            NavigationObserver(this, 1)
        )
        viewModel.emptyStateLiveData.observe(
            viewLifecycleOwner,
            StateObserver(this, 2)
        )
        // selectedTagsLiveData is observed without any effect on this screen.
        viewModel.selectedTagsLiveData.observe(
            viewLifecycleOwner,
            PlaceholderObserver(0)
        )
        viewModel.filteredPriceListLiveData.observe(
            viewLifecycleOwner,
            StateObserver(this, 3)
        )
        viewModel.tagsLiveData.observe(
            viewLifecycleOwner,
            NavigationObserver(this, 2)
        )
        viewModel.paymentTypeLiveData.observe(
            viewLifecycleOwner,
            StateObserver(this, 4)
        )
        // When an upgrade membership is passed, it becomes the view model's selected membership
        // filter, and its uid is stored in pageState for the order.
        val currentMembershipData = arguments?.getString("upgradeUid")
        val currentMembership = gson.fromJson(
            currentMembershipData,
            Membership::class.java
        ) as Membership?
        currentMembership?.let {
            Log.e("MembershipPriceList", "Upgrade membership: $it")
            viewModel.selectedMembershipFilter = it
            pageState.uidUpgrade = it.uid
        }
        val customerType = arguments?.getSerializable("customerType") as? Beneficiary
        // Both launchers are registered again on every view creation, before the fragment is
        // started.
        // The customer picker's result (ScreenCallbacks) and the gym picker's (CallbackRouter).
        belnoTixLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { ScreenCallbacks(this).onActivityResult(it) }
        gymPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { CallbackRouter(20, this).onActivityResult(it) }
        // The refresh gesture uses its own ScreenCallbacks instance, separate from the one in the
        // launcher's callback.
        binding.refresh.setOnRefreshListener(
            ScreenCallbacks(this)
        )
        return binding.getRoot()
    }

    /**
     * Only the activity title is changed here; activity may be null when the fragment is detached,
     * so the call is skipped then.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        activity
            ?.setTitle(R.string.buy_membership_navigation_bar_title)
    }

    /**
     * customerData is cleared before the superclass runs, only when the fragment itself is
     * destroyed; a view rebuild keeps it.
     */
    override fun onDestroy() {
        pageState.customerData = null
        super.onDestroy()
    }

    /**
     * Adds nothing to the superclass; bindings and observers tied to viewLifecycleOwner are
     * released through the view lifecycle.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
