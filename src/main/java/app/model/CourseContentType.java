package app.model;

import com.nfg.fizkult.R;

/**
 * Each constant holds a string resource id used as its display name.
 */
public enum CourseContentType {
    @j9.b_2("video")
    video(R.string.course_content_video),
    @j9.b_2("file")
    file(R.string.course_content_file);

    private final int nameRes;

    CourseContentType(int i) {
        this.nameRes = i;
    }

    public final int getNameRes() {
        return this.nameRes;
    }
}
