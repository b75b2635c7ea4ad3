/*
 * Shows a title and value pair from the text_value layout and styles both from TextValueAttrs. One
 * size, one style and one color are read once and applied to both TextViews.
 */
package hammer.system.onsport.widgets

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import com.nfg.fizkult.R

class TextValue @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs, 0) {
    lateinit var title: TextView
    lateinit var value: TextView

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.text_value, this, true)
        title = view.findViewById(R.id.tvTitle)
        value = view.findViewById(R.id.tvValue)
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.TextValueAttrs, 0, 0)
        try {
            // 0 = text size, 1 = text style, 2 = text color, 3 = title, 4 = value
            title.text = attributes.getString(3)
            value.text = attributes.getString(4)
            // The style attribute maps 1 to bold, 2 to italic and anything else, including a
            // missing value, to normal. For example, 2 makes both labels italic.
            title.setTypeface(
                title.typeface,
                when (attributes.getInt(1, 0)) {
                    1 -> Typeface.BOLD
                    2 -> Typeface.ITALIC
                    else -> Typeface.NORMAL
                }
            )
            // The value label takes the title's typeface as its base, so both labels share one
            // font family.
            value.setTypeface(
                title.typeface,
                when (attributes.getInt(1, 0)) {
                    1 -> Typeface.BOLD
                    2 -> Typeface.ITALIC
                    else -> Typeface.NORMAL
                }
            )

            // Without a size attribute the title's current pixel size is reused, so both labels
            // end up at the layout's title size.
            val textSize = attributes.getDimensionPixelSize(0, title.textSize.toInt())
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
            value.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())

            // A color is applied only when the attribute is given, and otherwise each label keeps
            // its layout color.
            val textColors = attributes.getColorStateList(2)
            if (textColors != null) {
                title.setTextColor(textColors)
                value.setTextColor(textColors)
            }
        } finally {
            attributes.recycle()
        }
    }
}
