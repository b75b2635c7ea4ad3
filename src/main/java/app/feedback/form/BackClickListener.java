/*
 * Leaves the feedback form by calling onBackPressed on the fragment's host activity, and both
 * values of $r8$classId run the same code. FeedbackDialogObserver attaches one with id 1 to the
 * success dialog's confirm button.
 */
package app.feedback.form;

import android.view.View;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BackClickListener implements View.OnClickListener {

    public final int $r8$classId;
    public final WriteFeedbackFragment fragment;

    @Override
    public final void onClick(View view) {
        int i = this.$r8$classId;
        WriteFeedbackFragment writeFeedbackFragment = this.fragment;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(writeFeedbackFragment, "this$0");
                ComponentActivity activity = writeFeedbackFragment.getActivity();
                // When the fragment is not attached, getActivity returns null and the click does
                // nothing.
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(writeFeedbackFragment, "this$0");
                ComponentActivity activity2 = writeFeedbackFragment.getActivity();
                if (activity2 != null) {
                    activity2.onBackPressed();
                    return;
                }
                return;
        }
    }

    /**
     * i only selects the switch branch in onClick.
     */
    public BackClickListener(WriteFeedbackFragment writeFeedbackFragment, int i) {
        this.$r8$classId = i;
        this.fragment = writeFeedbackFragment;
    }
}
