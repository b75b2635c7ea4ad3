/*
 * Wraps one inflated chats_item_chat_outcoming_image layout in typed, final references: a
 * ConstraintLayout root, three ImageViews, a CircularProgressIndicator and a TextView. inflate
 * builds the view tree and always hands it to bind. bind looks up each child by id and either
 * returns a fully populated instance or throws. Every field is set once in the constructor after
 * its view was found, so callers can use any reference without a null check.
 */
package systems.belsalio.chats_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBindings;

import systems.belsalio.chats_core.R;

public final class ChatsItemChatOutcomingImageBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView chatsIvError;

  @NonNull
  public final ImageView chatsIvImage;

  @NonNull
  public final ImageView chatsIvStatus;

  @NonNull
  public final CircularProgressIndicator chatsPbLoading;

  @NonNull
  public final TextView chatsTvTime;

  public ChatsItemChatOutcomingImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chatsIvError, @NonNull ImageView chatsIvImage,
      @NonNull ImageView chatsIvStatus, @NonNull CircularProgressIndicator chatsPbLoading,
      @NonNull TextView chatsTvTime) {
    this.rootView = rootView;
    this.chatsIvError = chatsIvError;
    this.chatsIvImage = chatsIvImage;
    this.chatsIvStatus = chatsIvStatus;
    this.chatsPbLoading = chatsPbLoading;
    this.chatsTvTime = chatsTvTime;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatsItemChatOutcomingImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatsItemChatOutcomingImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to LayoutInflater as false on purpose, because with true the
    // inflater returns the parent rather than the new root, and bind needs the root; attaching is
    // then done by hand. A true attachToParent needs a non-null parent, or addView is called on
    // null.
    View root = inflater.inflate(R.layout.chats_item_chat_outcoming_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatsItemChatOutcomingImageBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so when a lookup returns null the break
    // leaves id naming exactly that view for the message below. Lookups run in field order, so the
    // first absent view is the one reported.
    missingId: {
      id = R.id.chatsIvError;
      ImageView chatsIvError = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (chatsIvError == null) {
        break missingId;
      }

      id = R.id.chatsIvImage;
      ImageView chatsIvImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (chatsIvImage == null) {
        break missingId;
      }

      id = R.id.chatsIvStatus;
      ImageView chatsIvStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (chatsIvStatus == null) {
        break missingId;
      }

      id = R.id.chatsPbLoading;
      CircularProgressIndicator chatsPbLoading = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (chatsPbLoading == null) {
        break missingId;
      }

      id = R.id.chatsTvTime;
      TextView chatsTvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chatsTvTime == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout; any other root type throws ClassCastException
      // here even though all five children were found.
      return new ChatsItemChatOutcomingImageBinding((ConstraintLayout) rootView, chatsIvError,
          chatsIvImage, chatsIvStatus, chatsPbLoading, chatsTvTime);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception names
    // the absent view instead of a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
