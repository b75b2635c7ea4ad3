/*
 * A dialog in a fullscreen, no-title theme whose back press first takes the host fragment out of
 * full screen when it is in full screen, then lets Dialog handle back as usual.
 */
package app.common;

import android.app.Dialog;
import android.content.Context;

public final class FullscreenDialog extends Dialog {

    public final CourseAboutFragment host;

    @Override
    public final void onBackPressed() {
        CourseAboutFragment courseAboutFragment = this.host;
        if (courseAboutFragment.isFullScreen) {
            courseAboutFragment.exitFullScreen();
        }
        super.onBackPressed();
    }


    public FullscreenDialog(CourseAboutFragment courseAboutFragment, Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        host = courseAboutFragment;
    }
}
