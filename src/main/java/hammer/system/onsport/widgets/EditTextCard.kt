/*
 * A titled row wrapping an EditText. init inflates the layout, binds the views, then applies XML
 * attributes for text, hint, input type, read-only mode and separators. A read-only card is made
 * unfocusable with TYPE_NULL input and gets no click handler; otherwise, tapping anywhere on the
 * row moves focus to the field.
 */
package hammer.system.onsport.widgets

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.nfg.fizkult.R

class EditTextCard(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    var titleText: String? = null
        set(value) {
            if (!value.isNullOrEmpty()) {
                title.text = value
                title.visibility = View.VISIBLE
            } else {
                title.visibility = View.GONE
            }
            field = value
        }

    /**
     * Null or empty leaves the field's current text unchanged, and valueHint behaves the same way,
     * so neither setter can clear its value.
     */
    var valueText: String? = null
        set(value) {
            if (!value.isNullOrEmpty()) {
                this.value.setText(value)
            }
            field = value
        }

    var valueHint: String? = null
        set(value) {
            if (!value.isNullOrEmpty()) {
                this.value.hint = value
            }
            field = value
        }

    lateinit var title: TextView
    lateinit var value: EditText
    lateinit var topSeparator: View
    lateinit var bottomSeparator: View

    /**
     * disabled and inputType are written only in init, so changing them afterwards does not update
     * the EditText.
     */
    var disabled: Boolean = false
    var inputType: Int = DEFAULT_FLAGS

    init {
        LayoutInflater.from(context).inflate(R.layout.edit_text_card, this, true).apply {
            title = findViewById(R.id.title)
            value = findViewById(R.id.valueText)
            topSeparator = findViewById(R.id.separatorTop)
            bottomSeparator = findViewById(R.id.separatorBottom)
        }

        context.theme.obtainStyledAttributes(attrs, R.styleable.editTextCard, 0, 0).apply {
            try {
                title.text = getString(R.styleable.editTextCard_title)
                value.setText(getString(R.styleable.editTextCard_value))
                value.hint = getString(R.styleable.editTextCard_android_hint)
                value.inputType = getInt(R.styleable.editTextCard_android_inputType, InputType.TYPE_CLASS_TEXT)
                // The field keeps the type read from XML (TYPE_CLASS_TEXT when absent) before a
                // read-only card overwrites the EditText's type with TYPE_NULL, so the configured
                // type stays available.
                inputType = value.inputType
                if (getBoolean(R.styleable.editTextCard_disableEdit, false)) {
                    disabled = true
                    value.isFocusable = false
                    value.inputType = InputType.TYPE_NULL
                }
                this@EditTextCard.topSeparator.visibility =
                    if (getBoolean(R.styleable.editTextCard_topSeparator, true)) View.VISIBLE else View.GONE
                this@EditTextCard.bottomSeparator.visibility =
                    if (getBoolean(R.styleable.editTextCard_bottomSeparator, true)) View.VISIBLE else View.GONE
            } finally {
                recycle()
            }
        }
        // This is checked once at construction: a card built read-only never gets the
        // focus-on-click listener, even if disabled is later set to false.
        if (!disabled) {
            setOnClickListener {
                value.requestFocus()
            }
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }

}
