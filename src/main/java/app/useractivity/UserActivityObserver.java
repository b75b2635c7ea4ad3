/*
 * An observer for the user activity screen whose behaviour is chosen by kind. Kind 0 receives an
 * activity list, kind 1 a list of weeks, kind 2 a tapped activity, and any other kind a view mode.
 * The handlers copy view model state into the activity's item adapter and week adapter, or open
 * the activity details screen through the activity's result launcher. Null values are ignored in
 * every case, and the details case calls clearEvents after acting.
 */
package app.useractivity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.Observer;

import calendar.WeekAdapter;

import app.ui.common.DateTime;
import app.ui.common.ItemAdapter;

import app.binding.FabRecyclerBinding;

import hammer.system.onsport.navigation.HostActivity;
import hammer.system.onsport.screens.userActivity.UserActivityActivity;

import app.model.EventRequest;
import app.model.UserActivity;
import app.model.ViewType;

import ui.navigation.Screen;
import ui.navigation.ScreenTransition;

import java.util.ArrayList;

import util.PriceFormatter;

public final class UserActivityObserver implements Observer {
    // Selects which observed value this instance handles
    public final int kind;

    public final UserActivityActivity activity;

    public UserActivityObserver(UserActivityActivity userActivityActivity, int i10) {
        this.kind = i10;
        this.activity = userActivityActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i10 = this.kind;
        UserActivityActivity userActivityActivity = this.activity;
        switch (i10) {
            case 0:
                ArrayList<UserActivity> arrayList = (ArrayList) obj;
                if (arrayList != null) {
                    ActivityViewModel activityViewModel = userActivityActivity.userActivityViewModel;
                    ViewType viewType = (ViewType) activityViewModel.viewMode.getValue();
                    ItemAdapter itemAdapter = userActivityActivity.itemAdapter;
                    // In week view the observed list is shown. In list view, the view model's full
                    // activities list is shown instead of the observed one and the list scrolls to
                    // the top. Any other view mode, or a null one, leaves the adapter unchanged.
                    if (viewType == ViewType.WeekView) {
                        itemAdapter.setItems(arrayList);
                    } else {
                        ActivityViewModel activityViewModel2 = userActivityActivity.userActivityViewModel;
                        if (activityViewModel2.viewMode.getValue() == ViewType.ListView) {
                            ActivityViewModel activityViewModel3 = userActivityActivity.userActivityViewModel;
                            itemAdapter.setItems(activityViewModel3.activities);
                            userActivityActivity.scrollToTop();
                        }
                    }
                }
                return;
            case 1:
                ArrayList arrayList2 = (ArrayList) obj;
                if (arrayList2 != null) {
                    WeekAdapter weekAdapter = userActivityActivity.weekViewAdapter;
                    weekAdapter.setWeeks(arrayList2);
                    ActivityViewModel activityViewModel5 = userActivityActivity.userActivityViewModel;
                    DateTime selectedDay = activityViewModel5.selectedDay.getValue();
                    // The selected day is applied to the adapter only after the new weeks are set.
                    if (selectedDay != null) {
                        weekAdapter.setSelectedDay(selectedDay);
                    }
                    ActivityViewModel activityViewModel6 = userActivityActivity.userActivityViewModel;
                    // indexOfDay is called even when no day is selected. When it returns null, the
                    // week strip keeps its scroll position.
                    Integer indexOfDay = weekAdapter.indexOfDay(activityViewModel6.selectedDay.getValue());
                    if (indexOfDay != null) {
                        int intValue = indexOfDay.intValue();
                        FabRecyclerBinding fabRecyclerBinding = userActivityActivity.userActivityBinding;
                        fabRecyclerBinding.rvWeekView.scrollToPosition(intValue);
                    }
                    // The full refresh runs last, after the weeks, the selection and the scroll
                    // position are all set.
                    weekAdapter.notifyDataSetChanged();
                }
                return;
            case 2:
                UserActivity userActivity = (UserActivity) obj;
                if (userActivity != null) {
                    Bundle bundle = new Bundle();
                    // The details screen gets only the document id and type, serialized to JSON
                    // and stored under the userActivity key.
                    bundle.putString("userActivity", PriceFormatter.toJson(new EventRequest(userActivity.getDocId(), userActivity.getDocType())));
                    Screen screen = Screen.UserActivityDetails;
                    ScreenTransition screenTransition = ScreenTransition.SlideInFromBottom;
                    Intent intent = new Intent(userActivityActivity, HostActivity.class);
                    intent.putExtra("fragmentType", screen);
                    intent.putExtra("activityAnimation", screenTransition);
                    ActivityResultLauncher<Intent> detailsLauncher = userActivityActivity.activityResultLauncher;
                    // When the details fragment is already added, only an error is logged and
                    // nothing is launched; clearEvents still runs below.
                    if (screen.getFragment().isAdded()) {
                        Log.e("HostActivityBuilder", "launchForResult: Fragment already added. Need fix.");
                    } else {
                        intent.putExtra("bundle", bundle);
                        intent.putExtra("hideBackButton", false);
                        intent.putExtra("hideActionBar", false);
                        // The screen is launched for a result, so its outcome goes to whatever
                        // callback this launcher was registered with.
                        detailsLauncher.launch(intent);
                    }

                    ActivityViewModel activityViewModel7 = userActivityActivity.userActivityViewModel;
                    activityViewModel7.clearEvents();
                }
                return;
            default:
                final ViewType viewType2 = (ViewType) obj;
                if (viewType2 != null) {
                    // Ordinal 0 shows the full activities list and scrolls to the top. Ordinal 1
                    // shows the week's activities, or an empty list when none are loaded. Other
                    // ordinals change nothing.
                    final int ordinal = viewType2.ordinal();
                    ItemAdapter itemAdapter2 = userActivityActivity.itemAdapter;
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            ActivityViewModel activityViewModel8 = userActivityActivity.userActivityViewModel;
                            ArrayList<UserActivity> weekActivities = activityViewModel8.weekActivities.getValue();
                            if (weekActivities == null) {
                                weekActivities = new ArrayList();
                            }
                            itemAdapter2.setItems(weekActivities);
                        }
                        return;
                    }
                    ActivityViewModel activityViewModel9 = userActivityActivity.userActivityViewModel;
                    itemAdapter2.setItems(activityViewModel9.activities);
                    userActivityActivity.scrollToTop();
                }
                return;
        }
    }
}
