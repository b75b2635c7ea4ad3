/*
 * Inflates and binds loyalty cards whose width is computed from the screen width and the card's
 * place in the list. onCreateViewHolder checks seven child views by id and keeps five of them in a
 * LoyaltyCardBinding. onBindViewHolder reads the Loyalty at the position, shows the selected
 * marker for the current tier, toggles the edge dividers, and sets the card width and background
 * color.
 */
package loyalty2;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.common.DataAdapter;
import app.binding.LoyaltyCardBinding;
import app.model.Loyalty;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.nfg.fizkult.R;

public final class LoyaltyCardAdapter extends DataAdapter {

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_loyalty_card, viewGroup, false);
        // Each lookup sets missingId first, so the thrown message names the first absent view;
        // ivLogo and tvOwner must exist but are not kept in the binding.
        int missingId = R.id.card;
        MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.card);
        if (card != null) {
            missingId = R.id.dividerEnd;
            View dividerEnd = ViewBindings.findChildViewById(view, R.id.dividerEnd);
            if (dividerEnd != null) {
                missingId = R.id.dividerStart;
                View dividerStart = ViewBindings.findChildViewById(view, R.id.dividerStart);
                if (dividerStart != null) {
                    missingId = R.id.ivLogo;
                    if (ViewBindings.findChildViewById(view, R.id.ivLogo) != null) {
                        missingId = R.id.ivSelected;
                        ImageView ivSelected = (ImageView) ViewBindings.findChildViewById(view, R.id.ivSelected);
                        if (ivSelected != null) {
                            missingId = R.id.tvName;
                            TextView tvName = (TextView) ViewBindings.findChildViewById(view, R.id.tvName);
                            if (tvName != null) {
                                missingId = R.id.tvOwner;
                                if (ViewBindings.findChildViewById(view, R.id.tvOwner) != null) {
                                    LinearLayout root = (LinearLayout) view;
                                    LoyaltyCardBinding binding = new LoyaltyCardBinding(root, card, dividerEnd, dividerStart, ivSelected, tvName);
                                    return new CardViewHolder(binding);
                                }
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CardViewHolder cardHolder = (CardViewHolder) holder;
        Loyalty itemLoyalty = (Loyalty) data.get(position);
        LoyaltyCardBinding binding = cardHolder.binding;
        // Visibility values are View constants: 0 is VISIBLE and 8 is GONE.
        int dividerEndVisibility = 8;
        // A null getCurrent() counts as not current, so the marker is hidden.
        binding.ivSelected.setVisibility(Boolean.TRUE.equals(itemLoyalty.getCurrent()) ? 0 : 8);
        binding.tvName.setText(itemLoyalty.getName());

        int itemWidthDp;
        int screenMarginDp;
        int dividerStartVisibility;

        // itemWidthDp counts 16dp gaps to subtract and screenMarginDp is extra edge margin; the
        // first item gets one gap plus 8dp of margin and its start divider, while any other item
        // gets two gaps and no margin.
        if (position == 0) {
            itemWidthDp = 1;
            dividerStartVisibility = 0;
            screenMarginDp = 8;
        } else {
            itemWidthDp = 2;
            dividerStartVisibility = 8;
            screenMarginDp = 0;
        }
        binding.dividerStart.setVisibility(dividerStartVisibility);

        // The last item trades one gap for another 8dp of edge margin and shows its end divider; a
        // single-item list hits both branches, giving zero gaps, 16dp of margin and both dividers.
        if (position == data.size() - 1) {
            screenMarginDp += 8;
            itemWidthDp--;
            dividerEndVisibility = 0;
        }
        binding.dividerEnd.setVisibility(dividerEndVisibility);

        // Card width depends on the item's place in the list
        MaterialCardView cardView = binding.card;
        int parentWidthPx = binding.root.getContext().getResources().getDisplayMetrics().widthPixels;
        // Density comes from the system resources while the width comes from the view's context,
        // so the dp arithmetic assumes both describe the same display.
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Example at density 2 on a 1080px screen: the first card subtracts (int)(24*2)=48 plus
        // 32*1=32, giving 1000px; a middle card subtracts 32+64, giving 984px; a lone card
        // subtracts 64+0, giving 1016px.
        int totalMarginsPx = ((int) ((16 + screenMarginDp) * density)) + ((int) (16 * density) * itemWidthDp);
        int calculatedItemWidth = parentWidthPx - totalMarginsPx;

        ViewGroup.LayoutParams params = cardView.getLayoutParams();
        params.width = calculatedItemWidth;
        cardView.setLayoutParams(params);

        // getColor() must be a hex color without a leading '#', such as "1E88E5"; Color.parseColor
        // throws IllegalArgumentException for anything it cannot parse, including a null that
        // becomes "#null".
        cardView.setCardBackgroundColor(Color.parseColor("#" + itemLoyalty.getColor()));
    }

    public final class CardViewHolder extends RecyclerView.ViewHolder {
        public final LoyaltyCardBinding binding;

        public CardViewHolder(LoyaltyCardBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
