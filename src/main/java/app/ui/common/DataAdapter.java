/*
 * Base RecyclerView adapter that keeps its rows in one list. On each setData call it computes a
 * DiffUtil diff against the old contents, so only changed rows are notified.
 */
package app.ui.common;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class DataAdapter<DATA, HOLDER extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<HOLDER> {
    public final ArrayList<DATA> data = new ArrayList<>();

    public final void setData(List<? extends DATA> list) {
        Intrinsics.checkNotNullParameter(list, "value");
        ArrayList items = this.data;
        // The diff must run before clear, because the callback holds this same list object, not a
        // copy.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DataDiffCallback(items, list));
        items.clear();
        items.addAll(list);
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public final int getItemCount() {
        return this.data.size();
    }

    public final class DataDiffCallback<D extends DATA> extends DiffCallback<D> {
        public DataDiffCallback(ArrayList oldItems, List newItems) {
            super(oldItems, newItems);
        }
    }
}
