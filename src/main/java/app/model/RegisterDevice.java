package app.model;

import androidx.appcompat.widget.y;
import j9.b_2;
import tf.i;

public final class RegisterDevice {

    @b_2("token")
    private String token;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RegisterDevice(token=");
        return y.f(sb, this.token, ')');
    }

    public final String getToken() {
        return this.token;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RegisterDevice)) {
            return false;
        }
        return i.c(this.token, ((RegisterDevice) other).token);
    }

    /**
     * token must be non-null here. The hash is exactly the token string's hash, so equal tokens
     * give equal hashes.
     */
    @Override
    public final int hashCode() {
        return this.token.hashCode();
    }
}
