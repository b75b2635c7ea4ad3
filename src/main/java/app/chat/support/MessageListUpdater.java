/*
 * Rebuilds the chat message list each time a new list of UIMessage arrives. It toggles the
 * empty-state image, inserts a date header before the first message of each calendar day, replaces
 * the adapter's items, and lets DiffUtil dispatch only the changed rows. The previous rows are
 * copied before the swap so the diff can compare old with new. It then scrolls to the end unless
 * attachVisible is set.
 */
package app.chat.support;

import android.view.View;

import androidx.recyclerview.widget.DiffUtil;

import com.stfalcon.chatkit.messages.MessagesListAdapter;


import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import systems.belsalio.chats_core.data.model.UIMessage;
import systems.belsalio.chats_core.ui.chat.FragmentChatSupport;
import kotlin.collections.CollectionsKt;

public final class MessageListUpdater extends Lambda implements Function1 {
  public final FragmentChatSupport fragment;

  @Override
  public final Object invoke(Object object) {
    List list = (List) object;
    FragmentChatSupport fragmentChatSupport = fragment;
    View ivEmpty = fragmentChatSupport.binding.ivEmpty;
    Intrinsics.checkNotNullExpressionValue(ivEmpty, "binding.ivEmpty");
    // 0 is VISIBLE and 8 is GONE: the empty image shows only for a non-null empty list; a null
    // list hides it and changes nothing else.
    ivEmpty.setVisibility(((list != null && list.isEmpty() ? 1 : 0) != 0 ? 0 : 8));
    if (list != null) {
      MessagesListAdapter adapter = fragmentChatSupport.messagesAdapter;
      if (adapter != null) {
        ArrayList d = adapter.items;
        Intrinsics.checkNotNullExpressionValue(d, "items");
        // Copied before adapter.items is replaced, so the diff callback is built with the previous
        // rows.
        List existingItems = CollectionsKt.toList(d);
        ArrayList itemList = new ArrayList();
        int n = list.size();
        for (int i = 0; i < n; ++i) {
          UIMessage message = (UIMessage) list.get(i);
          // A date header goes before the first message of each day
          if (i > 0) {
            UIMessage previous = (UIMessage) list.get(i - 1);
            Date date = message.getCreatedAt();
            Date date2 = previous.getCreatedAt();
            // Only messages after the first are checked; a null date there aborts the whole update
            // with IllegalArgumentException before adapter.items is touched.
            if (date == null || date2 == null) {
              throw new IllegalArgumentException("Dates must not be null");
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            Calendar calendar2 = Calendar.getInstance();
            calendar2.setTime(date2);
            // Days are compared in the default time zone, so 23:50 and 00:10 the next day get
            // separate headers. Example: Mon 10:00, Mon 15:00, Tue 09:00 gives header Mon,
            // message, message, header Tue, message, which is five rows.
            boolean sameDay = calendar.get(Calendar.ERA) == calendar2.get(Calendar.ERA)
                && calendar.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
                && calendar.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR);
            if (!sameDay) {
              itemList.add(new MessagesListAdapter.Wrapper<>(message.getCreatedAt()));
            }
          } else {
            itemList.add(new MessagesListAdapter.Wrapper<>(message.getCreatedAt()));
          }
          itemList.add(new MessagesListAdapter.Wrapper(message));
        }
        adapter.items = itemList;
        DiffUtil.calculateDiff(new MessagesDiffCallback(existingItems, adapter)).dispatchUpdatesTo(adapter);
        if (!fragmentChatSupport.attachVisible) {
          // Lands on the last row, or on position 0 when the adapter is empty.
          fragmentChatSupport.binding.chatsMessageList.scrollToPosition(Math.max(adapter.getItemCount() - 1, 0));
        }
      }
    }
    return Unit.INSTANCE;
  }

  public MessageListUpdater(FragmentChatSupport fragmentChatSupport) {
    super(1);
    this.fragment = fragmentChatSupport;
  }
}
