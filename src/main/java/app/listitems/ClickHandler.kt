/*
 * Routes one click to one of many screens, chosen by an integer kind fixed at construction, with
 * target cast to the type that kind expects. Each caller passes its own kind and itself, or a
 * related object such as a dialog, and onClick branches on kind. Most branches go back through the
 * activity's back handling. Others move a video player into or out of full screen, check an age
 * range, pass on a top-up amount, open the loyalty detail screen or set view model state. Kind and
 * target type must be paired correctly, since a mismatched target makes the cast throw
 * ClassCastException.
 */
package app.listitems

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.q_2
import androidx.recyclerview.widget.r
import com.nfg.fizkult.R
import account.AccountSelectFragment
import app.balance.BalanceFragment
import app.balance.TopUpAmountListener
import app.balance.TopUpBottomSheet
import app.booking.BookingPersonalFragment
import app.certificate.CertificateFragment
import app.common.CourseAboutFragment
import app.dialog.AgeRangeDialog
import app.faq.FaqQuestionsFragment
import app.faq.FaqSectionsFragment
import app.gamedetails.GameDetailsFragment
import app.gifts.picker.GiftPickerAdapter
import app.gifts.picker.GiftPickerFragment
import app.evmetro.LoanPartsSheet
import app.membership3.MembershipFreezeFragment
import app.membership6.OrderScenario
import app.membership7.MembershipPriceListFragment
import app.membership7.MembershipPriceListViewModel
import app.menu.MoreTabFragment
import app.observers.BaseToolbarActivity
import app.offer.ui.OfferDataFragment
import family.FamilyAccountFragment
import hammer.system.onsport.navigation.HostActivity
import hammer.system.onsport.screens.courses.courseDetails.courseContent.CourseContentActivity
import hammer.system.onsport.screens.employee.employeePicker.EmployeePickerActivity
import hammer.system.onsport.screens.gymPicker.GymPickerActivity
import hammer.system.onsport.screens.lockers.lockerRent.lockerNumberPicker.LockerNumberPickerActivity
import locker.LockerListFragment
import loyalty2.LoyaltyFragment
import membership.freeze.FreezePriceListFragment
import membership2.MembershipDetailsFragment
import notifications.NotificationsFragment
import ui.navigation.Screen
import ui.navigation.ScreenTransition

/**
 * Target is typed Any so that one listener class fits every caller; kind and target are private
 * vals and never change after construction.
 */
class ClickHandler(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as TwoTextItem).arrowAction.invoke()
            // Each picker label is cut down to its digits. If the whole label equals the year
            // plural for that number, the value is multiplied by 12; otherwise it is kept
            // unchanged. A label matching the year plural for 2 gives 24. A label without digits
            // fails toInt and becomes null, meaning no bound.
            1 -> (target as AgeRangeDialog).run {
                // Values shown in years are converted to months
                val min = try { pickerMin.displayedValues[pickerMin.value].filter { it.isDigit() }.toInt() }
                    catch (e: NumberFormatException) { null }
                    ?.let { v -> if (pickerMin.displayedValues[pickerMin.value] == resources.getQuantityString(R.plurals.common_plural_year, v, v)) v * 12 else v }
                // Same conversion as for the minimum, read from the other picker.
                val max = try { pickerMax.displayedValues[pickerMax.value].filter { it.isDigit() }.toInt() }
                    catch (e: NumberFormatException) { null }
                    ?.let { v -> if (pickerMax.displayedValues[pickerMax.value] == resources.getQuantityString(R.plurals.common_plural_year, v, v)) v * 12 else v }
                // The order is checked only when both bounds are present. For example, min 24 and
                // max 12 shows the error and leaves the dialog open, while a null bound always
                // passes.
                if (min != null && max != null && min > max) {
                    Toast.makeText(context, getText(R.string.schedule_filter_age_picker_error), Toast.LENGTH_LONG).show()
                } else {
                    Log.e("AgeRange", "Selected Min: $min, Max: $max")
                    // The listener may be null, but the dialog is dismissed either way, and null
                    // bounds are passed on unchanged.
                    listener?.onRangeSelected(min, max)
                    dismiss()
                }
            }
            2 -> (target as BaseToolbarActivity).onBackPressed()
            3 -> (target as AccountSelectFragment).activity?.onBackPressed()
            4 -> (target as BalanceFragment).run {
                // The listener wraps this fragment so the sheet can report back to it. The sheet
                // is shown with the child fragment manager, so it belongs to this fragment rather
                // than the activity.
                TopUpBottomSheet(TopUpAmountListener(this)).show(childFragmentManager, "")
            }
            5 -> (target as TopUpBottomSheet).run {
                val inputValue = binding.amountInput.text
                // Null or empty input does nothing and keeps the sheet open. Otherwise the sheet
                // is dismissed before the listener gets the raw text, which is not parsed here.
                if (!inputValue.isNullOrEmpty()) {
                    dismiss()
                    listener.onSelected(inputValue.toString())
                }
            }
            6 -> (target as BookingPersonalFragment).activity?.onBackPressed()
            7 -> (target as CertificateFragment).activity?.onBackPressedDispatcher?.onBackPressed()
            8 -> (target as CourseAboutFragment).run {
                // The player view is removed from its parent before it is added to the dialog,
                // because a view can have only one parent and adding an attached view throws
                // IllegalStateException. The flag is set before show so that the next click takes
                // the exitFullScreen path.
                if (!isFullScreen) {
                    (activity)?.requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    (binding.playerView.parent as ViewGroup).removeView(binding.playerView)
                    (fullScreenDialog).addContentView(binding.playerView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                    fullScreenIcon?.setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.playerView.context,
                            R.drawable.ic_fullscreen_collapse
                        )
                    )
                    isFullScreen = true
                    fullScreenDialog.show()
                } else {
                    exitFullScreen()
                }
            }
            // Same full-screen toggle as kind 8, but on the activity itself and using its
            // fullScreen flag.
            9 -> (target as CourseContentActivity).run {
                if (!fullScreen) {
                    requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    (binding.playerView.parent as ViewGroup).removeView(binding.playerView)
                    (fullScreenDialog).addContentView(binding.playerView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                    fullScreenIcon?.setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.playerView.context,
                            R.drawable.ic_fullscreen_collapse
                        )
                    )
                    fullScreen = true
                    fullScreenDialog.show()
                } else {
                    exitFullScreen()
                }
            }
            10 -> (target as EmployeePickerActivity).onBackPressed()
            11 -> (target as FamilyAccountFragment).activity?.onBackPressed()
            12 -> (target as FaqQuestionsFragment).activity?.onBackPressed()
            13 -> (target as FaqSectionsFragment).activity?.onBackPressed()
            14 -> (target as GameDetailsFragment).activity?.onBackPressed()
            15 -> (target as GymPickerActivity).onBackPressed()
            17 -> (target as LockerListFragment).activity?.onBackPressed()
            18 -> (target as LockerNumberPickerActivity).onBackPressed()
            // Does nothing if the fragment has no activity. The intent is built first, and the
            // q_2.i result decides the path: if true, only a log line is written. Otherwise,
            // inside a HostActivity the screen opens in place, and anywhere else a new
            // HostActivity is started.
            19 -> (target as LoyaltyFragment).activity?.let { activity ->
                val screen = Screen.LoyaltyDetail
                val transition = ScreenTransition.SlideInFromBottom
                val intent = r.c(
                    screen, "fragmentType", transition, "activityAnimation", activity,
                    HostActivity::class.java, "fragmentType", screen
                )
                if (q_2.i(intent, "activityAnimation", transition, screen)) {
                    Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.")
                } else if (activity is HostActivity) {
                    activity.openFragment(screen, null, false, false)
                } else {
                    // The new activity gets no bundle, and both the back button and the action bar
                    // stay visible.
                    intent.putExtra("bundle", null as Bundle?)
                    intent.putExtra("hideBackButton", false)
                    intent.putExtra("hideActionBar", false)
                    activity.startActivity(intent)
                }
            }
            20 -> (target as MembershipFreezeFragment).activity?.onBackPressed()
            21 -> (target as FreezePriceListFragment).activity?.onBackPressed()
            // The cast is nullable, so a null target turns the click into a no-op.
            22 -> (target as GiftPickerAdapter.GymSelectionListener?)?.onSelectionCleared()
            23 -> (target as GiftPickerFragment).activity?.onBackPressed()
            24 -> (target as LoanPartsSheet).run {
                // The listener is told before the sheet is dismissed.
                listener.onPartsChanged()
                dismiss()
            }
            25 -> (target as OfferDataFragment).showGenderPopup()
            26 -> (target as MembershipDetailsFragment).run {
                // If gyms were requested but there is no customer summary yet, the alert flag is
                // raised instead of a payment method being chosen.
                if (viewModel.gymListRequested.value == true && viewModel.customerSummary.value == null) {
                    viewModel.emptyCustomerAlert.value = true
                } else {
                    viewModel.paymentMethod.value = OrderScenario.default_
                }
            }
            27 -> (target as MembershipPriceListFragment).run {
                // The value is written only when it differs, so observers are not notified again
                // when the type is already Recaring.
                if (MembershipPriceListViewModel.PaymentType.Recaring != viewModel.paymentTypeSource.value) {
                    viewModel.paymentTypeSource.value =
                        MembershipPriceListViewModel.PaymentType.Recaring
                }
            }
            // Kind 16 and any kind above 28 fall to the final else branch. That branch expects a
            // NotificationsFragment and goes back only when its activity is a HostActivity.
            28 -> (target as MoreTabFragment).viewModel.showDialog()
            else -> (target as NotificationsFragment).activity.run { (this as? HostActivity)?.onBackPressed() }
        }
    }
}
