package chat.resend;

import android.content.DialogInterface;

import com.stfalcon.chatkit.commons.models.IMessage;

import systems.belsalio.chats_core.data.model.UIMessage;
import systems.belsalio.chats_core.ui.chat.adapters.ResendDialogListener;

/**
 * The resend dialog's choice for a message that failed to send: item 0 sends it again, item 1
 * drops it. Only the chat's own messages (UIMessage) can be resent; for others nothing happens.
 */
public final class ResendMessageListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final IMessage message;

    public ResendMessageListener(int kind, IMessage message) {
        this.kind = kind;
        this.message = message;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (message instanceof UIMessage) {
            new ResendDialogListener((UIMessage) message).onClick(dialog, which);
        }
    }
}
