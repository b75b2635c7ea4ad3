// Stand-in for ChatKit's MessagesListAdapter (com.stfalcon.chatkit, not served by the registry).
// Written from its callers in the support chat: it shows a list of messages and date headers with
// the holders that MessageHolders registers.
package com.stfalcon.chatkit.messages;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.stfalcon.chatkit.commons.models.IMessage;

public class MessagesListAdapter<MESSAGE extends IMessage> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final String senderId;
    private final MessageHolders holders;
    /** The shown rows: messages and java.util.Date headers, bare or in a Wrapper. */
    public ArrayList<Object> items = new ArrayList<>();

    /**
     * Messages whose user id equals senderId are shown as outgoing, all others as incoming.
     */
    public MessagesListAdapter(String senderId, MessageHolders holders) {
        this.senderId = senderId;
        this.holders = holders;
    }

    /**
     * Replaces the shown items (messages and java.util.Date headers, top to bottom). Only the
     * rows that were added, removed or replaced by another object are notified.
     */
    public void setItems(List<?> newItems) {
        final List<Object> oldItems = items;
        items = new ArrayList<>(newItems);
        DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldItems.size();
            }

            @Override
            public int getNewListSize() {
                return items.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                return Objects.equals(oldItems.get(oldPosition), items.get(newPosition));
            }

            // An item is the same only as the very same object, so its contents are the same too.
            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                return true;
            }
        }).dispatchUpdatesTo(this);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return holders.getViewType(itemAt(position), senderId);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return holders.create(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        holders.bind(holder, itemAt(position));
    }

    private Object itemAt(int position) {
        Object item = items.get(position);
        return item instanceof Wrapper ? ((Wrapper<?>) item).item : item;
    }

    /** One row of the list: a message or a date header, with its selection flag. */
    public static class Wrapper<DATA> {
        public DATA item;
        public boolean isSelected;

        public Wrapper(DATA item) {
            this.item = item;
        }
    }
}
