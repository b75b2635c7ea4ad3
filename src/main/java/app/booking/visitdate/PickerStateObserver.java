/*
 * One observer class handles three kinds of LiveData value, chosen by the kind passed at
 * construction. Kind 0 takes the list of available visit dates, builds a run of consecutive weeks
 * spanning them, marks the available days, and wires a horizontal, page-snapping week list into
 * the activity. Kind 1 takes the selected hour offset and rebuilds the hour and date tags. Any
 * other kind takes a confirmation flag. When that flag is true, it returns the chosen start and
 * end as JSON strings in the activity result and closes the activity. Every branch reads the
 * activity's viewModel and throws if it is still uninitialized.
 */
package app.booking.visitdate;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import app.binding.EmptyStateBinding;

import calendar.Week;
import calendar.WeekAdapter;

import app.ui.common.DateTime;
import app.ui.common.ScrollNotifyMode;

import hammer.system.onsport.screens.booking.bookingVisitDatePicker.BookingVisitDatePickerActivity;


import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import app.model.DateCopy;
import app.model.DateListForPreBookingVisit;

import kotlin.jvm.internal.Intrinsics;

import util.PriceFormatter;
import kotlin.collections.CollectionsKt;

public final class PickerStateObserver implements Observer {

    /**
     * Selects the branch of onChanged: 0 for the date list, 1 for the hour offset, anything else
     * for the confirmation flag.
     */
    public final int kind;
    public final BookingVisitDatePickerActivity activity;

    public PickerStateObserver(final BookingVisitDatePickerActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0: {
                ArrayList list = (ArrayList) value;
                // A null or empty list builds nothing, so the week view keeps whatever adapter it
                // already had.
                if (list != null && !list.isEmpty()) {
                    if (this.activity.viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }

                    List dates;
                    if (list != null) {
                        // Maps each entry to its date, sizing the list up front, then drops
                        // duplicates while keeping response order, so the week range runs from the
                        // first to the last date in that order.
                        ArrayList mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
                        Iterator iterator = list.iterator();

                        while (iterator.hasNext()) {
                            mapped.add(((DateListForPreBookingVisit) iterator.next()).getDate());
                        }

                        dates = CollectionsKt.distinct(mapped);
                    } else {
                        dates = null;
                    }

                    ArrayList<Week> weekList;
                    if (dates != null) {
                        weekList = new ArrayList<>();
                        // If the first date is null, from an entry without a date, no weeks are
                        // built and the adapter gets an empty list.
                        DateTime startDate = (DateTime) CollectionsKt.firstOrNull(dates);
                        if (startDate != null) {
                            DateTime lastWeekStartDate = (DateTime) CollectionsKt.lastOrNull(dates);
                            long span;
                            if (lastWeekStartDate != null) {
                                DateTime lastWeekStart = new DateTime(lastWeekStartDate);
                                lastWeekStart.clearTimeOfWeek();
                                long lastMillis = lastWeekStart.getMillis();
                                DateTime firstWeekStart = new DateTime(startDate);
                                firstWeekStart.clearTimeOfWeek();
                                // Both dates pass through clearTimeOfWeek before subtracting, so
                                // the span is measured between the normalized values rather than
                                // the raw times.
                                span = lastMillis - firstWeekStart.getMillis();
                            } else {
                                span = 0L;
                            }

                            // Converts the span to whole days, rounding so a span an hour short or
                            // long still counts as full days, then divides by 7 in integers.
                            // Example: 14 × 86400000 ms gives 14 days and weekCount 2.
                            int weekCount = (int) Math.round((double) span / 86400000L) / 7;
                            DateTime startWeek = new DateTime(startDate);
                            startWeek.clearTimeOfWeek();
                            // Builds weekCount + 1 weeks, so dates within one week still give one
                            // page; weekCount 2 gives weeks at offsets 0, 7 and 14 days. A
                            // negative count, when the last date falls before the first, builds
                            // none.
                            if (weekCount >= 0) {
                                int week = 0;

                                while (true) {
                                    weekList.add(new Week(startWeek.plusDays(week * 7)));
                                    if (week == weekCount) {
                                        break;
                                    }

                                    ++week;
                                }
                            }
                        }

                        // Sets the indicator on each day of every built week that falls on the
                        // same day as any available date; null dates are skipped.
                        for (Week week : weekList) {
                            for (DateCopy day : week.days) {
                                // whether the day is one of the available dates
                                boolean available = false;
                                if (!dates.isEmpty()) {
                                    for (Object date : dates) {
                                        DateTime candidate = (DateTime) date;
                                        if (candidate != null && candidate.isSameDay(day)) {
                                            available = true;
                                            break;
                                        }
                                    }
                                }

                                day.hasIndicator = available;
                            }
                        }
                    } else {
                        weekList = null;
                    }

                    if (weekList != null) {
                        // The adapter is stored on the activity because WeekItemClickListener and
                        // SelectedDateObserver read activity.adapter; taps on a day go through
                        // DaySelectionListener.
                        this.activity.adapter = new WeekAdapter(weekList, new DaySelectionListener(this.activity));
                        EmptyStateBinding binding = this.activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        RecyclerView recyclerView = binding.rvWeekView;
                        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvWeekView");
                        // A PagerSnapHelper makes the list settle on one week at a time;
                        // WeekItemClickListener is passed in to receive a week position in
                        // NOTIFY_ON_SCROLL_STATE_IDLE mode.
                        PriceFormatter.attachSnapHelper(recyclerView, new PagerSnapHelper(), new WeekItemClickListener(this.activity), ScrollNotifyMode.NOTIFY_ON_SCROLL_STATE_IDLE);
                        EmptyStateBinding layoutBinding = this.activity.binding;
                        if (layoutBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        // Orientation 0 is horizontal and not reversed, so weeks page left to
                        // right.
                        LinearLayoutManager layoutManager = new LinearLayoutManager(this.activity, 0, false);
                        layoutBinding.rvWeekView.setLayoutManager(layoutManager);
                        EmptyStateBinding adapterBinding = this.activity.binding;
                        if (adapterBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        // The adapter is set last, after the snap helper and layout manager are in
                        // place.
                        adapterBinding.rvWeekView.setAdapter(this.activity.adapter);
                    }
                }

                return;
            }
            case 1: {
                Integer index = (Integer) value;
                // Any non-null hour offset refreshes both tag rows, hours first and then dates.
                if (index != null) {
                    this.activity.populateHourTags();
                    this.activity.populateDateTags();
                }
                return;
            }
            default: {
                final BookingVisitDatePickerActivity activity = this.activity;
                final Boolean confirmed = (Boolean) value;

                // A null flag does nothing, and that includes the reset written at the end of this
                // branch; false does nothing either.
                if (confirmed == null) {
                    return;
                }

                if (!Boolean.TRUE.equals(confirmed)) {
                    return;
                }

                // Prepare result intent
                final Intent resultIntent = new Intent();

                // Get selected start date
                final BookingDatePickerViewModel viewModel = activity.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }

                // The start date is serialized with PriceFormatter.toJson; a missing start date
                // stores a null selectedStartDate extra.
                final DateTime startDate = viewModel.startDate.getValue();

                final String selectedStartDate = (startDate != null)
                        ? PriceFormatter.toJson(startDate)
                        : null;

                resultIntent.putExtra("selectedStartDate", selectedStartDate);

                // Compute and add selected end date
                final BookingDatePickerViewModel endViewModel = activity.viewModel;
                if (endViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }

                final Integer hourOffset = endViewModel.selectedIndex.getValue();
                String selectedEndDate = null;

                // The end date extra is only added when an hour offset is selected; with an offset
                // but no start date it is written as null.
                if (hourOffset != null) {

                    final BookingDatePickerViewModel startDateViewModel = activity.viewModel;
                    if (startDateViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }

                    final DateTime rowStartDate = startDateViewModel.startDate.getValue();

                    if (rowStartDate != null) {
                        final Calendar calendar = rowStartDate.calendar;
                        Intrinsics.checkNotNull(calendar);

                        // Works on a clone so the start date's calendar is left untouched.
                        // Example: start 10:00 with offset 2 gives 12:00, and offsets past
                        // midnight roll into the next day.
                        final Calendar clone = (Calendar) calendar.clone();
                        clone.add(Calendar.HOUR_OF_DAY, hourOffset);

                        selectedEndDate = PriceFormatter.toJson(new DateTime(clone));
                    }

                    resultIntent.putExtra("selectedEndDate", selectedEndDate);
                }

                // The result is set before finish so the caller receives RESULT_OK together with
                // these extras.
                activity.setResult(Activity.RESULT_OK, resultIntent);

                final BookingDatePickerViewModel finalViewModel = activity.viewModel;
                if (finalViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }

                // Resetting the signal to null means a later delivery of the current value hits
                // the null check above instead of closing again.
                finalViewModel.closeSignal.setValue(null);
                activity.finish();
                return;
            }
        }
    }
}
