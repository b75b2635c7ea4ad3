/*
 * Groups a PackageService with a debt flag, an amount, a uid and a price, all read from JSON.
 * Equality, hashing and the text form all cover these five fields in the same order, and the two
 * floats are compared by bit-consistent rules, so equals and hashCode agree.
 */
package app.model;

import androidx.appcompat.widget.y;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class EventService {

    @SerializedName("service")
    private PackageService service;

    @SerializedName("debt")
    private boolean debt;

    @SerializedName("amount")
    private float amount;

    @SerializedName("uid")
    private String uid;

    @SerializedName("price")
    private float price;

    @Override
    public final int hashCode() {
        // Folds in service, then debt as 1 or 0, then the bits of amount, then uid through y.a,
        // then the bits of price, scaling by 31 between steps in the order equals uses. service is
        // dereferenced without a null check, so it must be set.
        return Float.floatToIntBits(this.price) + y.a(this.uid, (Float.floatToIntBits(this.amount) + (((this.service.hashCode() * 31) + (this.debt ? 1 : 0)) * 31)) * 31, 31);
    }

    public final float getAmount() {
        return this.amount;
    }

    public final boolean isDebt() {
        return this.debt;
    }

    public final float getPrice() {
        return this.price;
    }

    public final PackageService getService() {
        return this.service;
    }

    public final String getUid() {
        return this.uid;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventService)) {
            return false;
        }
        EventService eventService = (EventService) obj;
        if (!Intrinsics.areEqual(this.service, eventService.service)) {
            return false;
        }
        if (this.debt != eventService.debt) {
            return false;
        }
        // Float.compare, unlike ==, treats NaN as equal to itself and separates 0.0f from -0.0f.
        // This agrees with the floatToIntBits values that hashCode uses.
        if (!(Float.compare(this.amount, eventService.amount) == 0)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uid, eventService.uid)) {
            return false;
        }
        if (!(Float.compare(this.price, eventService.price) == 0)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("EventService(service=");
        sb.append(this.service);
        sb.append(", debt=");
        sb.append(this.debt);
        sb.append(", amount=");
        sb.append(this.amount);
        sb.append(", uid=");
        sb.append(this.uid);
        sb.append(", price=");
        sb.append(this.price);
        sb.append(')');
        return sb.toString();
    }
}
