/*
 * Builds a password-restore form with a country-code spinner, a masked phone input and a chain
 * label, all bound to a ContactViewModel made by ViewModelFactory. Choosing a country sets
 * selectedCountry and its mask. The mask observer then clears the input, hands the mask to the
 * watcher and caps the input length. Tapping the label opens ChainPickerActivity; on an OK result
 * the stored chain is reloaded into the view model. A dialogMessage is shown once in a
 * CommonDialog and then reset to null.
 */
package password

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.balance.ViewModelFactory
import app.binding.SpinnerFormBinding
import app.dialog.CommonDialog
import app.ui.common.MaskTextWatcher
import calendar.CountryCodeAdapter
import com.nfg.fizkult.R
import hammer.system.onsport.screens.chainPicker.ChainPickerActivity
import app.model.Chain
import app.model.CountryCode

class PasswordRestoreFragment : Fragment() {

    private lateinit var viewModel: ContactViewModel
    private lateinit var binding: SpinnerFormBinding
    /**
     * One watcher lives for the whole fragment; only its mask is swapped when the country changes.
     */
    private val inputWatcher = MaskTextWatcher()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 1099 matches the request code used by the label's click listener; every result still
        // reaches super.
        if (requestCode == 1099 && resultCode == Activity.RESULT_OK) {
            try {
                // requireContext throws IllegalStateException when the fragment is detached, which
                // is caught and logged here; a null from loadChain leaves the chain unchanged.
                Chain.ChainStore.loadChain(requireContext())?.let {
                    viewModel.chain.value = it
                }
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        setHasOptionsMenu(true)

        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_password_restore, container, false
        )

        binding.lifecycleOwner = this

        viewModel =
            ViewModelProvider(this, ViewModelFactory(requireNotNull(this.activity).application, 19))[ContactViewModel::class.java]
        binding.viewModel = viewModel

        // The label shows the chain; a tap picks another one (its result arrives under 1099).
        binding.label.setOnClickListener {
            startActivityForResult(Intent(requireContext(), ChainPickerActivity::class.java), 1099)
        }

        binding.input.addTextChangedListener(inputWatcher)

        viewModel.selectedMask.observe(viewLifecycleOwner) {
            // The text is cleared so digits formatted under the previous mask are not kept.
            binding.input.text?.clear()
            inputWatcher.mask = it
            // The cap equals the mask's length, so a 14-character mask allows 14 characters; a
            // null mask leaves the earlier filter in place.
            if (it != null) binding.input.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(it.length))
        }

        viewModel.errorEvent.observe(viewLifecycleOwner) {
        }

        viewModel.state.observe(viewLifecycleOwner) {
        }

        viewModel.dialogMessage.observe(viewLifecycleOwner) {
            if (it != null) showDialog(it)
        }

        // The spinner gets an adapter only if countries already holds a list when the view is
        // created.
        viewModel.countries.value?.let { items ->
            val adapter = CountryCodeAdapter(requireContext(), items)
            binding.spinner.adapter = adapter
            binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?, view: View?, position: Int, id: Long
                ) {
                    viewModel.selectedCountry.value = parent?.getItemAtPosition(position) as CountryCode
                    // The mask is read from the country just stored, and writing it triggers the
                    // mask observer.
                    viewModel.selectedMask.value = viewModel.selectedCountry.value?.mask
                }
                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        }


        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    fun showDialog(message: String?) {
        val dialog = CommonDialog(message.orEmpty())
        dialog.show(childFragmentManager, "CommonDialog")
        // Resetting to null stops the observer, which skips null, from showing the same message
        // again.
        viewModel.dialogMessage.value = null
    }

}
