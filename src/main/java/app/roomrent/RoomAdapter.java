/*
 * Binds a list of rentable time slots to a RecyclerView, one card per slot showing its time range
 * and how many of its rooms are free. When a slot's selected flag is set, its card expands into
 * one row per non-busy room, each with name, price and a radio icon. The icon is filled only for
 * the room held in selectedRoom for a slot with the same start time. Card and row taps go to click
 * listener objects that receive this adapter. Selection state therefore lives in the rooms list,
 * each slot's selected flag and selectedRoom, and a card shows a change only after it is bound
 * again.
 */
package app.roomrent;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.y;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;
import com.nfg.fizkult.R;
import app.ui.common.DateTime;
import app.faq.FaqItemClickListener;
import app.model.AvailabilityStatus;
import app.model.RoomData;
import app.model.RoomRent;
import app.model.RoomRentData;
import notifications.ItemClickListener;
import kotlin.jvm.internal.Intrinsics;
import util.PriceFormatter;

import java.util.ArrayList;
import java.util.Arrays;
import kotlin.collections.CollectionsKt;

public final class RoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate card and row layouts and to resolve strings and drawables.
     */
    public final Context context;
    /**
     * The room list observer replaces this reference and then calls notifyDataSetChanged.
     * getItemCount reads its size, so it must never be null.
     */
    public ArrayList<RoomRent> rooms;
    /**
     * The room picked across the whole list. Binding compares its start date with each slot's
     * start date and its first nested room with each row, so a null value leaves every radio
     * empty.
     */
    public RoomRent selectedRoom;
    public final OnRoomSelectedListener listener;

    public RoomAdapter(
            final Context context,
            final ArrayList<RoomRent> rooms,
            final RoomSelectionHandler listener) {
        this.context = context;
        this.rooms = rooms;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return this.rooms.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with attachToRoot false because the RecyclerView attaches the view itself.
        // Every view type gets the same holder.
        View view =
                LayoutInflater.from(this.context)
                        .inflate(R.layout.item_room_rent, parent, false);
        Intrinsics.checkNotNullExpressionValue(
                view,
                "from(context).inflate(\n \u2026      false\n            )");
        return new RoomViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Only RoomViewHolder instances are bound; any other holder is left as it is.
        if (holder instanceof RoomViewHolder) {
            RoomViewHolder viewHolder = (RoomViewHolder) holder;
            final RoomRent room = this.rooms.get(position);
            Intrinsics.checkNotNullExpressionValue(room, "items[position]");
            TextView displayName = viewHolder.itemView.findViewById(R.id.tvTime);
            String format = this.context.getString(R.string.common_date_range);
            Intrinsics.checkNotNullExpressionValue(format, "context.getString(R.string.common_date_range)");
            DateTime startDate = room.getStartDate();
            // A missing start or end date yields null here, and that null is used for the range
            // text as is.
            String startTime = startDate != null ? startDate.format2("HH:mm") : null;
            DateTime endDate = room.getEndDate();
            String endTime = endDate != null ? endDate.format2("HH:mm") : null;
            final String timeStr = y.h(new Object[] {
                    startTime,
                    endTime
            }, 2, format, "format(format, *args)");
            displayName.setText(timeStr);
            TextView tvAvailable = viewHolder.itemView.findViewById(R.id.tvAvailable);
            String string = this.context.getString(R.string.squash_rent_available_title);
            Intrinsics.checkNotNullExpressionValue(
                    string,
                    "context.getString(R.stri\u2026ash_rent_available_title)");
            // Stays null when the slot has no rooms list, so the count used in the text is null
            // rather than zero. An empty list gives 0.
            Integer num = null;
            Object[] objArr = new Object[1];
            Iterable allRooms = room.getRooms();
            if (allRooms != null) {
                ArrayList freeRooms = new ArrayList<>();
                // Counts only rooms whose status is exactly free; busy and any other status are
                // left out. For example, statuses free, busy, free give 2.
                for (Object element : allRooms) {
                    RoomRentData it = (RoomRentData) element;
                    if (it.getStatus() == AvailabilityStatus.free) {
                        freeRooms.add(element);
                    }
                }
                num = freeRooms.size();
            }
            objArr[0] = num;
            String availableText = String.format(string, Arrays.copyOf(objArr, 1));
            Intrinsics.checkNotNullExpressionValue(availableText, "format(format, *args)");
            tvAvailable.setText(availableText);
            // The whole card's click goes to a listener built with this slot, this adapter and the
            // position. The trailing 1 is passed as is.
            viewHolder.itemView.setOnClickListener(new FaqItemClickListener(room, this, position, 1));
            if (room.selected) {
                ((LinearLayout) viewHolder.itemView.findViewById(R.id.layoutContents)).removeAllViews();
                ArrayList<RoomRentData> rooms = room.getRooms();
                if (rooms != null) {
                    // getLastIndex is size minus one, so an empty list gives -1 and the loop is
                    // skipped. Otherwise the do-while walks index 0 through lastPosition
                    // inclusive.
                    int lastPosition = CollectionsKt.getLastIndex(rooms);
                    if (lastPosition >= 0) {
                        int index = 0;
                        do {
                            // busy rooms are not listed
                            if (rooms.get(index).getStatus() != AvailabilityStatus.busy) {
                                // Inflated with a null parent, so the row's layout comes from the
                                // params supplied when it is added below.
                                View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_room_rent_data, (ViewGroup) null);
                                RoomData roomData = rooms.get(index).getRoom();
                                ((TextView) inflate.findViewById(R.id.tvName)).setText(roomData != null ? roomData.getName() : null);
                                TextView tvPrice = (TextView) inflate.findViewById(R.id.tvPrice);
                                Float price = rooms.get(index).getPrice();
                                tvPrice.setText(price != null ? PriceFormatter.formatPrice(price.floatValue(), context, true) : null);
                                ImageView imgSelected;
                                int drawableId;
                                // The radio is filled only when selectedRoom has this slot's start
                                // date and its first nested room equals this row's room.
                                // Otherwise, including when selectedRoom is null, the radio is
                                // empty.
                                if (Intrinsics.areEqual(this.selectedRoom != null ? this.selectedRoom.getStartDate() : null, room.getStartDate())) {
                                    RoomRent roomRent = this.selectedRoom;
                                    RoomRentData selectedRoomData = null;
                                    if (roomRent != null) {
                                        ArrayList<RoomRentData> selectedRooms = roomRent.getRooms();
                                        if (selectedRooms != null) {
                                            // Only the first entry of the selected slot's rooms is
                                            // compared against the row.
                                            selectedRoomData = selectedRooms.get(0);
                                        }
                                    }
                                    if (Intrinsics.areEqual(selectedRoomData, rooms.get(index))) {
                                        imgSelected = (ImageView) inflate.findViewById(R.id.imgSelected);
                                        drawableId = R.drawable.ic_radio_selected_gray;
                                    } else {
                                        imgSelected = (ImageView) inflate.findViewById(R.id.imgSelected);
                                        drawableId = R.drawable.ic_radio_empty_gray;
                                    }
                                } else {
                                    imgSelected = (ImageView) inflate.findViewById(R.id.imgSelected);
                                    drawableId = R.drawable.ic_radio_empty_gray;
                                }
                                imgSelected.setImageDrawable(ContextCompat.getDrawable(this.context, drawableId));
                                // The index counts positions in the full rooms list, busy rooms
                                // included. For example, the third room is passed as 2 even when
                                // the hidden second room is busy.
                                inflate.setOnClickListener(new ItemClickListener(room, index, this));
                                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                                ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                                // Converts 16 dp to pixels with the system display density. At
                                // density 2.0 the top margin is 32 px.
                                layoutParams.setMargins(0, (int) (16 * Resources.getSystem().getDisplayMetrics().density), 0, 0);
                                ((LinearLayout) viewHolder.itemView.findViewById(R.id.layoutContents)).addView(inflate, layoutParams);
                            }
                            if (index != lastPosition) {
                                index++;
                            } else {
                                // Returning after the last index ends the bind, since nothing
                                // follows the loop.
                                return;
                            }
                        } while (true);
                    }
                }
            } else {
                ((LinearLayout) viewHolder.itemView.findViewById(R.id.layoutContents)).removeAllViews();
            }
        }
    }

    /**
     * Plain holder over the inflated card; binding looks up child views by id each time instead of
     * caching them.
     */
    public final class RoomViewHolder extends RecyclerView.ViewHolder {
        public static final int defaultViewType = 0;

        public RoomViewHolder(final View itemView) {
            super(itemView);
        }
    }

    /**
     * Callback for a chosen slot. RoomSelectionHandler implements it by publishing the slot in the
     * view model's selectedRoom.
     */
    public interface OnRoomSelectedListener {
        void onRoomSelected(final RoomRent room);
    }
}
