/*
 * Watches the notification list's scrolling to mark seen notes and to load older pages. Every
 * onScrolled call launches a SetNotificationsToReadTask in the view model's scope with the last
 * visible position. When the user scrolls down near the end and no load is running, it flags
 * loading and appends a null placeholder. It then queues a NotificationList request keyed on the
 * last note's date, and NotificationsCallback in mode 1 merges the result back.
 */
package notifications;

import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Notification2;
import app.model.NotificationListRequestObject;
import app.ui.common.DateTime;

import com.android.volley.RequestQueue;

import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;

import java.lang.reflect.Type;
import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class NotificationScrollListener extends RecyclerView.OnScrollListener {
    public final LinearLayoutManager layoutManager;
    public final NotificationsFragment fragment;

    public NotificationScrollListener(LinearLayoutManager layoutManager, NotificationsFragment fragment) {
        this.layoutManager = layoutManager;
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Notification2 notification;
        super.onScrolled(recyclerView, dx, dy);
        // Holds the layout manager's total item count, not a position.
        int firstVisiblePos = this.layoutManager.getItemCount();
        int lastVisiblePos = this.layoutManager.findLastVisibleItemPosition();

        NotificationsViewModel notificationsViewModel = this.fragment.viewModel;
        // Launched on every scroll event, in either direction, before any paging checks.
        BuildersKt.launch(ViewModelKt.getViewModelScope(notificationsViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new SetNotificationsToReadTask(notificationsViewModel, lastVisiblePos, null));

        NotificationsViewModel notificationsViewModel2 = this.fragment.viewModel;
        ArrayList<Notification2> notes = notificationsViewModel2.notificationsLiveData.getValue();
        if (notes == null) {
            return;
        }
        NotificationsViewModel notificationsViewModel4 = this.fragment.viewModel;
        // Paging needs no load in progress, downward scrolling, a non-empty list and an item count
        // within three of the last visible index: with 20 items, last visible 17 passes (20 <= 20)
        // and 16 does not (20 <= 19).
        if(!Boolean.TRUE.equals(notificationsViewModel4.loadingLiveData.getValue()) && (firstVisiblePos <= lastVisiblePos + 3) &&
        notes.size() > 0 && dy > 0 &&
        (notification = CollectionsKt.lastOrNull(notes)) != null) {
            DateTime it = notification.getDate();
            // A last note without a date cannot key the next page, so nothing loads.
            if (it == null) {
                return;
            }
            NotificationsViewModel notificationsViewModel7 = this.fragment.viewModel;
            notificationsViewModel7.loadingLiveData.setValue(Boolean.TRUE);
            // Re-sets the same list so observers redraw; the placeholder is appended after this
            // without another setValue.
            notificationsViewModel7.notificationsLiveData.setValue(notificationsViewModel7.notificationsLiveData.getValue());
            ArrayList<Notification2> currentNotes = notificationsViewModel7.notificationsLiveData.getValue();
            if(currentNotes != null) {
                // Placeholder item shown while the next page loads.
                currentNotes.add(null);
            }
            Type type = new NotificationArrayTypeToken().getType();
            ApiRequest request = new ApiRequest<>(notificationsViewModel7.getApplication(), RequestType.NotificationList, type, new NotificationListRequestObject(it), new NotificationsCallback(notificationsViewModel7, 1), notificationsViewModel7.refreshCallback);
            App.AppAccessors.getRequestQueue().add(request);
        }
    }
}
