/*
 * Shows the feedback form and keeps its gym, recipient and request-type choices consistent with
 * each other. onCreateView inflates the binding, gets a FeedbackViewModel and registers observers
 * on its LiveData for picker requests, submit results and field errors. Pickers report back
 * through onActivityResult. There, a chosen request type narrows the recipient list and a chosen
 * recipient narrows the request-type list, both derived from the view model's gymOptions. The
 * loading callback added in onCreateView is removed in onDestroyView, so the two must stay paired.
 */
package app.feedback.form

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.balance.ViewModelFactory
import app.binding.ActionCardEditBinding
import app.model.GymId
import app.observers.BaseFragment
import app.ui.common.getSelectedGyms
import app.ui.common.getUidList
import com.nfg.fizkult.R

/**
 * The fragment with feedback selection and sending.
 */
internal class WriteFeedbackFragment : BaseFragment() {

    /**
     * Request code for the gym picker; its result sets selectedGym.
     */
    @JvmField val imageRequestCode: Int = 1001

    /**
     * Request code whose result is a recipient uid, matched against recipients and
     * gymOptions.departmentId.
     */
    @JvmField val categoryRequestCode: Int = 1003
    /**
     * Request code whose result is a request-type uid, matched against requestTypes and
     * gymOptions.requestTypeId.
     */
    @JvmField val itemRequestCode: Int = 1004

    companion object {
        private const val DEFAULT_INDEX: Int = 0
    }

    lateinit var binding: ActionCardEditBinding
    lateinit var viewModel: FeedbackViewModel

    /**
     * Each branch needs RESULT_OK and uses only the first returned gym or uid, so a cancelled
     * picker or an empty result leaves the view model unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == imageRequestCode && resultCode == Activity.RESULT_OK) {
            // Only the first returned gym is used, and cardSecond is redrawn to show it.
            getSelectedGyms(data)?.firstOrNull()?.let {
                viewModel.selectedGym.value = it.toSummary()
                binding.cardSecond.invalidate()
            }
        }
        if (requestCode == itemRequestCode && resultCode == Activity.RESULT_OK) {
            // The request type is looked up by uid, then recipients is rebuilt from every
            // gymOptions entry with that requestTypeId. For example, with options (type A, dept
            // 1), (A, 2) and (B, 1), picking A gives recipients [1, 2].
            data.getUidList()?.firstOrNull()?.let { categoryUid: String ->
                viewModel.apply {
                    selectedRequestType.value = requestTypes.value?.firstOrNull {
                        it.uid == categoryUid
                    }
                    recipients.value = gymOptions.value?.filter {
                        it.requestTypeId == categoryUid
                    }?.map {
                        // distinct() drops repeats by GymId equality, since several options can
                        // name the same department.
                        GymId(it.departmentId, it.departmentName)
                    }?.let { ArrayList(it.distinct()) }
                }
                // Drop the selected recipient when it is no longer offered for this request type
                if (viewModel.recipients.value?.contains(viewModel.selectedRecipient.value) != true) {
                    // A null recipients list also lands here, because the null-safe contains
                    // yields null, not true.
                    viewModel.selectedRecipient.value = null
                }
                binding.cardFirst.invalidate()
            }

        }
        if (requestCode == categoryRequestCode && resultCode == Activity.RESULT_OK) {
            // This mirrors the branch above: the recipient is looked up by uid and requestTypes is
            // rebuilt from the options with that departmentId. With the same options as above,
            // picking dept 1 gives request types [A, B].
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
                binding.cardThird.invalidate()
            }
        }


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated without attaching it to the container, and the fragment becomes
        // lifecycle owner, so bound LiveData updates the views only while the fragment is active.
        binding = DataBindingUtil.inflate<ActionCardEditBinding>(
            inflater,
            R.layout.fragment_write_feedback,
            container,
            false
        ).apply {
            lifecycleOwner = this@WriteFeedbackFragment
            viewModel = ViewModelProvider(this@WriteFeedbackFragment, ViewModelFactory(requireNotNull(activity).application, 9)).get(FeedbackViewModel::class.java)
        }

        binding.apply {
            setEditState(viewModel)
            observeViewModel(viewModel)
            // The view model can outlive this view, so without the removal in onDestroyView each
            // recreated view would add another callback to isLoading.
            viewModel.isLoading.addOnPropertyChangedCallback(loadingCallback)
            imageIcon.setOnClickListener(BackClickListener(this@WriteFeedbackFragment, 0))
        }
        // Observers use viewLifecycleOwner, so they stop with the view and are not stacked when
        // the view is recreated. The integer selects which action the observer class performs for
        // that LiveData.
        viewModel.openGymPicker.observe(viewLifecycleOwner, FeedbackObserver(this, 0))
        viewModel.openRecipientPicker.observe(viewLifecycleOwner, FeedbackObserver(this, 1))
        viewModel.openRequestTypePicker.observe(viewLifecycleOwner, FeedbackDialogObserver(this, 0))
        viewModel.submitResult.observe(viewLifecycleOwner, FeedbackDialogObserver(this, 1))
        viewModel.fieldErrors.observe(viewLifecycleOwner, FeedbackObserver(this, 2))

        return binding.root
    }

    override fun onDestroyView() {
        // The callback is removed before the view is torn down, the counterpart of the
        // registration in onCreateView.
        viewModel.isLoading.removeOnPropertyChangedCallback(loadingCallback)
        super.onDestroyView()
    }
}
