/*
 * Builds a selectable card from the switch_card layout. The XML attributes from SwitchCardAttrs
 * set the first icon, title, description and write-off text, and the Kotlin properties change them
 * later. Setting cardSelected swaps the selection icon and shows or hides the write-off block.
 * Taps on the selection icon are only reported through selectedClick. The card never changes its
 * own selected state, so the caller has to set cardSelected in response.
 */
package hammer.system.onsport.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat.getDrawable
import com.nfg.fizkult.R

@SuppressLint("CustomViewStyleable")
class SwitchCard(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, DEFAULT_FLAGS) {
    private val title: TextView
    private val description: TextView
    private val willWriteOffLayout: ConstraintLayout
    lateinit var icon: ImageView
    lateinit var iconSelected: ImageView

    /**
     * Reading this property always gives null. A null resource is ignored, so it never hides an
     * icon that is already shown. A non-null resource also makes visible again an icon that init
     * hid for lack of a drawable.
     */
    var iconRes: Int?
        @Deprecated("Property does not have a getter") get() = null
        set(value) {
            value?.let {
                icon.setImageDrawable(getDrawable(context, it))
                icon.visibility = View.VISIBLE
            }
        }

    /**
     * A null or empty value hides the title but leaves its old text in place, and descriptionText
     * follows the same rule.
     */
    var titleText: String? = null
        set(value) {
            if (!value.isNullOrEmpty()) {
                title.text = value
            }
            title.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
            field = value
        }

    var descriptionText: String? = null
        set(value) {
            if (!value.isNullOrEmpty()) {
                description.text = value
            }
            description.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
            field = value
        }

    /**
     * The initializer does not run this setter, so until the first assignment the selection icon
     * and the write-off block keep whatever the layout inflated.
     */
    var cardSelected = false
        set(value) {
            when (value) {
                true -> {
                    iconSelected.setImageDrawable(getDrawable(context, R.drawable.ic_ok_filled))
                    willWriteOffLayout.visibility = View.VISIBLE
                }
                else -> {
                    iconSelected.setImageDrawable(getDrawable(context, R.drawable.ic_circle_gray))
                    willWriteOffLayout.visibility = View.GONE
                }
            }
            field = value
        }

    var selectedClick: ((isSelected: Boolean) -> Unit)? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.switch_card, this, true)
        icon = view.findViewById(R.id.icon)
        title = view.findViewById(R.id.title)
        description = view.findViewById(R.id.description)
        iconSelected = view.findViewById(R.id.imgSelected)
        val separator: View = view.findViewById(R.id.separatorBottom)
        willWriteOffLayout = view.findViewById(R.id.rlWillWriteOff)
        val tvWillWriteOff: TextView = view.findViewById(R.id.tvWillWriteOff)
        val tvBonusesRange: TextView = view.findViewById(R.id.tvBonusesRange)
        val etWillWriteOffValue: EditText = view.findViewById(R.id.etWillWriteOffValue)
        // The attribute array has to be recycled once it is read, and the finally block does this
        // even if one of the lookups throws.
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.SwitchCardAttrs, 0, 0)
        try {
            // 0 = description, 1 = icon, 2 = title, 3 = write-off text
            attributes.getDrawable(1)?.let { icon.setImageDrawable(it)} ?: run { icon.visibility = View.GONE}
            title.text = attributes.getString(2)
            if (attributes.getString(0).isNullOrEmpty()) {
                description.visibility = View.GONE
            } else {
                description.text = attributes.getString(0)
            }
            // The callback always gets true, whatever cardSelected holds at the time.
            iconSelected.setOnClickListener {
                selectedClick?.invoke(true)
            }
            tvWillWriteOff.text = attributes.getString(3)
            // The visibility follows the text the layout gave tvBonusesRange, since nothing in
            // this class sets that text.
            tvBonusesRange.text.let {
                tvBonusesRange.visibility = if (it?.isNotEmpty() == true) View.VISIBLE else View.GONE
            }
        } finally {
            attributes.recycle()
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
