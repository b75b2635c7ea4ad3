package app.feedback.form

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.balance.ViewModelFactory
import app.binding.PaymentDepositType
import app.model.GymId
import app.observers.BaseFragment
import app.ui.common.getSelectedGyms
import app.ui.common.getUidList
import com.afollestad.materialdialogs.MaterialDialog
import com.nfg.fizkult.R

/**
 * The fragment with feedback selection and sending.
 */
internal class WriteFeedbackFragment : BaseFragment() {

    private val imageRequestCode: Int = 1001

    private val categoryRequestCode: Int = 1003
    private val itemRequestCode: Int = 1004

    companion object {
        private const val DEFAULT_INDEX: Int = 0
    }

    private lateinit var binding: PaymentDepositType
    private lateinit var viewModel: FeedbackViewModel

    /**
     * Recipient and request type narrow each other. Picking one filters the other's list from
     * gymOptions, then clears the other selection if the new list no longer holds it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == imageRequestCode && resultCode == Activity.RESULT_OK) {
            // Only the first returned gym is used, and a result without gyms changes nothing.
            getSelectedGyms(data)?.firstOrNull()?.let {
                viewModel.selectedGym.value = it.toSummary()
                binding.imageView.invalidate()
            }
        }
        // This result carries a request type uid. Recipients become the distinct departments that
        // offer it.
        if (requestCode == itemRequestCode && resultCode == Activity.RESULT_OK) {
            data.getUidList()?.firstOrNull()?.let { categoryUid: String ->
                viewModel.apply {
                    selectedRequestType.value = requestTypes.value?.firstOrNull {
                        it.uid == categoryUid
                    }
                    recipients.value = gymOptions.value?.filter {
                        it.requestTypeId == categoryUid
                    }?.map {
                        GymId(it.departmentId, it.departmentName)
                    }?.let { ArrayList(it.distinct()) }
                }
                // Drop the selected recipient when it is no longer offered for this request type
                if (viewModel.recipients.value?.contains(viewModel.selectedRecipient.value) != true) {
                    viewModel.selectedRecipient.value = null
                }
                binding.itemView.invalidate()
            }

        }
        // This result carries a recipient uid. Request types become the distinct types offered by
        // that department.
        if (requestCode == categoryRequestCode && resultCode == Activity.RESULT_OK) {
            data.getUidList()?.firstOrNull()?.let { requestUid: String ->
                viewModel.apply {
                    selectedRecipient.value = recipients.value?.firstOrNull {
                        it.uid == requestUid
                    }
                    requestTypes.value = gymOptions.value?.filter {
                        it.departmentId == requestUid
                    }?.map {
                        GymId(it.requestTypeId, it.requestTypeName)
                    }?.let { ArrayList(it.distinct()) }

                }
                // Drop the selected request type when it is no longer offered for this recipient
                if (viewModel.requestTypes.value?.contains(viewModel.selectedRequestType.value) != true) {
                    viewModel.selectedRequestType.value = null
                }
                binding.categoryView.invalidate()
            }
        }


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<PaymentDepositType>(
            inflater,
            R.layout.fragment_write_feedback,
            container,
            false
        ).apply {
            lifecycleOwner = this@WriteFeedbackFragment
            viewModel = ViewModelProvider(this@WriteFeedbackFragment, ViewModelFactory(requireNotNull(activity).application, 9)).get(FeedbackViewModel::class.java)
        }

        binding.apply {
            vm = viewModel
            observeViewModel(viewModel)
            viewModel.isLoading.observeForever(loadingCallback)
            backButton.setOnClickListener {
                parentFragmentManager.popBackStack()
            }
        }
        viewModel.openGymPicker.observe(viewLifecycleOwner, Observer {
            // The picker receives at most one preselected uid, or an empty array when nothing is
            // chosen.
            findNavController().navigate(GymPickerFragmentArgs(
                    pickerTitle = getString(R.string.feedback_laboratory_label),
                    selected = binding.vm?.selectedGym?.value?.uid?.let { arrayOf(it) } ?: arrayOf()
            ).toBundle())

        })

        viewModel.openRecipientPicker.observe(viewLifecycleOwner, Observer {

            fun showDialog()  {
                MaterialDialog.Builder(activity!!)
                        .content(R.string.feedback_recipient_message)
                        .positiveText(R.string.general_button_ok)
                        .show()
            }

            // The recipient picker only opens once request types are loaded and one is selected;
            // otherwise the dialog explains what to pick first.
            if (binding.vm?.requestTypes?.value != null) {
                if(binding.vm?.selectedRequestType?.value == null){
                    showDialog()
                } else {
                    findNavController().navigate(
                            UidPickerFragmentArgs(
                                    pickerTitle = getString(R.string.feedback_recipient_label),
                                    options = binding.vm?.recipients?.value?.map { it.uid to it.title }?.toTypedArray()
                                            ?: arrayOf(),
                                    selected = binding.vm?.selectedRecipient?.value?.uid?.let { arrayOf(it) }
                                            ?: arrayOf()
                            ).toBundle())
                }

            }else {
                showDialog()
            }
        })

        viewModel.openRequestTypePicker.observe(viewLifecycleOwner, Observer {
            findNavController().navigate(UidPickerFragmentArgs(
                    pickerTitle = getString(R.string.feedback_reason_label),
                    options = binding.vm?.requestTypes?.value?.map {
                        it.uid to it.title
                    }?.toTypedArray() ?: arrayOf(),
                    selected = binding.vm?.selectedRequestType?.value?.uid?.let { arrayOf(it) }
                            ?: arrayOf()
            ).toBundle())
        })

        // first is the success flag. second is the error text and is shown only on failure.
        viewModel.submitResult.observe(viewLifecycleOwner, Observer {
            if (it.first) {
                android.app.AlertDialog.Builder(activity!!)
                        .setTitle(R.string.feedback_successfully_sent)
                        .setPositiveButton(R.string.general_button_ok, null)
                        .create()
                        .show()
            } else {
                android.app.AlertDialog.Builder(activity!!)
                        .setTitle(R.string.feedback_error_sending)
                        .setMessage(it.second)
                        .setPositiveButton(R.string.general_button_ok, null)
                        .create()
                        .show()
            }
        })

        viewModel.fieldErrors.observe(viewLifecycleOwner, Observer {
            // A null error value shows no dialog.
            it?.let {
                android.app.AlertDialog.Builder(activity!!)
                        .setTitle(R.string.feedback_fields_required)
                        .setMessage(it)
                        .setPositiveButton(R.string.general_button_ok, null)
                        .create()
                        .show()
            }
        })

        return binding.root
    }
}
