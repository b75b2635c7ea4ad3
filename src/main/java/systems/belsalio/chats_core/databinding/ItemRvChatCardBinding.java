/*
 * Wraps item_rv_chat_card, whose root is itself a TextView. It has no child lookups, so the
 * binding holds only that root, returned by getRoot.
 */
package systems.belsalio.chats_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import systems.belsalio.chats_core.R;

public final class ItemRvChatCardBinding {
  @NonNull
  public final TextView rootView;

  public ItemRvChatCardBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvChatCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvChatCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rv_chat_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvChatCardBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is the only null guard. A root that is
    // not a TextView throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemRvChatCardBinding((TextView) rootView);
  }
}
