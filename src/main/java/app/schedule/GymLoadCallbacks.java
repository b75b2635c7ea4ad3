/*
 * Receives the outcome of a Volley request for the gym schedule list and writes it into
 * GymScheduleViewModel. On failure it only ends the refreshing state and posts the error message.
 * On success it stores the list and derives the tag choices from it. It then reapplies the active
 * filters, recomputes the week states and finally clears isLoading.
 */
package app.schedule;

import com.android.volley.VolleyError;
import com.android.volley.Response;

import app.model.Schedule;

import java.util.ArrayList;

public final class GymLoadCallbacks implements Response.Listener<ArrayList<Schedule>>, Response.ErrorListener {
    public final GymScheduleViewModel viewModel;

    public GymLoadCallbacks(GymScheduleViewModel gymScheduleViewModel) {
        this.viewModel = gymScheduleViewModel;
    }

    @Override
    public final void onErrorResponse(VolleyError apiResponse) {
        GymScheduleViewModel gymScheduleViewModel = this.viewModel;
        gymScheduleViewModel.refreshing.setValue(Boolean.FALSE);
        gymScheduleViewModel.postError(apiResponse.getMessage());
    }

    @Override
    public final void onResponse(ArrayList<Schedule> it) {
        GymScheduleViewModel gymScheduleViewModel = this.viewModel;
        gymScheduleViewModel.schedules = it;
        gymScheduleViewModel.availableTags.setValue(gymScheduleViewModel.collectTags(it));
        gymScheduleViewModel.applyFilters();
        // filter is called with null as its second argument, and its result, not the full list, is
        // what drives the week states.
        gymScheduleViewModel.updateWeekStates(gymScheduleViewModel.getScheduleFilter().filter(it, null));
        gymScheduleViewModel.isLoading.set(false);
    }
}
