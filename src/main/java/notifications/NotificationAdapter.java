/*
 * RecyclerView adapter for a notification list in which a null entry is drawn as a loading row.
 * getItemViewType maps null to view type 1 and anything else to 0, and onCreateViewHolder inflates
 * the matching layout. onBindViewHolder fills only notification rows: a date or today/yesterday
 * header, title, text, time, an unread marker and an optional action button. The list is held by
 * reference, so edits to it appear after a notify call. Marker and button clicks go to the
 * listener present when the row was bound.
 */
package notifications;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nfg.fizkult.R;

import app.model.DeepLinkType;
import app.model.Notification2;
import app.model.RemoteNotificationData;
import app.ui.common.DateTime;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Calendar;

public final class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Entries may be null; each null becomes a loading row, not a notification.
     */
    public ArrayList<Notification2> items;
    /**
     * Always 1 after construction; any view type other than 0 builds a loading row.
     */
    public final int loadingViewType;
    /**
     * May stay null. The marker click then only marks the item read, and the action button does
     * nothing.
     */
    public NotificationListener listener;

    public interface NotificationListener {
        /**
         * position is the adapter position captured when the row was bound.
         */
        void onItemRead(Notification2 notification2, int position);

        void onItemSelected(Notification2 notification2);
    }

    public static final class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(View view) {
            super(view);
        }
    }

    public static final class NotificationViewHolder extends RecyclerView.ViewHolder {
        public static final int defaultViewType = 0;

        public NotificationViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public final int getItemCount() {
        // Null loading entries are counted too, so a placeholder takes up a position.
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // A null entry gets loadingViewType, and every real notification gets 0.
        return this.items.get(position) == null ? this.loadingViewType : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof NotificationViewHolder) {
            NotificationViewHolder notificationViewHolder = (NotificationViewHolder) holder;
            ArrayList<Notification2> items = this.items;
            Notification2 notification2 = items.get(position);
            // Copied to a local so the click lambdas use the listener set at this bind, not one
            // assigned later.
            NotificationListener notificationListener = this.listener;
            DateTime yearDate;
            // Only a notification dated in the current year drops the year. A missing notification
            // or date gets the full dd MMMM yyyy pattern.
            boolean isThisYear = notification2 != null && (yearDate = notification2.getDate()) != null
                    && yearDate.getYear() == new DateTime().getYear();
            String pattern = !isThisYear ? "dd MMMM yyyy" : "dd MMMM";
            View view = notificationViewHolder.itemView;
            TextView textView = (TextView) view.findViewById(R.id.tvDate);
            DateTime dateForText;
            // This text is replaced below by the section title, which falls back to the same
            // pattern.
            textView.setText(notification2 != null && (dateForText = notification2.getDate()) != null
                    ? dateForText.format2(pattern) : null);
            // The header shows only on the first row of each day. It is hidden when the row above
            // has a date on the same day, and shown on the first row or when the row above is null
            // or undated.
            if (position > 0) {
                Notification2 notification22 = items.get(position - 1);
                DateTime previousDate;
                if (notification22 != null && (previousDate = notification22.getDate()) != null
                        && previousDate.isSameDay(notification2 != null ? notification2.getDate() : null)) {
                    ((TextView) view.findViewById(R.id.tvDate)).setVisibility(8);
                } else {
                    ((TextView) view.findViewById(R.id.tvDate)).setVisibility(0);
                }
            } else {
                ((TextView) view.findViewById(R.id.tvDate)).setVisibility(0);
            }
            ((TextView) view.findViewById(R.id.tvTitle)).setText(notification2 != null ? notification2.getTitle() : null);
            ((TextView) view.findViewById(R.id.tvDescription)).setText(notification2 != null ? notification2.getText() : null);
            TextView textView2 = (TextView) view.findViewById(R.id.tvTime);
            DateTime timeDate;
            textView2.setText(notification2 != null && (timeDate = notification2.getDate()) != null
                    ? timeDate.format2("HH:mm") : null);
            TextView textView3 = (TextView) view.findViewById(R.id.tvDate);
            DateTime todayDate;
            String sectionTitle;
            // The header reads the today title, else the yesterday title, else the formatted date.
            if (notification2 != null && (todayDate = notification2.getDate()) != null && todayDate.isToday()) {
                sectionTitle = view.getContext().getString(R.string.notification_list_today_section_title);
            } else {
                boolean isYesterday = false;
                if (notification2 != null) {
                    DateTime date = notification2.getDate();
                    if (date != null) {
                        // The current time's fields are read and written into a second Calendar,
                        // so now holds the current moment. The month is read one-based and
                        // decremented back because Calendar.set takes a zero-based month.
                        Calendar instance = Calendar.getInstance();
                        int year = instance.get(1);
                        int month = instance.get(2) + 1;
                        int day = instance.get(5);
                        int hour = instance.get(11);
                        int minute = instance.get(12);
                        int second = instance.get(13);
                        int millis = instance.get(14);
                        Calendar.getInstance();
                        Calendar now = Calendar.getInstance();
                        if (now != null) {
                            month--;
                            now.set(year, month, day, hour, minute, second);
                        }
                        if (now != null) {
                            now.set(14, millis);
                        }
                        int dateYear = date.getYear();
                        Intrinsics.checkNotNull(now);
                        Calendar calendar = date.calendar;
                        // Yesterday is either the previous day of this year or Dec 31 of last year when today is Jan 1
                        if (dateYear == now.get(1)) {
                            Intrinsics.checkNotNull(calendar);
                            // Day of year is compared, so an item on day 63 counts as yesterday
                            // when today is day 64. On the first day of the year the target is 0
                            // and never matches, which the next check covers.
                            if (calendar.get(6) == now.get(6) - 1) {
                                isYesterday = true;
                            }
                        }
                        // getMonth is compared with 12, so it counts months from one. The item's
                        // day must equal the last day of that month taken from its own calendar,
                        // which is 31.
                        if (!isYesterday && date.getYear() == now.get(1) - 1 && now.get(2) + 1 == 1 && now.get(5) == 1
                                && date.getMonth() == 12) {
                            Intrinsics.checkNotNull(calendar);
                            isYesterday = calendar.getActualMaximum(5) == date.getDayOfMonth();
                        }
                    }
                }
                // Older items use the formatted date; an item without a date gets null text.
                if (!isYesterday) {
                    DateTime date2;
                    sectionTitle = notification2 != null && (date2 = notification2.getDate()) != null
                            ? date2.format2(pattern) : null;
                } else {
                    sectionTitle = view.getContext().getString(R.string.notification_list_yesterday_section_title);
                }
            }
            textView3.setText(sectionTitle);
            // Read items hide the marker with GONE (8). Unread or null items show it with VISIBLE
            // (0) and get a click handler.
            if (notification2 != null && notification2.isRead()) {
                view.findViewById(R.id.isNotificationRead).setVisibility(8);
            } else {
                view.findViewById(R.id.isNotificationRead).setVisibility(0);
                // A null notification is ignored; the listener runs before markRead().
                view.findViewById(R.id.isNotificationRead).setOnClickListener(v -> {
                    if (notification2 != null) {
                        if (notificationListener != null) {
                            notificationListener.onItemRead(notification2, position);
                        }
                        notification2.markRead();
                    }
                });
            }
            RemoteNotificationData linkData;
            DeepLinkType deepLinkType;
            // The action button appears only when the notification has link data with a non-null
            // route.
            if (notification2 != null && (linkData = notification2.getLinkData()) != null) {
                deepLinkType = linkData.getRoute();
            } else {
                deepLinkType = null;
            }
            if (deepLinkType == null) {
                ((Button) view.findViewById(R.id.btnAction)).setVisibility(8);
            } else {
                ((Button) view.findViewById(R.id.btnAction)).setVisibility(0);
                // With no listener attached, the click is ignored.
                ((Button) view.findViewById(R.id.btnAction)).setOnClickListener(v -> {
                    if (notificationListener != null) {
                        notificationListener.onItemSelected(notification2);
                    }
                });
            }
        } else if (holder instanceof LoadingViewHolder) {
        }
    }

    /**
     * View type 0 inflates the notification row, and every other value inflates the loading row.
     * Inflating with attachToRoot false leaves attaching the view to the RecyclerView.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Context context = this.context;
        if (viewType == 0) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_notification, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "from(context).inflate(\n …  false\n                )");
            return new NotificationViewHolder(inflate);
        }
        View inflate2 = LayoutInflater.from(context).inflate(R.layout.item_loading, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate2, "from(context).inflate(\n …  false\n                )");
        return new LoadingViewHolder(inflate2);
    }

    /**
     * Shows the view model's list itself, so the loading placeholder the pager appends to it
     * becomes a row.
     */
    public final void setItems(ArrayList<Notification2> notes) {
        this.items = notes;
        notifyDataSetChanged();
    }

    /**
     * The given list is kept by reference and can be swapped later through setItems.
     */
    public NotificationAdapter(Context context, ArrayList<Notification2> arrayList) {
        this.context = context;
        this.loadingViewType = 1;
        this.items = arrayList;
    }
}
