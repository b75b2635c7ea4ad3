package chat.resend;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import systems.belsalio.chats_core.ui.chat.adapters.MessageListener;
import systems.belsalio.chats_core.ui.chat.adapters.holders.ChatOutcomingText;

/** Takes the document state a click reported into an outgoing text row and redraws the row. */
public final class OutcomingTextResend extends Lambda implements Function1 {
    public final ChatOutcomingText holder;

    public OutcomingTextResend(ChatOutcomingText holder) {
        super(1);
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object state) {
        holder.documentState = (MessageListener.DocumentState) state;
        holder.refreshDocumentView();
        return Unit.INSTANCE;
    }
}
