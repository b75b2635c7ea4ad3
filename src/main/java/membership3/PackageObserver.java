/*
 * A two-mode observer for PackageEntriesFragment. In mode 0 a non-empty package list replaces the
 * items in the fragment's adapter. Other modes take a PackageService and open the
 * PackageEntriesPack screen with the service passed as JSON in a bundle: in place when the
 * activity is a HostActivity, otherwise by starting a new activity from an intent. After that, it
 * clears selectedPackage and openedPackage.
 */
package membership3;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.widget.y;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.q_2;
import androidx.recyclerview.widget.r;

import hammer.system.onsport.navigation.HostActivity;

import app.model.PackageService;

import app.ui.common.ItemAdapter;

import util.PriceFormatter;

import ui.navigation.Screen;
import ui.navigation.ScreenTransition;

import java.util.ArrayList;

public final class PackageObserver implements Observer {
    public final int mode;
    public final PackageEntriesFragment fragment;

    public PackageObserver(PackageEntriesFragment packageEntriesFragment, int mode) {
        this.mode = mode;
        this.fragment = packageEntriesFragment;
    }

    @Override
    public final void onChanged(Object value) {
        int mode = this.mode;
        PackageEntriesFragment packageEntriesFragment = this.fragment;
        boolean isEmpty = false;
        switch (mode) {
            case 0:
                ArrayList arrayList = (ArrayList) value;
                int startIndex = PackageEntriesFragment.startIndex;
                // A null or empty list is ignored, so the adapter keeps its previous items rather
                // than being emptied.
                if (arrayList == null || arrayList.isEmpty()) {
                    isEmpty = true;
                }
                if (isEmpty) {
                    return;
                }
                ItemAdapter itemAdapter = packageEntriesFragment.adapter;
                itemAdapter.setItems(arrayList);
                return;
            default:
                PackageService packageService = (PackageService) value;
                int index = PackageEntriesFragment.startIndex;
                // Ignoring null matters because this branch later sets selectedPackage and
                // openedPackage to null, and that change reaches observers again.
                if (packageService == null) {
                    return;
                }
                FragmentActivity activity = packageEntriesFragment.getActivity();
                // With no activity (a detached fragment) navigation is skipped, but the selections
                // below are still cleared.
                if (activity != null) {
                    Bundle bundle = new Bundle();
                    // The service is passed as a JSON string under the "packageService" key.
                    bundle.putString("packageService", PriceFormatter.toJson(packageService));
                    Screen screen = Screen.PackageEntriesPack;
                    ScreenTransition transition = ScreenTransition.SlideInFromBottom;
                    Intent intent = r.c(screen, "fragmentType", transition, "activityAnimation", activity,
                            HostActivity.class, "fragmentType", screen);
                    // true when the fragment has already been added
                    if (q_2.i(intent, "activityAnimation", transition, screen)) {
                        // When the check reports the fragment as already added, nothing is
                        // launched; only the log line is written.
                        Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                    } else if (activity instanceof HostActivity) {
                        y.m((HostActivity) activity, screen, bundle, false, false);
                    } else {
                        // Outside a HostActivity, the bundle and both flags travel as intent
                        // extras to the newly started activity.
                        intent.putExtra("bundle", bundle);
                        intent.putExtra("hideBackButton", false);
                        intent.putExtra("hideActionBar", false);
                        activity.startActivity(intent);
                    }
                }
                PackageViewModel packageViewModel = packageEntriesFragment.viewModel;
                // Both values are reset after handling so that LiveData redelivering its last
                // value, for example to a recreated view, does not open the same package again.
                packageViewModel.selectedPackage.setValue(null);
                packageViewModel.openedPackage.setValue(null);
                return;
        }
    }
}
