/*
 * Reacts to the details screen's LiveData values, with one class serving five sources. The kind
 * given at construction picks the branch, matching the pairing in
 * UserActivityDetailsFragment.onViewCreated: 0 is the paid amount, 1 the order request, 2 the
 * confirmation, 3 the cancel request, and any other number the selected service entry. Every
 * branch reads the fragment's public binding, viewModel or paymentLauncher, so the fragment must
 * have set them first. Branches 1 to 4 do nothing on null; for a non-null value they act and then
 * call viewModel.resetState(), except that branch 1 returns without resetting when the fragment
 * has no activity.
 */
package app.activitydetails

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.dialog.CommonDialog
import app.model.ServiceEntry
import com.nfg.fizkult.R
import hammer.system.onsport.models.CustomerOrderRequestObject
import hammer.system.onsport.navigation.HostActivity
import hammer.system.onsport.screens.gym.ActivityDetailedGym
import hammer.system.onsport.screens.payment.PaymentActivity
import ui.navigation.Screen
import ui.navigation.ScreenTransition
import util.PriceFormatter

/**
 * The kind is fixed per instance, and the Any? value is cast inside each branch, so a non-null
 * value of the wrong type for the kind throws ClassCastException.
 */
class DetailsObserver(private val owner: UserActivityDetailsFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val paidAmountValueSum = value as Float?
                val event = owner.viewModel.eventInfo.value
                // The paid-amount bar shows only if at least one service item is a debt with a
                // positive amount: items (isDebt=true, 150f) and (false, 0f) give true, while
                // (true, 0f) alone gives false, as does a missing event or service list.
                val canPay = event?.serviceList?.any { it.isDebt && it.amount > 0f } == true
                if (canPay) {
                    // When a debt is present the sum must be non-null, because the !! throws
                    // otherwise.
                    val paidAmount = PriceFormatter.formatPrice(paidAmountValueSum!!, owner.requireContext(), true)
                    owner.binding.titleView.text = paidAmount
                    owner.binding.constraintLayout.visibility = View.VISIBLE
                } else {
                    owner.binding.constraintLayout.visibility = View.GONE
                    val contentLayout = owner.binding.root.findViewById<View>(R.id.llEventAction)
                    val params = contentLayout.layoutParams as ViewGroup.MarginLayoutParams
                    // Margins on layout params are in pixels, so 16 is not scaled by screen
                    // density.
                    params.bottomMargin = 16
                    params.topMargin = 16
                    contentLayout.requestLayout()
                }
            }

            1 -> {
                val orderRequest = value as CustomerOrderRequestObject?
                if (orderRequest != null) {
                    // Without an attached activity the branch returns before resetState, so the
                    // order request stays in place.
                    val context = owner.activity ?: return
                    val intent = Intent(
                        context,
                        PaymentActivity::class.java
                    )
                    // The order travels to PaymentActivity as a JSON string under customerOrder.
                    // The result comes back through the fragment's launcher, which reloads the
                    // event info on RESULT_OK.
                    intent.putExtra("customerOrder", PriceFormatter.toJson(orderRequest))
                    owner.paymentLauncher.launch(intent)
                    owner.viewModel.resetState()
                }
            }

            2 -> {
                // Both true and false lead on to the gym screen; only null is ignored.
                val screenType = value as Boolean?
                if (screenType != null) {
                    val activity = owner.activity
                    if (activity != null) {
                        val eventInfo = owner.viewModel.eventInfo.value
                        if (eventInfo?.gym != null) {
                            val intent = Intent(
                                activity,
                                ActivityDetailedGym::class.java
                            )
                            // Only the gym uid is passed, under the key gymJsonString.
                            intent.putExtra("gymJsonString", eventInfo.gym?.uid)
                            owner.startActivity(intent)
                        }
                    }
                    // The reset runs even when no activity or gym was available.
                    owner.viewModel.resetState()
                }
            }

            3 -> {
                // Any non-null value, true or false, opens the confirmation dialog.
                val isRefreshing = value as Boolean?
                if (isRefreshing != null) {
                    val dialog = CommonDialog(
                        owner.getString(R.string.user_activity_details_cancel_dialog_message),
                        null, true,
                        owner.getString(R.string.common_no), 0
                    )
                    dialog.positiveListener = View.OnClickListener {
                        // Cancellation is sent only from the dialog's positive button.
                        owner.viewModel.cancel()
                        dialog.dismiss()
                    }
                    dialog.show(owner.childFragmentManager, "CancelDialog")
                    owner.viewModel.resetState()
                }
            }

            else -> {
                // This branch is reached by kind 4 and by every other kind outside 0 to 3.
                val selectedItem = value as ServiceEntry?
                if (selectedItem != null) {
                    val activity = owner.activity
                    if (activity != null) {
                        val bundle = Bundle()
                        bundle.putString("serviceEntryData", PriceFormatter.toJson(selectedItem))
                        // The employee and the gym are added only when present, so the booking
                        // screen may receive a bundle holding serviceEntryData alone.
                        owner.viewModel.eventInfo.value?.let { eventInfo ->
                            eventInfo.employee?.let {
                                bundle.putString("employeeData", PriceFormatter.toJson(it))
                            }
                        }
                        owner.viewModel.eventInfo.value?.let { eventInfo ->
                            eventInfo.gym?.let {
                                val json = PriceFormatter.toJson(it)
                                bundle.putString("gymSimpleData", json)
                            }
                        }
                        // Opens the booking screen in the current host or starts a new host activity
                        val screen = Screen.BookingPersonal
                        val transition = ScreenTransition.SlideInFromBottom
                        val intent = androidx.recyclerview.widget.r.c(
                            screen, "fragmentType", transition, "activityAnimation",
                            activity, HostActivity::class.java, "fragmentType", screen
                        )
                        // When this check holds, nothing is opened. The intent starts an activity
                        // only in the last branch.
                        if (androidx.recyclerview.widget.q_2.i(intent, "activityAnimation", transition, screen)) {
                            Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.")
                        } else if (activity is HostActivity) {
                            // Inside a HostActivity the screen is swapped in place, so the bundle
                            // is passed directly rather than through the intent.
                            activity.openFragment(screen, bundle, false, false)
                        } else {
                            intent.putExtra("bundle", bundle)
                            intent.putExtra("hideBackButton", false)
                            intent.putExtra("hideActionBar", false)
                            activity.startActivity(intent)
                        }
                    }
                    owner.viewModel.resetState()
                }
            }
        }
    }
}
