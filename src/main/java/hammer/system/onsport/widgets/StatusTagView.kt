/*
 * A small tag with an optional icon and a title, over a background whose fill color comes from
 * XML; everything is set once in init. The background is this view's own copy of the status_tag
 * layer drawable, with its tagBackground layer recolored, installed on the container view.
 */
package hammer.system.onsport.widgets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.nfg.fizkult.R

class StatusTagView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    lateinit var icon: ImageView
    lateinit var title: TextView
    lateinit var container: View

    init {
        LayoutInflater.from(context).let {
            it.inflate(R.layout.status_tag_view, this, true).apply {
                icon = findViewById(R.id.icon)
                title = findViewById(R.id.title)
                container = findViewById(R.id.container)
            }
        }

        context.theme.obtainStyledAttributes(attrs, R.styleable.statusTagView, 0, 0).apply {
            try {
                val iconDrawable = getDrawable(R.styleable.statusTagView_icon)
                if (iconDrawable == null) {
                    icon.visibility = View.GONE
                } else {
                    icon.setImageDrawable(iconDrawable)
                    icon.visibility = View.VISIBLE
                }

                title.text = getString(R.styleable.statusTagView_title)

                // mutate gives this view its own drawable state, so recoloring doesn't change
                // other views using status_tag. A missing drawable, or one that is not a
                // LayerDrawable, makes the cast throw and construction fail.
                val drawable = ContextCompat.getDrawable(context, R.drawable.status_tag)?.mutate() as LayerDrawable
                val item = drawable.findDrawableByLayerId(R.id.tagBackground) as GradientDrawable

                // Without the color attribute, the fill is 0, which is fully transparent.
                item.setColor(getColor(R.styleable.statusTagView_color, 0))
                container.background = drawable
            } finally {
                recycle()
            }
        }
    }

}
