/*
 * Handles three ServiceListFragment updates, picked by kind. Kind 0 opens service details for a
 * Service2, kind 1 tells the user no children's services exist in the chosen club, and any other
 * kind hands a list to the fragment's adapter. Both event kinds ignore null and end with
 * viewModel.clearSelections. The list kind has no null check and passes the value straight to
 * setItems.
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

import app.dialog.CommonDialog;

import hammer.system.onsport.navigation.HostActivity;

import java.util.ArrayList;

import util.PriceFormatter;

import app.model.GymId;
import app.model.Service2;
import app.model.ServiceEntry;

import ui.navigation.Screen;
import ui.navigation.ScreenTransition;

/** Handles service events of {@link ServiceListFragment}; {@code kind} selects which event is observed. */
public final class ServiceObserver implements Observer {
    public final int kind;
    public final ServiceListFragment fragment;

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        ServiceListFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                {
                    Service2 service = (Service2) value;
                    if (service != null) {
                        FragmentActivity activity = fragment.getActivity();
                        if (activity != null) {
                            Bundle bundle = new Bundle();
                            // The details screen gets the service uid, its entries as JSON, the
                            // view model's sport type and the gym as JSON; entries and gym become
                            // null extras when absent.
                            bundle.putString("serviceId", service.getUid());
                            ArrayList<ServiceEntry> entries = service.getEntries();
                            bundle.putString("entryList", entries != null ? PriceFormatter.toJson(entries) : null);
                            // The sport type's current value is stored with putSerializable, so it
                            // must be Serializable or null.
                            bundle.putSerializable("serviceDirection", fragment.viewModel.sportType.getValue());
                            GymId gym = fragment.viewModel.gym.getValue();
                            bundle.putString("gymJsonData", gym != null ? PriceFormatter.toJson(gym) : null);
                            Screen screen = Screen.ServiceDetails;
                            ScreenTransition transition = ScreenTransition.SlideInFromBottom;
                            Intent intent = r.c(screen, "fragmentType", transition, "activityAnimation", activity,
                                    HostActivity.class, "fragmentType", screen);
                            // A true result from q_2.i only logs. Otherwise a HostActivity opens
                            // the details in place, and any other activity starts a new
                            // HostActivity with the bundle and a visible back button and action
                            // bar.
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
                        // Cleared as soon as the value is non-null, even with no activity to open
                        // the screen.
                        fragment.viewModel.clearSelections();
                    }
                    return;
                }
            case 1:
                {
                    Boolean missing = (Boolean) value;
                    if (missing != null) {
                        // The message is a fixed Russian literal rather than a string resource,
                        // shown through the child fragment manager under "missingTagDialog".
                        new CommonDialog("Услуги для детей не найдены в выбранном клубе", null, false, null, 14).show(fragment.getChildFragmentManager(), "missingTagDialog");
                        fragment.viewModel.clearSelections();
                    }
                    return;
                }
            default:
                {
                    ArrayList list = (ArrayList) value;
                    // The adapter takes the list as given; a null list reaches setItems unchanged.
                    fragment.adapter.setItems(list);
                    return;
                }
        }
    }

    public ServiceObserver(ServiceListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
