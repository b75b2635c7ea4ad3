/*
 * Shows a profile's full name and email in a data-bound form and writes each edit straight back
 * into the view model's profile LiveData. onCreateView inflates the binding, gets the view model
 * from a factory, wires click listeners and text watchers, then registers observers for the
 * profile, the saved flag and the loading property. The full-name field is prefilled only when the
 * last, first and second names are all non-empty. A skip menu action finishes the host activity
 * with RESULT_OK. Destroying the view clears the cache.
 */
package app.personaldata

import account.ChangeObserver
import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.observers.BaseFragment
import com.nfg.fizkult.R
import app.binding.FormBinding2
import app.balance.history.ViewModelFactory
import app.model.Profile
import notifications.ResultDispatcher
import app.servicelist.ui.ActionClickListener

class PersonalDataFragment : BaseFragment() {

    lateinit var binding: FormBinding2
    lateinit var viewModel: PersonalDataViewModel

    /**
     * Emptied by clearViews when the view is destroyed.
     */
    private val cache: MutableMap<Any, Any?> = mutableMapOf()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setHasOptionsMenu(true)
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_personal_data, container,false
        )

        // Scoped to this fragment through ViewModelProvider, so the same instance and its profile
        // survive configuration changes.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(requireNotNull(activity?.application), 21)
        ).get(PersonalDataViewModel::class.java)

        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // refresh the views.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        observeViewModel(viewModel)

        binding.secondIcon.setOnClickListener(ClickListener(this, 0))
        binding.fourthInput.setOnClickListener(ActionClickListener(4, this))

        binding.firstInput.setOnClickListener(ClickListener(this, 1))

        // Reads the profile once. If it has not loaded yet, the value is null, isNullOrEmpty is
        // true, and the field stays blank.
        if (viewModel.profileLiveData.value?.lastName.isNullOrEmpty().not() &&
            viewModel.profileLiveData.value?.firstName.isNullOrEmpty().not() &&
            viewModel.profileLiveData.value?.secondName.isNullOrEmpty().not()
        ) {
            // Set before the watcher below is attached, so this prefill does not write the name
            // back into the profile.
            binding.thirdInput.setText(getString(R.string.full_name_raw,
                viewModel.profileLiveData.value?.lastName,
                viewModel.profileLiveData.value?.firstName,
                viewModel.profileLiveData.value?.secondName))
        }

        binding.thirdInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // The full name is entered as "last first second"
                val splitData =
                    editable.toString().split(" ")

                // Each part is set on the current profile. With "Ivanov Ivan", the last and first
                // names are replaced and the second name is kept.
                splitData.getOrNull(0)?.let { lastName ->
                    val profile = viewModel.profileLiveData.value
                    profile?.lastName = lastName
                    // Setting the same instance again still dispatches to observers, so each part
                    // triggers the profile observer. When the profile is null, null is set back.
                    viewModel.profileLiveData.value = profile
                }

                splitData.getOrNull(1)?.let { firstName ->
                    val profile = viewModel.profileLiveData.value
                    profile?.firstName = firstName
                    viewModel.profileLiveData.value = profile
                }

                splitData.getOrNull(2)?.let { secondName ->
                    val profile = viewModel.profileLiveData.value
                    profile?.secondName = secondName
                    viewModel.profileLiveData.value = profile
                }
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.secondInput.addTextChangedListener(object : TextWatcher {

            // Every edit puts the field text into the profile's email.
            override fun afterTextChanged(editable: Editable?) {
                val profile = viewModel.profileLiveData.value
                profile?.email = editable.toString()
                viewModel.profileLiveData.value = profile
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Tied to viewLifecycleOwner, so these observers are removed when the view is destroyed.
        viewModel.profileLiveData.observe(viewLifecycleOwner, ResultDispatcher(4, this))

        viewModel.isSaved.observe(viewLifecycleOwner, ChangeObserver(26, this))

        // isLoading is an observable property rather than LiveData, so it takes a property-changed
        // callback instead of an observer.
        viewModel.isLoading.addOnPropertyChangedCallback(loadingCallback)

        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // The title is set each time the menu is created.
        activity?.title = getString(R.string.personal_data_navigation_bar_title)

        inflater.inflate(R.menu.personal_data_menu, menu)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            // Returning true consumes the skip action. Other items go to the superclass.
            R.id.menu_action_skip -> {
                activity?.run {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun clearViews() {
        cache.clear()
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
