/*
 * Handles clicks on the customer registration screen, choosing behaviour by the kind given at
 * construction: kind 0 opens a gender popup, and any other kind opens the activity's date picker.
 * The popup writes the choice into the middleNameInput field and into the view model's customer
 * data, so the shown letter and the stored gender stay in step.
 */
package app.membership.ui2

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.model.Profile
import com.nfg.fizkult.R
import hammer.system.onsport.screens.membership.belnoTix.customerRegistration.CustomerRegistrationActivity

class CustomerRegistrationClickListener2(
    val activity: CustomerRegistrationActivity,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                (activity.binding
                    .middleNameInput.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).run {
                        val popupView = inflate(R.layout.popup_gender_select, null)
                        val tvMale = popupView.findViewById<TextView>(R.id.tvMale)
                        val tvFemale = popupView.findViewById<TextView>(R.id.tvFemale)
                        // The last argument makes the popup focusable, and with outside
                        // touchability a tap outside it dismisses it.
                        val popupWindow = PopupWindow(popupView, WRAP_CONTENT, WRAP_CONTENT, true)
                        val whiteColorDrawable =
                            ColorDrawable(ContextCompat.getColor(activity.baseContext, R.color.transparent))
                        popupWindow.setBackgroundDrawable(whiteColorDrawable)
                        popupWindow.isTouchable = true
                        popupWindow.isOutsideTouchable = true

                        tvMale.setOnClickListener {
                            activity.binding.middleNameInput.setText("M")
                            // If the customer data value is null, no gender is stored, though the
                            // field still shows the letter.
                            activity.viewModel.customerData.value?.gender = Profile.Gender.male
                            popupWindow.dismiss()
                        }

                        tvFemale.setOnClickListener {
                            activity.binding.middleNameInput.setText("F")
                            activity.viewModel.customerData.value?.gender = Profile.Gender.female
                            popupWindow.dismiss()
                        }
                        // Anchored below the arrow icon rather than below the clicked view.
                        popupWindow.showAsDropDown(activity.binding.arrowIcon)
                    }
            }
            else -> {
                activity.showDatePicker()
            }
        }
    }
}
