/*
 * Binds the chats_item_chat_incoming_text layout to a holder of eleven child views under a
 * ConstraintLayout root: two ConstraintLayouts, two ImageViews, a CircularProgressIndicator, five
 * TextViews and a FrameLayout. inflate creates the detached tree and hands it to bind, which finds
 * each child by id in a fixed order. A binding is built only when all eleven are found, so callers
 * never see a null field. The first missing view aborts with a NullPointerException that names it.
 */
package systems.belsalio.chats_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBindings;

import systems.belsalio.chats_core.R;

/**
 * Every field is final and set once by the constructor, so the holder keeps pointing at the same
 * views for its lifetime.
 */
public final class ChatsItemChatIncomingTextBinding {
    public final ConstraintLayout chatsClBubble;
    public final ConstraintLayout chatsClDocument;
    public final ImageView chatsIvAvatar;
    public final ImageView chatsIvDoc;
    public final CircularProgressIndicator chatsPbLoading;
    public final TextView chatsTvDocName;
    public final TextView chatsTvDocSize;
    public final TextView chatsTvInfo;
    public final TextView chatsTvMessage;
    public final TextView chatsTvTime;
    public final FrameLayout flContent;
    public final ConstraintLayout rootView;

    /**
     * Takes the root first and then the children in alphabetical order of their ids, the same
     * order bind resolves them. Swapping two arguments of the same type, such as two TextViews,
     * would still compile but bind the wrong views.
     */
    public ChatsItemChatIncomingTextBinding(ConstraintLayout rootView, ConstraintLayout chatsClBubble, ConstraintLayout chatsClDocument, ImageView chatsIvAvatar, ImageView chatsIvDoc, CircularProgressIndicator chatsPbLoading, TextView chatsTvDocName, TextView chatsTvDocSize, TextView chatsTvInfo, TextView chatsTvMessage, TextView chatsTvTime, FrameLayout flContent) {
        this.rootView = rootView;
        this.chatsClBubble = chatsClBubble;
        this.chatsClDocument = chatsClDocument;
        this.chatsIvAvatar = chatsIvAvatar;
        this.chatsIvDoc = chatsIvDoc;
        this.chatsPbLoading = chatsPbLoading;
        this.chatsTvDocName = chatsTvDocName;
        this.chatsTvDocSize = chatsTvDocSize;
        this.chatsTvInfo = chatsTvInfo;
        this.chatsTvMessage = chatsTvMessage;
        this.chatsTvTime = chatsTvTime;
        this.flContent = flContent;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ChatsItemChatIncomingTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated with attachToRoot false and added by hand, so a null parent with
     * attachToParent true fails at addView.
     */
    public static ChatsItemChatIncomingTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.chats_item_chat_incoming_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChatsItemChatIncomingTextBinding bind(View rootView) {
        // id is overwritten before each lookup, so whichever check fails leaves it holding that
        // view's id for the error below.
        int id = R.id.chatsClBubble;
        ConstraintLayout chatsClBubble = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (chatsClBubble != null) {
            id = R.id.chatsClDocument;
            ConstraintLayout chatsClDocument = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (chatsClDocument != null) {
                id = R.id.chatsIvAvatar;
                ImageView chatsIvAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (chatsIvAvatar != null) {
                    id = R.id.chatsIvDoc;
                    ImageView chatsIvDoc = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (chatsIvDoc != null) {
                        id = R.id.chatsPbLoading;
                        // The cast needs the view under chatsPbLoading to be a Material
                        // CircularProgressIndicator. A plain ProgressBar there would throw
                        // ClassCastException.
                        CircularProgressIndicator chatsPbLoading = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
                        if (chatsPbLoading != null) {
                            id = R.id.chatsTvDocName;
                            TextView chatsTvDocName = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (chatsTvDocName != null) {
                                id = R.id.chatsTvDocSize;
                                TextView chatsTvDocSize = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (chatsTvDocSize != null) {
                                    id = R.id.chatsTvInfo;
                                    TextView chatsTvInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (chatsTvInfo != null) {
                                        id = R.id.chatsTvMessage;
                                        TextView chatsTvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (chatsTvMessage != null) {
                                            id = R.id.chatsTvTime;
                                            TextView chatsTvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (chatsTvTime != null) {
                                                id = R.id.flContent;
                                                // flContent is the last lookup, so reaching this
                                                // point means the other ten views were already
                                                // found.
                                                FrameLayout flContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (flContent != null) {
                                                    // The root is cast to ConstraintLayout only here,
                                                    // after every child lookup has succeeded.
                                                    return new ChatsItemChatIncomingTextBinding((ConstraintLayout) rootView, chatsClBubble, chatsClDocument, chatsIvAvatar, chatsIvDoc, chatsPbLoading, chatsTvDocName, chatsTvDocSize, chatsTvInfo, chatsTvMessage, chatsTvTime, flContent);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the bubble, document, avatar and doc image are found but chatsPbLoading
        // is absent, id equals R.id.chatsPbLoading and the message ends with its resource name.
        // The later views are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
