/*
 * A full-screen, untitled dialog tied to a CourseContentActivity. On back press it first asks the
 * activity to leave full-screen mode when the activity's fullScreen flag is set, then lets normal
 * back handling close the dialog.
 */
package app.courses.ui;

import android.app.Dialog;

import hammer.system.onsport.screens.courses.courseDetails.courseContent.CourseContentActivity;

public final class CourseContentDialog extends Dialog {

    public final CourseContentActivity activity;

    public CourseContentDialog(CourseContentActivity activity) {
        super(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.activity = activity;
    }

    @Override
    public final void onBackPressed() {
        CourseContentActivity course = this.activity;
        // Leave full-screen mode before the dialog is closed
        if (course.fullScreen) {
            course.exitFullScreen();
        }
        // The parent call comes last, so the activity is already out of full-screen when the
        // dialog goes away.
        super.onBackPressed();
    }
}
