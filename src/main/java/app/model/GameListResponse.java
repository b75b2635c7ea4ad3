/*
 * Wraps the games array of a list response in a read-only holder filled by reflective parsing.
 * equals, hashCode and toString all delegate to the list.
 */
package app.model;

import androidx.appcompat.widget.y;
import java.util.ArrayList;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class GameListResponse {

    @SerializedName("games")
    private ArrayList<Game> games;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GameListResponse(games=");
        return y.g(sb, this.games, ')');
    }

    public final ArrayList<Game> getGames() {
        return this.games;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GameListResponse)) {
            return false;
        }
        // Two responses are equal when their lists hold equal Game elements in the same order, per
        // ArrayList.equals.
        return Intrinsics.areEqual(this.games, ((GameListResponse) other).games);
    }

    @Override
    public final int hashCode() {
        return this.games.hashCode();
    }
}
