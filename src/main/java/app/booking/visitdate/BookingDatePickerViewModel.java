package app.booking.visitdate;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.observers.AvailableFeaturesViewModel;

import app.ui.common.DateTime;

import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

import app.model.ApiCommonRequestObject;
import app.model.DateListForPreBookingVisit;

import kotlin.jvm.internal.Intrinsics;

/**
 * ViewModel for {@code BookingVisitDatePickerActivity}.
 * Handles state, data fetching and interaction logic for visit date/time selection.
 */
public final class BookingDatePickerViewModel extends AvailableFeaturesViewModel {

    /**
     * Dates available for a pre-booking visit, as returned by the API.
     */
    public final MutableLiveData<ArrayList<DateListForPreBookingVisit>> weekList =
            new MutableLiveData<>();
    /**
     * The currently selected day.
     */
    public final MutableLiveData<DateTime> selectedDate = new MutableLiveData<>();
    /**
     * Number of hours added to the start date to get the end date.
     */
    public final MutableLiveData<Integer> selectedIndex = new MutableLiveData<>();
    /**
     * The selected start date.
     */
    public final MutableLiveData<DateTime> startDate = new MutableLiveData<>();
    /**
     * Signal triggered when confirmation is performed and the page should close.
     */
    public final MutableLiveData<Boolean> closeSignal = new MutableLiveData<>();

    /**
     * The request is sent from the constructor, so every new instance fetches again. Both
     * indicators are cleared on any response.
     */
    public BookingDatePickerViewModel(Application application, String gymId) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(gymId, "gymId");

        isLoading.set(true);
        hasError.set(false);

        ApiCommonRequestObject body = new ApiCommonRequestObject(gymId);
        TypeToken type = new ItemListTypeToken();

        ApiRequest request = new ApiRequest<ArrayList<DateListForPreBookingVisit>>(
                this.getApplication(),
                RequestType.DateListForPrebookingVisit,
                type.getType(),
                body,
                responseData -> {
                    isLoading.set(false);
                    hasError.set(false);

                    // Errors go to refreshCallback, so weekList keeps its previous state then.
                    // Null data is posted as an empty list, which the week view ignores.
                    ArrayList<DateListForPreBookingVisit> list = new ArrayList<>();
                    if (responseData != null) {
                        list.addAll(responseData);
                    }
                    weekList.setValue(list);
                },
                this.refreshCallback
        );

        App.AppAccessors.getRequestQueue().add(request);
    }

    /**
     * Finds the available date entry that falls on the same day as {@code date}.
     *
     * @param date the selected date to look for.
     * @return the matching entry, or {@code null} if not found.
     */
    public final DateListForPreBookingVisit findWeekFor(final DateTime date) {
        // Returns the first entry on the same day as date, skipping entries with a null date; null
        // when nothing has loaded yet or nothing matches.
        ArrayList<DateListForPreBookingVisit> entries = this.weekList.getValue();
        DateListForPreBookingVisit match = null;
        if (entries != null) {
            int index = 0;
            int size = entries.size();

            while (true) {
                if (index >= size) {
                    break;
                }

                DateListForPreBookingVisit entry = entries.get(index);
                DateTime entryDate = entry.getDate();
                boolean sameDay = false;
                if (entryDate != null) {
                    boolean value = entryDate.isSameDay(date);

                    if (value) {
                        sameDay = true;
                    }
                }

                if (sameDay) {
                    match = entry;
                    break;
                }

                ++index;
            }
        }

        return match;
    }
}
