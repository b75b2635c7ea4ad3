/*
 * Shows the platform date picker as a dialog fragment and passes the confirmed date to listener.
 * The start date is initialDate if set, else the saved state's "date" value, else today. Optional
 * minDate and maxDate limit the picker, and a tap outside cancels the dialog.
 */
package app.dialog

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import app.ui.common.DateTime
import taldenor.DialogCancelListener
import java.util.Calendar

class DatePickerFragment : DialogFragment(), DatePickerDialog.OnDateSetListener {
    var maxDate: DateTime? = null
    var minDate: DateTime? = null
    var initialDate: DateTime? = null
    var listener: DateListener? = null
    var ignoreEvents: Boolean = false
    private val buttonLabel = "OK"

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val calendar = Calendar.getInstance()
        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, and MONTH counts from 0, so
        // March gives 2 + 1 = 3 in DateTime's 1-based months.
        var date = DateTime(calendar.get(1), calendar.get(2) + 1, calendar.get(5))
        if (savedInstanceState != null) {
            date = DateTime(savedInstanceState.getLong("date"))
        }
        date = initialDate ?: date

        // The month goes back to 0-based for the platform dialog, so DateTime month 3 opens March.
        val dialog = object : DatePickerDialog(activity!!, this, date.year, date.month - 1, date.dayOfMonth) {
            override fun onDateChanged(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
                super.onDateChanged(view, year, month, dayOfMonth)
            }
        }

        // -1 is the positive button, and with the dialog itself as handler, a press calls
        // onDateSet with the picker's date.
        dialog.setButton(-1, buttonLabel, dialog)

        maxDate?.let {
            dialog.datePicker.maxDate = it.millis
        }

        minDate?.let {
            dialog.datePicker.minDate = it.millis
        }

        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)

        dialog.setOnCancelListener(DialogCancelListener(4, this))

        return dialog
    }

    override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
        // While ignoreEvents is true, a confirmed date is dropped and listener never hears of it.
        if (ignoreEvents) return
        listener?.onDateSelected(DateTime(year, month + 1, day))
        ignoreEvents = false
    }

    interface DateListener {
        fun onDateSelected(date: DateTime)
    }

    companion object {
        const val DEFAULT_STATE: Int = 0
    }
}
