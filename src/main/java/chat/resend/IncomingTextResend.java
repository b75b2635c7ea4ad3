package chat.resend;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import systems.belsalio.chats_core.ui.chat.adapters.MessageListener;
import systems.belsalio.chats_core.ui.chat.adapters.holders.ChatIncomingText;

/** Takes the document state a click reported into an incoming text row and redraws the row. */
public final class IncomingTextResend extends Lambda implements Function1 {
    public final ChatIncomingText holder;

    public IncomingTextResend(ChatIncomingText holder) {
        super(1);
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object state) {
        holder.documentState = (MessageListener.DocumentState) state;
        holder.updateDocumentState();
        return Unit.INSTANCE;
    }
}
