/*
 * Drives the freeze flow of the membership screen from view model values, with the constructor's
 * kind choosing which emission this observer handles. Boolean triggers open a start-date picker,
 * an end-date picker for extending, or a freeze confirmation, and each is followed by resetState
 * on the view model. A Screen value opens that screen through HostActivity and then clears
 * viewModel.info, and an Int sets the freeze button's label. The pickers are bounded by
 * freezeStartDate, freezeEndDate and freezeEnd from the shared view model. Chosen dates and
 * confirmations go to listener and action objects built with the owner fragment.
 */
package app.membership3

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.widget.y
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.q_2
import app.dialog.DatePickerFragment
import app.ui.common.DateTime
import com.nfg.fizkult.R
import hammer.system.onsport.navigation.HostActivity
import systems.belsalio.chats_core.utils.showAlert
import ui.navigation.Screen
import ui.navigation.ScreenTransition
import java.util.Calendar

/**
 * Kind 0 opens the start-date picker, 1 the extension picker, 2 the freeze confirmation, 3
 * navigation, and any other number updates the button label. The cast in each branch must match
 * the type of the values it receives.
 */
class MembershipStateObserver(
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

                    // The picker only appears when membershipDays exceeds 7; otherwise resetState
                    // is skipped too.
                    if (days > 7) {

                        val picker = DatePickerFragment()

                        val calendar = Calendar.getInstance()
                        // The earliest selectable date is the current moment, with Calendar's
                        // zero-based month shifted by 1 (for example, 2 becomes 3 for March).
                        picker.minDate = DateTime(
                            calendar[Calendar.YEAR],
                            calendar[Calendar.MONTH] + 1,
                            calendar[Calendar.DAY_OF_MONTH],
                            calendar[Calendar.HOUR_OF_DAY],
                            calendar[Calendar.MINUTE],
                            calendar[Calendar.SECOND],
                            calendar[Calendar.MILLISECOND]
                        )

                        // A stored start date preselects the picker; without one the picker keeps
                        // its default initial date.
                        viewModel.freezeStartDate.value?.let {
                            picker.initialDate = it
                        }

                        // The upper bound comes from freezeEndDate; when that is null the picker has
                        // no maximum.
                        viewModel.freezeEndDate.value?.let {
                            picker.maxDate = it
                        }

                        picker.listener = ConfirmDateListener(owner)

                        picker.show(
                            owner.childFragmentManager,
                            "StartDatePicker"
                        )

                        viewModel.resetState()
                    }
                }
            }

            1 -> {
                val extendEnd = value as Boolean?

                if (extendEnd == true) {
                    val picker = DatePickerFragment()

                    val viewModel = owner.viewModel
                    val end = viewModel.freezeEnd.value

                    // freezeEnd serves as both the minimum and the preselected date, so days
                    // before the current end fall below the bound. With no freezeEnd the picker
                    // opens with no limits set here.
                    end?.let { date ->
                        picker.minDate = date
                        picker.initialDate = date
                    }

                    picker.listener = EndDateListener(owner)

                    picker.show(
                        owner.childFragmentManager,
                        "ExtendEndDatePicker"
                    )

                    viewModel.resetState()
                }
            }

            2 -> {
                val execute = value as Boolean?

                if (execute == true) {
                    val activity = owner.activity

                    if (activity != null) {
                        val title =
                            owner.getString(R.string.membership_freezing_confirmation_title)

                        // The positive button runs FreezeClickAction. The alert is skipped when
                        // the fragment has no activity, but resetState still runs.
                        activity.showAlert(
                            positiveResId = R.string.membership_dialog_positive,
                            message = title,
                            negativeResId = R.string.membership_dialog_negative,
                            positiveAction = { FreezeClickAction(owner).invoke() }
                        )
                    }

                    owner.viewModel.resetState()
                }
            }

            3 -> {
                val screen = value as Screen?

                if (screen != null) {
                    val activity = owner.activity

                    if (activity != null) {
                        val bundle = Bundle()
                        val membership = owner.viewModel.membership.value
                        // membershipUid is stored as null when no membership is loaded.
                        bundle.putString("membershipUid", membership?.uid)

                        val animation = ScreenTransition.SlideInFromBottom
                        val intent = Intent(activity, HostActivity::class.java)
                        intent.putExtra("fragmentType", screen)
                        // The screen may already be on top of the host activity
                        if (q_2.i(intent, "activityAnimation", animation, screen)) {
                            // In this case nothing is launched and only an error is logged.
                            Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.")
                        } else if (activity is HostActivity) {
                            // Inside HostActivity the screen and bundle go to y.m instead of
                            // starting a new activity.
                            y.m(activity, screen, bundle, false, false)
                        } else {
                            // From any other activity a new HostActivity is started, carrying the
                            // bundle and both visibility flags as extras next to fragmentType.
                            intent.putExtra("bundle", bundle)
                            intent.putExtra("hideBackButton", false)
                            intent.putExtra("hideActionBar", false)
                            activity.startActivity(intent)
                        }

                        // info is cleared only once a launch was attempted on an attached
                        // activity. While activity is null it keeps its value.
                        owner.viewModel.info.value = null
                    }
                }
            }

            else -> {
                // A null day count gives the plain label, while 14, for example, yields the label
                // ending in "14 дней". The text is hard-coded rather than read from resources.
                val daysAmount = value as Int?

                val label = when (daysAmount) {
                    null -> "Заморозить"
                    else -> "Заморозить на $daysAmount дней"
                }

                owner.binding.btnFreeze.text = label
            }
        }
    }
}
