/*
 * Holds one fitness location as Gson parses it from server JSON, and nests GymStorage, which keeps
 * small JSON files in the app's private storage. A gym is reduced to a GymId through toSummary.
 * saveGym writes that GymId under the file named by a GymScreen value, and loadGym reads it back;
 * when that read yields nothing, loadGym falls back to the GymScreen.MainGym file. The first gym
 * ever saved also seeds the MainGym file, so a later load for a screen with no file of its own
 * still finds a gym. Equality compares all fifteen serialized fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;

import hammer.system.onsport.network.ApiRequestKt;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;
import app.ui.common.GymScreen;

public final class Gym {

    @SerializedName("uid")
    private String uid;
    @SerializedName("name")
    private String name;
    @SerializedName("address")
    private String address;
    @SerializedName("segment")
    private Segment segment;
    @SerializedName("coords")
    private Coords coords;
    @SerializedName("phone")
    private String phone;
    @SerializedName("photo")
    private String photo;
    @SerializedName("photos")
    private ArrayList<String> photos;
    @SerializedName("departments")
    private ArrayList<Department> departments;
    @SerializedName("metro")
    private ArrayList<Object> metro;
    @SerializedName("hasAccess")
    private Boolean hasAccess;
    @SerializedName("state")
    private String state;
    @SerializedName("additional")
    private ArrayList<GymAdditionalInfo> additional;
    @SerializedName("type")
    private TrainingFormat type;
    @SerializedName("order")
    private Integer order;

    /**
     * Shared holder for the storage helpers. Its methods are static, so calling them through this
     * instance or through the class behaves the same.
     */
    public static final GymStorage storage = new GymStorage();

    /**
     * Every read and write goes through the Context's private app files, named by
     * GymScreen.getValue(). I/O errors are swallowed rather than reported.
     */
    public static final class GymStorage {
        // reads the gym saved under the given file, falling back to the main gym file
        public static GymId loadGym(Context context, GymScreen gymScreen) {
            // Stays empty unless the MainGym file is read successfully, so the fallback yields
            // null when neither file exists.
            String mainJson = "";
            Intrinsics.checkNotNullParameter(gymScreen, "fileName");
            Gson gson = ApiRequestKt.getGson();
            String json;
            try {
                // A missing file throws FileNotFoundException, which is an IOException, so it
                // lands in the catch with json set to empty.
                FileInputStream fileInputStream = context.openFileInput(gymScreen.getValue());
                if (fileInputStream != null) {
                    InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
                    BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                    StringBuilder sb2 = new StringBuilder();
                    while (true) {
                        String line = bufferedReader.readLine();
                        if (line == null) {
                            break;
                        }
                        // readLine drops line breaks, so the lines are joined with no separator.
                        // In JSON, line breaks outside strings are only whitespace, so this does
                        // not change the parsed value.
                        sb2.append(line);
                    }
                    fileInputStream.close();
                    json = sb2.toString();
                } else {
                    json = "";
                }
            } catch (IOException unused) {
                json = "";
            }
            // Gson returns null for empty input, and that null is what sends a missing or empty
            // file to the fallback. Malformed JSON is not caught here and throws
            // JsonSyntaxException to the caller.
            GymId gym = (GymId) gson.fromJson(json, GymId.class);
            if (gym != null) {
                return gym;
            }
            Gson gson2 = ApiRequestKt.getGson();
            // When gymScreen is already MainGym, the same file is simply read a second time.
            GymScreen mainGym = GymScreen.MainGym;
            try {
                FileInputStream fileInputStream2 = context.openFileInput(mainGym.getValue());
                if (fileInputStream2 != null) {
                    InputStreamReader inputStreamReader2 = new InputStreamReader(fileInputStream2);
                    BufferedReader bufferedReader2 = new BufferedReader(inputStreamReader2);
                    StringBuilder sb3 = new StringBuilder();
                    while (true) {
                        String line = bufferedReader2.readLine();
                        if (line == null) {
                            break;
                        }
                        sb3.append(line);
                    }
                    fileInputStream2.close();
                    mainJson = sb3.toString();
                }
            } catch (IOException unused2) {
            }
            // Example: on a first run with no files, both reads fail, mainJson stays empty, and
            // the method returns null. Callers must handle that null.
            return (GymId) gson2.fromJson(mainJson, GymId.class);
        }

        // the first saved gym also becomes the main gym
        public static void saveGym(Context context, GymId gymId, GymScreen gymScreen) {
            Intrinsics.checkNotNullParameter(gymId, "gym");
            Intrinsics.checkNotNullParameter(gymScreen, "fileName");
            GymScreen mainGym = GymScreen.MainGym;
            Intrinsics.checkNotNullParameter(mainGym, "fileName");
            // The path is built from getFilesDir, the same directory openFileOutput writes into.
            // The MainGym file is written only when it does not exist yet, so it keeps the first
            // gym ever saved and later saves leave it untouched.
            if (!new File(context.getFilesDir().toString() + "/" + mainGym.getValue()).exists()) {
                String json = ApiRequestKt.getGson().toJson(gymId);
                try {
                    // Mode 0 is Context.MODE_PRIVATE, so any existing file is replaced, not
                    // appended to. Try-with-resources closes the writer even when write throws.
                    try (OutputStreamWriter outputStreamWriter = new OutputStreamWriter(context.openFileOutput(mainGym.getValue(), 0))) {
                        outputStreamWriter.write(json);
                    }
                } catch (IOException unused) {
                }
            }
            // The gym is then always written under the requested screen's file. When that screen
            // is MainGym on a first save, the same JSON is written twice.
            String json2 = ApiRequestKt.getGson().toJson(gymId);
            try {
                try (OutputStreamWriter outputStreamWriter2 = new OutputStreamWriter(context.openFileOutput(gymScreen.getValue(), 0))) {
                    outputStreamWriter2.write(json2);
                }
            } catch (IOException unused2) {
            }
        }

        /**
         * Replaces the GymList file with the whole list serialized as one JSON array. An empty
         * list is written as an empty array, and write failures leave the old file or no file.
         */
        public static void saveGymList(Application application, ArrayList arrayList) {
            Intrinsics.checkNotNullParameter(arrayList, "gymList");
            GymScreen gymScreen = GymScreen.GymList;
            String json = ApiRequestKt.getGson().toJson(arrayList);
            Intrinsics.checkNotNullParameter(gymScreen, "fileName");
            try {
                try (OutputStreamWriter outputStreamWriter = new OutputStreamWriter(application.openFileOutput(gymScreen.getValue(), 0))) {
                    outputStreamWriter.write(json);
                }
            } catch (IOException unused) {
            }
        }
    }

    /**
     * Standard chain that multiplies by 31 and adds each field's hash in declaration order. uid is
     * dereferenced directly, so it must be non-null. Every field from address onward adds 0 when
     * null.
     */
    public final int hashCode() {
        int hashCode = this.uid.hashCode() * 31;
        String str = this.name;
        int orderHash = 0;
        int hashCode1 = androidx.appcompat.widget.y.a(str, hashCode, 31);
        String str2 = this.address;
        int hashCode2 = (hashCode1 + (str2 == null ? 0 : str2.hashCode())) * 31;
        Segment segment2 = this.segment;
        int hashCode3 = (hashCode2 + (segment2 == null ? 0 : segment2.hashCode())) * 31;
        Coords coords2 = this.coords;
        int hashCode4 = (hashCode3 + (coords2 == null ? 0 : coords2.hashCode())) * 31;
        String str3 = this.phone;
        int hashCode5 = (hashCode4 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.photo;
        int hashCode6 = (hashCode5 + (str4 == null ? 0 : str4.hashCode())) * 31;
        ArrayList<String> arrayList = this.photos;
        int hashCode7 = (hashCode6 + (arrayList == null ? 0 : arrayList.hashCode())) * 31;
        ArrayList<Department> arrayList2 = this.departments;
        int hashCode8 = (hashCode7 + (arrayList2 == null ? 0 : arrayList2.hashCode())) * 31;
        ArrayList<Object> arrayList3 = this.metro;
        int hashCode9 = (hashCode8 + (arrayList3 == null ? 0 : arrayList3.hashCode())) * 31;
        Boolean bool = this.hasAccess;
        int hashCode10 = (hashCode9 + (bool == null ? 0 : bool.hashCode())) * 31;
        String str5 = this.state;
        int hashCode11 = (hashCode10 + (str5 == null ? 0 : str5.hashCode())) * 31;
        ArrayList<GymAdditionalInfo> arrayList4 = this.additional;
        int hashCode12 = (hashCode11 + (arrayList4 == null ? 0 : arrayList4.hashCode())) * 31;
        TrainingFormat trainingFormat = this.type;
        int hashCode13 = (hashCode12 + (trainingFormat == null ? 0 : trainingFormat.hashCode())) * 31;
        Integer num = this.order;
        if (num != null) {
            orderHash = num.hashCode();
        }
        return hashCode13 + orderHash;
    }

    public final ArrayList<GymAdditionalInfo> getAdditional() {
        return this.additional;
    }

    public final String getAddress() {
        return this.address;
    }

    public final Coords getCoords() {
        return this.coords;
    }

    public final ArrayList<Department> getDepartments() {
        return this.departments;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Gym)) {
            return false;
        }
        Gym gym = (Gym) obj;
        // Fields are compared one by one in declaration order, and the first difference returns
        // false. Two nulls always match.
        if (!Intrinsics.areEqual(this.uid, gym.uid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, gym.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.address, gym.address)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.segment, gym.segment)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.coords, gym.coords)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phone, gym.phone)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.photo, gym.photo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.photos, gym.photos)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.departments, gym.departments)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.metro, gym.metro)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hasAccess, gym.hasAccess)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.state, gym.state)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.additional, gym.additional)) {
            return false;
        }
        // type is compared with !=, by reference, so only the very same instance, or null on both
        // sides, matches.
        if (this.type != gym.type) {
            return false;
        }
        return Intrinsics.areEqual(this.order, gym.order);
    }

    public final Integer getOrder() {
        return this.order;
    }

    public final String getPhoto() {
        return this.photo;
    }

    public final ArrayList<String> getPhotos() {
        return this.photos;
    }

    public final Segment getSegment() {
        return this.segment;
    }

    public final String getState() {
        return this.state;
    }

    public final String getUid() {
        return this.uid;
    }

    /**
     * Builds a list entry from uid and name tagged with FilterValueType.gyms; the flag passes through
     * unchanged.
     */
    public final Answer toListItem(Boolean bool) {
        return new Answer(this.uid, this.name, bool, FilterValueType.gyms, 1972);
    }

    /**
     * This gym as JSON, for the "gymJsonString" extra of the gym screen.
     */
    public final String getJsonString() {
        return ApiRequestKt.getGson().toJson(this);
    }

    /**
     * Keeps only uid and name. This is the GymId shape that GymStorage writes to and reads from
     * its files.
     */
    public final GymId toSummary() {
        return new GymId(this.uid, this.name);
    }

    public final String toString() {
        return "Gym(uid=" + this.uid + ", name=" + this.name + ", address=" + this.address + ", segment=" + this.segment + ", coords=" + this.coords + ", phone=" + this.phone + ", photo=" + this.photo + ", photos=" + this.photos + ", departments=" + this.departments + ", metro=" + this.metro + ", hasAccess=" + this.hasAccess + ", state=" + this.state + ", additional=" + this.additional + ", type=" + this.type + ", order=" + this.order + ")";
    }
}
