/*
 * Turns boolean and error signals from the membership freeze screen's view model into dialogs
 * shown on the owner fragment. The constructor's kind picks one branch, and a true value opens one
 * of four things: a date picker, a bottom sheet, a confirmation alert or an error dialog. Branches
 * 0, 1 and 2 read state from owner.viewModel and call its resetState after passing their dialog to
 * the child fragment manager; the error branch does not. Null or false values are ignored, and a
 * value of another type fails the cast with ClassCastException.
 */
package app.membership3

import android.content.DialogInterface
import androidx.lifecycle.Observer
import app.dialog.CommonDialog
import app.dialog.DatePickerFragment
import app.dialog.MultiModeBottomSheet
import app.listitems.ClickHandler2
import app.ui.common.DateTime
import com.nfg.fizkult.R
import systems.belsalio.chats_core.utils.showAlert
import java.util.Calendar

/**
 * One instance handles one stream of values. Kind 0 opens the freeze date picker, 1 the extend
 * sheet, 2 the unfreeze confirmation, and any other number the missing-membership error.
 */
class MembershipDialogObserver(
    private val owner: MembershipFreezeFragment,
    private val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {

            0 -> {
                val freeze = value as Boolean?

                if (freeze == true) {
                    val viewModel = owner.viewModel
                    val days = viewModel.membershipDays.value ?: 0

                    // The picker only opens when the membership has more than 7 days. For 7 or
                    // fewer, or a null membershipDays counted as 0, nothing is shown and
                    // resetState is not called.
                    if (days > 7) {
                        val picker = DatePickerFragment()

                        if (viewModel.freezeStartDate.value != null) {
                            val base = viewModel.freezeStartDate.value
                                ?: run {
                                    val calendar = Calendar.getInstance()
                                    DateTime(
                                        calendar[Calendar.YEAR],
                                        calendar[Calendar.MONTH] + 1,
                                        calendar[Calendar.DAY_OF_MONTH],
                                        calendar[Calendar.HOUR_OF_DAY],
                                        calendar[Calendar.MINUTE],
                                        calendar[Calendar.SECOND],
                                        calendar[Calendar.MILLISECOND]
                                    )
                                }

                            // With a start date stored, the range runs from base plus 6 days to
                            // base plus membershipDays minus 1. For example, 30 days from a start
                            // on the 1st allows the 7th through the 30th.
                            picker.minDate = base.plusDays(6)
                            picker.initialDate = base.plusDays(6)

                            if (viewModel.membershipDays.value != null) {
                                picker.maxDate =
                                    base.plusDays((viewModel.membershipDays.value ?: 0) - 1)
                            }
                        } else {
                            // Without a start date only a lower bound of the current moment is
                            // set, and initialDate and maxDate keep the picker's defaults.
                            // Calendar months are zero-based, so March (2) is passed as 3.
                            val calendar = Calendar.getInstance()
                            picker.minDate = DateTime(
                                calendar[Calendar.YEAR],
                                calendar[Calendar.MONTH] + 1,
                                calendar[Calendar.DAY_OF_MONTH],
                                calendar[Calendar.HOUR_OF_DAY],
                                calendar[Calendar.MINUTE],
                                calendar[Calendar.SECOND],
                                calendar[Calendar.MILLISECOND]
                            )
                        }

                        val startDate = viewModel.freezeStartDate.value

                        picker.listener = StartDateListener(owner)

                        picker.show(
                            owner.childFragmentManager,
                            "EndDatePicker"
                        )

                        viewModel.resetState()
                    }
                }
            }

            1 -> {
                val extend = value as Boolean?

                if (extend == true) {
                    val viewModel = owner.viewModel

                    // The bottom sheet is built with the same view model instance the fragment
                    // uses.
                    MultiModeBottomSheet(viewModel).show(
                        owner.childFragmentManager,
                        "ExtendFreezeDialog"
                    )

                    viewModel.resetState()
                }
            }

            2 -> {
                val unfreeze = value as Boolean?

                if (unfreeze == true) {
                    val activity = owner.activity

                    // activity is null while the fragment is detached. In that case no alert
                    // appears, but resetState below still runs.
                    if (activity != null) {
                        val message =
                            owner.getString(R.string.membership_unfreezing_confirmation_title)

                        // Only the positive button gets an action (UnfreezeAction); no action is
                        // passed for the negative button.
                        activity.showAlert(
                            positiveResId = R.string.membership_dialog_positive,
                            message = message,
                            negativeResId = R.string.membership_dialog_negative,
                            positiveAction = { UnfreezeAction(owner).invoke() }
                        )
                    }

                    owner.viewModel.resetState()
                }
            }

            else -> {
                val error = value as Boolean?

                if (error == true) {
                    val message =
                        owner.getString(R.string.membership_freezing_error_missing_membership)

                    val dialog = CommonDialog(message, null, false, null, 0)

                    // The same BackPressAction runs when the positive button is clicked and when
                    // the dialog is cancelled, so confirming and dismissing lead to the same
                    // result.
                    val backAction =
                        BackPressAction(dialog, owner)

                    dialog.positiveListener = ClickHandler2(27, backAction)
                    dialog.cancelListener = DialogInterface.OnCancelListener { backAction.invoke() }

                    dialog.show(
                        owner.childFragmentManager,
                        "ErrorDialog"
                    )
                }
            }
        }
    }
}
