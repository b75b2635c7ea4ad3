/*
 * Groups the payment methods Gson reads: a list of cards and a list under the key fps. Either list
 * may be null when the key is missing. equals, hashCode and toString treat the two lists as the
 * object's whole value.
 */
package app.model;

import androidx.appcompat.widget.y;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Методы оплаты
 */
public final class PaymentMethods {

    /**
     * Платежные карты
     */
    @SerializedName("cards")
    private ArrayList<PaymentCardMethod> cards;

    /**
     * Способы оплаты через СБП
     */
    @SerializedName("fps")
    private ArrayList<PaymentFpsMethod> fps;

    /**
     * Returns the stored list itself, not a copy.
     */
    public final ArrayList<PaymentCardMethod> getCards() {
        return cards;
    }

    public final ArrayList<PaymentFpsMethod> getFps() {
        return fps;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof PaymentMethods))
            return false;
        PaymentMethods object = (PaymentMethods) obj;
        if (!Intrinsics.areEqual(cards, object.cards))
            return false;
        if (!Intrinsics.areEqual(fps, object.fps))
            return false;
        return true;
    }

    /**
     * Computes 31 × cards hash + fps hash, with null as 0. For example, an empty cards list, which
     * hashes to 1, and a null fps give 31.
     */
    @Override
    public final int hashCode() {
        int hashCode = cards == null ? 0 : cards.hashCode();
        return (hashCode * 31) + (fps == null ? 0 : fps.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("PaymentMethods(cards=");
        builder.append(cards);
        builder.append(", fps=");
        return y.g(builder, fps, ')');
    }
}
