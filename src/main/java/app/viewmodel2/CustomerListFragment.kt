/*
 * Shows a list of membership customers that arrive as a JSON string in the fragment arguments.
 * onCreateView inflates the binding, parses the customersData argument with Gson, and gets a
 * CustomerListViewModel built by a ViewModelFactory from the parsed list. It then feeds the view
 * model's customers LiveData into the adapter. The adapter shows each customer in an ActionCard,
 * giving the main customer its own title and a bold name. onDestroyView empties a local cache map.
 */
package app.viewmodel2

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RecyclerBindingBase
import app.model.MembershipCustomer
import app.observers.BaseFragment
import app.ui.common.ItemAdapter
import com.nfg.fizkult.R
import hammer.system.onsport.network.gson
import hammer.system.onsport.widgets.ActionCard
import com.google.gson.reflect.TypeToken

class CustomerListFragment : BaseFragment() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

  lateinit var binding: RecyclerBindingBase
  lateinit var viewModel: CustomerListViewModel
  private val cache = mutableMapOf<Any, Any?>()

  private class CustomerListTypeToken : TypeToken<ArrayList<MembershipCustomer>>()

  @JvmField val adapter: ItemAdapter = ItemAdapter(
    arrayListOf<MembershipCustomer>(),
    R.layout.item_membership_customer,
    object : ItemAdapter.ItemCallbacks {
      override fun onBind(view: View, item: Any?, position: Int, adapter: ItemAdapter) {
        // Both casts assume every item is a MembershipCustomer and every row view is an
        // ActionCard; anything else throws ClassCastException.
        val customer = item as MembershipCustomer
        view as ActionCard
        // The typeface is set in both branches because a recycled row keeps the style from its
        // previous customer.
        if (customer.isMain) {
          view.titleText = getString(R.string.customer_list_main)
          view.description.setTypeface(null, Typeface.BOLD)
        } else {
          view.titleText = getString(R.string.customer_list_additional)
          view.description.setTypeface(null, Typeface.NORMAL)
        }
        view.descriptionText = customer.name
      }

      // Clicks on a customer row do nothing.
      override fun onItemClick(view: View, item: Any?, position: Int, adapter: ItemAdapter) =
        ItemAdapter.ItemCallbacks.DefaultItemCallbacks.noOp(view, item, adapter)
    }
  )

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    setHasOptionsMenu(true)
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_customer_list, container, false)
    binding.lifecycleOwner = this
    // Without customer data only the empty layout is shown.
    with(requireNotNull(arguments?.getString("customersData")) {
      return binding.root
    }) {
      // The TypeToken keeps the element type, so Gson builds MembershipCustomer objects rather
      // than generic maps.
      val customerList = gson.fromJson<ArrayList<MembershipCustomer>>(this, CustomerListTypeToken().type)
      // The view model is scoped to this fragment, so it outlives configuration changes while the
      // fragment exists.
      viewModel = ViewModelProvider(this@CustomerListFragment, ViewModelFactory(requireNotNull(activity).application, customerList, 0)).get(CustomerListViewModel::class.java)
      binding.executeBinding()
      observeViewModel(viewModel)
      val layoutManager = LinearLayoutManager(requireContext())
      binding.recyclerView.layoutManager = layoutManager
      binding.recyclerView.adapter = adapter
      // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so no
      // items are pushed into a destroyed RecyclerView.
      viewModel.customers.observe(viewLifecycleOwner, {
        adapter.setItems(it)
      })
      return binding.root
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    clearViews()
  }

  /**
   * Also runs from onDestroyView, so the cache is emptied each time the view is torn down.
   */
  override fun clearViews() {
    cache.clear()
  }
}
