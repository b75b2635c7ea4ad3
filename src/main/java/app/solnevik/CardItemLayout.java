package app.solnevik;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.nfg.fizkult.R;

/**
 * View binding for the item_card_row layout: an icon, a title with a subtitle under it, and an
 * arrow, in one row. Screens include it for their "add card" and "add SBP" rows.
 */
public final class CardItemLayout {
    public final LinearLayout rootView;
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;
    public final ImageView arrow;

    public CardItemLayout(LinearLayout rootView, ImageView icon, TextView title, TextView subtitle, ImageView arrow) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.arrow = arrow;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static CardItemLayout bind(View rootView) {
        int id = R.id.cardRowIcon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = R.id.cardRowTitle;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                id = R.id.cardRowSubtitle;
                TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (subtitle != null) {
                    id = R.id.cardRowArrow;
                    ImageView arrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (arrow != null) {
                        // Throws ClassCastException if the root is not a LinearLayout.
                        return new CardItemLayout((LinearLayout) rootView, icon, title, subtitle, arrow);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
