package app.model;

import androidx.appcompat.widget.y;

/**
 * Holds one freeze price option. The no-argument constructor leaves uid and name null and both
 * amounts at 0. There is no getter for amount.
 */
public final class MembershipFreezePrice {

    @j9.b_2("uid")
    private String uid;
    @j9.b_2("name")
    private String name;
    @j9.b_2("amountDiscount")
    private float amountDiscount;
    @j9.b_2("amount")
    private float amount;

    public MembershipFreezePrice() {
    }

    public String getUid() {
        return this.uid;
    }

    public String getName() {
        return this.name;
    }

    public float getAmountDiscount() {
        return this.amountDiscount;
    }

    public int hashCode() {
        // Floats enter the hash by their bit pattern, so 0.0f and -0.0f hash differently.
        return Float.floatToIntBits(this.amount) + ((Float.floatToIntBits(this.amountDiscount) + y.a(this.name, this.uid.hashCode() * 31, 31)) * 31);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MembershipFreezePrice)) {
            return false;
        }
        MembershipFreezePrice o = (MembershipFreezePrice) other;
        if (!tf.i.c(this.uid, o.uid)) {
            return false;
        }
        if (!tf.i.c(this.name, o.name)) {
            return false;
        }
        if (!tf.i.c(this.amountDiscount, o.amountDiscount)) {
            return false;
        }
        return tf.i.c(this.amount, o.amount);
    }

    public String toString() {
        // The printed label is MembershipFreezePriceList, not the class name.
        return "MembershipFreezePriceList(uid=" + this.uid + ", name=" + this.name + ", amountDiscount=" + this.amountDiscount + ", amount=" + this.amount + ")";
    }
}
