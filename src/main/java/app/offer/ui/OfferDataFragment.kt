package app.offer.ui

import android.annotation.SuppressLint
import android.app.Application
import android.app.DatePickerDialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.balance.ViewModelFactory
import app.binding.FormInputBinding
import app.callbacks.CallbackRouter
import app.membership6.MembershipOrderData
import app.model.OfferData
import app.observers.BaseFragment
import app.ui.common.DateTime
import com.nfg.fizkult.R
import hammer.system.onsport.App
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType
import hammer.system.onsport.network.gson
import java.util.Calendar

class OfferDataFragment : BaseFragment() {

    private lateinit var viewModel: OfferDataViewModel
    private lateinit var binding: FormInputBinding

    private var orderData: MembershipOrderData? = null
    /**
     * Date requests from list items go through the fragment's context. With no context attached,
     * no picker is shown.
     */
    private val adapter = OfferDataAdapter(
            dates = arrayListOf(),
            datePickCallback = object : OfferDataAdapter.DatePickCallback {
                override fun showDatePicker(item: DateTime, callback: DatePickerDialog.OnDateSetListener) {
                    this@OfferDataFragment.context?.showDatePicker(item, callback)
                }
            })

    companion object {
        private const val DEFAULT_INDEX: Int = 0
        // A stored date's calendar is used as is. Months stay zero-based, as in both Calendar and
        // DatePickerDialog.
        fun Context.showDatePicker(date: DateTime?, listener: DatePickerDialog.OnDateSetListener) {
            var calendar = Calendar.getInstance()
            // Without a stored date the picker opens in the year 2000
            date?.calendar?.let {
                calendar = it
            } ?: run {
                calendar[Calendar.YEAR] = 2000
            }

            DatePickerDialog(this,
                    listener,
                    calendar[Calendar.YEAR],
                    calendar[Calendar.MONTH],
                    calendar[Calendar.DAY_OF_MONTH]).show()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Needed for onCreateOptionsMenu to be called, which is where the title is set.
        setHasOptionsMenu(true)

        binding = DataBindingUtil.inflate<FormInputBinding>(inflater, R.layout.fragment_offer_data, container, false).apply {
            lifecycleOwner = this@OfferDataFragment
            this@OfferDataFragment.viewModel = ViewModelProvider(this@OfferDataFragment, ViewModelFactory(requireNotNull(activity).application, 14)).get(OfferDataViewModel::class.java)
            viewModel = this@OfferDataFragment.viewModel
        }

        viewModel.apply {
            observeViewModel(this)
        }

        binding.genderButton.setOnClickListener {
            showGenderPopup()
        }
        binding.toolbarButton.setOnClickListener {
            findNavController().navigateUp()
        }


        context?.let { context ->
            val toDateTime = { year: Int, month: Int, day: Int ->
                val calendar: Calendar = Calendar.getInstance().apply {
                    set(Calendar.YEAR, year)
                    set(Calendar.MONTH, month)
                    set(Calendar.DAY_OF_MONTH, day)
                }
                DateTime(calendar)
            }

            binding.birthDateButton.setOnClickListener {
                val callback = object : DatePickerDialog.OnDateSetListener {
                    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
                        viewModel.birthDate.value = toDateTime(year, month, day)
                        // Redrawn after the value changes so the button shows the new date.
                        binding.birthDateButton.invalidate()
                    }

                }
                context.showDatePicker(viewModel.birthDate.value, callback)
            }

            binding.documentDateButton.setOnClickListener {
                val callback = object : DatePickerDialog.OnDateSetListener {
                    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
                        viewModel.identificationDocDate.value = toDateTime(year, month, day)
                        binding.documentDateButton.invalidate()
                    }
                }
                context.showDatePicker(viewModel.identificationDocDate.value, callback)
            }
        }

        viewModel.isLoading.observeForever(loadingCallback)
        binding.saveButton.setOnClickListener {
            viewModel.checkFieldsAndSubmit()
        }

        viewModel.apply {
            // Inside apply this is the view model's orderData, not the fragment's field of the
            // same name. A non-null value means the data was sent; the toast shows, then the
            // membership screen opens.
            orderData.observe(viewLifecycleOwner, Observer { orderData ->
                orderData?.let {
                    Toast.makeText(context, R.string.offer_data_sent_successfully, Toast.LENGTH_LONG).show()
                    findNavController().navigate(
                            OfferDataFragmentDirections.actionOfferDataFragmentToMembership(orderData))
                }
            })
            selectedItem.observe(viewLifecycleOwner, Observer { item ->
                item?.let {
                    findNavController().navigate(
                            EditTextFragmentDirections.actionOfferDataFragmentToEditFragment(
                                    it, it.title, 0))
                }
            })

            submitEvent.observe(viewLifecycleOwner, Observer {
                alert {
                    // first selects a success or error title. second is the message.
                    setTitle(if (it.first) R.string.offer_data_request_success_alert_title else R.string.offer_data_request_error_alert_title)
                    setMessage(it.second)
                    setPositiveButton(R.string.general_button_ok, null)
                }.show()
            })

            emptyFieldsAlert.observe(viewLifecycleOwner, Observer {
                alert {
                    setTitle(R.string.general_error_title)
                    setMessage(it)
                    setPositiveButton(R.string.general_button_ok, null)
                }.show()
            })


        }

        // A missing argument or a null parse result leaves orderData as it was.
        arguments?.getString("orderDataJson")?.let { data ->
            gson.fromJson(data, MembershipOrderData::class.java)?.let {
                orderData = it
            }
        }


        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.apply {
            // Loading is raised before the request so the indicator shows until a response or
            // error arrives. The request runs each time the view is created.
            isLoading.value = true
            val request = ApiRequest(
                    getApplication<Application>(),
                    RequestType.GetOfferData,
                    OfferData::class.java,
                    null,
                    CallbackRouter(this),
                    errorListener)
            App.requestQueue.add(request)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        activity?.setTitle(R.string.offer_data_navigation_bar_title)
    }

    @SuppressLint("InflateParams")
    fun showGenderPopup() {
        val inflater = (binding.toolbarButton.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)

        // There is no parent for popup content, hence the null root and the suppressed lint
        // warning.
        val layout = inflater.inflate(R.layout.popup_gender_select, null)

        val male = layout.findViewById<TextView>(R.id.tvMale)
        val female = layout.findViewById<TextView>(R.id.tvFemale)

        // The last argument makes the popup focusable. Together with the background and
        // outside-touch flag, a tap outside closes it.
        val popupWindow = PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupWindow.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(binding.toolbarButton.context, R.color.transparent)))
        popupWindow.isTouchable = true
        popupWindow.isOutsideTouchable = true

        male.setOnClickListener {
            // Gender is stored as the literal strings "male" and "female".
            viewModel.gender.value = "male"
            popupWindow.dismiss()
        }

        female.setOnClickListener {
            viewModel.gender.value = "female"
            popupWindow.dismiss()
        }
        popupWindow.showAsDropDown(binding.genderAnchor)
    }

}
