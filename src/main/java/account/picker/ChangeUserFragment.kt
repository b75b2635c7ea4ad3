/*
 * Shows the customers related to the signed-in account and lets the user switch the auth token to
 * one of them. onCreateView builds a PackagePriceViewModel through a factory and binds it. It then
 * queues a RelatedCustomersProfile request whose list is published to packageList. The adapter
 * draws one row per customer and, on a click, queues a ChangeUserInToken request. Both requests
 * toggle viewModel.isLoading and pass failures to viewModel.refreshCallback. The click path reads
 * viewModel, so it can only work after onCreateView has assigned it.
 */
package account.picker

import account.ChangeObserver
import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ImageRecyclerBinding
import app.listitems.ClickHandler2
import app.model.AddUserToToken
import app.model.AddUserToTokenRequestObject
import app.model.RelatedCustomer
import app.observers.BaseFragment
import app.observers.ObserverDispatcher
import app.ui.common.ItemAdapter
import com.nfg.fizkult.R
import hammer.system.onsport.App
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType

class ChangeUserFragment : BaseFragment() {
    companion object{
        const val DEFAULT_INDEX = 0
        const val DEFAULT_VALUE = 0
        const val DEFAULT_ID = 0
    }

    /**
     * A row is drawn and treated as the current user only when its uid equals this exact string;
     * the comparison is case-sensitive, so any other uid counts as a different user.
     */
    val currentUserKey = "NOW_USER_UID"
    /************************************** Fields ****************************************/
    lateinit var binding: ImageRecyclerBinding
    /**
     * Assigned in onCreateView; the adapter's click callback reads it, so reaching that callback
     * before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: PackagePriceViewModel
    /**
     * Starts with an empty list; onBind and onItemClick cast each item to RelatedCustomer, so the
     * adapter must only hold that type or the cast throws ClassCastException.
     */
    val userAdapter = ItemAdapter(ArrayList<RelatedCustomer>(),
        R.layout.item_family_account_picker,
        object : ItemAdapter.ItemCallbacks {
        override fun onBind(
            view: View,
            item: Any,
            position: Int,
            adapter: ItemAdapter
        ) {
            item as RelatedCustomer
            // update divider
            if (position == adapter.items.size - 1) {
                // With three rows only position 2 hides its divider, while positions 0 and 1 keep
                // it.
                view.findViewById<View>(R.id.divider).visibility = View.GONE
            } else {
                view.findViewById<View>(R.id.divider).visibility = View.VISIBLE
            }

            // Both branches set every view they touch, including ivSelected, because a recycled
            // row view keeps whatever state the row it last showed left on it.
            if (item.uid == currentUserKey){
                view.findViewById<TextView>(R.id.tvName)
                    .text = item.name
                // The selected row shows the selected_user string where other rows show their
                // relationship type.
                view.findViewById<TextView>(R.id.tvUid).text = getString(R.string.selected_user)
                view.findViewById<ImageView>(R.id.ivSelected).visibility = View.VISIBLE
            }else{
                view.findViewById<ImageView>(R.id.ivSelected).visibility = View.GONE
                view.findViewById<TextView>(R.id.tvName)
                    .text = item.name
                view.findViewById<TextView>(R.id.tvUid).text = item.relateType
            }
        }

        override fun onItemClick(
            view: View,
            item: Any,
            position: Int,
            adapter: ItemAdapter
        ) {
            item as RelatedCustomer
            // switch the token to the clicked user, or go back if it is already selected
            val uid = item.uid
            // Rows whose uid is null ignore clicks entirely.
            if (uid != null) {
                if (item.uid != currentUserKey) {
                    // Loading is shown before the request is queued. The answer's token and
                    // profile are the new user's; loading2 then closes the screen (ObserverDispatcher
                    // 9). Failures go to the view model's refreshCallback.
                    viewModel.isLoading.set(true)
                    val request = ApiRequest<AddUserToToken>(
                        viewModel.getApplication<Application>(),
                        RequestType.ChangeUserInToken,
                        AddUserToToken::class.java,
                        AddUserToTokenRequestObject(uid),
                        { answer ->
                            viewModel.isLoading.set(false)
                            // The token and profile are stored before loading2 is set, so whatever
                            // reacts to loading2 already finds the new user's data.
                            App.prefs.edit().putString("auth_token", answer.token).apply()
                            answer.userProfile.saveToFile(viewModel.getApplication())
                            viewModel.loading2.value = true
                        },
                        viewModel.refreshCallback
                    )
                    App.requestQueue.add(request)
                } else {
                    // Tapping the user who is already selected sends no request; if the fragment
                    // has no activity, nothing happens.
                    activity?.onBackPressed()
                }
            }
        }
    })
    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout using databinding
        setHasOptionsMenu(true)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_change_user, parent, false)

        // requireNotNull throws IllegalArgumentException if the fragment is not attached to an
        // activity.
        val application = requireNotNull(activity).application
        val viewModelFactory =
            // pass application as parameter to viewModelFactory
            app.balance.history.ViewModelFactory(
                application,
                4
            )

        // get viewModel and bind it to the layout
        viewModel = ViewModelProvider(this, viewModelFactory)[PackagePriceViewModel::class.java]
        binding.viewModel = viewModel


        // operate with dataBinding
        binding.lifecycleOwner = this
        // observe viewModel
        observeViewModel(viewModel)



        // handle ui
        binding.imageView.setOnClickListener(ClickHandler2(14, this))

        // setup recycler views
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = userAdapter

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view does not receive each change twice.
        viewModel.packageList.observe(viewLifecycleOwner, ChangeObserver(6, this))

        viewModel.loading2.observe(viewLifecycleOwner, ObserverDispatcher(9, this))


        // load users from api
        viewModel.isLoading.set(true)
        // load customers related to current user
        val request = ApiRequest<ArrayList<RelatedCustomer>>(
            viewModel.getApplication<Application>(),
            RequestType.RelatedCustomersProfile,
            CustomerListTypeToken().type,
            null,
            { customers ->
                viewModel.isLoading.set(false)
                // On success, loading is cleared first and the list is then published to
                // packageList and its observer.
                viewModel.packageList.value = customers
            },
            viewModel.refreshCallback
        )
        // A fresh request is queued every time the view is created, for example when the fragment
        // comes back from the back stack.
        App.requestQueue.add(request)


        return binding.root
    }

    /**
     * Runs only because onCreateView turned on setHasOptionsMenu(true); it uses the menu callback
     * just to set the activity title, and does nothing when there is no activity.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        activity?.setTitle(R.string.switch_account_navigation_bar_title)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
