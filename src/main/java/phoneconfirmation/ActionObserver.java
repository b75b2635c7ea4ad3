/*
 * Reacts to LiveData changes from the phone-verification view model for PhoneConfirmationFragment,
 * with one observer instance per value and kind choosing which branch of onChanged runs. Kind 0
 * takes a Boolean and starts the Play services SMS Retriever. Kind 1 takes a Boolean and, when it
 * is true, closes the activity with RESULT_OK. Any other kind takes a Screen and opens it in
 * HostActivity. After a navigation or finish, the branch calls resetState on the fragment's view
 * model, which writes null to screen and false to confirmed, so the same observers fire again with
 * values they ignore.
 */
package phoneconfirmation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.q_2;

import app.home.ResultHandler;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import hammer.system.onsport.navigation.HostActivity;

import java.util.concurrent.Executor;

import ui.navigation.Screen;
import ui.navigation.ScreenTransition;

public final class ActionObserver implements Observer {
    public final PhoneConfirmationFragment fragment;
    /**
     * Fixed at construction, it selects the branch and also the type that onChanged casts its
     * argument to, so an instance may only observe LiveData of the matching type or the cast
     * throws.
     */
    public final int kind;

    public ActionObserver(PhoneConfirmationFragment phoneConfirmationFragment, int kind) {
        this.kind = kind;
        this.fragment = phoneConfirmationFragment;
    }

    // kind 0: start listening for the SMS code, 1: phone confirmed, otherwise: open the requested screen
    @Override
    public final void onChanged(Object obj) {
        if (this.kind != 0) {
            if (this.kind != 1) {
                PhoneConfirmationFragment phoneConfirmationFragment = this.fragment;
                Screen screen = (Screen) obj;
                // resetState sets screen back to null, so this guard turns that echo into a no-op.
                if (screen == null) {
                    return;
                }
                Activity activity = phoneConfirmationFragment.getActivity();
                if (activity != null) {
                    ScreenTransition transition = ScreenTransition.SlideInFromBottom;
                    Intent intent = new Intent(activity, HostActivity.class);
                    intent.putExtra("fragmentType", screen);
                    // When q_2.i returns true, only the error is logged and nothing is opened, but
                    // resetState below still runs.
                    if (q_2.i(intent, "activityAnimation", transition, screen)) {
                        Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                    } else if (activity instanceof HostActivity) {
                        ((HostActivity) activity).openFragment(screen, null, true, false);
                    } else {
                        // Starting a new HostActivity: the extras carry no bundle and the same
                        // true/false pair that openFragment gets in the branch above.
                        intent.putExtra("bundle", (Bundle) null);
                        intent.putExtra("hideBackButton", true);
                        intent.putExtra("hideActionBar", false);
                        activity.startActivity(intent);
                    }
                    PhoneVerificationViewModel phoneVerificationViewModel = phoneConfirmationFragment.viewModel;
                    // Clearing screen keeps a recreated fragment from reopening the same screen,
                    // since LiveData redelivers its last value when the fragment subscribes again.
                    phoneVerificationViewModel.resetState();
                }
            } else {
                PhoneConfirmationFragment phoneConfirmationFragment = this.fragment;
                Boolean confirmed = (Boolean) obj;
                // A false value, which resetState writes, does nothing.
                if (confirmed.booleanValue()) {
                    Activity activity = phoneConfirmationFragment.getActivity();
                    if (activity != null) {
                        // -1 is Activity.RESULT_OK, which the caller of startActivityForResult
                        // receives.
                        activity.setResult(-1);
                    }
                    Activity finishingActivity = phoneConfirmationFragment.getActivity();
                    if (finishingActivity != null) {
                        finishingActivity.finish();
                    }
                    PhoneVerificationViewModel phoneVerificationViewModel = phoneConfirmationFragment.viewModel;
                    phoneVerificationViewModel.resetState();
                }
            }
        } else {
            PhoneConfirmationFragment phoneConfirmationFragment = this.fragment;
            Boolean listen = (Boolean) obj;
            // Null or false means there is nothing to listen for.
            if (listen == null || !listen.booleanValue()) {
                return;
            }
            FragmentActivity activity = phoneConfirmationFragment.getActivity();
            if (activity != null) {
                // The retriever waits for a matching SMS; SmsBroadcastReceiver gets it. A start that
                // fails (no Play services) is ignored and the code is typed by hand.
                Task<Void> task = SmsRetriever.getClient(activity).startSmsRetriever();
                Executor executor = TaskExecutors.MAIN_THREAD;
                // Only failure is handled; on success the retriever waits in the background until
                // a matching SMS arrives or it times out.
                task.addOnFailureListener(executor, new ResultHandler(2));
            }
        }
    }
}
