/*
 * Shows a screen for one phone number and the list of GymId entries passed in the fragment
 * arguments as JSON. onCreateView parses both arguments, hands them to a fragment-scoped
 * ClientViewModel built by AccountViewModelFactory, and highlights the phone number inside the
 * description text. The clients, screen and loggedIn LiveData are then wired to observers tied to
 * the view lifecycle.
 */
package account

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ListBindingBase
import app.listitems.ClickHandler
import app.model.GymId
import app.observers.BaseFragment
import com.nfg.fizkult.R
import hammer.system.onsport.network.gson

class AccountSelectFragment : BaseFragment() {
    
    lateinit var binding: ListBindingBase
    lateinit var viewModel: ClientViewModel
    /**
     * Stays empty when the argument is missing, so the highlight spans below then cover the range
     * 6 to 6.
     */
    private var phoneNumber: String =""
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setHasOptionsMenu(true)
        arguments?.getString("phoneNumber")?.let { phoneNumber = it }
        val userListJson = arguments?.getString("user_list_json")
        // The TypeToken keeps the full ArrayList<GymId> type for Gson, which the erased generic
        // type alone would not give; a missing argument yields an empty list instead of an error.
        val clientList = if (userListJson != null) gson.fromJson<ArrayList<GymId>>(userListJson, object :
            com.google.gson.reflect.TypeToken<ArrayList<GymId>>() {}.type) else ArrayList<GymId>()
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_account_select, container, false)
        binding.lifecycleOwner = this
        // requireNotNull throws if the fragment has no activity at this point.
        viewModel = ViewModelProvider(this,
                AccountViewModelFactory(requireNotNull(this.activity).application, phoneNumber, clientList, 0)).get(ClientViewModel::class.java)
        binding.setViewModel(viewModel)
        observeViewModel(viewModel)

        val linearLayoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.isNestedScrollingEnabled = false

        // The phone number is highlighted from a fixed offset of the description
        val description = getString(R.string.number_is_used_in_several_accounts, phoneNumber)
        val descriptionText = SpannableString(description)
        // Bold and colour share one range: for an 11-character number the spans cover characters 6
        // up to, but not including, 17.
        descriptionText.setSpan(StyleSpan(Typeface.BOLD), 6, 6 + phoneNumber.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        descriptionText.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.dark)),
                6, 6 + phoneNumber.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.titleView.setText(descriptionText, TextView.BufferType.SPANNABLE)
        binding.imageView.setOnClickListener(ClickHandler(3, this))

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view does not stack duplicates.
        viewModel.clients.observe(viewLifecycleOwner, AccountObserver(this, 0))
        viewModel.screen.observe(viewLifecycleOwner, ChangeObserver(0,
                this))
        viewModel.loggedIn.observe(viewLifecycleOwner, AccountObserver(this, 1))

        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Runs only because setHasOptionsMenu(true) is called at the start of onCreateView.
        activity?.setTitle(R.string.account_select_navigation_bar_title)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    companion object {
        const val defaultValue = 0
    }

}
