/*
 * Inflates the tag_view_2 layout into this LinearLayout and sets its title from the first
 * TagViewAttrs attribute, the same attribute set TagView reads. Unlike TagView, it has no method
 * to rebind the label or a listener.
 */
package hammer.system.onsport.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.nfg.fizkult.R

class TagView2(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {
    lateinit var title: TextView

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.tag_view_2, this, true)
        title = view.findViewById(R.id.title)
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.TagViewAttrs, 0, 0)
        try {
            title.text = attributes.getString(0)
        } finally {
            attributes.recycle()
        }
    }
}
