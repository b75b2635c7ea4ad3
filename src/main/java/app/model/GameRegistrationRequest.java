/*
 * Immutable body for registering in a game. The constructor stores the event, category and email
 * as given, and Gson writes them under eventId, categoryId and email. No argument is null-checked,
 * so a null categoryId is handled however the Gson configuration treats nulls.
 */
package app.model;

import androidx.appcompat.widget.y;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class GameRegistrationRequest {

    @SerializedName("eventId")
    private final String eventId;
    @SerializedName("categoryId")
    private final String categoryId;
    @SerializedName("email")
    private final String email;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GameRegistrationRequest)) {
            return false;
        }
        GameRegistrationRequest gameRegistrationRequest = (GameRegistrationRequest) other;
        if (Intrinsics.areEqual(this.eventId, gameRegistrationRequest.eventId)) {
            if (Intrinsics.areEqual(this.categoryId, gameRegistrationRequest.categoryId)) {
                if (Intrinsics.areEqual(this.email, gameRegistrationRequest.email)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.eventId.hashCode() * 31;
        String str = this.categoryId;
        // A null categoryId contributes 0. For example, eventId "a" (97), categoryId null and
        // email "b" (98) give (3007+0)*31+98 = 93,315.
        return this.email.hashCode() + ((hashCode + (str == null ? 0 : str.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        return y.f(new StringBuilder("GameRegistrationRequestObject(eventId=").append(this.eventId)
                .append(", categoryId=").append(this.categoryId).append(", email="), this.email, ')');
    }

    /**
     * Arguments are stored as passed, with no checks or copies.
     */
    public GameRegistrationRequest(String eventId, String categoryId, String email) {
        this.eventId = eventId;
        this.categoryId = categoryId;
        this.email = email;
    }
}
