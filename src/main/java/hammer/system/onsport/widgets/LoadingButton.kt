/*
 * A button-like ConstraintLayout showing an icon, a title and a progress bar, configured once from
 * XML in init. The progress bar starts hidden unless visibleProgress is true. icon and title are
 * bound as read-only fields, while the progress bar stays a local in init and is reached later
 * through getProgressBar, which looks it up by id and caches it in viewCache.
 */
package hammer.system.onsport.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.nfg.fizkult.R

class LoadingButton(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * Maps a view id to the view found; getProgressBar stores its lookup here.
     */
    val viewCache = LinkedHashMap<Int, View>()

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
     * As in the other cards, null does not hide the icon; it only records null.
     */
    @DrawableRes
    var iconRes: Int? = null
        set(value) {
            if (value != null) {
                icon.setImageDrawable(ContextCompat.getDrawable(context, value))
                icon.visibility = View.VISIBLE
            }
            field = value
        }

    val icon: ImageView
    val title: TextView

    init {
        // icon, title and this local are vals assigned inside inline let/apply lambdas, which
        // Kotlin allows because those run exactly once. The local is used only to set the initial
        // visibility.
        val progressBar: ProgressBar
        LayoutInflater.from(context).let {
            it.inflate(R.layout.loading_button, this, true).apply {
                icon = findViewById(R.id.ivIcon)
                title = findViewById(R.id.tvTitle)
                progressBar = findViewById(R.id.progressBar)
            }
        }

        context.theme.obtainStyledAttributes(attrs, R.styleable.loadingButton, 0, 0).apply {
            try {
                val iconDrawable = getDrawable(R.styleable.loadingButton_icon)
                if (iconDrawable == null) {
                    icon.visibility = View.GONE
                } else {
                    icon.setImageDrawable(iconDrawable)
                }

                title.text = getString(R.styleable.loadingButton_title)

                progressBar.visibility = if (getBoolean(R.styleable.loadingButton_visibleProgress, false)) View.VISIBLE else View.GONE
            } finally {
                recycle()
            }
        }
    }

    // Looks up the progress bar once and caches it by id.
    fun getProgressBar(): View? {
        var view = viewCache[R.id.progressBar]
        // A failed lookup is not cached, so each call repeats findViewById until the view is
        // found.
        if (view == null) {
            view = findViewById(R.id.progressBar)
            if (view != null) {
                viewCache[R.id.progressBar] = view
            }
        }
        return view
    }

}
