package app.dialog

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.NumberPicker
import androidx.fragment.app.DialogFragment
import com.nfg.fizkult.R
import java.lang.reflect.InvocationTargetException
import schedule.filter.DateRangeSelectListener

/**
 * Both pickers map list index to the months of the entry shown there, and the first min entry
 * and last max entry are labels meaning "no bound".
 */
class AgeRangeDialog(
    private val minValue: Int = 0,
    private val maxValue: Int = 0,
    listener: DateRangeSelectListener? = null
) : DialogFragment() {
    val listener: RangeListener? = listener

    lateinit var pickerMin: NumberPicker
    lateinit var pickerMax: NumberPicker
    lateinit var btnOk: Button
    lateinit var btnCancel: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The system restores a shown dialog through the no-argument constructor, without the
        // bounds and listener it was opened with, so it closes instead.
        if (listener == null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_age_range_picker, container, false)

        pickerMin = view.findViewById(R.id.npMin)
        pickerMax = view.findViewById(R.id.npMax)
        btnOk = view.findViewById(R.id.btnOk)
        btnCancel = view.findViewById(R.id.btnCancel)

        // Index 0 of the min picker is the "from" label, which matches DEFAULT_STATE.
        val minDisplayedValues = buildDisplayValues(true)
        pickerMin.minValue = 0
        pickerMin.maxValue = minDisplayedValues.size - 1
        pickerMin.displayedValues = minDisplayedValues

        val maxDisplayedValues = buildDisplayValues(false)
        pickerMax.minValue = 0
        pickerMax.maxValue = maxDisplayedValues.size - 1
        pickerMax.displayedValues = maxDisplayedValues
        // Start the max picker on its trailing "till" label, so no upper bound is chosen by
        // default.
        pickerMax.value = maxDisplayedValues.size - 1

        btnOk.setOnClickListener {
            // Both lists hold one label each, so they have the same size and the last-index check
            // below also fits the max picker.
            // The entries' months in buildDisplayValues' order, labels left out.
            val months = (minValue..minOf(maxValue, 11)).toList() + (minValue..maxValue).filter { it % 12 == 0 }
            if (pickerMin.value == DEFAULT_STATE && pickerMax.value == maxDisplayedValues.size - 1) {
                listener?.onRangeSelected(minValue, maxValue)
            } else if (pickerMax.value == minDisplayedValues.size - 1) {
                listener?.onRangeSelected(months[pickerMin.value - 1], maxValue)
            } else if (pickerMin.value == DEFAULT_STATE) {
                listener?.onRangeSelected(minValue, months[pickerMax.value])
            } else {
                listener?.onRangeSelected(months[pickerMin.value - 1], months[pickerMax.value])
            }
            dismiss()
        }

        btnCancel.setOnClickListener { dismiss() }

        // Invoke NumberPicker's hidden changeValueByOne(true) on the max picker
        try {
            // This private NumberPicker method is looked up by name. If it is missing or fails,
            // the error is only printed and the dialog still opens.
            val method = pickerMax.javaClass.getDeclaredMethod("changeValueByOne", Boolean::class.java)
            method.isAccessible = true
            method.invoke(pickerMax, true)
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }

        return view
    }

    fun buildDisplayValues(isMin: Boolean): Array<String> {
        val values = mutableListOf<String>()

        // Only whole years appear here. For minValue 6 and maxValue 36 this gives 12, 24 and 36
        // months, shown as 1, 2 and 3 years.
        val displayedYears = (minValue..maxValue).filter { it % 12 == 0 }.map { resources.getQuantityString(R.plurals.common_plural_year, it/12, it/12) }
        values.addAll(displayedYears)

        val displayedMonths = mutableListOf<String>()
        if (minValue < 12) {
            // Months are capped at 11 and put before the years. The list above then reads 6–11
            // months, followed by 1–3 years.
            for (month in minValue..minOf(maxValue, 11)) {
                displayedMonths.add(resources.getQuantityString(R.plurals.common_plural_month, month, month))
            }
            values.addAll(0, displayedMonths)
        }

        if (isMin) {
            values.add(0, getString(R.string.schedule_filter_from))
        } else {
            values.add(getString(R.string.schedule_filter_till))
        }

        Log.e("AgeRangeDialog", "Displayed years: $displayedYears, Months: $displayedMonths")

        return values.toTypedArray()
    }

    companion object {
        const val DEFAULT_STATE: Int = 0
    }

    interface RangeListener {
        fun onRangeSelected(minMonths: Int?, maxMonths: Int?)
    }
}
