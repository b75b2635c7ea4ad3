/*
 * Handles values for the booking date picker activity, with $r8$classId choosing the behaviour.
 * Branch 0 takes a list of BookingDate values. On an empty or null list it shows an empty message;
 * otherwise it sets the month title, lays the dates out in consecutive weeks, flags the bookable
 * days and installs a fresh WeekAdapter on the week RecyclerView. Any other id takes a DateTime
 * and asks the activity to refresh its time slots. The activity's binding must be assigned before
 * a value arrives, or the access checks throw.
 */
package app.booking.picker;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import app.binding.AbstractWeekPickerBinding;
import app.model.BookingDate;
import app.model.DateCopy;
import app.ui.common.DateTime;
import app.ui.common.ScrollNotifyMode;

import calendar.Week;
import calendar.WeekAdapter;


import com.nfg.fizkult.R;

import hammer.system.onsport.screens.booking.bookingDatePicker.BookingDatePickerActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import util.PriceFormatter;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class DateListObserver implements Observer {

    /**
     * Fixed at construction: 0 selects the date list branch, any other value the DateTime branch.
     */
    public final int $r8$classId;
    public final BookingDatePickerActivity activity;

    @Override
    public final void onChanged(Object obj) {
        int i = this.$r8$classId;
        BookingDatePickerActivity bookingDatePickerActivity = this.activity;
        switch (i) {
            case 0:
                ArrayList arrayList = (ArrayList) obj;
                Intrinsics.checkNotNullParameter(bookingDatePickerActivity, "this$0");
                // Null and empty lists both take this path and return early, leaving any adapter
                // from an earlier list in place.
                if ((arrayList == null || arrayList.isEmpty()) != false) {
                    AbstractWeekPickerBinding activityBookingDatePickerBinding = bookingDatePickerActivity.binding;
                    if (activityBookingDatePickerBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityBookingDatePickerBinding.emptyView.setText(bookingDatePickerActivity.getString(R.string.booking_date_empty_hour_list));
                    AbstractWeekPickerBinding activityBookingDatePickerBinding2 = bookingDatePickerActivity.binding;
                    if (activityBookingDatePickerBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View view = activityBookingDatePickerBinding2.tvPickerTitle;
                    Intrinsics.checkNotNullExpressionValue(view, "binding.tvPickerTitle");
                    // 8 is View.GONE, so the title takes no space while there are no dates.
                    view.setVisibility(8);
                    return;
                }
                // The title comes from the first and last entries in list order, each formatted
                // with the pattern LLLL and capitalized. When both have the same month number only
                // one name is shown; otherwise the booking_date_month_range string joins the two.
                String format = ((BookingDate) arrayList.get(0)).getDate().format2("LLLL");
                String capitalize = StringsKt.capitalize(format);
                int i3 = ((BookingDate) CollectionsKt.last((List) arrayList)).getDate().getMonth();
                bookingDatePickerActivity.setTitle(((BookingDate) arrayList.get(0)).getDate().getMonth() == i3 ? capitalize : bookingDatePickerActivity.getString(R.string.booking_date_month_range, capitalize, StringsKt.capitalize(((BookingDate) CollectionsKt.last((List) arrayList)).getDate().format2("LLLL"))));
                BookingDatePickerViewModel bookingDatePickerViewModel = bookingDatePickerActivity.viewModel;
                if (bookingDatePickerViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Copies each date out of its BookingDate entry, presized to the list length, so
                // the dates can be sorted without reordering the original list.
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    arrayList2.add(((BookingDate) it.next()).getDate());
                }
                // Sorted ascending, so the first element is the earliest date. clearTimeOfWeek is
                // applied to a new DateTime built from it rather than to the list's own element.
                List sorted = CollectionsKt.sorted(arrayList2);
                DateTime dateTime = (DateTime) CollectionsKt.first(sorted);
                DateTime dateTime2 = new DateTime(dateTime);
                dateTime2.clearTimeOfWeek();
                // Index of the last week, counted from the start of the first date's week
                Iterator it2 = sorted.iterator();
                int i4 = 0;
                while (it2.hasNext()) {
                    // Whole days from the anchor, allowing one hour for a daylight-saving shift,
                    // divided by seven, truncated. For example, a date
                    // 17 days after the anchor gives 17 / 7 = 2, the third week. The dates are
                    // sorted, so the value left after the loop belongs to the latest date.
                    i4 = (int) ((((DateTime) it2.next()).getMillis() - dateTime2.getMillis() + 3600000L) / 86400000L);
                    i4 /= 7;
                }
                ArrayList arrayList3 = new ArrayList();
                // Builds i4 + 1 weeks, each starting seven days after the one before. For example,
                // with i4 = 2 the weeks start at the anchor, the anchor plus 7 days and the anchor
                // plus 14 days. A negative i4 yields no weeks.
                if (i4 >= 0) {
                    int i5 = 0;
                    while (true) {
                        arrayList3.add(new Week(dateTime2.plusDays(i5 * 7)));
                        if (i5 == i4) {
                            break;
                        } else {
                            i5++;
                        }
                    }
                }
                // Each booking date is checked against every day of every week. The inner break
                // ends the scan of one week at its first matching day, and the search goes on in
                // the remaining weeks.
                Iterator it3 = arrayList.iterator();
                while (it3.hasNext()) {
                    BookingDate bookingDate = (BookingDate) it3.next();
                    Iterator it4 = arrayList3.iterator();
                    while (it4.hasNext()) {
                        Iterator<DateCopy> it5 = ((Week) it4.next()).days.iterator();
                        while (true) {
                            if (!it5.hasNext()) {
                                DateCopy dateCopy = null;
                                break;
                            }
                            DateCopy next = it5.next();
                            if (next.isSameDay(bookingDate.getDate())) {
                                // a bookable day carries the indicator
                                next.hasIndicator = true;
                                break;
                            }
                        }
                    }
                }
                // Each non-empty list gets a new adapter, and SlotSelectListener writes a tapped
                // day into the view model's selectedDate.
                bookingDatePickerActivity.adapter = new WeekAdapter(arrayList3, new SlotSelectListener(bookingDatePickerActivity));
                AbstractWeekPickerBinding activityBookingDatePickerBinding3 = bookingDatePickerActivity.binding;
                if (activityBookingDatePickerBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RecyclerView recyclerView = activityBookingDatePickerBinding3.rvWeekView;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvWeekView");
                // PagerSnapHelper snaps the list to one item at a time. DayClickListener reads the
                // int it receives as an adapter position. The mode passed is
                // ScrollNotifyMode.NOTIFY_ON_SCROLL_STATE_IDLE.
                PriceFormatter.attachSnapHelper(recyclerView, new PagerSnapHelper(), new DayClickListener(bookingDatePickerActivity), ScrollNotifyMode.NOTIFY_ON_SCROLL_STATE_IDLE);
                AbstractWeekPickerBinding activityBookingDatePickerBinding4 = bookingDatePickerActivity.binding;
                if (activityBookingDatePickerBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RecyclerView recyclerView2 = activityBookingDatePickerBinding4.rvWeekView;
                // Orientation 0 is horizontal and the order is not reversed, so the weeks run side
                // by side in list order.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(bookingDatePickerActivity, 0, false);
                recyclerView2.setLayoutManager(linearLayoutManager);
                AbstractWeekPickerBinding activityBookingDatePickerBinding5 = bookingDatePickerActivity.binding;
                if (activityBookingDatePickerBinding5 != null) {
                    activityBookingDatePickerBinding5.rvWeekView.setAdapter(bookingDatePickerActivity.adapter);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                DateTime dateTime3 = (DateTime) obj;
                Intrinsics.checkNotNullParameter(bookingDatePickerActivity, "this$0");
                // A null date is ignored, and only a set date triggers a time slot refresh.
                if (dateTime3 != null) {
                    bookingDatePickerActivity.updateTimeSlots();
                    return;
                }
                return;
        }
    }

    /**
     * i is stored as $r8$classId and selects the branch in onChanged.
     */
    public DateListObserver(BookingDatePickerActivity bookingDatePickerActivity, int i) {
        this.$r8$classId = i;
        this.activity = bookingDatePickerActivity;
    }
}
