/*
 * Click handler that an ItemAdapter row installs at bind time. It passes the click to the holder's
 * callbacks, along with the item, position and adapter captured when it was created.
 */
package app.ui.common;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final ItemAdapter.ViewHolder holder;
    public final Object item;
    public final int position;
    public final ItemAdapter adapter;

    public ItemClickListener(ItemAdapter.ViewHolder holder, Object item, int position, ItemAdapter adapter) {
        this.holder = holder;
        this.item = item;
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        ItemAdapter.ViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Object item = this.item;
        Intrinsics.checkNotNullParameter(item, "$any");
        ItemAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "$adapter");
        View itemView = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        // Passes the row's itemView rather than the view argument; since this listener is set on
        // itemView, the two are the same view.
        holder.itemListener.onItemClick(itemView, item, this.position, adapter);
    }
}
