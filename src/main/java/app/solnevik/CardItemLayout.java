package app.solnevik;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nfg.fizkult.R;

/**
 * View binding of card_item_layout, the "add a card" / "add SBP" row included in the payment and
 * payment cards screens: an icon, a title with a subtitle, and an arrow.
 */
public final class CardItemLayout implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;
    public final ImageView arrow;

    private CardItemLayout(LinearLayout rootView, ImageView icon, TextView title, TextView subtitle, ImageView arrow) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.arrow = arrow;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static CardItemLayout bind(View rootView) {
        int id = R.id.icon;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                id = R.id.subtitle;
                TextView subtitle = ViewBindings.findChildViewById(rootView, id);
                if (subtitle != null) {
                    id = R.id.arrow;
                    ImageView arrow = ViewBindings.findChildViewById(rootView, id);
                    if (arrow != null) {
                        return new CardItemLayout((LinearLayout) rootView, icon, title, subtitle, arrow);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
