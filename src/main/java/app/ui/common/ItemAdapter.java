/*
 * RecyclerView adapter for a single row layout that delegates binding and click handling to an
 * ItemCallbacks implementation. onCreateViewHolder inflates layoutRes and gives each holder the
 * current callbacks. onBindViewHolder calls onBind, then installs an ItemClickListener that sends
 * clicks back through the same callbacks. Items and listener must be set, through the
 * three-argument constructor or through setItems and the field, before the list is laid out;
 * otherwise the getters and holder creation throw UninitializedPropertyAccessException.
 */
package app.ui.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ItemAdapter extends RecyclerView.Adapter {
    public ArrayList<?> items;
    public int layoutRes;
    public ItemCallbacks listener;

    public interface ItemCallbacks {

        void onBind(View view, Object item, int index, ItemAdapter adapter);

        /**
         * Clicks do nothing unless an implementation overrides this.
         */
        default void onItemClick(View view, Object item, int index, ItemAdapter adapter) {
        }

        public static final class DefaultItemCallbacks {

            /**
             * Only checks its arguments for null and otherwise does nothing.
             */
            public static void noOp(View itemView, Object any, ItemAdapter adapter) {
                Intrinsics.checkNotNullParameter(itemView, "itemView");
                Intrinsics.checkNotNullParameter(any, "any");
                Intrinsics.checkNotNullParameter(adapter, "adapter");
            }
        }
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Captured when the holder is created, so reassigning the adapter's listener later affects
         * only holders created after that.
         */
        public final ItemCallbacks itemListener;

        public ViewHolder(View view, ItemCallbacks itemListener) {
            super(view);
            this.itemListener = itemListener;
        }
    }

    /**
     * Leaves items and listener unset, and layoutRes at 0.
     */
    public ItemAdapter() {
    }

    public ItemAdapter(ArrayList<?> items, int layoutRes, ItemCallbacks listener) {
        this();
        this.items = items;
        this.layoutRes = layoutRes;
        this.listener = listener;
    }

    public final ArrayList<?> getItems() {
        ArrayList<?> items = this.items;
        if (items != null) {
            return items;
        }
        Intrinsics.throwUninitializedPropertyAccessException("items");
        throw null;
    }

    @Override
    public final int getItemCount() {
        ArrayList<?> items = this.items;
        if (items != null) {
            return items.size();
        }
        Intrinsics.throwUninitializedPropertyAccessException("items");
        throw null;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The view is inflated without attaching it, because RecyclerView adds it to the parent
        // itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(this.layoutRes, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context).inf\u2026layoutRes, parent, false)");
        ItemCallbacks itemCallbacks = this.listener;
        if (itemCallbacks != null) {
            return new ViewHolder(inflate, itemCallbacks);
        }
        Intrinsics.throwUninitializedPropertyAccessException("onViewLoadedListener");
        throw null;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        ArrayList<?> items = this.items;
        if (items != null) {
            Object item = items.get(position);
            Intrinsics.checkNotNullExpressionValue(item, "items[position]");
            View view = viewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            viewHolder.itemListener.onBind(view, item, position, this);
            // Each bind sets a new listener that replaces the previous one and carries this bind's
            // item and position.
            viewHolder.itemView.setOnClickListener(new ItemClickListener(viewHolder, item, position, this));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("items");
        throw null;
    }

    public final void setItems(ArrayList<?> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        // Signals a full data change, so every visible row is rebound, with no per-item animation.
        notifyDataSetChanged();
    }

    /**
     * Delegates to setItems and gives the same full refresh.
     */
    public final void updateData(ArrayList<?> items) {
        setItems(items);
    }

    /**
     * The rows read the selections when they are bound, so a new selection list only redraws them;
     * a null list leaves them as they are.
     */
    public final void updateSelections(ArrayList<?> selections) {
        if (selections != null) {
            notifyDataSetChanged();
        }
    }
}
