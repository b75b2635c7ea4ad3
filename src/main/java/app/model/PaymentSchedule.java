/*
 * Holds one entry of a payment schedule: its number, the amount, and the amount after discount.
 * All three are boxed values that Gson fills and that may be null. Getters exist for the number
 * and the amount only. equals and hashCode cover all three fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * График платежей по позиции цены членства
 */
public final class PaymentSchedule {

    /**
     * Номер платежа
     */
    @SerializedName("paymentNumber")
    private Integer paymentNumber;

    /**
     * Сумма по графику
     */
    @SerializedName("amount")
    private Float amount;

    /**
     * Сумма по графику со скидкой
     */
    @SerializedName("amountDiscount")
    private Float amountDiscount;

    public final Float getAmount() {
        return amount;
    }

    public final Integer getPaymentNumber() {
        return paymentNumber;
    }

    /**
     * The amounts compare with Float.equals, which needs the exact same float. 1.0f and 1.0000001f
     * are unequal.
     */
    @Override
    public final boolean equals(final Object other) {
        if (this == other)
            return true;
        if (!(other instanceof PaymentSchedule))
            return false;
        PaymentSchedule object = (PaymentSchedule) other;
        if (!Intrinsics.areEqual(paymentNumber, object.paymentNumber))
            return false;
        if (!Intrinsics.areEqual(amount, object.amount))
            return false;
        if (!Intrinsics.areEqual(amountDiscount, object.amountDiscount))
            return false;
        return true;
    }

    /**
     * 31-based polynomial with null as 0. For example, paymentNumber 1 with both amounts null
     * gives 1 × 31 × 31 = 961.
     */
    @Override
    public final int hashCode() {
        int result = (paymentNumber == null ? 0 : paymentNumber.hashCode());
        result = (result * 31) + (amount == null ? 0 : amount.hashCode());
        result = (result * 31) + (amountDiscount == null ? 0 : amountDiscount.hashCode());
        return result;
    }

    /**
     * The printed label is MembershipPriceItemPaymentSchedule, not the class name.
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("MembershipPriceItemPaymentSchedule(paymentNumber=");
        builder.append(paymentNumber);
        builder.append(", amount=");
        builder.append(amount);
        builder.append(", amountDiscount=");
        builder.append(amountDiscount);
        builder.append(')');
        return builder.toString();
    }
}
