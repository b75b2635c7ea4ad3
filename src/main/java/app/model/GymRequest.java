package app.model;

public final class GymRequest {
    @j9.b_2("uid")
    private final String uid;

    @Override
    public final String toString() {
        return androidx.appcompat.widget.y.f(new StringBuilder("GymRequestObject(uid="), this.uid, ')');
    }

    public GymRequest(String uid) {
        tf.i.h(uid, "uid");
        this.uid = uid;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof GymRequest)) {
            return false;
        } else {
            GymRequest other = (GymRequest)obj;
            return tf.i.c(this.uid, other.uid);
        }
    }

    @Override
    public final int hashCode() {
        // Equality and hash both rest on uid alone, so two requests with the same uid are
        // interchangeable as map keys.
        return this.uid.hashCode();
    }
}
