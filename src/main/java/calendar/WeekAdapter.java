/*
 * Backs a RecyclerView in which each item is a Week drawn as a row of day cells. The adapter holds
 * the weeks, the selected day and the click listener. onBindViewHolder reads these to rebuild a
 * row's cells from scratch, highlighting the selected day, showing indicators and wiring each cell
 * to the listener. setWeeks and setSelectedDay change that state and then redraw every row.
 */
package calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import com.google.android.flexbox.FlexboxLayout;
import com.nfg.fizkult.R;

import app.model.DateCopy;
import app.ui.common.DateTime;

import java.util.ArrayList;
import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class WeekAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts at the moment of construction and is replaced through setSelectedDay; each bind
     * compares its days against it.
     */
    public DateTime selectedDay;
    public final ArrayList<Week> weeks;
    public final OnDayClickListener onDayClickListener;

    public WeekAdapter(final ArrayList<Week> weeks, final OnDayClickListener onDayClickListener) {
        super();
        this.weeks = weeks;
        this.onDayClickListener = onDayClickListener;
        Calendar now = Calendar.getInstance();
        // Calendar fields 1, 2, 5, 11, 12, 13 and 14 are year, month, day of month, hour, minute,
        // second and millisecond. MONTH counts from 0, so March reads 2 and becomes 3.
        this.selectedDay = new DateTime(now.get(1), now.get(2) + 1, now.get(5), now.get(11), now.get(12), now.get(13), now.get(14));
    }

    /**
     * Returns the position of the first week holding a day that isSameDay matches, or null when
     * day is null or no week contains it. For example, a day in the third week gives 2.
     */
    public Integer indexOfDay(final DateTime day) {
        int index = 0;
        for (Week week : this.weeks) {
            if (day != null) {
                for (DateCopy weekDay : week.days) {
                    if (weekDay.isSameDay(day)) {
                        return index;
                    }
                }
            }
            index++;
        }
        return null;
    }

    @Override  // androidx.recyclerview.widget.RecyclerView$Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The cast relies on every holder coming from onCreateViewHolder.
        WeekViewHolder weekHolder = (WeekViewHolder) holder;
        Object item = this.weeks.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "weeks[position]");
        Week week = (Week) item;
        DateTime selectedDay = this.selectedDay;
        OnDayClickListener listener = this.onDayClickListener;
        Intrinsics.checkNotNullParameter(listener, "onDayClickListener");
        Intrinsics.checkNotNullParameter(selectedDay, "selectedDay");
        ((FlexboxLayout) weekHolder.itemView.findViewById(R.id.daysLayout)).removeAllViewsInLayout();
        // A recycled row still holds the previous week's cells, which is why the days layout is
        // emptied just before this loop. Each pass then inflates and appends one fresh cell per
        // day.
        for (DateCopy day : week.days) {
            View dayView = LayoutInflater.from(weekHolder.itemView.getContext())
                    .inflate(R.layout.item_day, (FlexboxLayout) weekHolder.itemView.findViewById(R.id.daysLayout), false);
            ((TextView) dayView.findViewById(R.id.dayName)).setText(day.format2("EE"));
            ((TextView) dayView.findViewById(R.id.dayNumber)).setText(day.format2("d"));
            TextView dayNumber;
            Context context;
            int colorRes;
            // Cells are freshly inflated on every bind, so the unselected branch needs no
            // background reset; only the text color differs.
            if (day.isSameDay(selectedDay)) {
                // Selected day: red circle behind a white number
                View numberView = (TextView) dayView.findViewById(R.id.dayNumber);
                Context holderContext = weekHolder.itemView.getContext();
                numberView.setBackground(ContextCompat.getDrawable(holderContext, R.drawable.ic_circle_red));
                dayNumber = (TextView) dayView.findViewById(R.id.dayNumber);
                context = dayView.getContext();
                colorRes = R.color.white_full;
            } else {
                dayNumber = (TextView) dayView.findViewById(R.id.dayNumber);
                context = dayView.getContext();
                colorRes = R.color.text;
            }
            dayNumber.setTextColor(ContextCompat.getColor(context, colorRes));
            // 0 is VISIBLE and 4 is INVISIBLE, so a day without an indicator keeps the icon's
            // space and the cells keep the same size. The click listener that follows captures
            // this day for the callback.
            if (day.hasIndicator) {
                ((ImageView) dayView.findViewById(R.id.ivIndicator)).setVisibility(0);
            } else {
                ((ImageView) dayView.findViewById(R.id.ivIndicator)).setVisibility(4);
            }
            ((ConstraintLayout) dayView.findViewById(R.id.dayLayout))
                    .setOnClickListener(v -> listener.onDayClick(day));
            ((FlexboxLayout) weekHolder.itemView.findViewById(R.id.daysLayout)).addView(dayView);
        }
    }

    @Override  // androidx.recyclerview.widget.RecyclerView$Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_horizontal_week_view, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "v");
        return new WeekViewHolder(view);
    }

    /**
     * Copies into the adapter's own list. Passing that same list keeps its contents and just
     * refreshes the view.
     */
    public final void setWeeks(final ArrayList<Week> weeks) {
        Intrinsics.checkNotNullParameter(weeks, "weeks");
        if (weeks != this.weeks) {
            this.weeks.clear();
            this.weeks.addAll(weeks);
        }
        notifyDataSetChanged();
    }

    public final Week getWeek(final int position) {
        // An out-of-range position prints the stack trace and returns null instead of throwing, so
        // callers must handle null.
        try {
            return this.weeks.get(position);
        }
        catch(IndexOutOfBoundsException e) {
            e.printStackTrace();
            return null;
        }
    }

    public final void setSelectedDay(final DateTime selectedDay) {
        Intrinsics.checkNotNullParameter(selectedDay, "day");
        this.selectedDay = selectedDay;
        // Every row is redrawn because the old and new selected days may sit in different weeks.
        notifyDataSetChanged();
    }

    @Override  // androidx.recyclerview.widget.RecyclerView$Adapter
    public int getItemCount() {
        return this.weeks.size();
    }
}
