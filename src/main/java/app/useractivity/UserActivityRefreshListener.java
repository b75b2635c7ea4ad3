/*
 * Serves as both the swipe-to-refresh listener and the result callback for a launched activity. In
 * both cases it asks the user activity view model to reload. Only the flag passed to refresh
 * differs: false after an activity result and true after a swipe.
 */
package app.useractivity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.FabRecyclerBinding;

import hammer.system.onsport.screens.userActivity.UserActivityActivity;

public final class UserActivityRefreshListener implements SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback<ActivityResult> {
    public final UserActivityActivity activity;

    public UserActivityRefreshListener(UserActivityActivity userActivityActivity) {
        this.activity = userActivityActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        UserActivityActivity userActivityActivity = this.activity;
        ActivityViewModel activityViewModel = userActivityActivity.userActivityViewModel;
        activityViewModel.refresh(false);
    }

    @Override
    public final void onRefresh() {
        UserActivityActivity userActivityActivity = this.activity;
        ActivityViewModel activityViewModel = userActivityActivity.userActivityViewModel;
        activityViewModel.refresh(true);
        FabRecyclerBinding fabRecyclerBinding = userActivityActivity.userActivityBinding;
        // The swipe spinner is hidden as soon as refresh returns, so it does not stay visible
        // while the reload runs.
        fabRecyclerBinding.swipeRefresh.setRefreshing(false);
    }
}
