/*
 * Binds the chats_item_chat_incoming_image layout: a ConstraintLayout root with two ImageViews,
 * chatsIvAvatar and chatsIvImage, and a TextView, chatsTvTime. bind looks up the children in that
 * fixed order and builds the holder only when all three exist. Otherwise it throws, naming the
 * first missing id.
 */
package systems.belsalio.chats_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import systems.belsalio.chats_core.R;

public final class ChatsItemChatIncomingImageBinding {
    public final ImageView chatsIvAvatar;
    public final ImageView chatsIvImage;
    public final TextView chatsTvTime;
    public final ConstraintLayout rootView;

    public ChatsItemChatIncomingImageBinding(ConstraintLayout rootView, ImageView chatsIvAvatar, ImageView chatsIvImage, TextView chatsTvTime) {
        this.rootView = rootView;
        this.chatsIvAvatar = chatsIvAvatar;
        this.chatsIvImage = chatsIvImage;
        this.chatsTvTime = chatsTvTime;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ChatsItemChatIncomingImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChatsItemChatIncomingImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.chats_item_chat_incoming_image, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChatsItemChatIncomingImageBinding bind(View rootView) {
        // id always holds the id of the latest lookup, so after a failure it points at the view
        // that was missing.
        int id = R.id.chatsIvAvatar;
        ImageView chatsIvAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (chatsIvAvatar != null) {
            id = R.id.chatsIvImage;
            ImageView chatsIvImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (chatsIvImage != null) {
                id = R.id.chatsTvTime;
                TextView chatsTvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (chatsTvTime != null) {
                    return new ChatsItemChatIncomingImageBinding((ConstraintLayout) rootView, chatsIvAvatar, chatsIvImage, chatsTvTime);
                }
            }
        }
        // Reached from any failed lookup. For example, if chatsIvAvatar and chatsIvImage are found
        // but chatsTvTime is not, id is R.id.chatsTvTime and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
