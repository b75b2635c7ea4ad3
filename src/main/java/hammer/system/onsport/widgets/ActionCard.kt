/*
 * Renders a settings-style row inflated from action_card: a left icon, a title, a description, a
 * value on the right, an arrow icon, and top and bottom separators. The constructor reads the
 * ActionCard styled attributes by index to choose the visibility, text, one of six text presets
 * and the typefaces. After that, the titleText, descriptionText, valueText and iconRes setters
 * change single parts, and bindCard resets the whole row in one call. Empty text hides its view
 * instead of leaving a blank gap.
 */
package hammer.system.onsport.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.nfg.fizkult.R

class ActionCard @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null, defStyleAttr: Int=0)
    : LinearLayout(context, attrs, 0) {

    /**
     * These are assigned in init from the inflated layout and must exist before any setter below
     * touches them.
     */
    var icon: ImageView
    var title: TextView
    var description: TextView

    var iconRight: ImageView
    var value: TextView
    var topSeparator: View
    var bottomSeparator: View


    /**
     * The initializer writes the backing field directly, so the setter first runs when a caller
     * assigns, which is after init has bound the views.
     */
    var titleText:String? = null
        set(value) {
            // Null and "" both hide the title; the value is stored even when the view is hidden.
            if(value != null && value.isNotEmpty())
            {
                this.title.text = value
                this.title.visibility = View.VISIBLE
            }
            else
                this.title.visibility = View.GONE
            field = value
        }

    var descriptionText:String? = null
        set(value) {
            if(value != null && value.isNotEmpty())
            {
                this.description.text = value
                this.description.visibility = View.VISIBLE
            }
            else
                this.description.visibility = View.GONE
            field = value
        }
    var valueText:String? = null
        set(value) {
            if(value != null && value.isNotEmpty() )
            {
                this.value.text = value
                this.value.visibility = View.VISIBLE
            }
            else
                this.value.visibility = View.GONE
            field = value
        }

    // Write-only: the resource is applied to the icon and not stored
    var iconRes:Int?
        get() = null
        set(value) {
            // A null value leaves the current icon and its visibility unchanged and does not hide
            // it.
            if(value != null) {
                icon.setImageDrawable(ContextCompat.getDrawable(context, value))
                icon.visibility = View.VISIBLE
            }
        }


    init {
        val inflater = LayoutInflater.from(context)
        // With attachToRoot set to true, the layout's children are added to this LinearLayout and
        // inflate returns it, so the lookups below search this card.
        val rootView = inflater.inflate(R.layout.action_card, this, true)

        icon = rootView.findViewById(R.id.icon)

        title = rootView.findViewById(R.id.title)
        description = rootView.findViewById(R.id.description)
        iconRight = rootView.findViewById(R.id.arrowRight)
        value = rootView.findViewById(R.id.tvValue)
        topSeparator = rootView.findViewById(R.id.separatorTop)
        bottomSeparator = rootView.findViewById(R.id.separatorBottom)
        val arr = context.theme.obtainStyledAttributes(attrs, R.styleable.ActionCard, 0,0)

        try {
            // A missing drawable at index 5 hides the left icon entirely.
            val iconDrawable = arr.getDrawable(5)

            if(iconDrawable == null)
                icon.visibility = View.GONE
            else
                icon.setImageDrawable(iconDrawable)

            // A colour of 0 counts as no tint, so a fully transparent tint can't be set this way.
            val tintColor = arr.getColor(8, 0)
            if (tintColor != 0)
                icon.imageTintList = ColorStateList.valueOf(tintColor)

            val iconRightDrawable = arr.getDrawable(7)
            if(iconRightDrawable == null)
                iconRight.visibility = View.GONE
            else {
                iconRight.setImageDrawable(iconRightDrawable)
               iconRight.visibility = View.VISIBLE

            }

            // This flag can show the arrow even without a drawable at index 7, in which case the
            // layout's own image stays.
            if(arr.getBoolean(9, false))
                iconRight.visibility = View.VISIBLE

            // This writes the view directly, so titleText stays null, and a missing string leaves
            // the title empty but visible.
            title.text = arr.getString(13)

            value.text = arr.getString(16)

            // Both separators default to visible when their attribute is absent.
            topSeparator.visibility = if(arr.getBoolean(11, true)) View.VISIBLE else View.GONE
            bottomSeparator.visibility =
                if (arr.getBoolean(10, true))
                    View.VISIBLE
                else
                    View.GONE

            val descriptionText = arr.getString(4)

            if(descriptionText.isNullOrEmpty())
                description.visibility = View.GONE
            else {
                description.text = arr.getString(4)
                description.visibility = View.VISIBLE
            }

            // The integer at index 2 picks a text preset, and the default 0 restyles the
            // description. Values outside 0 to 5 keep the layout's styles. Each branch uses
            // setTextAppearance(int) on API 23 and later and the Context overload below that.
            when (arr.getInt(2, 0)) {
                0 -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        description.setTextAppearance(R.style.tv14Normal)
                        description.setTextColor(context.getColor(R.color.text_caption))


                    } else {
                        description.setTextAppearance(context, R.style.tv14Normal)
                        description.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.text_caption
                            )
                        )
                    }

                }
                1 -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {


                        // With no description, the title gets tv16Normal; otherwise title and
                        // description share tv14Normal.
                        if (descriptionText.isNullOrEmpty())
                            title.setTextAppearance(R.style.tv16Normal)
                        else{
                            title.setTextAppearance(R.style.tv14Normal)
                            description.setTextAppearance(R.style.tv14Normal)
                        }
                        // The colour is set after the text appearance because the appearance may
                        // carry its own colour, which this overrides.
                        title.setTextColor(context.getColor(R.color.text_caption))
                    } else {
                        if (descriptionText.isNullOrEmpty()) {
                            title.setTextAppearance(context, R.style.tv16Normal)


                        } else{
                            title.setTextAppearance(context, R.style.tv14Normal)
                            description.setTextAppearance(context, R.style.tv14Normal)
                        }

                        title.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.text_caption
                            )
                        )
                    }

                }
                2 -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        value.setTextAppearance(R.style.tv14SemiBold)
                    else
                        value.setTextAppearance(context, R.style.tv14SemiBold)


                }
                3 -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        title.setTextAppearance(R.style.BaseRegularText_Large)
                        value.setTextAppearance(R.style.BaseRegularText_Large)
                    }
                    else{
                        title.setTextAppearance(context, R.style.BaseRegularText_Large)
                        value.setTextAppearance(context, R.style.BaseRegularText_Large)
                    }


                }
                4 -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        value.setTextAppearance(R.style.tv14Normal)
                        value.setTextColor(context.getColor(R.color.text_caption))


                    } else {
                        value.setTextAppearance(context, R.style.tv14Normal)
                        value.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.text_caption
                            )
                        )
                    }

                }

                5 -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        title.setTextAppearance(R.style.tv14Normal)
                        title.setTextColor(context.getColor(R.color.text_caption))


                    } else {
                        title.setTextAppearance(context, R.style.tv14Normal)
                        title.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.text_caption
                            )
                        )
                    }


                }
            }

            // The style at index 12 is combined with the title's current typeface only when the
            // attribute is present.
            if(arr.hasValue(12))
                title.setTypeface(title.typeface, arr.getInt(12, Typeface.NORMAL))


            // The description uses the same index 12 without a presence check, falling back to
            // NORMAL.
            description.setTypeface(description.typeface, arr.getInt(12, Typeface.NORMAL))

            if(arr.hasValue(15))
                value.setTypeface(value.typeface, arr.getInt(15, Typeface.NORMAL))
        }
        finally {
            // The typed array must be recycled, and finally does this even if reading an attribute
            // throws.
            arr.recycle()
        }

    }

    companion object {

        /**
         * This is an extension on ActionCard declared in the companion. Kotlin callers need it in
         * scope, and Java calls it as a static method with the card as its first argument, with
         * overloads for the defaults. It sets every part, so a card bound before keeps no old
         * icon, value or click listener.
         */
        @JvmStatic
        @JvmOverloads
        fun ActionCard.bindCard(
            title: String,
            description: String? = null,
            iconRes: Int = -1,
            showArrow: Boolean = true
        ){

            // The title view is set directly, so titleText is not updated.
            this.title.text = title

            // -1 means no icon
            if(iconRes != -1)
                // The property setter also makes the icon visible again if an earlier bind hid it.
                this.iconRes = iconRes
            else
                this.icon.visibility = View.GONE

            // A null description hides the view, but "" leaves it visible and empty, unlike the
            // descriptionText setter.
            description?.let {
                this.description.visibility = View.VISIBLE
                this.description.text  = it

            } ?: run { this.description.visibility = View.GONE }

            // The value is always hidden here; assign valueText after binding to show one.
            this.value.visibility = View.GONE

            if(showArrow)
                iconRight.visibility = View.VISIBLE
            else
                iconRight.visibility = View.GONE

            // Any earlier click listener is removed, so a caller has to set its listener after
            // bindCard.
            setOnClickListener(null)

        }
    }



}
