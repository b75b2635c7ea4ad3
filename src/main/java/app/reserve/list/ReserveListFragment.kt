/*
 * Shows a read-only list of package reserves that arrive as a JSON string in the fragment
 * arguments. onCreateView inflates the binding, attaches a vertical LinearLayoutManager and the
 * adapter to the RecyclerView, then parses the arguments with Gson and hands the list to the
 * adapter. Each row is an ActionCard filled in by the adapter's onBind callback. The options-menu
 * callback is used only to set the activity title.
 */
package app.reserve.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ListOnlyBinding
import app.model.PackageReserve
import app.ui.common.ItemAdapter
import com.google.gson.reflect.TypeToken
import com.nfg.fizkult.R
import hammer.system.onsport.network.gson
import hammer.system.onsport.widgets.ActionCard

class ReserveListFragment: Fragment() {
    lateinit var binding: ListOnlyBinding

    /**
     * The adapter starts with an empty list; its items are replaced once the arguments are parsed
     * in onCreateView. Each card's title is the reserve's debt value.
     */
    val adapter = ItemAdapter(arrayListOf<PackageReserve>(), R.layout.item_action_card, object: ItemAdapter.ItemCallbacks {
        override fun onBind(
            view: View,
            item: Any?,
            position: Int,
            adapter: ItemAdapter
        ) {
            (view as ActionCard).apply {
                val reserve = item as PackageReserve
                titleText = reserve.debt
                // The description is cleared, then set when quantity is present, truncated to an Int.
                descriptionText = ""
                reserve.quantity?.toInt()?.let { count ->
                    descriptionText = getString(R.string.service_pack_reserve_cell_count_desc).format(count)
                }
                // Only the first card shows its top separator
                if (position == 0) topSeparator.visibility = View.VISIBLE
                else topSeparator.visibility = View.GONE
            }
        }

        // A reserve row only shows the pack's remaining sessions; it opens nothing.
        override fun onItemClick(view: View, item: Any, position: Int, adapter: ItemAdapter) = Unit
    }
    )

    val cachedItems = mutableMapOf<Any, Any?>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Without this, onCreateOptionsMenu is never called, so the screen title would not be set.
        setHasOptionsMenu(true)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_reserve_list, container, false)

        binding.lifecycleOwner = this
        binding.executePendingBindings()

        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter

        // When the key is missing, the adapter keeps its empty list and the screen shows no rows.
        if(arguments?.containsKey("reservesData") == true) {
            val reserves = gson.fromJson<ArrayList<PackageReserve>>(arguments?.getString("reservesData"), object: TypeToken<ArrayList<PackageReserve>>(){}.type)
            // Gson returns null for a null JSON string, and in that case the current items are
            // left as they are.
            reserves?.let {
                adapter.setItems(it)
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cachedItems.clear()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The title is set again every time the menu is created, so it tracks this fragment while
        // it is shown.
        activity?.setTitle(R.string.service_pack_reserve_navigation_bar_title)
    }
}
