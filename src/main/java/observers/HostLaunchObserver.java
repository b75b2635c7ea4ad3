/*
 * Observes PackageListFragment's LiveData and opens screens in HostActivity for either a service
 * package or a bare screen, chosen by kind. For kind 0 the ServicePackage is serialized to JSON in
 * a bundle and the ServicePackDetails screen is opened; any other kind opens the observed Screen
 * with no bundle. The screen is handed directly to the current activity when it is a HostActivity,
 * and otherwise a new HostActivity is started, unless a check on the intent only logs an error.
 * The view model's selection is then cleared.
 */
package observers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.widget.y;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.q_2;
import androidx.recyclerview.widget.r;

import util.PriceFormatter;

import hammer.system.onsport.navigation.HostActivity;

import app.model.ServicePackage;
import ui.navigation.Screen;
import ui.navigation.ScreenTransition;

public final class HostLaunchObserver implements Observer {

    /**
     * 0 selects the service package path; every other value treats the observed object as a
     * Screen.
     */
    public final int kind;
    public final PackageListFragment fragment;

    public HostLaunchObserver(PackageListFragment packageListFragment, int kind) {
        this.kind = kind;
        this.fragment = packageListFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int observerKind = this.kind;
        PackageListFragment fragment = this.fragment;
        switch (observerKind) {
            case 0:
                ServicePackage servicePack = (ServicePackage) obj;
                // Null values are ignored, so nothing is opened or cleared for them.
                if (servicePack != null) {
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("servicePackData", PriceFormatter.toJson(servicePack));
                        Screen fragmentType = Screen.ServicePackDetails;
                        ScreenTransition activityAnimation = ScreenTransition.SlideInFromBottom;
                        Intent intentPutExtra = r.c(fragmentType, "fragmentType", activityAnimation, "activityAnimation", activity,
                                HostActivity.class, "fragmentType", fragmentType);
                        // When this check on the intent returns true, only an error is logged and
                        // no screen is opened.
                        if (q_2.i(intentPutExtra, "activityAnimation", activityAnimation, fragmentType)) {
                            Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                        } else if (activity instanceof HostActivity) {
                            y.m((HostActivity) activity, fragmentType, bundle, false, false);
                        } else {
                            // Extras read by a newly started HostActivity: the arguments bundle,
                            // and flags keeping the back button and action bar shown.
                            intentPutExtra.putExtra("bundle", bundle);
                            intentPutExtra.putExtra("hideBackButton", false);
                            intentPutExtra.putExtra("hideActionBar", false);
                            activity.startActivity(intentPutExtra);
                        }
                    }
                    // Runs even when the fragment has no activity, so the selection is cleared
                    // whether or not a screen was opened.
                    PackageListViewModel purchaseViewModel = fragment.viewModel;
                    purchaseViewModel.clearSelection();
                }
                break;
            default:
                Screen screen = (Screen) obj;
                if (screen != null) {
                    Activity activity2 = fragment.getActivity();
                    if (activity2 != null) {
                        ScreenTransition activityAnimation = ScreenTransition.SlideInFromBottom;
                        Intent intent = new Intent(activity2, HostActivity.class);
                        intent.putExtra("fragmentType", screen);
                        if (q_2.i(intent, "activityAnimation", activityAnimation, screen)) {
                            Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                        } else if (activity2 instanceof HostActivity) {
                            y.m((HostActivity) activity2, screen, null, false, false);
                        } else {
                            // This path carries no arguments, so the bundle extra is explicitly
                            // null.
                            intent.putExtra("bundle", (Bundle) null);
                            intent.putExtra("hideBackButton", false);
                            intent.putExtra("hideActionBar", false);
                            activity2.startActivity(intent);
                        }
                    }
                    PackageListViewModel purchaseViewModel2 = fragment.viewModel;
                    purchaseViewModel2.clearSelection();
                }
                break;
        }
    }
}
