/*
 * Applies a notification list response to the view model in one of two modes fixed at
 * construction. Mode 0 clears isLoading and replaces the contents with the response sorted newest
 * first. Any other mode clears loadingLiveData, drops the list's last item and appends the
 * response in the order received. Both change the ArrayList inside notificationsLiveData in place,
 * then set that same list again so observers are notified.
 */
package notifications;

import androidx.lifecycle.MutableLiveData;

import app.model.Notification2;

import com.android.volley.Response;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.CollectionsKt;

public final class NotificationsCallback implements Response.Listener {

    @Override
    public final void onResponse(Object obj) {
        MutableLiveData<ArrayList<Notification2>> mutableLiveData;
        switch(mode) {
            case 0 -> {
                Collection collection = (ArrayList) obj;
                notificationsViewModel.isLoading.set(false);
                ArrayList<Notification2> notes = notificationsViewModel.notificationsLiveData.getValue();
                if(notes != null) {
                    notes.clear();
                }
                // A null or empty response leaves the list empty after the clear.
                if(!(collection == null || collection.isEmpty())) {
                    ArrayList<Notification2> notes2 = notificationsViewModel.notificationsLiveData.getValue();
                    if(notes2 != null) {
                        notes2.addAll(CollectionsKt.sortedWith(collection, new NotificationComparator<>()));
                    }
                }
                mutableLiveData = notificationsViewModel.notificationsLiveData;
                mutableLiveData.setValue(mutableLiveData.getValue());
            }
            default -> {
                ArrayList<Notification2> arrayList = (ArrayList) obj;
                notificationsViewModel.loadingLiveData.setValue(Boolean.FALSE);
                ArrayList<Notification2> notes = notificationsViewModel.notificationsLiveData.getValue();
                // The size check keeps remove from running on an empty list, where the last index
                // would be -1.
                if (notes != null && notes.size() > 0) {
                    ArrayList<Notification2> notes2 = notificationsViewModel.notificationsLiveData.getValue();
                    if(notes2 != null) {
                        // Drops the loading placeholder at the end of the list.
                        notes2.remove(CollectionsKt.getLastIndex(notes));
                    }
                }
                ArrayList<Notification2> notes3 = notificationsViewModel.notificationsLiveData.getValue();
                if (notes3 != null) {
                    // The new page is appended unsorted, after all earlier items.
                    notes3.addAll(arrayList);
                }
                mutableLiveData = notificationsViewModel.notificationsLiveData;
                mutableLiveData.setValue(mutableLiveData.getValue());
            }
        }
    }

    /**
     * Both fields are fixed at construction; mode 1 is what NotificationScrollListener passes for
     * paging.
     */
    public final NotificationsViewModel notificationsViewModel;
    public final int mode;

    public NotificationsCallback(NotificationsViewModel notificationsViewModel, int mode) {
        this.mode = mode;
        this.notificationsViewModel = notificationsViewModel;
    }
}
