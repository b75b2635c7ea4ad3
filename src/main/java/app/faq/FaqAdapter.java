/*
 * Shows FAQ questions as one grouped card in a RecyclerView, where each row can open to show its
 * answer. onCreateViewHolder inflates a single row layout, and FaqViewHolder keeps that layout's
 * background. onBindViewHolder chooses a rounded background and a divider from the row's place in
 * the list, fills in the question and answer, and sets the arrow and answer visibility from the
 * item's expanded flag. A click goes to FaqItemClickListener, which flips that flag on the shared
 * FaqQuestion and rebinds the row. The open or closed state therefore lives in the items list, not
 * in the views.
 */
package app.faq;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nfg.fizkult.R;

import app.model.FaqQuestion;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import androidx.appcompat.content.res.AppCompatResources;

public final class FaqAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to load the row backgrounds and to inflate rows; the arrow icons are loaded from the
     * row view's own context instead.
     */
    public final Context context;

    /**
     * Held by reference, not copied. getItemCount and onBindViewHolder read it on every call, and
     * click listeners change each FaqQuestion's expanded flag in place.
     */
    public final ArrayList<FaqQuestion> items;

    public FaqAdapter(Context context, ArrayList<FaqQuestion> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holderDefault
            , int position) {

        // Throws if the holder is null; a holder of any other type fails the instanceof check and
        // is left untouched.
        Intrinsics.checkNotNullParameter(holderDefault, "holder");
        if (holderDefault instanceof FaqViewHolder) {

            FaqViewHolder holder = (FaqViewHolder) holderDefault;
            FaqQuestion item = this.items.get(position);
            Intrinsics.checkNotNullExpressionValue(item, "items[position]");
            FaqQuestion faqQuestion = item;

            // Rows are recycled, so each branch below sets both the background and the divider
            // visibility. Leaving either out would let a row keep the look of the row it was bound
            // to before.
            if (getItemCount() == 1) {
                // A single item is the whole card, so it is fully rounded and has no divider below
                // it.
                holder.itemView.setBackground(AppCompatResources.getDrawable(context, R.drawable.background_rounded16));
                View divider = holder.itemView.findViewById(R.id.divider);
                divider.setVisibility(View.GONE);
            } else {
                // Example with 3 items: row 0 gets the top background and a divider, row 1 gets
                // its layout background and a divider, and row 2 gets the bottom background with no divider.
                if (position == 0) {
                    holder.itemView.setBackground(AppCompatResources.getDrawable(context, R.drawable.background_rounded16_top));
                    View divider = holder.itemView.findViewById(R.id.divider);
                    divider.setVisibility(View.VISIBLE);
                } else if (position == getItemCount() - 1) {
                    holder.itemView.setBackground(AppCompatResources.getDrawable(context, R.drawable.background_rounded16_bottom));
                    View divider = holder.itemView.findViewById(R.id.divider);
                    divider.setVisibility(View.GONE);
                } else {
                    // Middle rows restore the background from the layout and show the divider.
                    holder.itemView.setBackground(holder.defaultBackground);
                    View divider = holder.itemView.findViewById(R.id.divider);
                    divider.setVisibility(View.VISIBLE);
                }
            }

            TextView tvQuestion = holder.itemView.findViewById(R.id.tvQuestion);
            tvQuestion.setText(faqQuestion.getQuestion());
            TextView tvAnswer = holder.itemView.findViewById(R.id.tvAnswer);
            tvAnswer.setText(faqQuestion.getAnswer());
            // A new listener is made on each bind and keeps the position this bind used; type 0
            // makes it toggle faqQuestion.expanded and rebind this row.
            holder.itemView.setOnClickListener(new FaqItemClickListener(faqQuestion
                    , this, position, 0));

            // Because the flag is read from the model, a rebind after scrolling or after a click
            // shows the same open or closed state.
            if (faqQuestion.expanded) {
                ((ImageView) holder.itemView.findViewById(R.id.imgExpand)).setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.ic_arrow_point_top));
                holder.itemView.findViewById(R.id.tvAnswer).setVisibility(View.VISIBLE);
            } else {
                ((ImageView) holder.itemView.findViewById(R.id.imgExpand)).setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.ic_arrow_point_bottom));
                holder.itemView.findViewById(R.id.tvAnswer).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // viewType is not read, so every row uses this layout; attachToRoot is false because
        // RecyclerView adds the view to the parent itself.
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_faq_question, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "from(context).inflate(\n \u2026      false\n            )");

        return new FaqViewHolder(itemView);
    }

    public final class FaqViewHolder extends RecyclerView.ViewHolder {

        /**
         * Read in the constructor, before onBindViewHolder replaces the background, so it holds
         * the layout's background and lets a middle row get it back after the view served as a
         * first or last row.
         */
        private final Drawable defaultBackground;

        public FaqViewHolder(View itemView) {
            super(itemView);
            this.defaultBackground = itemView.getBackground();
        }
    }
}
