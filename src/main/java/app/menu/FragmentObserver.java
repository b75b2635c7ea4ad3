/*
 * Dispatches the MoreTabFragment's LiveData updates through one Observer class, with kind choosing
 * the handler. Kind 0 launches a Screen, kind 1 opens the FAQ sections screen, kind 2 shows an
 * under-construction dialog, kind 3 reacts to a Profile, and any other kind opens sign-in for a
 * result. Every handler but kind 3 ignores null and calls viewModel.clearEvents after acting.
 * Because null is ignored, clearEvents can reset a handled event without triggering it again. Kind
 * 3 instead starts the account loads and switches between the profile area and the sign-in footer.
 */
package app.menu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.y;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.q_2;
import androidx.recyclerview.widget.r;

import com.nfg.fizkult.R;

import androidx.core.content.ContextCompat;

import kotlin.Unit;

import app.dialog.CommonDialog;

import hammer.system.onsport.navigation.HostActivity;

import app.membership4.ScreenClickListener;

import app.model.Profile;

import ui.navigation.Screen;
import ui.navigation.ScreenTransition;

/** Handles the view model events of {@link MoreTabFragment}; {@code kind} selects which event is observed. */
public final class FragmentObserver implements Observer {
    public final int kind;
    public final MoreTabFragment fragment;

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        MoreTabFragment fragment = this.fragment;
        // result stays null unless kind 3 finds a profile with a non-null status; the check after
        // the switch uses that to fall back to showActionButton.
        Unit result = null;
        switch (kind) {
            case 0:
                {
                    Screen screen = (Screen) value;
                    if (screen != null) {
                        fragment.launchScreen(screen);
                        // clearEvents resets every one-shot field at once, not just the navigation
                        // target.
                        fragment.viewModel.clearEvents();
                    }
                    return;
                }
            case 1:
                {
                    Boolean requested = (Boolean) value;
                    if (requested != null) {
                        FragmentActivity activity = fragment.getActivity();
                        if (activity != null) {
                            Screen screen = Screen.FaqSections;
                            ScreenTransition transition = ScreenTransition.SlideInFromBottom;
                            // The intent built here is checked by q_2.i and, outside a
                            // HostActivity, is the one that gets started.
                            Intent intent = r.c(screen, "fragmentType", transition, "activityAnimation", activity,
                                    HostActivity.class, "fragmentType", screen);
                            // When q_2.i returns true, only an error line is logged and nothing
                            // opens, yet clearEvents below still runs and drops the request.
                            if (q_2.i(intent, "activityAnimation", transition, screen)) {
                                Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                            } else if (activity instanceof HostActivity) {
                                ((HostActivity) activity).openFragment(screen, null, false, false);
                            } else {
                                // Reached only outside a HostActivity: a new HostActivity starts
                                // with no bundle and with both the back button and the action bar
                                // left visible; inside a HostActivity the fragment opens in place
                                // instead.
                                intent.putExtra("bundle", (Bundle) null);
                                intent.putExtra("hideBackButton", false);
                                intent.putExtra("hideActionBar", false);
                                activity.startActivity(intent);
                            }
                        }
                        // Runs even when getActivity() is null, so a request made while the
                        // fragment is detached is dropped rather than retried.
                        fragment.viewModel.clearEvents();
                    }
                    return;
                }
            case 2:
                {
                    Boolean requested = (Boolean) value;
                    if (requested != null) {
                        String string = fragment.getString(R.string.common_under_construction);
                        // The dialog is shown through the child fragment manager under
                        // "underConstructionDialog", so it follows this fragment's lifecycle.
                        new CommonDialog(string, null, false, null, 14).show(fragment.getChildFragmentManager(), "underConstructionDialog");
                        fragment.viewModel.clearEvents();
                    }
                    return;
                }
            case 3:
                {
                    Profile profile = (Profile) value;
                    if (profile != null) {
                        Profile.ProfileStatus status = profile.getStatus();
                        if (status != null) {
                            // Every non-null status sets result. So unauthorized calls
                            // showActionButton once from its case, and statuses other than the
                            // three listed change nothing.
                            switch (status) {
                                case unauthorized:
                                    fragment.showActionButton();
                                    break;
                                case missingPersonalData:
                                case active:
                                    {
                                        // missingPersonalData is treated like active: both start
                                        // the cache and config requests, and the cache request is
                                        // skipped if one is still pending.
                                        fragment.viewModel.loadGeneralCache();
                                        fragment.viewModel.loadConfig();
                                        // 8 is View.GONE and 0 is View.VISIBLE: the sign-in footer
                                        // and its divider hide and the profile card shows.
                                        fragment.binding.footerLayout.setVisibility(8);
                                        fragment.binding.divider.setVisibility(8);
                                        fragment.binding.rootLayout.setVisibility(0);
                                        // The rating is read from the view model's current
                                        // availability value, not from the profile passed in. If
                                        // that value or its rating is null, the subtitle keeps its
                                        // previous text, colour and click handling.
                                        Profile currentProfile = fragment.viewModel.availability.getValue();
                                        if (currentProfile != null) {
                                            String statusText = currentProfile.getRating();
                                            if (statusText != null) {
                                                fragment.binding.subtitleText.setText(statusText);
                                                Context context = fragment.requireContext();
                                                Profile colorProfile = fragment.viewModel.availability.getValue();
                                                Integer integer;
                                                int colorRes;
                                                // A missing rating colour falls back to
                                                // R.color.black; the chosen value is a colour
                                                // resource id resolved through ContextCompat.
                                                if (colorProfile != null && (integer = colorProfile.getRatingColor()) != null) {
                                                    colorRes = integer;
                                                } else {
                                                    colorRes = R.color.black;
                                                }
                                                int color = ContextCompat.getColor(context, colorRes);
                                                fragment.binding.subtitleText.setTextColor(color);
                                                ScreenClickListener listener = new ScreenClickListener(5, fragment);
                                                fragment.binding.subtitleText.setOnClickListener(listener);
                                            }
                                        }
                                        break;
                                    }
                                default:
                                    break;
                            }
                            result = Unit.INSTANCE;
                        }
                    }
                    // No profile or no status: treat as signed out.
                    if (result == null) {
                        fragment.showActionButton();
                    }
                    return;
                }
            default:
                {
                    Boolean requested = (Boolean) value;
                    if (requested != null) {
                        FragmentActivity activity = fragment.getActivity();
                        if (activity != null) {
                            Screen screen = Screen.SignIn;
                            ScreenTransition transition = ScreenTransition.SlideInFromBottom;
                            Class<HostActivity> hostClass = HostActivity.class;
                            ComponentActivity componentActivity = activity;
                            // Unlike kind 1, a HostActivity host gets no in-place open: sign-in
                            // always starts as a new activity.
                            Intent intent = r.c(screen, "fragmentType", transition, "activityAnimation", activity, hostClass,
                                    "fragmentType", screen);
                            if (q_2.i(intent, "activityAnimation", transition, screen)) {
                                Log.e("HostActivityBuilder", "launchForResult: Fragment already added. Need fix.");
                            } else {
                                intent.putExtra("bundle", (Bundle) null);
                                intent.putExtra("hideBackButton", false);
                                intent.putExtra("hideActionBar", false);
                                // Started from the activity, not the fragment, so the result is
                                // delivered to the activity under fragment.reloadRequestCode.
                                componentActivity.startActivityForResult(intent, fragment.reloadRequestCode);
                            }
                        }
                        // As in kind 1, the event is cleared even if the fragment had no activity.
                        fragment.viewModel.clearEvents();
                    }
                    return;
                }
        }
    }

    /**
     * Both fields are final, so one instance serves a single kind for its whole life.
     */
    public FragmentObserver(MoreTabFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
