/*
 * Applies VerificationViewModel changes to SignUpFragment's views, with one behaviour per type
 * code. A new mask clears the phone input, installs the mask in the shared watcher and caps the
 * input length. A new country is added to the spinner's adapter if it is missing, then selected. A
 * message is shown once in a dialog and then cleared. Each branch casts value to the type it
 * expects, so each observer must watch LiveData of that type.
 */
package app.signup

import android.text.InputFilter
import androidx.lifecycle.Observer
import app.dialog.CommonDialog
import calendar.CountryCodeAdapter
import app.model.CountryCode

// type 0: country mask, 1: selected country, anything else: dialog message
class SignUpObserver(private val fragment: SignUpFragment, private val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {

        when (type) {
            0 -> {
                val countryMask = value as String
                val defaultIndex: Int = SignUpFragment.defaultIndex
                // Cleared first so digits typed under the old format don't stay in the field.
                fragment.binding.nameInput.text?.clear()
                fragment.maskWatcher.mask = countryMask
                // The cap equals the mask length, so a 12-character mask allows at most 12
                // characters in the field.
                fragment.binding.nameInput.filters = arrayOf<InputFilter>(
                    InputFilter.LengthFilter(
                        countryMask.length
                    )
                )

            }
            1 -> {
                val country = value as CountryCode
                val defaultIndex: Int = SignUpFragment.defaultIndex

                val adapter =
                    fragment.binding.categorySpinner.adapter as CountryCodeAdapter
                // Membership uses the country's equals, but the loop below matches on code only;
                // if several entries share a code, the last one is selected.
                if (!adapter.countries.contains(country)) {
                    adapter.countries.add(country)
                    adapter.notifyDataSetChanged()
                }
                (fragment.binding.categorySpinner.adapter as CountryCodeAdapter).countries.forEachIndexed { index, countryCode ->
                    if (country.code == countryCode.code && index != fragment.binding.categorySpinner.selectedItemPosition) {
                        fragment.binding.categorySpinner.setSelection(index)
                    }
                }

            }
            else -> {
                val dialogMessage = value as String?
                val defaultIndex: Int = SignUpFragment.defaultIndex
                dialogMessage?.run {
                    CommonDialog(this).show(fragment.childFragmentManager, "CommonDialog")
                    (fragment.viewModel).errorMessageLiveData.value = null
                }
            }
        }

    }
}
