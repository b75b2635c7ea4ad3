/*
 * Wraps one inflated fragment_chat_support layout in typed, final references to its
 * ConstraintLayout root and seventeen descendants: a text input, image buttons, several linear
 * layouts, a toolbar, two text views and a chatkit MessagesList. inflate creates the tree and
 * always passes it to bind. bind resolves each descendant by id in a fixed order and casts it to
 * the field's type. It returns a complete binding or throws naming the first id it could not find.
 * Each reference is assigned once, so one instance stays tied to one view tree.
 */
package systems.belsalio.chats_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.stfalcon.chatkit.messages.MessagesList;

import androidx.viewbinding.ViewBindings;

import systems.belsalio.chats_core.R;

public final class FragmentChatSupportBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText chatsEtInput;

  @NonNull
  public final ImageView chatsIvAttach;

  @NonNull
  public final ImageView chatsIvAvatar;

  @NonNull
  public final ImageView chatsIvBack;

  @NonNull
  public final ImageView chatsIvPhone;

  @NonNull
  public final ImageView chatsIvSend;

  /**
   * Unlike the other Ll fields, this one is typed LinearLayoutCompat; the layout must declare a
   * matching class, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat chatsLlAttach;

  @NonNull
  public final LinearLayout chatsLlDocument;

  @NonNull
  public final LinearLayout chatsLlGallery;

  @NonNull
  public final LinearLayout chatsLlInput;

  @NonNull
  public final LinearLayout chatsLlPhoto;

  /**
   * MessagesList comes from the chatkit library; bind casts the found view to it, so the layout
   * element must be that class or a subclass.
   */
  @NonNull
  public final MessagesList chatsMessageList;

  @NonNull
  public final Toolbar chatsToolbar;

  @NonNull
  public final TextView chatsTvName;

  @NonNull
  public final TextView chatsTvStatus;

  @NonNull
  public final ImageView ivEmpty;

  /** The connection banner: red while the chat socket is down, green for a moment on reconnect. */
  @NonNull
  public final LinearLayout chatsLlStatus;

  /**
   * Eighteen views arrive by position, with six ImageViews, five LinearLayouts and two TextViews
   * among them. A swap between same-typed arguments compiles silently and binds the wrong view, so
   * this order must match both the field list and bind's constructor call.
   */
  public FragmentChatSupportBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText chatsEtInput, @NonNull ImageView chatsIvAttach,
      @NonNull ImageView chatsIvAvatar, @NonNull ImageView chatsIvBack,
      @NonNull ImageView chatsIvPhone, @NonNull ImageView chatsIvSend,
      @NonNull LinearLayoutCompat chatsLlAttach, @NonNull LinearLayout chatsLlDocument,
      @NonNull LinearLayout chatsLlGallery, @NonNull LinearLayout chatsLlInput,
      @NonNull LinearLayout chatsLlPhoto, @NonNull MessagesList chatsMessageList,
      @NonNull Toolbar chatsToolbar, @NonNull TextView chatsTvName, @NonNull TextView chatsTvStatus,
      @NonNull ImageView ivEmpty, @NonNull LinearLayout chatsLlStatus) {
    this.rootView = rootView;
    this.chatsEtInput = chatsEtInput;
    this.chatsIvAttach = chatsIvAttach;
    this.chatsIvAvatar = chatsIvAvatar;
    this.chatsIvBack = chatsIvBack;
    this.chatsIvPhone = chatsIvPhone;
    this.chatsIvSend = chatsIvSend;
    this.chatsLlAttach = chatsLlAttach;
    this.chatsLlDocument = chatsLlDocument;
    this.chatsLlGallery = chatsLlGallery;
    this.chatsLlInput = chatsLlInput;
    this.chatsLlPhoto = chatsLlPhoto;
    this.chatsMessageList = chatsMessageList;
    this.chatsToolbar = chatsToolbar;
    this.chatsTvName = chatsTvName;
    this.chatsTvStatus = chatsTvStatus;
    this.ivEmpty = ivEmpty;
    this.chatsLlStatus = chatsLlStatus;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes LayoutInflater return the new root, which bind
    // requires; parent still supplies layout params. Manual attachment follows and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_chat_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatSupportBinding bind(@NonNull View rootView) {
    int id;
    // Seventeen lookups run in the order the fields are declared, ending with ivEmpty and then
    // chatsLlStatus. Each step writes its id before searching, so the first null breaks out with
    // id still naming it. For example, a layout missing both ivEmpty and chatsLlStatus reports
    // only ivEmpty.
    missingId: {
      id = R.id.chatsEtInput;
      EditText chatsEtInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (chatsEtInput == null) {
        break missingId;
      }

      id = R.id.chatsIvAttach;
      ImageView chatsIvAttach = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (chatsIvAttach == null) {
        break missingId;
      }

      id = R.id.chatsIvAvatar;
      ImageView chatsIvAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (chatsIvAvatar == null) {
        break missingId;
      }

      id = R.id.chatsIvBack;
      ImageView chatsIvBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (chatsIvBack == null) {
        break missingId;
      }

      id = R.id.chatsIvPhone;
      ImageView chatsIvPhone = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (chatsIvPhone == null) {
        break missingId;
      }

      id = R.id.chatsIvSend;
      ImageView chatsIvSend = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (chatsIvSend == null) {
        break missingId;
      }

      id = R.id.chatsLlAttach;
      LinearLayoutCompat chatsLlAttach = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (chatsLlAttach == null) {
        break missingId;
      }

      id = R.id.chatsLlDocument;
      LinearLayout chatsLlDocument = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (chatsLlDocument == null) {
        break missingId;
      }

      id = R.id.chatsLlGallery;
      LinearLayout chatsLlGallery = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (chatsLlGallery == null) {
        break missingId;
      }

      id = R.id.chatsLlInput;
      LinearLayout chatsLlInput = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (chatsLlInput == null) {
        break missingId;
      }

      id = R.id.chatsLlPhoto;
      LinearLayout chatsLlPhoto = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (chatsLlPhoto == null) {
        break missingId;
      }

      id = R.id.chatsMessageList;
      MessagesList chatsMessageList = (MessagesList) ViewBindings.findChildViewById(rootView, id);
      if (chatsMessageList == null) {
        break missingId;
      }

      id = R.id.chatsToolbar;
      Toolbar chatsToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (chatsToolbar == null) {
        break missingId;
      }

      id = R.id.chatsTvName;
      TextView chatsTvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chatsTvName == null) {
        break missingId;
      }

      id = R.id.chatsTvStatus;
      TextView chatsTvStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chatsTvStatus == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      ImageView ivEmpty = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      // Checked last, so its absence is only reported once every other view has been found.
      id = R.id.chatsLlStatus;
      LinearLayout chatsLlStatus = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (chatsLlStatus == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; otherwise
      // ClassCastException is thrown after all lookups have already succeeded.
      return new FragmentChatSupportBinding((ConstraintLayout) rootView, chatsEtInput,
          chatsIvAttach, chatsIvAvatar, chatsIvBack, chatsIvPhone, chatsIvSend, chatsLlAttach,
          chatsLlDocument, chatsLlGallery, chatsLlInput, chatsLlPhoto, chatsMessageList,
          chatsToolbar, chatsTvName, chatsTvStatus, ivEmpty, chatsLlStatus);
    }
    // The numeric id from the failing step is turned into its resource name to make the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
