/*
 * Lists membership gyms as action cards in a RecyclerView. The gyms arrive as a JSON array in the
 * "gymsSimpleData" argument. The list is parsed, and the view model, layout manager, adapter and
 * observers are set up only when that argument is present. Otherwise the empty layout is returned
 * and viewModel stays uninitialised. Tapping a card writes the gym into the view model's
 * selectedGym, which is observed alongside the gyms list.
 */
package app.gyms2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import account.ChangeObserver
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RecyclerOnlyBinding
import family.FamilyAccountViewModelFactory
import app.model.MembershipGym
import app.observers.BaseFragment
import app.observers.ObserverDispatcher
import app.ui.common.ItemAdapter
import com.nfg.fizkult.R
import hammer.system.onsport.network.gson
import hammer.system.onsport.widgets.ActionCard
import hammer.system.onsport.widgets.ActionCard.Companion.bindCard

class GymSimpleListFragment : BaseFragment() {

    companion object {
        const val defaultCode = 0
    }

    lateinit var binding: RecyclerOnlyBinding
    lateinit var viewModel: GymListViewModel

    val cache = mutableMapOf<Any, Any>()
    /**
     * Created with an empty list. The click callback reads viewModel only when a click happens,
     * after onCreateView has assigned it.
     */
    @JvmField
    val adapter = ItemAdapter(ArrayList<MembershipGym>(), R.layout.item_action_card, object : ItemAdapter.ItemCallbacks {

        override fun onItemClick(view: View, item: Any, position: Int, adapter: ItemAdapter) {
            viewModel.selectedGym.value = item as MembershipGym
        }

        override fun onBind(view: View, item: Any, position: Int, adapter: ItemAdapter) {
            item as MembershipGym
            // Main gyms get the "main" subtitle. Every other gym gets the "additional" subtitle.
            val subtitle = if (item.main) getString(R.string.gym_access_list_main) else getString(
                R.string.gym_access_list_additional)
            (view as ActionCard).bindCard(item.name, subtitle)
            // The top separator is hidden on every card.
            view.topSeparator.visibility = View.GONE
        }
    })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setHasOptionsMenu(true)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_gym_simple_list,
            container,
            false
        )
        binding.lifecycleOwner = this

        // The TypeToken keeps the element type, so Gson builds MembershipGym objects rather than
        // generic maps.
        arguments?.getString("gymsSimpleData")
            ?.let { gson.fromJson(it, GymListTypeToken().type) as ArrayList<MembershipGym> }
            ?.let {
                // The parsed list is handed to the factory, so the view model starts with these
                // gyms.
                viewModel = ViewModelProvider(
                    this,
                    FamilyAccountViewModelFactory(requireNotNull(activity).application, it, 1)
                ).get(GymListViewModel::class.java)

                binding.executePendingBindings()
                observeViewModel(viewModel)

                val layoutManager = LinearLayoutManager(requireContext())

                binding.recyclerView.layoutManager = layoutManager
                binding.recyclerView.adapter = adapter

                // Both observers use viewLifecycleOwner and stop when the view is destroyed.
                viewModel.gyms.observe(viewLifecycleOwner, ObserverDispatcher(22, this))
                viewModel.selectedGym.observe(viewLifecycleOwner, ChangeObserver(15, this))
            }

        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        activity?.setTitle(R.string.gym_list_tab_bar_title)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    /**
     * Empties the cache when the view is destroyed.
     */
    override fun clearViews() {
        cache.clear()
    }
}
