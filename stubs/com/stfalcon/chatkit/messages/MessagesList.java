// Stand-in for ChatKit's MessagesList (com.stfalcon.chatkit, not served by the registry). Written from
// its callers in the support chat: a RecyclerView the chat layout names, with the one setter it calls.
package com.stfalcon.chatkit.messages;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MessagesList extends RecyclerView {

    public MessagesList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Lays the adapter's items out in one vertical column: the first item at the top, or at the
     * bottom when reverseLayout is true.
     */
    public void setAdapter(MessagesListAdapter<?> adapter, boolean reverseLayout) {
        setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, reverseLayout));
        setAdapter(adapter);
    }
}
