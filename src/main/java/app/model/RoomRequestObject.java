package app.model;

public final class RoomRequestObject {

    @j9.b_2("uid")
    private final String uid;

    @j9.b_2("type")
    private final RoomType type;

    /**
     * Both arguments are passed through tf.i.h with their names before being stored. equals,
     * hashCode and toString all read both fields.
     */
    public RoomRequestObject(String uid, RoomType type) {
        tf.i.h(uid, "uid");
        tf.i.h(type, "type");
        this.uid = uid;
        this.type = type;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof RoomRequestObject) {
                RoomRequestObject other = (RoomRequestObject) object;
                if (!tf.i.c(this.uid, other.uid)) {
                    return false;
                }
                if (this.type != other.type) {
                    return false;
                }
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final String toString() {
        return "RoomRequestObject(uid=" + this.uid + ", type=" + this.type + ')';
    }

    @Override
    public final int hashCode() {
        // hash = 31*uid.hashCode() + type.hashCode().
        int hash = this.uid.hashCode() * 31;
        hash += this.type.hashCode();
        return hash;
    }
}
