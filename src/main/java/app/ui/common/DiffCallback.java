/*
 * DiffUtil callback over two lists that decides both item identity and item content the same way,
 * by equals on the elements at the given positions.
 */
package app.ui.common;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class DiffCallback<T> extends DiffUtil.Callback {

    public final List<T> oldItems;
    public final List<T> newItems;

    /**
     * Keeps the caller's list references, so the sizes and elements read during a diff are
     * whatever those lists hold at that moment.
     */
    public DiffCallback(ArrayList oldItems, List newItems) {
        Intrinsics.checkNotNullParameter(oldItems, "oldItems");
        Intrinsics.checkNotNullParameter(newItems, "newItems");
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public final int getOldListSize() {
        return this.oldItems.size();
    }

    @Override
    public final int getNewListSize() {
        return this.newItems.size();
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        T oldItem = this.oldItems.get(oldItemPosition);
        T newItem = this.newItems.get(newItemPosition);
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        T oldItem = this.oldItems.get(oldItemPosition);
        T newItem = this.newItems.get(newItemPosition);
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
