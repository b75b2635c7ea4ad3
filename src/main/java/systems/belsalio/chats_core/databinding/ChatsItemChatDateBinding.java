/*
 * Binds the chats_item_chat_date layout: a FrameLayout root holding one TextView, chatsTvDate.
 * inflate creates the detached tree and passes it to bind, which finds the TextView by id and
 * throws when it is missing, so a returned binding always has both views set.
 */
package systems.belsalio.chats_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import systems.belsalio.chats_core.R;

public final class ChatsItemChatDateBinding {
    public final FrameLayout rootView;
    public final TextView chatsTvDate;

    public ChatsItemChatDateBinding(FrameLayout rootView, TextView chatsTvDate) {
        this.rootView = rootView;
        this.chatsTvDate = chatsTvDate;
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ChatsItemChatDateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChatsItemChatDateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.chats_item_chat_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChatsItemChatDateBinding bind(View rootView) {
        int id = R.id.chatsTvDate;
        // findChildViewById searches only under rootView, so a view with this id elsewhere in the
        // window does not satisfy the lookup.
        TextView chatsTvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (chatsTvDate == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Casting the root to FrameLayout throws if the layout's root type changes.
        return new ChatsItemChatDateBinding((FrameLayout) rootView, chatsTvDate);
    }
}
