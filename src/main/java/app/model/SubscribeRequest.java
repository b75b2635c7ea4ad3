/*
 * Immutable request body with two opt-out flags, one for email and one for SMS subscriptions,
 * either of which may be null. The three-argument constructor takes a bit mask that overrides its
 * arguments, and the no-argument form leaves both flags null. equals and hashCode both use the two
 * flags.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
public final class SubscribeRequest {
    @SerializedName("noSubscriptionEmail")
    private final Boolean noSubscriptionEmail;
    @SerializedName("noSubscriptionSms")
    private final Boolean noSubscriptionSms;

    // Each set bit of mask leaves the matching argument null.
    public SubscribeRequest(Boolean noSubscriptionEmail, Boolean noSubscriptionSms, int mask) {
        // Bit 1 governs email and bit 2 governs SMS. Example: mask 2 keeps the email argument and
        // forces the SMS flag to null.
        this.noSubscriptionEmail = (mask & 1) != 0 ? null : noSubscriptionEmail;
        this.noSubscriptionSms = (mask & 2) != 0 ? null : noSubscriptionSms;
    }

    public SubscribeRequest() {
        // Mask 3 sets both bits, so both flags end up null whatever is passed, and by default Gson
        // then leaves both keys out.
        this(null, null, 3);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubscribeRequest)) {
            return false;
        }
        SubscribeRequest other = (SubscribeRequest) obj;
        if (!Intrinsics.areEqual(this.noSubscriptionEmail, other.noSubscriptionEmail)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.noSubscriptionSms, other.noSubscriptionSms)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Boolean email = this.noSubscriptionEmail;
        int smsHash = 0;
        // Boolean.hashCode gives 1231 for true and 1237 for false. Example: email true with SMS
        // null yields 1231 * 31 = 38161.
        int emailHash = (email == null ? 0 : email.hashCode()) * 31;
        Boolean sms = this.noSubscriptionSms;
        if (sms != null) {
            smsHash = sms.hashCode();
        }
        return emailHash + smsHash;
    }

    @Override
    public final String toString() {
        return "SubscribeRequestObject(noSubscriptionEmail=" + this.noSubscriptionEmail + ", noSubscriptionSms=" + this.noSubscriptionSms + ")";
    }
}
