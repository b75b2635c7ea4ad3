// Stand-in for ChatKit's MessageHolders (com.stfalcon.chatkit, not served by the registry). Written
// from its callers in the support chat: it keeps one holder class, layout and payload per kind of
// row, builds the holders and binds them.
package com.stfalcon.chatkit.messages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Date;

import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.commons.models.MessageContentType;

public class MessageHolders {

    private static final int DATE_HEADER = 0;
    private static final int INCOMING_TEXT = 1;
    private static final int OUTCOMING_TEXT = 2;
    private static final int INCOMING_IMAGE = 3;
    private static final int OUTCOMING_IMAGE = 4;

    private final Class<?>[] holderClasses = new Class<?>[5];
    private final int[] layouts = new int[5];
    private final Object[] payloads = new Object[5];

    private MessageHolders config(int viewType, Class<?> holder, int layout, Object payload) {
        holderClasses[viewType] = holder;
        layouts[viewType] = layout;
        payloads[viewType] = payload;
        return this;
    }

    public MessageHolders setDateHeaderConfig(Class<? extends DefaultDateHeaderViewHolder> holder, int layout) {
        return config(DATE_HEADER, holder, layout, null);
    }

    public MessageHolders setIncomingTextConfig(Class<? extends IncomingTextMessageViewHolder> holder, int layout, Object payload) {
        return config(INCOMING_TEXT, holder, layout, payload);
    }

    public MessageHolders setOutcomingTextConfig(Class<? extends OutcomingTextMessageViewHolder> holder, int layout, Object payload) {
        return config(OUTCOMING_TEXT, holder, layout, payload);
    }

    public MessageHolders setIncomingImageConfig(Class<? extends IncomingImageMessageViewHolder> holder, int layout, Object payload) {
        return config(INCOMING_IMAGE, holder, layout, payload);
    }

    public MessageHolders setOutcomingImageConfig(Class<? extends OutcomingImageMessageViewHolder> holder, int layout, Object payload) {
        return config(OUTCOMING_IMAGE, holder, layout, payload);
    }

    /**
     * A Date is a header; a message is outgoing when its user id is senderId, and an image row when
     * it carries an image URL.
     */
    int getViewType(Object item, String senderId) {
        if (item instanceof Date) return DATE_HEADER;
        IMessage message = (IMessage) item;
        boolean outgoing = message.getUser() != null && senderId.equals(message.getUser().getId());
        boolean image = message instanceof MessageContentType.Image && ((MessageContentType.Image) message).getImageUrl() != null;
        if (image) return outgoing ? OUTCOMING_IMAGE : INCOMING_IMAGE;
        return outgoing ? OUTCOMING_TEXT : INCOMING_TEXT;
    }

    /**
     * Inflates the layout of viewType and builds its holder through the holder's (View, Object
     * payload) constructor, or its (View) constructor when it has none.
     */
    RecyclerView.ViewHolder create(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layouts[viewType], parent, false);
        Class<?> holderClass = holderClasses[viewType];
        try {
            try {
                return (RecyclerView.ViewHolder) holderClass.getConstructor(View.class, Object.class)
                        .newInstance(view, payloads[viewType]);
            } catch (NoSuchMethodException e) {
                return (RecyclerView.ViewHolder) holderClass.getConstructor(View.class).newInstance(view);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot build " + holderClass, e);
        }
    }

    @SuppressWarnings("unchecked")
    void bind(RecyclerView.ViewHolder holder, Object item) {
        if (holder instanceof DefaultDateHeaderViewHolder) {
            ((DefaultDateHeaderViewHolder) holder).onBind((Date) item);
        } else {
            ((BaseMessageViewHolder<IMessage>) holder).onBind((IMessage) item);
        }
    }

    /** A date header row; the subclass shows the date. */
    public abstract static class DefaultDateHeaderViewHolder extends RecyclerView.ViewHolder {
        public DefaultDateHeaderViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void onBind(Date date);
    }

    /** A message row; payload is the object given with the holder's config. */
    public static class BaseMessageViewHolder<MESSAGE extends IMessage> extends RecyclerView.ViewHolder {
        protected Object payload;

        public BaseMessageViewHolder(View itemView, Object payload) {
            super(itemView);
            this.payload = payload;
        }

        /** The subclasses bind their own views; this base has nothing of its own to show. */
        public void onBind(MESSAGE message) {
        }
    }

    public static class IncomingTextMessageViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE> {
        protected ImageView userAvatar;

        public IncomingTextMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
        }
    }

    public static class OutcomingTextMessageViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE> {
        public OutcomingTextMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
        }
    }

    public static class IncomingImageMessageViewHolder<MESSAGE extends MessageContentType.Image> extends BaseMessageViewHolder<MESSAGE> {
        protected ImageView image;

        public IncomingImageMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
        }
    }

    public static class OutcomingImageMessageViewHolder<MESSAGE extends MessageContentType.Image> extends BaseMessageViewHolder<MESSAGE> {
        protected ImageView image;

        public OutcomingImageMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
        }
    }
}
