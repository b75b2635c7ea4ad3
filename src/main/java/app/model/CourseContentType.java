/*
 * Gson enum mapping the JSON values video and file to constants, each with a string resource id
 * returned by getNameRes.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import com.nfg.fizkult.R;

public enum CourseContentType {
    @SerializedName("video")
    video(R.string.course_content_video),
    @SerializedName("file")
    file(R.string.course_content_file);

    private final int nameRes;

    CourseContentType(int i) {
        this.nameRes = i;
    }

    public final int getNameRes() {
        return this.nameRes;
    }
}
