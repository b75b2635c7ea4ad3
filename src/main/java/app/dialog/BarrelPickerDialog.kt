package app.dialog

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.graphics.drawable.ColorDrawable
import android.widget.Button
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.nfg.fizkult.R
import java.util.ArrayList

class BarrelPickerDialog(
    private val title: String = "",
    @JvmField val items: ArrayList<String> = ArrayList(),
    private val listener: ValueListener? = null
) : DialogFragment() {
    private val formatter = PickerFormatter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The system restores a shown picker through the no-argument constructor, without the
        // title, items and listener it was opened with, so it closes instead.
        if (listener == null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_barrel_picker, container, false)

        view.findViewById<TextView>(R.id.tvTitle).text = title

        val picker = view.findViewById<NumberPicker>(R.id.picker)
        picker.setOnTouchListener(null)

        val btnOk = view.findViewById<Button>(R.id.btnOk)
        val btnCancel = view.findViewById<Button>(R.id.btnCancel)

        // The listener receives the index into items, not the string.
        btnOk.setOnClickListener { _ -> if (items.isNotEmpty()) listener?.onValueSelected(picker.value); dismiss() }
        btnCancel.setOnClickListener { dismiss() }

        try {
            (picker.getChildAt(0) as? EditText)?.apply {
                isFocusable = false
                inputType = 0
            }

            picker.minValue = 0
            // NumberPicker rejects a negative maxValue, so an empty list throws and the outer
            // catch returns the view with only the button listeners set.
            picker.maxValue = items.size - 1
            picker.setFormatter(formatter)
            picker.invalidate()

            // Clear the input filters of NumberPicker's internal text field
            try {
                val inputTextField = NumberPicker::class.java.getDeclaredField("mInputText")
                inputTextField.isAccessible = true
                val inputText = inputTextField.get(picker) as EditText
                inputText.filters = arrayOfNulls<InputFilter>(0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return view
    }

    override fun onStart() {
        super.onStart()
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. The transparent background lets the
        // layout's own background show.
        dialog?.window?.setLayout(-1, -2)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
    }

    interface ValueListener {
        fun onValueSelected(value: Int)
    }

    companion object {
        const val DEFAULT_STATE: Int = 0
    }
}
