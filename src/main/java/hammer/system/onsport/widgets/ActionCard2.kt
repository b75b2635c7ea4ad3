/*
 * A settings-style row that inflates its own layout into this LinearLayout, keeps references to
 * the icon, title, value, right icon and two separators, and configures them once from XML
 * attributes in init. Afterwards, content changes through titleText, valueText and iconRes, whose
 * setters write straight into the inflated views, or through the public view fields. The
 * attributes come from one TypedArray that is recycled at the end of init, so XML settings are
 * never reapplied.
 */
package hammer.system.onsport.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.nfg.fizkult.R

class ActionCard2(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * Non-empty text is shown, while null or "" hides the title (GONE) without clearing its old
     * text. The = null initializer sets the backing field directly, so the setter never runs
     * before init has bound title.
     */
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
     * Same rule for the value view: null or empty hides it rather than clearing it.
     */
    var valueText: String? = null
        set(value) {
            if (!value.isNullOrEmpty()) {
                this.value.text = value
                this.value.visibility = View.VISIBLE
            } else {
                this.value.visibility = View.GONE
            }
            field = value
        }

    /**
     * A drawable id is loaded and the icon is shown. Null only records null and leaves the current
     * image and visibility as they are, so it cannot hide an icon.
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

    lateinit var icon: ImageView
    lateinit var title: TextView
    lateinit var iconRight: ImageView
    lateinit var value: TextView
    lateinit var topSeparator: View
    lateinit var bottomSeparator: View


    init {
        // With attachToRoot true, inflate returns this view, so findViewById here searches the
        // newly attached children. The fields must be bound here, before the attribute block uses
        // them.
        LayoutInflater.from(context).inflate(R.layout.action_card2, this, true).apply {
            icon = findViewById(R.id.icon)
            title = findViewById(R.id.title)
            iconRight = findViewById(R.id.arrowRight)
            value = findViewById(R.id.tvValue)
            topSeparator = findViewById(R.id.separatorTop)
            bottomSeparator = findViewById(R.id.separatorBottom)
        }
        context.theme.obtainStyledAttributes(attrs, R.styleable.actionCard2, 0, 0).apply {
            try {
                val drawableIcon = getDrawable(R.styleable.actionCard2_icon)
                if (drawableIcon == null) {
                    icon.visibility = View.GONE
                } else {
                    icon.setImageDrawable(drawableIcon)
                }
                // 0 means no tint, so an absent attribute, or fully transparent black (which is
                // also 0), applies no tint list.
                val iconTint = getColor(R.styleable.actionCard2_iconTint, 0)
                if (iconTint != 0) {
                    icon.imageTintList = ColorStateList.valueOf(iconTint)
                }
                val drawableIconRight = getDrawable(R.styleable.actionCard2_iconRight)
                if (drawableIconRight == null) {
                    iconRight.visibility = View.GONE
                } else {
                    iconRight.setImageDrawable(drawableIconRight)
                    iconRight.visibility = View.VISIBLE
                }

                // hasArrow defaults to true and can only show the right icon. Traced: with no
                // iconRight and no hasArrow, the icon is set GONE and then VISIBLE. Hiding it
                // needs both no iconRight and hasArrow false.
                val hasArrow = getBoolean(R.styleable.actionCard2_hasArrow, true)
                if (hasArrow) {
                    iconRight.visibility = View.VISIBLE
                }

                // Unlike the setters, these set the text (null when the attribute is absent)
                // without touching visibility.
                title.text = getString(R.styleable.actionCard2_title)
                value.text = getString(R.styleable.actionCard2_value)

                this@ActionCard2.topSeparator.visibility =
                    if (getBoolean(R.styleable.actionCard2_topSeparator, true)) View.VISIBLE else View.GONE
                this@ActionCard2.bottomSeparator.visibility =
                    if (getBoolean(R.styleable.actionCard2_bottomSeparator, true)) View.VISIBLE else View.GONE

                // An absent attribute means 0, which gives a large title. 3 makes both title and
                // value large. 2 pairs a light large title with a large value. 1 gives a light
                // title. 5 and 4 apply tv14Normal plus the caption color to the title or to the
                // value alone. Any other number leaves both as inflated.
                when (getInt(R.styleable.actionCard2_titleStyle, 0)) {
                    3 -> {
                        // setTextAppearance(int) exists only from API 23 (M), so older devices use
                        // the deprecated overload that takes a Context.
                        if (SDK_INT >= Build.VERSION_CODES.M) {
                            title.setTextAppearance(R.style.BaseRegularText_Large)
                            value.setTextAppearance(R.style.BaseRegularText_Large)
                        } else {
                            title.setTextAppearance(context, R.style.BaseRegularText_Large)
                            value.setTextAppearance(context, R.style.BaseRegularText_Large)
                        }

                    }
                    2 -> {
                        if (SDK_INT >= Build.VERSION_CODES.M) {
                            title.setTextAppearance(R.style.BaseRegularText_Light_Large)
                            value.setTextAppearance(R.style.BaseRegularText_Large)
                        } else {
                            title.setTextAppearance(context, R.style.BaseRegularText_Light_Large)
                            value.setTextAppearance(context, R.style.BaseRegularText_Large)
                        }

                    }
                    1 -> {
                        if (SDK_INT >= Build.VERSION_CODES.M) {
                            title.setTextAppearance(R.style.BaseRegularText_Light)
                        } else {
                            title.setTextAppearance(context, R.style.BaseRegularText_Light)
                        }

                    }
                    0 -> {
                        if (SDK_INT >= Build.VERSION_CODES.M) {
                            title.setTextAppearance(R.style.BaseRegularText_Large)
                        } else {
                            title.setTextAppearance(context, R.style.BaseRegularText_Large)
                        }

                    }
                    5 -> {
                        if (SDK_INT >= Build.VERSION_CODES.M) {
                            title.setTextAppearance(R.style.tv14Normal)
                            // The color is set after setTextAppearance, because the appearance can
                            // apply its own text color, which would replace this one.
                            title.setTextColor(context.getColor(R.color.text_caption))
                        } else {
                            title.setTextAppearance(context, R.style.tv14Normal)
                            title.setTextColor(ContextCompat.getColor(context, R.color.text_caption))
                        }

                    }
                    4 -> {
                        if (SDK_INT >= Build.VERSION_CODES.M) {
                            value.setTextAppearance(R.style.tv14Normal)
                            value.setTextColor(context.getColor(R.color.text_caption))
                        } else {
                            value.setTextAppearance(context, R.style.tv14Normal)
                            value.setTextColor(ContextCompat.getColor(context, R.color.text_caption))
                        }

                    }
                }

                // This runs after titleStyle, so a typeface set by the text appearance still gets
                // this style. The current family is reused and only the style int changes.
                if (hasValue(R.styleable.actionCard2_titleTypeface)) {
                    val typeface = title.typeface
                    val style = getInt(R.styleable.actionCard2_titleTypeface, 0)
                    title.setTypeface(typeface, style)
                }

                if (hasValue(R.styleable.actionCard2_valueTypeface)) {
                    val typeface = value.typeface
                    val style = getInt(R.styleable.actionCard2_valueTypeface, 0)
                    value.setTypeface(typeface, style)
                }

            } finally {
                // finally returns the TypedArray even when a getter throws. It must not be read
                // afterwards.
                recycle()
            }
        }
    }

}
