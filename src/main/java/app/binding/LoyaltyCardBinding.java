/*
 * Holds the views of one loyalty card row so an adapter can reach them without looking them up.
 * The constructor only stores the views it gets and does not inflate, find or change any of them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/**
 * View binding of item_loyalty_card (loyalty2.LoyaltyCardAdapter): the card, its two dividers, the
 * current-level mark and the level name.
 */
public final class LoyaltyCardBinding {
    public final LinearLayout root;
    public final MaterialCardView card;
    public final View dividerEnd;
    public final View dividerStart;
    public final ImageView ivSelected;
    public final TextView tvName;

    /**
     * Each argument goes to the field of the same name, in the order callers must pass them.
     */
    public LoyaltyCardBinding(LinearLayout root, MaterialCardView card, View dividerEnd, View dividerStart, ImageView ivSelected, TextView tvName) {
        this.root = root;
        this.card = card;
        this.dividerEnd = dividerEnd;
        this.dividerStart = dividerStart;
        this.ivSelected = ivSelected;
        this.tvName = tvName;
    }
}
