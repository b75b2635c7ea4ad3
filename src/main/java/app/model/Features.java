/*
 * Gson-mapped list of the chain sections available to the app, which can persist itself as JSON.
 * saveFeatures serializes the list with the shared Gson instance from ApiRequestKt and writes it
 * to the file named by GymScreen.AvailableFeatures. Equality and hashing depend on that list
 * alone.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import android.app.Application;

import app.ui.common.GymScreen;
import hammer.system.onsport.network.ApiRequestKt;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

public final class Features {
    @SerializedName("availableFeatures")
    private ArrayList<ChainSection> availableFeatures;

    // Writes the serialized feature list to a private app file; write errors are ignored.
    public final void saveFeatures(Application context) {
        ArrayList<ChainSection> arrayList = this.availableFeatures;
        // A null list writes nothing, so any file saved earlier stays as it was.
        if (arrayList != null) {
            GymScreen screen = GymScreen.AvailableFeatures;
            String json = ApiRequestKt.getGson().toJson(arrayList);
            Intrinsics.checkNotNullParameter(screen, "fileName");
            try {
                // Mode 0 is Context.MODE_PRIVATE, which replaces any existing content rather than
                // appending to it. try-with-resources closes the writer, and with it flushes the
                // JSON, even when write throws.
                try (OutputStreamWriter outputStreamWriter = new OutputStreamWriter(context.openFileOutput(screen.getValue(), 0))) {
                    outputStreamWriter.write(json);
                }
            } catch (IOException e) {
            }
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Features(availableFeatures=");
        return androidx.appcompat.widget.y.g(sb, this.availableFeatures, ')');
    }

    public final ArrayList<ChainSection> getAvailableFeatures() {
        return this.availableFeatures;
    }

    @Override
    public final int hashCode() {
        ArrayList<ChainSection> arrayList = this.availableFeatures;
        // A null list hashes to 0, which matches equals treating two null lists as equal.
        return arrayList == null ? 0 : arrayList.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Features)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.availableFeatures, ((Features) obj).availableFeatures)) {
            return false;
        }
        return true;
    }
}
