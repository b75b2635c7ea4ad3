/*
 * Shows a membership's freeze prices as a single-choice list, with the chosen price kept in
 * FreezeViewModel.priceLiveData and drawn as a filled check. The view model is built only when the
 * arguments carry "membershipUid". The adapter, list observers and BaseFragment's view-model
 * observers are wired in that same branch. A tap writes the price into priceLiveData, which
 * ChangeObserver observes. A successful result for request code 4433 ends in a success dialog.
 */
package membership.freeze

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ButtonImageListBinding
import app.dialog.CommonDialog
import app.listitems.ClickHandler
import app.listitems.ClickHandler2
import app.model.MembershipFreezePrice
import app.observers.BaseFragment
import app.ui.common.ItemAdapter
import app.viewmodel3.ViewModelFactory
import account.ChangeObserver
import com.nfg.fizkult.R
import android.widget.ImageView
import android.widget.TextView

class FreezePriceListFragment: BaseFragment() {

    companion object {
        const val NO_REQUEST = 0
    }

    lateinit var binding: ButtonImageListBinding
    /**
     * Only initialised when membershipUid is present; the adapter reads it, and the adapter is
     * attached only in that same branch.
     */
    lateinit var viewModel33: FreezeViewModel
    /**
     * Request code matched in onActivityResult to show the purchase success dialog.
     */
    @JvmField val purchaseRequestCode = 4433

    @JvmField val adapter = ItemAdapter(ArrayList<MembershipFreezePrice?>(), R.layout.item_simple_data_picker, object: ItemAdapter.ItemCallbacks {
        override fun onBind(view: View, item: Any, position: Int, adapter: ItemAdapter) {
            item as MembershipFreezePrice
            view.findViewById<TextView>(R.id.title).text = item.name
            // Example: with uid "b" chosen and rows a, b, c, only row 1 gets ic_ok_filled_2, and
            // only row 0 shows the top separator.
            val icon = if (viewModel33.priceLiveData.value?.uid == item.uid) R.drawable.ic_ok_filled_2 else R.drawable.ic_not_ok
            view.findViewById<ImageView>(R.id.imgSelected).setImageDrawable(ContextCompat.getDrawable(view.context, icon))
            view.findViewById<View>(R.id.separatorTop).visibility = if (position > 0) View.GONE else View.VISIBLE
        }

        override fun onItemClick(view: View, item: Any, position: Int, adapter: ItemAdapter) {
            item as MembershipFreezePrice
            // onBind reads priceLiveData at bind time, so the check icons change only when rows
            // are bound again.
            viewModel33.priceLiveData.setValue(item)
        }

    })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Needed for onCreateOptionsMenu below to be called, which is where the title is set.
        setHasOptionsMenu(true)
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_membership_freeze_price_list,
            container,
            false
        )

        // Lets the layout's data-binding expressions follow LiveData values from the view model.
        binding.lifecycleOwner = this

        val passedUid = arguments?.getString("membershipUid")
        if (passedUid != null) {
            val application = requireNotNull(activity).application
            val viewModelFactory = ViewModelFactory(application,passedUid, 2)
            // Scoped to this fragment, so the same FreezeViewModel instance is returned across
            // configuration changes.
            viewModel33 = ViewModelProvider(this, viewModelFactory)[
                    FreezeViewModel::class.java]
            binding.setViewModel(viewModel33)
            // Hooks the view model's errorMessage and boolState into BaseFragment's error dialog
            // and search closing.
            observeViewModel(viewModel33)

            binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            binding.recyclerView.adapter = adapter

            // freezePrices and orderRequest share FreezeObserver, told apart by the 0 and 1 passed
            // with the fragment.
            viewModel33.freezePrices.observe(viewLifecycleOwner,FreezeObserver( this, 0))

            viewModel33.priceLiveData.observe(viewLifecycleOwner,ChangeObserver( 20, this))

            viewModel33.orderRequest.observe(viewLifecycleOwner,FreezeObserver( this, 1))

        }

        // Attached even without a membershipUid, unlike everything in the branch above.
        binding.imageView.setOnClickListener(ClickHandler( 21, this) )

        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, or a result that is not RESULT_OK, is passed over without
        // feedback.
        if (resultCode == Activity.RESULT_OK &&
            requestCode == purchaseRequestCode
            ) {
            val message = getString(R.string.membership_freeze_price_purchase_success)
            val dialog = CommonDialog(message, null, false, null, 0)
            // The positive button's action comes from ClickHandler2, given 28 and this fragment.
            dialog.positiveListener = ClickHandler2(28, this)
            dialog.show(childFragmentManager, "purchaseSuccess")
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        activity?.setTitle(getString(R.string.membership_freeze_price_list_navigation_bar_title))
    }

}
