package app.model;

/**
 * All fields are final, so equals and hashCode give the same results for the whole life of an
 * instance.
 */
public final class MembershipFreezeRequest {

    @j9.b_2("uid")
    private final String uid;
    @j9.b_2("startDate")
    private final String startDate;
    @j9.b_2("endDate")
    private final String endDate;
    @j9.b_2("type")
    private final FreezeAction type;

    public MembershipFreezeRequest(String uid, String startDate, String endDate, FreezeAction type) {
        this.uid = uid;
        this.startDate = startDate;
        this.endDate = endDate;
        tf.i.h(type, "type");
        this.type = type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MembershipFreezeRequest)) {
            return false;
        }
        MembershipFreezeRequest other = (MembershipFreezeRequest) obj;
        if (!tf.i.c(this.uid, other.uid)) {
            return false;
        }
        if (!tf.i.c(this.startDate, other.startDate)) {
            return false;
        }
        if (!tf.i.c(this.endDate, other.endDate)) {
            return false;
        }
        if (this.type != other.type) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // uid must be non-null when hashing. The two dates may be null and then count as 0. Fields
        // are folded in the same order that equals checks them.
        int hashCode = this.uid.hashCode() * 31;
        int startDateHash = (hashCode + (this.startDate == null ? 0 : this.startDate.hashCode())) * 31;
        int endDateHash = (startDateHash + (this.endDate != null ? this.endDate.hashCode() : 0)) * 31;
        return this.type.hashCode() + endDateHash;
    }

    @Override
    public final String toString() {
        // Logs show the label MembershipFreezeRequestObject, not the class name.
        return "MembershipFreezeRequestObject(uid=" + this.uid + ", startDate=" + this.startDate + ", endDate=" + this.endDate + ", type=" + this.type + ")";
    }
}
