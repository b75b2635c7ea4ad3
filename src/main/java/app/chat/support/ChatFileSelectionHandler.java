/*
 * Receives a cached file path and asks the fragment's view model to send it as a file; a null path
 * fails the parameter check, and the Unit result only satisfies Function1.
 */
package app.chat.support;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import systems.belsalio.chats_core.ui.chat.FragmentChatSupport;

public final class ChatFileSelectionHandler extends Lambda implements Function1 {
  public final FragmentChatSupport fragment;

  @Override
  public final Object invoke(Object object) {
    String path = (String) object;
    Intrinsics.checkNotNullParameter(path, "path");
    fragment.getViewModel().sendFile(path);
    return Unit.INSTANCE;
  }

  public ChatFileSelectionHandler(FragmentChatSupport fragmentChatSupport) {
    super(1);
    this.fragment = fragmentChatSupport;
  }
}
