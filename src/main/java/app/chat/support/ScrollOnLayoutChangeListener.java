/*
 * Keeps the newest message in view when the message list's layout shrinks, but only while the
 * fragment's attachVisible flag is set. The fragment and list are captured at construction and
 * read again on every layout pass. Growing or unchanged layouts are ignored.
 */
package app.chat.support;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.stfalcon.chatkit.messages.MessagesList;

import kotlin.jvm.internal.Intrinsics;

import systems.belsalio.chats_core.ui.chat.FragmentChatSupport;

public final class ScrollOnLayoutChangeListener implements View.OnLayoutChangeListener {
  public final FragmentChatSupport fragment;
  public final MessagesList messageList;

  @Override
  public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    FragmentChatSupport.Companion companion = FragmentChatSupport.Companion;
    FragmentChatSupport this$0 = fragment;
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    MessagesList this_apply = messageList;
    Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
    // The list got shorter (e.g. keyboard shown): keep the last message in view
    if (bottom < oldBottom) {
      if (this$0.attachVisible) {
        RecyclerView.Adapter adapter = this_apply.getAdapter();
        // With no adapter this targets position 0; an empty list is not scrolled.
        int count = adapter != null ? adapter.getItemCount() : 1;
        if (count > 0) {
          // Example: a shrink with 12 items smooth-scrolls to position 11.
          this_apply.smoothScrollToPosition(count - 1);
        }
      }
    }
  }

  public ScrollOnLayoutChangeListener(FragmentChatSupport fragmentChatSupport, MessagesList messagesList) {
    this.fragment = fragmentChatSupport;
    this.messageList = messagesList;
  }
}
