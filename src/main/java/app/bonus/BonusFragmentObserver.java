/*
 * Reacts to LiveData changes for the bonus fragment, and `kind` picks one of two behaviours for
 * the same observer class. Kind 0 takes a String and, when it is non-null, stops any animation
 * running on the fragment's bound text view. Any other kind takes a Boolean. When that value is
 * non-null and the fragment has an activity, it opens the balance operation history screen and
 * then sets the view model's isLoading5 and isError to null. Both paths read the fragment's
 * binding or viewModel and throw if that property has not been set yet.
 */
package app.bonus;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.widget.y;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.q_2;
import androidx.recyclerview.widget.r;

import app.binding.SwipeRefreshBinding;

import hammer.system.onsport.navigation.HostActivity;

import kotlin.jvm.internal.Intrinsics;

import ui.navigation.Screen;
import ui.navigation.ScreenTransition;

public final class BonusFragmentObserver implements Observer<Object> {
    /**
     * Fixed at construction: 0 selects the String branch, and every other value selects the
     * Boolean branch.
     */
    public final int kind;
    public final BonusFragment this0;

    public BonusFragmentObserver(BonusFragment bonusFragment, int kind) {
        this.kind = kind;
        this.this0 = bonusFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                // The cast assumes the observed LiveData carries Strings; a null value is ignored
                // and leaves any running animation alone.
                String text = (String) obj;
                Intrinsics.checkNotNullParameter(this.this0, "this$0");
                if (text != null) {
                    SwipeRefreshBinding swipeRefreshBinding = this.this0.binding;
                    if (swipeRefreshBinding != null) {
                        swipeRefreshBinding.textView.clearAnimation();
                        return;
                    } else {
                        // Reached when the binding is still unset, for example before the view
                        // exists; the call throws, so the following throw never runs.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            default:
                Boolean event = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this.this0, "this$0");
                if (event != null) {
                    final BonusFragment bonusFragment = this.this0;
                    final FragmentActivity activity = bonusFragment.getActivity();
                    // A fragment without an activity opens nothing, and in that case the two
                    // events below are not reset either.
                    if (activity != null) {
                        // Open the balance operation history screen, then reset both events
                        ScreenTransition screenTransition = ScreenTransition.SlideInFromBottom;
                        Screen screen = Screen.BalanceOperationHistory;
                        Intent intent = r.c(screen, "fragmentType", screenTransition, "activityAnimation", activity, HostActivity.class, "fragmentType", screen);
                        // When this check is true, only the error is logged and no screen is
                        // opened, but the events below are still reset.
                        if (q_2.i(intent, "activityAnimation", screenTransition, screen)) {
                            Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                        } else {
                            // Inside a HostActivity the screen is handed to y.m on the running
                            // activity; from any other activity, the intent built above is started
                            // with no bundle and with both hide flags set to false.
                            if (activity instanceof HostActivity) {
                                y.m((HostActivity) activity, screen, null, false, false);
                            } else {
                                intent.putExtra("bundle", (Bundle) null);
                                intent.putExtra("hideBackButton", false);
                                intent.putExtra("hideActionBar", false);
                                activity.startActivity(intent);
                            }
                        }
                        BonusViewModel bonusViewModel = bonusFragment.viewModel;
                        if (bonusViewModel != null) {
                            // Null is used rather than false so that, if this observer watches
                            // either field, the value it then receives is dropped by the null
                            // check at the top of this branch.
                            bonusViewModel.isLoading5.setValue(null);
                            bonusViewModel.isError.setValue(null);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    }
                    return;
                }
                return;
        }
    }
}
