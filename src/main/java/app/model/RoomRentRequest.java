package app.model;

public final class RoomRentRequest {
    @j9.b_2("type")
    private final RoomType type;
    @j9.b_2("uid")
    private final String uid;

    public RoomRentRequest(String uid, RoomType type) {
        tf.i.h(uid, "uid");
        tf.i.h(type, "type");
        this.uid = uid;
        this.type = type;
    }

    @Override
    public final int hashCode() {
        // Both fields are final, so the hash is fixed for each instance. The order matches equals:
        // uid, then type. For example, a uid hash of 10 gives 310 plus the type's hash.
        return (this.uid.hashCode() * 31) + this.type.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoomRentRequest)) {
            return false;
        }
        RoomRentRequest other = (RoomRentRequest) obj;
        if (!tf.i.c(this.uid, other.uid)) {
            return false;
        }
        if (this.type != other.type) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "RoomRentRequestObject(uid=" + this.uid + ", type=" + this.type + ")";
    }
}
