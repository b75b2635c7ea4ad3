/*
 * Builds a phone-number sign-in form on a data-bound layout, backed by a PhoneConfirmViewModel
 * scoped to this fragment. Text typed into the masked phone field sets isPhoneValid and calls
 * updateButtonState, and a property callback repaints the submit button to match buttonEnabled.
 * Tapping the country code shows a popup list, and picking an item hands the CountryCode to the
 * view model and closes the popup. When a chain arrives on sessionLiveData, cached customer files
 * are deleted if it differs from the stored chain, and then the new chain is saved. On resume, and
 * on a successful result for request 1123, the stored chain is loaded back into the view model.
 */
package app.phone

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.balance.history.ViewModelFactory
import app.binding.FormBinding
import app.model.Chain
import app.model.CountryCode
import app.observers.BaseFragment
import app.ui.common.GymScreen
import app.ui.common.ItemAdapter
import app.ui.common.MaskTextWatcher
import androidx.core.content.ContextCompat
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.parser.UnderscoreDigitSlotsParser
import ru.tinkoff.decoro.watchers.MaskFormatWatcher
import com.nfg.fizkult.R

/**
 * Sign in fragment
 *
 * **/
class SignInFragment : BaseFragment() {

    lateinit var binding: FormBinding
    lateinit var viewModel: PhoneConfirmViewModel
    lateinit var popupWindow: PopupWindow
    private val keyboardWatcher = MaskTextWatcher()
    /**
     * Kept so onDestroyView can unregister it: the view model outlives the view, so a callback
     * left attached would keep writing to a destroyed binding.
     */
    private var buttonEnabledCallback: Observable.OnPropertyChangedCallback? = null

    /**
     * Starts with an empty list. onItemClick reads the lateinit viewModel and popupWindow, which
     * are assigned only in onCreateView, so a click before that would throw
     * UninitializedPropertyAccessException.
     */
    val countryAdapter = ItemAdapter(
        ArrayList<CountryCode>(),
        R.layout.item_country_code,
        object : ItemAdapter.ItemCallbacks {
            override fun onBind(view: View, item: Any, position: Int, adapter: ItemAdapter) {
                // A list item of any other type fails here with ClassCastException.
                item as CountryCode
                val countryCodeText = item.code
                val countryCodeTextView = view.findViewById<TextView>(R.id.tvTitle)
                countryCodeTextView.text = countryCodeText
            }

            override fun onItemClick(view: View, item: Any, position: Int, adapter: ItemAdapter) {
                viewModel.setDetails(item as CountryCode)
                popupWindow.dismiss()
            }
        },
    )
    private lateinit var formatWatcher: MaskFormatWatcher


    override fun clearViews() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_in, container, false)
        binding.lifecycleOwner = this
        // Throws IllegalArgumentException when the fragment has no activity.
        val application = requireNotNull(this.activity).application
        val factory = ViewModelFactory(application, 24)
        // The provider is scoped to this fragment, so a recreated view gets the same view model
        // and keeps its state.
        viewModel = ViewModelProvider(this, factory).get(PhoneConfirmViewModel::class.java)
        binding.viewModel = viewModel

        // The same string is stored as textOnTimeEnd and also set as the current timer text, so
        // the label matches before and after a countdown.
        val startTimerText = getString(R.string.send_code)
        viewModel.textOnTimeEnd = startTimerText
        viewModel.timerTextLiveData.setValue(startTimerText)


        observeViewModel(viewModel)


        // This local shadows the inflater parameter and uses the context of textViewTwo.
        val inflater = binding.textViewTwo.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(R.layout.popup_country_code_select, null)
        val rv: RecyclerView = popupView.findViewById(R.id.rvCountryCode)


        rv.layoutManager = LinearLayoutManager(binding.textViewTwo.context)


        val width = ViewGroup.LayoutParams.WRAP_CONTENT
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        val focusable = true // lets taps outside the popup also dismiss it
        popupWindow = PopupWindow(popupView, width, height, focusable)


        popupWindow.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(binding.textViewTwo.context, R.color.transparent)))

        rv.adapter = countryAdapter

        popupWindow.isTouchable = true
        popupWindow.isOutsideTouchable = true


        binding.textViewTwo.setOnClickListener {
            // ResultObserver(1) fills the list and drops it down under the country code.
            viewModel.showPicker.value = true
        }
        viewModel.showPicker.observe(viewLifecycleOwner, ResultObserver(this, 1))
        binding.container.setOnClickListener(PickerClickListener(this, 0))
        viewModel.sessionLiveData.observe(viewLifecycleOwner, notifications.ResultDispatcher(8, this))

        // Paints red when buttonEnabled is true and gray3 otherwise; .also stores the callback so
        // it can be removed later.
        viewModel.buttonEnabled.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                if (viewModel.buttonEnabled.get()) {
                    binding.submitButton.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.red))
                } else {
                    binding.submitButton.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.gray3))
                }
            }
        }.also { buttonEnabledCallback = it })

        // The callback fires only on later changes, so the starting state is painted here. Only
        // the disabled case is handled, so an enabled button keeps the colour from the layout.
        if (!viewModel.buttonEnabled.get()) {
            binding.submitButton.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.gray3))
        }


        // Each underscore is a digit slot, ten in all. For example, typing 9161234567 shows "(916)
        // 123-45-67". Because the mask is terminated, it accepts nothing past the last slot.
        val masks = UnderscoreDigitSlotsParser().parseSlots("(___) ___-__-__")
        val mask = MaskImpl.createTerminated(masks)
        formatWatcher =
            MaskFormatWatcher(mask)
        formatWatcher.installOn(binding.emailInput)


        binding.emailInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // filled() is true only when all ten slots hold digits. With nine digits typed it
                // is false, isPhoneValid becomes false and the button state is recomputed.
                viewModel.isPhoneValid = formatWatcher.mask?.filled() == true
                viewModel.updateButtonState()
            }
        })

        viewModel.navigationLiveData.observe(viewLifecycleOwner, ResultObserver(this, 0))
        // clearSession runs before saveChain so that it compares against the previously stored
        // chain. In the reverse order the codes would always match and the files would never be
        // cleared.
        viewModel.sessionLiveData.observe(viewLifecycleOwner, Observer {
            this.clearSession(it)
            if (it != null) {
                Chain.ChainStore.saveChain(requireContext(), it)
            }
        })

        keyboardWatcher.listener = object : MaskTextWatcher.MaskListener {
            override fun onLengthMatch(match: Boolean) {
                viewModel.isPhoneValid = match
                viewModel.updateButtonState()
            }
        }

        return binding.root
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        activity?.setTitle(R.string.sign_in_navigation_bar_title)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK for this request code triggers a reload. requireContext throws
        // IllegalStateException when the fragment is detached, and that exception is caught and
        // printed instead of crashing.
        if (requestCode == 1123 && resultCode == Activity.RESULT_OK) {
            try {
                Chain.ChainStore.loadChain(requireContext())?.let {
                    viewModel.setSession(it)
                }
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        // Unregistered before super so that no repaint runs against the binding after the view is
        // gone.
        buttonEnabledCallback?.let { viewModel.buttonEnabled.removeOnPropertyChangedCallback(it) }
        buttonEnabledCallback = null
        super.onDestroyView()
        clearViews()
    }

    /** The cached customer data belongs to the chain signed in before; it goes when the chain changes. */
    private fun clearSession(chain: Chain?) {
        // Does nothing if the fragment is not attached.
        val context = context ?: return
        // Equal codes keep the files, and a null chain with nothing stored also counts as equal. A
        // null chain while a chain is stored compares null against that chain's code, so the files
        // are deleted.
        if (chain?.code == Chain.ChainStore.loadChain(context)?.code) return
        context.deleteFile(GymScreen.Profile.value)
        context.deleteFile(GymScreen.RelatedCustomers.value)
    }


    companion object {

        const val DEFAULT_FLAG = 0
    }

    /**
     * Every resume pushes the stored chain into the view model. Nothing happens when the fragment
     * is detached or no chain has been stored.
     */
    override fun onResume() {
        super.onResume()
        context?.let {
            Chain.ChainStore.loadChain(it)?.let { loadedChain ->
                viewModel.setSession(loadedChain)
            }
        }
    }

}
