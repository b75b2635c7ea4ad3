/*
 * Shows a customer registration form backed by CustomerRegistrationViewModel, with a masked phone
 * input and a birthday date picker. onCreate must run first, since it sets the binding and
 * viewModel that showDatePicker reads, and it observes the view model's customersList and
 * registrationResult LiveData for the activity's lifecycle.
 */
package hammer.system.onsport.screens.membership.belnoTix.customerRegistration

import account.ChangeObserver
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.Menu
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.observers.BaseToolbarActivity
import app.observers.ObserverDispatcher
import app.binding.ProfileFormBinding
import com.nfg.fizkult.R
import app.balance.history.ViewModelFactory
import app.ui.items.ClickHandler
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.parser.UnderscoreDigitSlotsParser
import app.membership.ui2.CustomerRegistrationClickListener
import app.membership.ui2.CustomerRegistrationClickListener2
import app.membership.ui2.CustomerRegistrationViewModel
import app.membership.ui2.DateSetListener
import ru.tinkoff.decoro.watchers.FormatWatcher
import ru.tinkoff.decoro.watchers.MaskFormatWatcher
import java.util.Calendar

class CustomerRegistrationActivity : BaseToolbarActivity() {
    companion object {
        const val DEFAULT_VALUE2 = 0
        const val STATE_CODE = 0
    }

    lateinit var viewModel: CustomerRegistrationViewModel
    lateinit var binding: ProfileFormBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_customer_registration)
        // Lets LiveData expressions in the layout update while the activity is active.
        binding.lifecycleOwner = this

        val factory = ViewModelFactory(application, 14)
        // ViewModelProvider returns the same view model after a configuration change, so the form
        // state survives rotation.
        viewModel = ViewModelProvider(this, factory).get(CustomerRegistrationViewModel::class.java)
        binding.viewModel = viewModel
        bindViewModel(viewModel)
        viewModel.isLoading.addOnPropertyChangedCallback(loadingObserver)

        binding.middleNameInput.setOnClickListener(CustomerRegistrationClickListener2(this, 0))

        binding.genderLayout.setOnClickListener(CustomerRegistrationClickListener(this, 1))

        binding.nameInput.setOnClickListener(CustomerRegistrationClickListener2(this, 1))

        binding.backIcon.setOnClickListener(CustomerRegistrationClickListener(this, 0))

        viewModel.customersList.observe(this, ObserverDispatcher(24, this))

        viewModel.registrationResult.observe(this, ChangeObserver(19, this))
        // Each underscore is a digit slot, eleven in all, and the mask inserts the other
        // characters as the user types.
        val maskSlots1 = UnderscoreDigitSlotsParser().parseSlots("+_ (___) ___-__-__")
        // A terminated mask accepts nothing past its last slot.
        val maskDefinition1: MaskImpl = MaskImpl.createTerminated(maskSlots1)
        val mask: FormatWatcher = MaskFormatWatcher(maskDefinition1)
        // Attach the mask watcher to the phone number input
        mask.installOn(binding.numberInput)
        // The watcher installed on numberInput is also passed to the button's handler.
        binding.button.setOnClickListener(ClickHandler(9, this, mask))
    }

    fun showDatePicker() {
        // Only the year is replaced, so with no birthday the picker starts on today's month and
        // day: opened on 15 March, it shows 15 March 2000.
        val calendar = Calendar.getInstance()
        // Without a known birthday the picker opens in the year 2000
        val currentBirthday = viewModel.customerData.value?.birthday?.calendar ?: calendar.apply {
            set(Calendar.YEAR, 2000)
        }

        // Calendar.MONTH is zero-based, as DatePickerDialog expects, so it needs no adjustment.
        DatePickerDialog(
            binding.nameInput.context,
            DateSetListener(0, this),
            currentBirthday.get(Calendar.YEAR),
            currentBirthday.get(Calendar.MONTH),
            currentBirthday.get(Calendar.DAY_OF_MONTH)
        ).show()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean = super.onCreateOptionsMenu(menu)
}
