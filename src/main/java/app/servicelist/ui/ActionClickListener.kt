/*
 * A single View.OnClickListener class covers many screens, and it holds no state beyond id and
 * binding. Each branch runs one action. It may go back or finish, start a picker for a result, or
 * build a pack payment request. It may toggle a profile email channel, open a gender popup or a
 * tag filter sheet, or focus an input card and show the keyboard. It may also flip a switch card
 * or offer a resend dialog for a chat message. Every branch returns straight after its action.
 */
package app.servicelist.ui

import androidx.core.content.ContextCompat
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import android.widget.TextView
import app.trainingdetail.ServiceDetailsFragment
import password.PasswordRestoreFragment
import com.nfg.fizkult.R
import app.membership.ui2.DialogButtonClickListener
import hammer.system.onsport.models.PaymentPreparationRequestObject
import hammer.system.onsport.screens.chainPicker.ChainPickerActivity
import hammer.system.onsport.screens.simpleDataPicker.SimpleDataPickerActivity
import hammer.system.onsport.screens.userActivity.UserActivityActivity
import hammer.system.onsport.widgets.EditTextCard
import hammer.system.onsport.widgets.SwitchCard
import app.model.Tag
import app.model.InvoiceType
import app.model.PaymentObject
import app.personaldata.PersonalDataFragment
import app.profile.ProfileFragment
import app.profile.ProfileViewModel
import app.membership5.ActionClickListener as PopupItemClickListener
import systems.belsalio.chats_core.ui.chat.adapters.ResendDialogListener
import app.schedule.FilterApplyCallback
import app.schedule.ScheduleFragment
import systems.belsalio.chats_core.data.model.UIMessage
import app.membership7.FilterBottomSheet
import observers.PackageListFragment
import app.phone.SignInFragment
import app.activitydetails.UserActivityDetailsFragment

// Shared click listener; the id selects which screen action runs for the given target
class ActionClickListener(val id: Int, val binding: Any) :
    View.OnClickListener {
    /**
     * binding is cast to the type its id expects, and a mismatched pair throws ClassCastException
     * on click. Any id outside 0–13 treats binding as a chat message (UIMessage).
     */
    override fun onClick(v: View) {
        when (id) {
            0 -> {
                val fragment = binding as PackageDetailsFragment
                val viewModel = fragment.viewModel
                // This runs only when a pack is selected and has a uid, and otherwise the click
                // does nothing. Setting paymentRequest fires the ServiceListObserver(this, 1) that
                // PackageDetailsFragment registers on it.
                viewModel.selectedClub.value?.let { servicePack ->
                    servicePack.uid?.let { packId ->
                        viewModel.paymentRequest.value = PaymentPreparationRequestObject(
                            arrayListOf(
                                PaymentObject(
                                    packId,
                                    InvoiceType.pack,
                                    null
                                )
                            ),
                            null
                        )
                    }
                }

                return
            }

            1 -> {
                (binding as UserActivityDetailsFragment).activity?.onBackPressed()
                return
            }

            2 -> {
                (binding as PasswordRestoreFragment).apply {
                    // The picker's result returns to the fragment's onActivityResult with request
                    // code 1099.
                    startActivityForResult(
                        Intent(
                            requireContext(),
                            ChainPickerActivity::class.java
                        ), 1099
                    )
                }

                return
            }

            4 -> {
                val fragment = binding as PersonalDataFragment
                // The inflater and colour both come from the fragment's root layout context, so
                // the popup uses that context's theme.
                val inflater = fragment.binding.rootLayout.context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE
                ) as LayoutInflater
                val popupView: View =
                    inflater.inflate(R.layout.popup_gender_select, null)
                val tvMale: TextView = popupView.findViewById(R.id.tvMale)
                val tvFemale: TextView = popupView.findViewById(R.id.tvFemale)
                // Focusable is true, so the popup takes key events and a back press dismisses it.
                val popupWindow =
                    PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                val color = ContextCompat.getColor(
                    fragment.binding.rootLayout.context,
                    R.color.transparent
                )
                // A background drawable, here transparent, is set so that touches outside can
                // dismiss the popup.
                popupWindow.setBackgroundDrawable(ColorDrawable(color))
                popupWindow.isTouchable = true
                popupWindow.isOutsideTouchable = true
                // The two options use different listener classes and ids: male uses 6 and female
                // uses 5. Each gets the fragment, the tapped view and the popup window.
                tvMale.setOnClickListener(
                    PopupItemClickListener(
                        6,
                        fragment,
                        tvMale,
                        popupWindow
                    )
                )
                tvFemale.setOnClickListener(
                    DialogButtonClickListener(
                        5,
                        fragment,
                        tvFemale,
                        popupWindow
                    )
                )
                // The popup opens below firstIcon.
                popupWindow.showAsDropDown(fragment.binding.firstIcon)

                return
            }

            5 -> {
                val fragment = binding as ProfileFragment
                // A null profile or flag counts as not subscribed. For example, true disables
                // email and hides middleNameInput, while false or null enables email and shows it.
                if (fragment.viewModel.profile.value?.subscriptionEmail == true) {
                    fragment.viewModel.setChannelEnabled(
                        ProfileViewModel.ContactType.email,
                        false
                    )
                    fragment.binding.middleNameInput.visibility = View.GONE
                } else {
                    fragment.viewModel.setChannelEnabled(
                        ProfileViewModel.ContactType.email,
                        true
                    )
                    fragment.binding.middleNameInput.visibility = View.VISIBLE
                }

                return
            }

            6 -> {
                val fragment = binding as ScheduleFragment
                // When there are no tags yet, an empty list is used. The same list instance goes
                // to both the sheet and its callback.
                val list: ArrayList<Tag> = fragment.viewModel.availableTags.value ?: arrayListOf()
                val callback = FilterApplyCallback(fragment, list)
                // The sheet is kept in resultHolder so the fragment can reach it after showing it.
                FilterBottomSheet(list, callback, null)
                    .also { fragment.resultHolder = it }
                    .show(fragment.childFragmentManager, "PriceListFilter")

                return
            }

            7 -> {
                (binding as PackageListFragment).activity?.onBackPressed()
                return
            }

            8 -> {
                (binding as SignInFragment).activity?.finish()
                return
            }

            9 -> {
                (binding as SimpleDataPickerActivity).onBackPressed()
                return
            }

            10 -> {
                (binding as UserActivityActivity).onBackPressed()
                return
            }

            11 -> {
                (binding as ServiceDetailsFragment).activity?.onBackPressed()
                return
            }

            12 -> {
                (binding as EditTextCard).apply {
                    // The field is focused first, because showSoftInput acts on the view that
                    // holds focus.
                    value.requestFocus()
                    val inputMethodManager =
                        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.showSoftInput(value, 0)
                }

                return
            }

            13 -> {
                (binding as SwitchCard).apply {
                    cardSelected = !cardSelected
                    // Runs after the toggle, so the callback receives the new state.
                    selectedClick?.invoke(cardSelected)
                }

                return
            }

            else -> {
                // Reached for id 3, which has no branch, and for every id outside 0–13.
                val message = binding as UIMessage
                val context = v.context
                // The dialog has two rows, repeat sending and cancel, and ResendDialogListener
                // receives the tapped index for this message.
                AlertDialog.Builder(context).setItems(
                    arrayOf<CharSequence>(
                        context.getString(systems.belsalio.chats_core.R.string.repeat_sending),
                        context.getString(systems.belsalio.chats_core.R.string.cancel)
                    ),
                    ResendDialogListener(message)
                ).create().show()

                return
            }
        }
    }
}
