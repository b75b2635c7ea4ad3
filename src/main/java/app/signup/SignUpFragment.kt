/*
 * Builds the sign-up screen: a phone input formatted by a country mask and a spinner of country
 * codes, both driven by VerificationViewModel. Picking a country in the spinner writes the country
 * and its mask into the view model. SignUpObserver instances react to those values by resetting
 * the input and re-syncing the spinner, so the view and view model stay in step in both
 * directions. The country list reaches the adapter through a ResultDispatcher observer. A
 * successful activity result can replace the selection with the country of a stored chain.
 */
package app.signup

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.balance.ViewModelFactory
import app.binding.SettingsFormBinding
import app.ui.common.MaskTextWatcher
import com.nfg.fizkult.R
import calendar.CountryCodeAdapter
import app.model.Chain
import app.model.CountryCode
import notifications.ResultDispatcher

import androidx.core.text.HtmlCompat
class SignUpFragment : Fragment() {
    lateinit var binding: SettingsFormBinding
    lateinit var viewModel: VerificationViewModel
    /**
     * Emptied in onDestroyView so nothing it holds outlives the fragment's view.
     */
    val viewCache: MutableMap<Any, Any> = mutableMapOf()
    /**
     * Shared with SignUpObserver, which replaces its mask each time countryMask changes.
     */
    val maskWatcher = MaskTextWatcher()
    companion object {
        const val defaultIndex = 0
    }
    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setHasOptionsMenu(true)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up, container, false)
        binding.lifecycleOwner = this
        val application = requireNotNull(this.activity).application
        val _viewModelFactory = ViewModelFactory(application, 24)
        // Scoped to this fragment, so the same view model instance is returned when the view is
        // recreated while the fragment lives.
        viewModel = ViewModelProvider(this, _viewModelFactory)
            .get(VerificationViewModel::class.java)
        binding.viewModel = viewModel
        binding.titleText.setOnClickListener(SignUpClickListener(this, 0)
        )
        // Formatting follows whatever mask the watcher currently holds; the type 0 observer below
        // swaps it per country.
        binding.nameInput.addTextChangedListener(maskWatcher)

        viewModel.countryMask.observe(viewLifecycleOwner, SignUpObserver(this, 0))

        binding.subtitleText.text =
            HtmlCompat.fromHtml(getString(R.string.sign_in_confirmation_text), 63)
        binding.subtitleText.setOnClickListener(
            SignUpClickListener(
                this,
                1
            )
        )
        binding.subtitleText.movementMethod = LinkMovementMethod.getInstance()
        // Starts empty and is filled when the countries LiveData emits through the
        // ResultDispatcher below.
        val countryAdapter =
            CountryCodeAdapter(requireContext(), ArrayList())
        binding.categorySpinner.adapter = countryAdapter
        binding.categorySpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    adapterView: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    val country = adapterView?.getItemAtPosition(position) as CountryCode
                    // Setting both values fires the type 1 and type 0 observers. The type 1
                    // observer skips setSelection for the index already selected, which keeps this
                    // listener from being re-entered in a loop.
                    viewModel.countryCodeLiveData.value = country
                    viewModel.countryMask.value = country.mask
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        binding.categorySpinner.setOnTouchListener(RateDialogFragment(this))
        viewModel.countries.observe(viewLifecycleOwner, ResultDispatcher(9, countryAdapter))
        viewModel.countryCodeLiveData.observe(viewLifecycleOwner, SignUpObserver(this, 1))
        viewModel.fullPhoneLiveData.observe(viewLifecycleOwner, ResultDispatcher(10, this))
        viewModel.errorMessageLiveData.observe(viewLifecycleOwner, SignUpObserver(this, 2))
        return binding.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Other request codes and non-OK results fall straight through to super.
        if (requestCode == 1099 && resultCode == Activity.RESULT_OK) try {
            // requireContext throws IllegalStateException when the fragment is not attached, and
            // the catch below absorbs it.
            val chain = Chain.ChainStore.loadChain(requireContext())
            if (chain != null) {
                viewModel.chainLiveData.value = chain
                // A chain without a country code updates only chainLiveData and leaves the current
                // selection and mask as they are.
                chain.countryCode?.run {
                    viewModel.countryCodeLiveData.value = this
                    viewModel.countryMask.value = this.mask
                }
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }


}
