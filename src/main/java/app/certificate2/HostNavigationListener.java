/*
 * Click listener for the certificate fragment's buttons, switched on an action number given at
 * construction. Action 0 goes back through the activity's OnBackPressedDispatcher; any other value
 * opens the Certificate screen with a slide-in-from-bottom transition. Both branches do nothing
 * when the fragment is not attached to an activity.
 */
package app.certificate2;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.widget.y;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.q_2;
import androidx.recyclerview.widget.r;

import hammer.system.onsport.navigation.HostActivity;

import ui.navigation.Screen;
import ui.navigation.ScreenTransition;

public final class HostNavigationListener implements View.OnClickListener {
    public final int action;
    public final CertificateFragment host;

    public HostNavigationListener(CertificateFragment host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Fragment fragment = this.host;
        switch (action) {
            case 0: {
                // Back navigation
                int i = CertificateFragment.DEFAULT_INDEX;
                ComponentActivity activity = fragment.getActivity();
                if (activity != null) {
                    OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
                    if (onBackPressedDispatcher != null) {
                        // Dispatching back lets any registered back callbacks run before the
                        // default behaviour.
                        onBackPressedDispatcher.onBackPressed();
                    }
                }
                return;
            }
            default: {
                // Opens the certificate screen
                int i = CertificateFragment.DEFAULT_INDEX;
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    Screen screen = Screen.Certificate;
                    ScreenTransition transition = ScreenTransition.SlideInFromBottom;

                    // The Intent comes from r.c, which is given the screen, the transition, the
                    // activity, HostActivity and the two extra keys.
                    Intent intent = r.c(
                            screen,
                            "fragmentType",
                            transition,
                            "activityAnimation",
                            activity,
                            HostActivity.class,
                            "fragmentType",
                            screen
                    );
                    // When q_2.i returns true for this intent, nothing is launched and only an
                    // error is logged.
                    if (q_2.i(
                            intent,
                            "activityAnimation",
                            transition,
                            screen
                    )) {
                        Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                    } else if (activity
                            instanceof HostActivity) {
                        // Inside a HostActivity, y.m is called with that activity and the screen,
                        // and no new activity is started.
                        y.m((HostActivity) activity, screen, null, false, false);
                    } else {
                        // Otherwise a new activity is started from the intent with a null bundle
                        // extra and both hide flags set to false.
                        intent.putExtra("bundle", (Bundle) null);
                        intent.putExtra("hideBackButton", false);
                        intent.putExtra("hideActionBar", false);
                        activity.startActivity(intent);
                    }
                }
                return;
            }
        }
    }
}
