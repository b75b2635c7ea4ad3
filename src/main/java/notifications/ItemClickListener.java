/*
 * Handles clicks for two kinds of list row. The constructor chosen sets kind, and onClick casts
 * payload and target back to the matching types. Kind 0 tells a notification listener the item was
 * read, then marks it read. Any other kind narrows a room rental to the clicked room, stores it as
 * the adapter's selection, reports it and redraws the adapter.
 */
package notifications;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import app.model.Notification2;
import app.model.RoomRent;
import app.model.RoomRentData;
import app.roomrent.RoomAdapter;
import app.ui.common.DateTime;
import kotlin.collections.CollectionsKt;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * Set to 0 by the notification constructor and 1 by the room constructor; any value other than
     * 0 takes the room branch.
     */
    public final int kind;
    public final Object payload;
    public final int index;
    public final Object target;

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        int index = this.index;
        Object target = this.target;
        Object payload = this.payload;
        switch (kind) {
            case 0: {
                Notification2 notification2 = (Notification2) payload;
                NotificationAdapter.NotificationListener notificationListener = (NotificationAdapter.NotificationListener) target;
                // A null notification does nothing, while a null listener still lets markRead run.
                if (notification2 != null) {
                    if (notificationListener != null) {
                        notificationListener.onItemRead(notification2, index);
                    }
                    notification2.markRead();
                }
                return;
            }
            default: {
                RoomRent roomRent = (RoomRent) payload;
                RoomAdapter roomAdapter = (RoomAdapter) target;
                int viewType = RoomAdapter.RoomViewHolder.defaultViewType;
                // Both checks throw if the room constructor was given null, before either value is
                // used.
                Intrinsics.checkNotNullParameter(roomRent, "$roomRent");
                Intrinsics.checkNotNullParameter(roomAdapter, "this$0");
                // An index past the end of the room list throws here.
                RoomRentData roomRentData = (RoomRentData) roomRent.getRooms().get(index);
                DateTime startDate = roomRent.getStartDate();
                DateTime endDate = roomRent.getEndDate();
                Intrinsics.checkNotNullExpressionValue(roomRentData, "room");
                // The new rental keeps the original start and end but holds only the clicked room,
                // so index 2 of a three-room rental gives a one-room rental.
                RoomRent selectedRoom = roomAdapter.selectedRoom = new RoomRent(startDate, endDate, CollectionsKt.arrayListOf(roomRentData));
                roomAdapter.listener.onRoomSelected(selectedRoom);
                // The whole list is redrawn, not only the clicked row.
                roomAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    public ItemClickListener(Notification2 notification2, NotificationAdapter.NotificationListener notificationListener, int position) {
        this.kind = 0;
        this.payload = notification2;
        this.target = notificationListener;
        this.index = position;
    }

    public ItemClickListener(RoomRent roomRent, int position, RoomAdapter roomAdapter) {
        this.kind = 1;
        this.payload = roomRent;
        this.index = position;
        this.target = roomAdapter;
    }
}
