/*
 * Shows loyalty levels in a horizontally snapping carousel, with separate lists for benefits and
 * offers below it. onCreateView builds the binding, obtains LoyaltyViewModel through
 * ViewModelFactory and hands it to the binding. It then wires the three adapters and registers
 * observers on the view model's loyalty list and selected-level data. The view model must exist
 * before setViewModel and before the observers are registered, and the snap helper is attached
 * after its scroll listener. Scrolling the carousel feeds back into the view model's selection,
 * which in turn refreshes the other lists through the observers.
 */
package loyalty2

import account.ChangeObserver
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.LinearSnapHelper
import app.balance.history.ViewModelFactory
import app.binding.ScrollListBinding
import app.listitems.ClickHandler
import app.listitems.ClickHandler2
import app.observers.BaseFragment
import app.observers.ObserverDispatcher
import com.nfg.fizkult.R

class LoyaltyFragment : BaseFragment() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * The three adapters are created with the fragment and exposed as plain fields without
     * getters, so the same instances outlive any single view created in onCreateView.
     */
    @JvmField val tierAdapter = LoyaltyCardAdapter()
    @JvmField val benefitAdapter = LoyaltyBonusAdapter()
    @JvmField val offerAdapter = LoyaltyConditionsAdapter()

    lateinit var binding: ScrollListBinding
    lateinit var viewModel: LoyaltyViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setHasOptionsMenu(true)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_loyalty, container, false)
        // Uses the view lifecycle, so binding-driven LiveData updates stop when the view is
        // destroyed even if the fragment itself survives.
        binding.lifecycleOwner = viewLifecycleOwner
        requireActivity().application.let {
            viewModel = ViewModelProvider(this, ViewModelFactory(it, 12)).get(LoyaltyViewModel::class.java)
        }
        binding.setViewModel(viewModel)
        binding.iconLeft.setOnClickListener(ClickHandler2(25, this))
        binding.iconRight.setOnClickListener(ClickHandler(19, this))
        observeViewModel(viewModel)

        // Only the level carousel gets an explicit horizontal manager here; the two other lists
        // rely on whatever the layout defines.
        binding.listSecond.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.listSecond.adapter = tierAdapter
        binding.listFirst.adapter = benefitAdapter
        binding.listThird.adapter = offerAdapter
        // LinearSnapHelper settles the carousel so that the item nearest the centre comes to rest
        // there.
        val snapper: SnapHelper = LinearSnapHelper()
        // The centred level becomes the selected one (its privileges and conditions, ChangeObserver 18).
        binding.listSecond.addOnScrollListener(LoyaltyScrollListener(snapper, this))
        snapper.attachToRecyclerView(binding.listSecond)

        // Both observers are tied to viewLifecycleOwner, so they are removed with the view and a
        // recreated view registers fresh ones without duplicates.
        viewModel.loyaltyList.observe(viewLifecycleOwner, ObserverDispatcher(23, this))
        viewModel.selectedLoyaltyData.observe(viewLifecycleOwner, ChangeObserver(18, this))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The title is set on the hosting activity on every menu creation, since
        // setHasOptionsMenu(true) was requested in onCreateView.
        getActivity()?.setTitle(R.string.loyalty_navigation_bar_title)
    }
}
