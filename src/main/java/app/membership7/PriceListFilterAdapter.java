/*
 * Shows price-list filter groups in a RecyclerView, one row per group, each row holding a
 * ChipGroup with one checkable chip per tag. The constructor sorts each group's tags by weight
 * before anything is bound. Each bind rebuilds that row's chips from the tags' enabled flags. It
 * attaches a ChipCheckListener that writes chip changes back into the Tag and rebinds all rows.
 */
package app.membership7;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.nfg.fizkult.R;

import app.model.PriceListFilterGroup;
import app.model.Tag;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import androidx.core.content.ContextCompat;

public final class PriceListFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final ArrayList<PriceListFilterGroup> tagGroups;
    public final ArrayList<Tag> flatTags;

    public static interface FilterListener {
        public abstract void onFilterChanged();
    }

    /**
     * Holds no view references; onBindViewHolder looks up tvGroupName, divider and chipGroup by id
     * on each bind.
     */
    public final class TagGroupViewHolder extends RecyclerView.ViewHolder {
        public TagGroupViewHolder(View view) {
            super(view);
        }
    }

    public PriceListFilterAdapter(Context context, ArrayList<PriceListFilterGroup> arrayList, FilterListener filterListener) {
        this.context = context;
        this.tagGroups = arrayList;
        this.flatTags = new ArrayList<>();
        // Sorts each group's tag list in place, lightest weight first, so the caller's lists are
        // reordered too. A null list or one with fewer than two tags is left as it is.
        for (PriceListFilterGroup group : arrayList) {
            List<Tag> tags = group.tags;
            if (tags != null && tags.size() > 1) {
                CollectionsKt.sortWith(tags, new TagPriceComparator<>());
            }
        }
        Log.e("PriceListFilterAdapter", "Tag Groups: " + this.tagGroups);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // One row per group; the tags are not counted as rows.
        return this.tagGroups.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TagGroupViewHolder) {
            TagGroupViewHolder tagGroupViewHolder = (TagGroupViewHolder) holder;
            Object obj = this.tagGroups.get(position);
            PriceListFilterGroup tagGroup = (PriceListFilterGroup) obj;
            ((TextView) tagGroupViewHolder.itemView.findViewById(R.id.tvGroupName)).setText(tagGroup.groupName);
            tagGroupViewHolder.itemView.findViewById(R.id.divider).setVisibility(position == this.flatTags.size() - 1 ? 8 : 0);
            ((ChipGroup) tagGroupViewHolder.itemView.findViewById(R.id.chipGroup)).removeAllViews();
            List<Tag> tags = tagGroup.tags;
            if (tags != null) {
                for (final Tag tag : tags) {
                    Context context = tagGroupViewHolder.itemView.getContext();
                    final String tagText = String.valueOf(tag.getTag());
                    final boolean isEnabled = tag.isEnabled();
                    // Chips are built in code on every bind. Their checked state comes from
                    // tag.isEnabled(), so a selection survives rebinding.
                    final Chip chip = new Chip(context, null);
                    chip.setText(tagText);
                    chip.setCheckable(true);
                    chip.setChecked(isEnabled);
                    chip.setTextSize(14F);
                    chip.setChipStartPadding(16F);
                    chip.setChipEndPadding(16F);
                    chip.setCheckedIconVisible(false);
                    chip.setChipStrokeWidth(4F);
                    chip.setChipStrokeColorResource(R.color.chip_stroke_color);
                    chip.setChipBackgroundColorResource(R.color.transparent);
                    // Bound chips start red when enabled and gray3 otherwise. After a tap,
                    // ChipCheckListener switches the colour until the next rebind.
                    chip.setTextColor(ContextCompat.getColor(context, isEnabled ? R.color.red : R.color.gray3));
                    // The listener is attached after setChecked, so the initial check state set
                    // above does not fire it.
                    chip.setOnCheckedChangeListener(new ChipCheckListener(tag, this, chip, tagGroupViewHolder));
                    ((ChipGroup) tagGroupViewHolder.itemView.findViewById(R.id.chipGroup)).addView(chip);
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent for its layout params, but not attached, because
        // RecyclerView attaches it.
        return new TagGroupViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_price_list_filter, parent, false));
    }
}
