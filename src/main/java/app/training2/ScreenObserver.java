/*
 * Routes ServiceListFragment's LiveData updates by kind. Kind 0 opens the gym picker for a result,
 * kind 1 opens course details for a Service2, and any other kind rebinds the fab to the latest
 * list. The two navigation kinds do nothing on null and finish with viewModel.clearSelections.
 */
package app.training2;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.widget.y;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.q_2;
import androidx.recyclerview.widget.r;

import hammer.system.onsport.navigation.HostActivity;
import hammer.system.onsport.screens.gymPicker.GymPickerActivity;

import java.util.ArrayList;

import util.PriceFormatter;

import app.model.GymId;
import app.model.Gym;
import app.model.Service2;

import ui.navigation.Screen;
import ui.navigation.ScreenTransition;
import kotlin.collections.CollectionsKt;


/** Handles navigation events of {@link ServiceListFragment}; {@code kind} selects which event is observed. */
public final class ScreenObserver implements Observer {
    public final int kind;
    public final ServiceListFragment fragment;

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        ServiceListFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                {
                    Boolean requested = (Boolean) value;
                    if (requested != null) {
                        FragmentActivity activity = fragment.getActivity();
                        if (activity != null) {
                            // The picker is started from the fragment, so its result comes back to
                            // the fragment's onActivityResult under REQUEST_CODE_GYMS.
                            Intent intent = new Intent(activity, GymPickerActivity.class);
                            GymId gym = fragment.viewModel.gym.getValue();
                            if (gym != null) {
                                // The current gym is passed as a one-element list holding its uid,
                                // serialized by PriceFormatter.toJson; with no gym the extra is
                                // left out.
                                intent.putExtra("selected_gyms_ids", PriceFormatter.toJson(CollectionsKt.arrayListOf(new String[]{gym.getUid()})));
                            }
                            fragment.startActivityForResult(intent, fragment.REQUEST_CODE_GYMS);
                            // This sits inside the activity check, so with no activity the picker
                            // does not open and the selection is not cleared.
                            fragment.viewModel.clearSelections();
                        }
                    }
                    return;
                }
            case 1:
                {
                    Service2 service = (Service2) value;
                    if (service != null) {
                        FragmentActivity activity = fragment.getActivity();
                        if (activity != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("serviceData", PriceFormatter.toJson(service));
                            Gym account = fragment.viewModel.currentGym.getValue();
                            // gymOnline carries a JSON summary of currentGym, or null when no gym
                            // is set; serviceData always holds the service.
                            bundle.putString("gymOnline", account != null ? PriceFormatter.toJson(account.toSummary()) : null);
                            Screen screen = Screen.CourseDetails;
                            ScreenTransition transition = ScreenTransition.SlideInFromBottom;
                            Intent intent = r.c(screen, "fragmentType", transition, "activityAnimation", activity,
                                    HostActivity.class, "fragmentType", screen);
                            // A true result from q_2.i only logs. Otherwise a HostActivity opens
                            // the screen in place with the bundle, and any other activity starts a
                            // new HostActivity that carries it under "bundle".
                            if (q_2.i(intent, "activityAnimation", transition, screen)) {
                                Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                            } else if (activity instanceof HostActivity) {
                                y.m((HostActivity) activity, screen, bundle, false, false);
                            } else {
                                intent.putExtra("bundle", bundle);
                                intent.putExtra("hideBackButton", false);
                                intent.putExtra("hideActionBar", false);
                                activity.startActivity(intent);
                            }
                        }
                        // Cleared even when no activity was attached, unlike kind 0.
                        fragment.viewModel.clearSelections();
                    }
                    return;
                }
            default:
                {
                    ArrayList list = (ArrayList) value;
                    com.stfalcon.chatkit.messages.f_2 listener = new com.stfalcon.chatkit.messages.f_2(19, fragment, list);
                    // Each new list replaces the fab's listener with one built from this fragment
                    // and that list, so only the listener holding the latest list remains.
                    fragment.binding.fab.setOnClickListener(listener);
                    return;
                }
        }
    }

    public ScreenObserver(ServiceListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
