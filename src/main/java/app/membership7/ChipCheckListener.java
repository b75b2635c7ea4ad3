/*
 * Listens for check changes on one filter chip. It copies the new state into its Tag, asks the
 * adapter to rebind every row, and recolours the chip's text: white when checked, gray3 when not.
 */
package app.membership7;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.nfg.fizkult.R;

import app.model.Tag;
import androidx.core.content.ContextCompat;

public final class ChipCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final Tag tag;
    public final PriceListFilterAdapter adapter;
    public final Chip chip;
    public final PriceListFilterAdapter.TagGroupViewHolder holder;

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The tag is the source of truth. Rebinding rebuilds every chip from tag.isEnabled(), so
        // this write must come before notifyDataSetChanged.
        tag.setEnabled(isChecked);
        adapter.notifyDataSetChanged();
        chip.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), isChecked ? R.color.white : R.color.gray3));
    }

    public ChipCheckListener(Tag tag, PriceListFilterAdapter adapter, Chip chip, PriceListFilterAdapter.TagGroupViewHolder holder) {
        this.tag = tag;
        this.adapter = adapter;
        this.chip = chip;
        this.holder = holder;
    }
}
