/*
 * Wraps one inflated chats_item_chat_outcoming_text layout in typed, final references to its root
 * and eleven child views, including two nested ConstraintLayouts, a FrameLayout, a progress
 * indicator and several image and text views. inflate builds the tree and passes it to bind. bind
 * finds every child by id in a fixed order and either returns a complete instance or throws naming
 * the first missing id. Since every field is checked before the constructor runs, holders of a
 * binding can touch any view directly.
 */
package systems.belsalio.chats_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBindings;

import systems.belsalio.chats_core.R;

public final class ChatsItemChatOutcomingTextBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout chatsClBubble;

  @NonNull
  public final ConstraintLayout chatsClDocument;

  @NonNull
  public final ImageView chatsIvDoc;

  @NonNull
  public final ImageView chatsIvError;

  @NonNull
  public final CircularProgressIndicator chatsPbLoading;

  @NonNull
  public final ImageView chatsStatus;

  @NonNull
  public final TextView chatsTvDocName;

  @NonNull
  public final TextView chatsTvDocSize;

  @NonNull
  public final TextView chatsTvMessage;

  @NonNull
  public final TextView chatsTvTime;

  @NonNull
  public final FrameLayout flContent;

  /**
   * Twelve views are passed by position, and several share a type: four TextViews, three
   * ImageViews and two ConstraintLayouts besides the root. Swapping two same-typed arguments still
   * compiles but wires the wrong view to a field, so keep this order in step with bind's call.
   */
  public ChatsItemChatOutcomingTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout chatsClBubble, @NonNull ConstraintLayout chatsClDocument,
      @NonNull ImageView chatsIvDoc, @NonNull ImageView chatsIvError,
      @NonNull CircularProgressIndicator chatsPbLoading, @NonNull ImageView chatsStatus,
      @NonNull TextView chatsTvDocName, @NonNull TextView chatsTvDocSize,
      @NonNull TextView chatsTvMessage, @NonNull TextView chatsTvTime,
      @NonNull FrameLayout flContent) {
    this.rootView = rootView;
    this.chatsClBubble = chatsClBubble;
    this.chatsClDocument = chatsClDocument;
    this.chatsIvDoc = chatsIvDoc;
    this.chatsIvError = chatsIvError;
    this.chatsPbLoading = chatsPbLoading;
    this.chatsStatus = chatsStatus;
    this.chatsTvDocName = chatsTvDocName;
    this.chatsTvDocSize = chatsTvDocSize;
    this.chatsTvMessage = chatsTvMessage;
    this.chatsTvTime = chatsTvTime;
    this.flContent = flContent;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatsItemChatOutcomingTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatsItemChatOutcomingTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here so that LayoutInflater returns the inflated root itself instead of
    // parent; attachment, when asked for, happens by hand on the next line. In that case parent
    // must not be null.
    View root = inflater.inflate(R.layout.chats_item_chat_outcoming_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatsItemChatOutcomingTextBinding bind(@NonNull View rootView) {
    int id;
    // Eleven lookups run in field order, and each one records its id before searching. For
    // example, if a layout lacked both chatsIvDoc and chatsTvTime, the break at the chatsIvDoc
    // check fires first, so only chatsIvDoc appears in the exception. The chatsTvTime lookup never
    // runs.
    missingId: {
      id = R.id.chatsClBubble;
      ConstraintLayout chatsClBubble = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (chatsClBubble == null) {
        break missingId;
      }

      id = R.id.chatsClDocument;
      ConstraintLayout chatsClDocument = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (chatsClDocument == null) {
        break missingId;
      }

      id = R.id.chatsIvDoc;
      ImageView chatsIvDoc = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (chatsIvDoc == null) {
        break missingId;
      }

      id = R.id.chatsIvError;
      ImageView chatsIvError = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (chatsIvError == null) {
        break missingId;
      }

      id = R.id.chatsPbLoading;
      CircularProgressIndicator chatsPbLoading = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (chatsPbLoading == null) {
        break missingId;
      }

      id = R.id.chatsStatus;
      ImageView chatsStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (chatsStatus == null) {
        break missingId;
      }

      id = R.id.chatsTvDocName;
      TextView chatsTvDocName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chatsTvDocName == null) {
        break missingId;
      }

      id = R.id.chatsTvDocSize;
      TextView chatsTvDocSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chatsTvDocSize == null) {
        break missingId;
      }

      id = R.id.chatsTvMessage;
      TextView chatsTvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chatsTvMessage == null) {
        break missingId;
      }

      id = R.id.chatsTvTime;
      TextView chatsTvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chatsTvTime == null) {
        break missingId;
      }

      id = R.id.flContent;
      FrameLayout flContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all children were found; a layout whose
      // top element is another class fails here with ClassCastException.
      return new ChatsItemChatOutcomingTextBinding((ConstraintLayout) rootView, chatsClBubble,
          chatsClDocument, chatsIvDoc, chatsIvError, chatsPbLoading, chatsStatus, chatsTvDocName,
          chatsTvDocSize, chatsTvMessage, chatsTvTime, flContent);
    }
    // Converts the id left by the failed step into its resource name, so the message identifies
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
