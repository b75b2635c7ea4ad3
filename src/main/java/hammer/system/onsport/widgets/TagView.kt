/*
 * Inflates a one-label tag, from tag_view by default or from a layout the caller passes, and fills
 * its title from the first TagViewAttrs attribute. Later, bindLabelAndListener replaces the label
 * and the click handler.
 */
package hammer.system.onsport.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.nfg.fizkult.R

@SuppressLint("CustomViewStyleable")
class TagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @LayoutRes layoutRes: Int = R.layout.tag_view
) : LinearLayout(context, attrs, DEFAULT_FLAGS) {
    lateinit var title: TextView

    init {
        // Any layout passed as layoutRes needs a TextView with the id title for the lookup below.
        val view = LayoutInflater.from(context).inflate(layoutRes, this, true)
        title = view.findViewById(R.id.title)
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.TagViewAttrs, 0, 0)
        try {
            title.text = attributes.getString(0)
        } finally {
            attributes.recycle()
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    /**
     * The listener goes on the whole tag rather than on the label, and passing null removes it.
     */
    fun bindLabelAndListener(label: String?, listener: View.OnClickListener?) {
        findViewById<TextView>(R.id.title).text = label
        setOnClickListener(listener)
    }
}
