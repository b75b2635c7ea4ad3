package app.useractivity;

import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.FabRecyclerBinding;

import hammer.system.onsport.screens.userActivity.UserActivityActivity;

/**
 * One instance serves as both the swipe-to-refresh listener and the result callback for the
 * details screen.
 */
public final class UserActivityRefreshListener implements SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback {
    public final UserActivityActivity activity;

    public UserActivityRefreshListener(UserActivityActivity userActivityActivity) {
        this.activity = userActivityActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        UserActivityActivity userActivityActivity = this.activity;
        ActivityViewModel activityViewModel = userActivityActivity.viewModel;
        // The returned result is ignored, and any return triggers a refresh with false.
        activityViewModel.refresh(false);
    }

    @Override
    public final void onRefresh() {
        UserActivityActivity userActivityActivity = this.activity;
        ActivityViewModel activityViewModel = userActivityActivity.viewModel;
        activityViewModel.refresh(true);
        FabRecyclerBinding fabRecyclerBinding = userActivityActivity.binding;
        // The swipe spinner is hidden right away, not when the refresh ends.
        fabRecyclerBinding.swipeRefreshLayout.setRefreshing(false);
    }
}
