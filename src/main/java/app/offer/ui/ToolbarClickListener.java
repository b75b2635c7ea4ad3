/*
 * Click handler for OfferDataFragment's controls, chosen by action. Action 0 acts as back
 * navigation on the hosting activity, and any other value asks the fragment to show its gender
 * popup. Both the action and the fragment are fixed at construction, so one instance serves one
 * control.
 */
package app.offer.ui;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.activity.ComponentActivity;

public final class ToolbarClickListener implements View.OnClickListener {
    public final /* synthetic */ int action;
    public final /* synthetic */ OfferDataFragment fragment;

    public ToolbarClickListener(OfferDataFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        OfferDataFragment fragment = this.fragment;
        switch (action) {
            case 0: {
                int danceGroup = OfferDataFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ComponentActivity activity2 = fragment.getActivity();
                // A detached fragment has no activity, so the back tap is ignored.
                if (activity2 != null) {
                    activity2.onBackPressed();
                }
                break;
            }
            default: {
                int danceGroup = OfferDataFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.showGenderPopup();
                break;
            }
        }

    }
}
