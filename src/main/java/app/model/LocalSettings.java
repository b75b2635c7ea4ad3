/*
 * Holds locally stored app settings, made up of a single nullable calendarSync flag, plus a loader
 * that reads them from a private app file. LocalSettingsLoader.load opens the file named by
 * GymScreen.LocalSettings.getValue() through Context.openFileInput and joins its lines into one
 * string. It then parses that string with the shared Gson instance from ApiRequestKt. Equality and
 * hashing depend only on calendarSync.
 */
package app.model;

import android.content.Context;

import com.google.gson.Gson;

import hammer.system.onsport.network.ApiRequestKt;

import com.google.gson.annotations.SerializedName;
import app.ui.common.GymScreen;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public final class LocalSettings {

    /**
     * Kept as a nullable Boolean, so a key missing from the stored JSON stays distinguishable from
     * an explicit false.
     */
    @SerializedName("calendarSync") private Boolean calendarSync = null;

    public LocalSettings(Boolean calendarSync) {
        this.calendarSync = calendarSync;
    }

    public final Boolean getCalendarSync() {
        return this.calendarSync;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj instanceof LocalSettings) && Intrinsics.areEqual(this.calendarSync, ((LocalSettings) obj).calendarSync)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null flag hashes to 0, while Boolean gives 1231 for true and 1237 for false.
        Boolean bool = this.calendarSync;
        if (bool == null) {
            return 0;
        }
        return bool.hashCode();
    }

    @Override
    public String toString() {
        return "LocalSettings(calendarSync=" + this.calendarSync + ')';
    }

    public static final class LocalSettingsLoader {
        /**
         * Returns the parsed settings, or null when the file is missing, unreadable or empty,
         * because Gson.fromJson yields null for empty input. Callers must handle that null.
         */
        public static LocalSettings load(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");

            String responseString;
            try {
                String settingsStorageFileName = GymScreen.LocalSettings.getValue();

                // openFileInput throws FileNotFoundException, an IOException, when the file does
                // not exist. The catch below turns that into empty text.
                FileInputStream fileInputStream = context.openFileInput(settingsStorageFileName);

                if (fileInputStream != null) {
                    InputStreamReader inputStreamReader =
                            new InputStreamReader(fileInputStream);
                    BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                    Ref.ObjectRef mutableRef = new Ref.ObjectRef();
                    StringBuilder stringBuilder = new StringBuilder();
                    while (true) {
                        // readLine strips line terminators, so lines are appended with no
                        // separator between them.
                        String readLine = bufferedReader.readLine();
                        mutableRef.element = readLine;
                        // A null line marks end of file and ends the loop.
                        if (readLine == null) {
                            break;
                        }
                        stringBuilder.append((String) mutableRef.element);
                    }
                    fileInputStream.close();
                    responseString = stringBuilder.toString();
                    Intrinsics.checkNotNullExpressionValue(responseString, "stringBuilder.toString()");
                } else {
                    responseString = "";
                }
            } catch (IOException e) {
                // a missing or unreadable file yields empty settings
                responseString = "";
            }

            Gson gson = ApiRequestKt.getGson();
            Class<LocalSettings> cls = LocalSettings.class;
            // Malformed JSON is not caught here, so a JsonSyntaxException from Gson reaches the
            // caller.
            return (LocalSettings) gson.fromJson(responseString, cls);
        }
    }
}
