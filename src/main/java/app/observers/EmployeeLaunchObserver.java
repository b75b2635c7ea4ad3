/*
 * Observer that serves two screens from one class; type chooses the branch and how first and
 * second are cast. Type 0 shows a BaseFragment error dialog for each non-empty message from an
 * AvailableFeaturesViewModel and then clears the message. Any other type treats the value as an
 * employee id and opens the EmployeeDetails screen with that id and the gym data. It then resets
 * the picker view model's message so the same id does not open the screen twice.
 */
package app.observers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.widget.y;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.q_2;

import hammer.system.onsport.navigation.HostActivity;
import hammer.system.onsport.screens.employee.employeePicker.EmployeePickerActivity;

import app.data.lists.EmployeeListViewModel;
import ui.navigation.Screen;
import ui.navigation.ScreenTransition;

import kotlin.jvm.internal.Intrinsics;

public final class EmployeeLaunchObserver implements Observer {
    /**
     * 0 expects first to be a BaseFragment and second an AvailableFeaturesViewModel. Any other
     * value expects a String and an EmployeePickerActivity, and a mismatch throws
     * ClassCastException on the first change.
     */
    public final int type;
    public final Object first;
    public final Object second;

    @Override
    public final void onChanged(Object it) {
        switch (this.type) {
            case 0:
                BaseFragment this$0 = (BaseFragment) this.first;
                AvailableFeaturesViewModel baseViewModel = (AvailableFeaturesViewModel) this.second;
                String it2 = (String) it;
                int i = BaseFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(baseViewModel, "$baseViewModel");
                boolean z = true;
                // Null and empty strings are both skipped.
                if (it2 != null && it2.length() != 0) {
                    z = false;
                }
                if (!z) {
                    Intrinsics.checkNotNullExpressionValue(it2, "it");
                    BaseFragment.showError(this$0, it2);
                    // The reset runs this observer again with null, which the check above skips.
                    baseViewModel.errorMessage.setValue(null);
                    return;
                }
                return;
            default:
                String gymData = (String) this.first;
                EmployeePickerActivity this$02 = (EmployeePickerActivity) this.second;
                String it3 = (String) it;
                Intrinsics.checkNotNullParameter(gymData, "$gymData");
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // A null id, as posted by the reset below, does nothing.
                if (it3 != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("employeeId", it3);
                    bundle.putString("gymData", gymData);
                    Screen screen = Screen.EmployeeDetails;
                    ScreenTransition activityAnimation = ScreenTransition.SlideInFromBottom;
                    Intrinsics.checkNotNullParameter(screen, "fragmentType");
                    Intrinsics.checkNotNullParameter(activityAnimation, "activityAnimation");
                    Intent intent = new Intent(this$02, HostActivity.class);
                    intent.putExtra("fragmentType", screen);
                    // When this check returns true, only an error is logged and no screen opens,
                    // but the message is still cleared below.
                    if (q_2.i(intent, "activityAnimation", activityAnimation, screen)) {
                        Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                    } else {
                        Activity activity = this$02;
                        // When the picker is itself a HostActivity, the details fragment opens in
                        // place; otherwise a new HostActivity is started with the bundle and both
                        // hide flags set to false.
                        if (activity instanceof HostActivity) {
                            ((HostActivity) activity).openFragment(screen, bundle, false, false);
                        } else {
                            intent.putExtra("bundle", bundle);
                            intent.putExtra("hideBackButton", false);
                            intent.putExtra("hideActionBar", false);
                            this$02.startActivity(intent);
                        }
                    }
                    EmployeeListViewModel employeeListViewModel = this$02.viewModel;
                    if (employeeListViewModel != null) {
                        // Clearing stops a re-delivered id from opening the details screen again;
                        // an uninitialised viewModel throws instead.
                        employeeListViewModel.messageLiveData.setValue(null);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
        }
    }

    public EmployeeLaunchObserver(int i, Object obj, Object obj2) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }
}
