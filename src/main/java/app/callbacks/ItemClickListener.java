/*
 * Click listener that captures a row's callbacks object, view, bound item, position and adapter
 * when it is created, and on each click forwards them to holder.onItemClick. Because everything is
 * captured up front, the position passed is the one from binding time, not re-read from the
 * adapter.
 */
package app.callbacks;

import android.view.View;

import app.ui.common.ItemAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final ItemAdapter.ItemCallbacks holder;
    public final View itemView;
    public final Object any;
    public final ItemAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        int position = this.position;
        ItemAdapter.ItemCallbacks holder = this.holder;
        // Each captured reference is null-checked first, so a null makes the click throw before
        // the callback runs.
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(itemView, "$itemView");
        Object obj = any;
        Intrinsics.checkNotNullParameter(obj, "$any");
        ItemAdapter itemAdapter = adapter;
        Intrinsics.checkNotNullParameter(itemAdapter, "$adapter");
        holder.onItemClick(itemView, obj, position, itemAdapter);
    }

    public ItemClickListener(ItemAdapter.ItemCallbacks holder, View itemView, Object any, int position, ItemAdapter adapter) {
        this.holder = holder;
        this.itemView = itemView;
        this.any = any;
        this.position = position;
        this.adapter = adapter;
    }


}
