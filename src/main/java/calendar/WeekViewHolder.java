/*
 * Holds one inflated week row; WeekAdapter looks up its child views through itemView.
 */
package calendar;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class WeekViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;

    public WeekViewHolder(final View v) {
        super(v);
    }
}
