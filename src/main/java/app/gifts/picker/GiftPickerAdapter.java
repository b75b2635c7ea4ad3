/*
 * Shows the gifts of one membership gift group as a RecyclerView list with two row kinds:
 * checkable gift rows, and a gym-picker ActionCard for access-type gifts. The constructor changes
 * the items list it receives in place: each non-access gift with a quantity above one gets extra
 * rows, then all rows are sorted by gift type. Row state comes from the mutable selectedGifts,
 * selectedGyms and readOnly fields. Clicks go to the GiftClickListener and GymSelectionListener
 * that the owner assigns. After changing any of these fields, the owner has to notify the adapter
 * so rows are bound again.
 */
package app.gifts.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.y;
import androidx.recyclerview.widget.RecyclerView;

import com.nfg.fizkult.R;
import com.stfalcon.chatkit.messages.f_2;

import util.PriceFormatter;

import formatters.GymNameFormatter;

import hammer.system.onsport.widgets.ActionCard;


import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import app.ui.items.ClickHandler;

import app.model.MembershipGiftGroup;
import app.model.MembershipPriceItemGift;
import app.model.ProductType;
import app.model.GymId;

import kotlin.comparisons.ComparisonsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import androidx.core.content.ContextCompat;

public final class GiftPickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;

    /**
     * Shared with the caller and mutated by the constructor, which appends copy rows and then
     * sorts.
     */
    public final ArrayList<MembershipPriceItemGift> items;

    /**
     * Gyms chosen for the access row. Its size picks the card's description text, its right icon
     * and that icon's click behaviour.
     */
    public final ArrayList<GymId> selectedGyms;

    /**
     * View type used for access gifts; every other gift gets 0. onCreateViewHolder maps 0 to the
     * divider row layout and any other value to the action card.
     */
    public final int actionCardViewType;
    public GiftClickListener giftClickListener;
    public GymSelectionListener gymListener;

    /**
     * Checked with contains, so a gift row shows as selected only when an equal item is in this
     * list.
     */
    public ArrayList<MembershipPriceItemGift> selectedGifts;
    /**
     * When true, unselected gift rows and an access card with no gyms are drawn with the lighter
     * text color.
     */
    public boolean readOnly;

    public interface GiftClickListener {
        void onGiftClick(MembershipPriceItemGift gift);
    }

    public interface GymSelectionListener {
        void onGymsSelected(ArrayList<GymId> selectedGyms);

        void onSelectionCleared();
    }

    /**
     * Holder for ordinary gift rows inflated from the divider layout.
     */
    public static final class DividerViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;

        public DividerViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Holder whose itemView is the inflated ActionCard; onBindViewHolder casts itemView to
     * ActionCard directly.
     */
    public static final class ActionCardViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;

        public ActionCardViewHolder(View view) {
            super(view);
        }
    }

    // Orders gifts by gift type, descending.
    public static final class SortComparator<T> implements Comparator {
        @Override
        public final int compare(Object first, Object second) {
            // Passing second before first reverses the natural order. Enum types compare by
            // declaration order, and compareValues ranks null below non-null, so rows with a null
            // gift type end up last.
            return ComparisonsKt.compareValues(((MembershipPriceItemGift) second).getGiftType(), ((MembershipPriceItemGift) first).getGiftType());
        }
    }

    /**
     * Example: items holding one access gift and one non-access gift with quantity 3 end up as
     * four rows: the original, two quantity-1 copies, and the access row, in sorted order.
     */
    public GiftPickerAdapter(Context context, ArrayList<MembershipPriceItemGift> items, MembershipGiftGroup membershipGiftGroup) {
        this.context = context;
        this.items = items;
        this.actionCardViewType = 1;
        this.selectedGyms = new ArrayList<>();
        this.selectedGifts = new ArrayList<>();
        Integer availableQuantity = membershipGiftGroup.getAvailableQuantity();
        if (availableQuantity != null) {
            availableQuantity.intValue();
        }
        // Non-access gifts are collected into a separate list first, so the expansion loop below
        // never iterates over items while appending to it.
        ArrayList<MembershipPriceItemGift> nonAccessGifts = new ArrayList<>();
        for (MembershipPriceItemGift gift : items) {
            if (gift.getGiftType() != ProductType.access) {
                nonAccessGifts.add(gift);
            }
        }
        // Gifts with a quantity above one get an extra single-quantity row per unit.
        for (MembershipPriceItemGift membershipPriceItemGift : nonAccessGifts) {
            Integer quantity = membershipPriceItemGift.getQuantity();
            if (quantity != null) {
                int quantityValue = quantity.intValue();
                if (quantityValue > 1) {
                    // copy starts at 2 because the original row already stands for the first unit.
                    // Each copy keeps uid, name, type and gym list but has quantity 1, so quantity
                    // 3 adds two rows.
                    for (int copy = 2; copy <= quantityValue; copy++) {
                        this.items.add(new MembershipPriceItemGift(membershipPriceItemGift.getGiftUid(), membershipPriceItemGift.getGiftName(), membershipPriceItemGift.getGiftType(), Integer.valueOf(1), membershipPriceItemGift.getGymList()));
                    }
                }
            }
        }
        List<MembershipPriceItemGift> allItems = this.items;
        // Lists with zero or one row are left as they are.
        if (allItems.size() > 1) {
            CollectionsKt.sortWith(allItems, new SortComparator<>());
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Only access gifts use the action card type; all other gift types, including null, use 0.
        return this.items.get(position).getGiftType() == ProductType.access ? this.actionCardViewType : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ArrayList<MembershipPriceItemGift> items = this.items;
        // Each holder matches exactly one of the two instanceof branches, so at most one block
        // runs per bind.
        if (holder instanceof DividerViewHolder) {
            MembershipPriceItemGift item = items.get(position);
            Intrinsics.checkNotNullExpressionValue(item, "items[position]");
            ArrayList<MembershipPriceItemGift> selectedGifts = this.selectedGifts;
            GiftClickListener giftClickListener = this.giftClickListener;
            boolean readOnly = this.readOnly;
            // The list size is used to find the last row for its rounded bottom and hidden
            // separator.
            int size = items.size();
            ((TextView) holder.itemView.findViewById(R.id.title)).setText(item.getGiftName());
            // Selected gifts always use the dark text and the filled check icon, even in read-only
            // mode.
            if (selectedGifts.contains(item)) {
                TextView textView = (TextView) holder.itemView.findViewById(R.id.title);
                PriceFormatter.setTextColor(textView, R.color.textDark);
                ((ImageView) holder.itemView.findViewById(R.id.imgSelected)).setImageResource(R.drawable.ic_ok_filled);
            } else {
                TextView textView2 = (TextView) holder.itemView.findViewById(R.id.title);
                if (readOnly) {
                    PriceFormatter.setTextColor(textView2, R.color.textLighter);
                } else {
                    PriceFormatter.setTextColor(textView2, R.color.textDark);
                }
                ((ImageView) holder.itemView.findViewById(R.id.imgSelected)).setImageResource(R.drawable.checkbox_off);
            }
            // The plain background is set first so recycled views lose old shapes. Then the first
            // row gets rounded top corners and the last row rounded bottom corners; a single row
            // gets only the top shape, because position 0 is checked first.
            holder.itemView.setBackgroundResource(R.color.backgroundMainOn);
            if (position == 0) {
                holder.itemView.setBackgroundResource(R.drawable.background_rounded16_top);
            } else if (size - 1 == position) {
                holder.itemView.setBackgroundResource(R.drawable.background_rounded16_bottom);
            }
            ((ImageView) holder.itemView.findViewById(R.id.imgSelected)).setVisibility(0);
            // The listener takes giftClickListener as it is at bind time, so assigning a new
            // listener affects only rows bound afterward.
            holder.itemView.setOnClickListener(new f_2(12, giftClickListener, item));
            // On the last row the bottom separator is hidden with GONE (8); every other row shows
            // it with VISIBLE (0).
            holder.itemView.findViewById(R.id.separatorBottom).setVisibility(position == size - 1 ? 8 : 0);
        }
        if (holder instanceof ActionCardViewHolder) {
            MembershipPriceItemGift item = items.get(position);
            Intrinsics.checkNotNullExpressionValue(item, "items[position]");
            ArrayList<GymId> selectedGyms = this.selectedGyms;
            GymSelectionListener gymSelectionListener = this.gymListener;
            boolean readOnly = this.readOnly;
            ActionCard actionCard = (ActionCard) holder.itemView;
            // 8 is View.GONE and 0 is View.VISIBLE.
            actionCard.getTopSeparator().setVisibility(8);
            actionCard.getIconRight().setVisibility(0);
            actionCard.setTitleText(((ActionCard) holder.itemView).getContext().getString(R.string.gifts_picker_gift_gym_picker_row_title));
            Context context = ((ActionCard) holder.itemView).getContext();
            List shownGyms;
            String postfix;
            Function1 transform;
            int defaultsMask;
            // With more than two gyms, only the first two are named and a postfix is built from
            // the and_more string and the remaining count. Example: five gyms show two names plus
            // that string with 3.
            if (selectedGyms.size() > 2) {
                shownGyms = CollectionsKt.take(selectedGyms, 2);
                String string = context.getString(R.string.and_more);
                postfix = y.h(new Object[]{selectedGyms.size() - 2}, 1, string, "format(format, *args)");
                transform = GymNameFormatter.INSTANCE;
                defaultsMask = 26;
            } else {
                transform = GymNameFormatter.INSTANCE;
                shownGyms = selectedGyms;
                postfix = "";
                defaultsMask = 30;
            }
            // Gym names pass through GymNameFormatter and are joined with ", ". A limit of -1
            // means no truncation, so the "..." marker never appears.
            actionCard.setDescriptionText(CollectionsKt.joinToString(shownGyms, ", ", "", postfix, -1, "...", transform));
            ArrayList<GymId> gymList = item.getGymList();
            // A card click listener is set only when the gift has a gym list; it passes that list
            // to gymSelectionListener.
            if (gymList != null) {
                actionCard.setOnClickListener(new ClickHandler(11, gymSelectionListener, gymList));
            }
            TextView title;
            int titleColor;
            // With gyms selected, the right icon is a cross whose click goes to
            // gymSelectionListener. With none selected, it is an arrow with its click listener
            // removed.
            if (selectedGyms.size() > 0) {
                ImageView iconRight = actionCard.getIconRight();
                Context iconContext = actionCard.getContext();
                // Ensures the drawable helper class is initialized.
                iconRight.setImageDrawable(ContextCompat.getDrawable(iconContext, R.drawable.ic_cross));
                actionCard.getIconRight().setOnClickListener(new app.listitems.ClickHandler(22, gymSelectionListener));
                title = actionCard.getTitle();
                titleColor = R.color.textDark;
            } else {
                ImageView iconRight = actionCard.getIconRight();
                Context iconContext = actionCard.getContext();
                // Ensures the drawable helper class is initialized.
                iconRight.setImageDrawable(ContextCompat.getDrawable(iconContext, R.drawable.ic_arrow_point_to_right));
                actionCard.getIconRight().setOnClickListener(null);
                title = actionCard.getTitle();
                if (readOnly) {
                    titleColor = R.color.textLighter;
                } else {
                    titleColor = R.color.textDark;
                }
            }
            // The title is dark whenever gyms are selected; it is lighter only when nothing is
            // selected and readOnly is set.
            PriceFormatter.setTextColor(title, titleColor);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = this.context;
        // viewType 0 inflates the divider row. Any other value inflates item_action_card, whose
        // root the bind code casts to ActionCard.
        if (viewType == 0) {
            View viewInflate = LayoutInflater.from(context).inflate(R.layout.item_simple_data_picker_divider, parent, false);
            return new DividerViewHolder(viewInflate);
        }
        View viewInflate2 = LayoutInflater.from(context).inflate(R.layout.item_action_card, parent, false);
        return new ActionCardViewHolder(viewInflate2);
    }
}
