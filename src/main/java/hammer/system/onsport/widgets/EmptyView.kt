/*
 * A placeholder view with an icon, title, description and optional button, configured once from
 * XML in init after the layout is inflated and bound. Each optional part is hidden (GONE) when its
 * attribute is missing or, for the texts, empty. The title is always set, possibly to null text.
 * Button clicks are reported through OnButtonClickListener with this EmptyView, not the button, as
 * the argument.
 */
package hammer.system.onsport.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.nfg.fizkult.R

class EmptyView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    lateinit var icon: ImageView
    lateinit var title: TextView
    lateinit var description: TextView
    lateinit var button: Button

    var onButtonClick: OnButtonClickListener?
        set(value) {}
        get() = null

    init {
        LayoutInflater.from(context).let {
            it.inflate(R.layout.empty_view, this, true).apply {
                icon = findViewById(R.id.icon)
                title = findViewById(R.id.title)
                description = findViewById(R.id.description)
                button = findViewById(R.id.button)
            }
        }

        context.theme.obtainStyledAttributes(attrs, R.styleable.emptyView, 0, 0).apply {
            try {
                val iconDrawable = getDrawable(R.styleable.emptyView_icon)
                if (iconDrawable == null) {
                    icon.visibility = View.GONE
                } else {
                    icon.setImageDrawable(iconDrawable)
                }
                title.text = getString(R.styleable.emptyView_title)

                val descriptionValue = getString(R.styleable.emptyView_description)
                if (descriptionValue.isNullOrEmpty()) {
                    description.visibility = View.GONE
                } else {
                    description.text = getString(R.styleable.emptyView_description)
                    description.visibility = View.VISIBLE
                }
                // The click listener is attached only when button text exists, so a hidden button
                // has no handler.
                val buttonValue = getString(R.styleable.emptyView_buttonText)
                if (buttonValue.isNullOrEmpty()) {
                    button.visibility = View.GONE
                } else {
                    button.text = getString(R.styleable.emptyView_buttonText)
                    button.visibility = View.VISIBLE
                    // The lambda reads onButtonClick each time a click happens, not once when it
                    // is attached.
                    button.setOnClickListener {
                        onButtonClick?.onClick(this@EmptyView)
                    }

                }
            } finally {
                recycle()
            }
        }
    }

    /**
     * The single callback receives the whole EmptyView, so one listener can serve several
     * placeholders.
     */
    interface OnButtonClickListener {
        fun onClick(view: View)
    }

}
