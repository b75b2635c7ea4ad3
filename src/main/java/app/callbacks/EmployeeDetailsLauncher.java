/*
 * Observer that the employees list fragment registers on two kinds of LiveData, with the kind
 * value given at construction choosing the behaviour. Kind 0 receives a list: a non-empty list
 * clears the view model's hasError flag and goes to the fragment's adapter, while a null or empty
 * list sets hasError. Any other kind receives an Employee: a non-null one opens the employee
 * details screen with a Bundle holding the employee uid and the current gym as JSON, then resets
 * emptyLiveData and selectedEmployeeLiveData to null. The fragment's viewModel must be set before
 * any value arrives, or an uninitialized-property exception is thrown.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.widget.y;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.q_2;
import androidx.recyclerview.widget.r;

import hammer.system.onsport.navigation.HostActivity;

import app.model.Employee;
import app.model.GymId;

import ui.navigation.Screen;
import ui.navigation.ScreenTransition;

import app.observers.AvailableFeaturesViewModel;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import util.PriceFormatter;

public final class EmployeeDetailsLauncher implements Observer {

    // Selects which of the fragment's LiveData values this observer handles.
    public final int kind;
    /**
     * Fragment whose view model, adapter and activity both branches read; it is fixed for the
     * observer's lifetime.
     */
    public final EmployeesListFragment fragment;

    @Override
    public final void onChanged(Object obj){
        switch(kind){
case 0: {
    ArrayList accessPointsList = (ArrayList) obj;
    int zeroCode = EmployeesListFragment.ZERO_CODE;
    EmployeesListFragment listFragment = fragment;
    Intrinsics.checkNotNullParameter(listFragment, "this$0");
    // Null or size 0 both count as the error state, so an empty result leaves the adapter's
    // current items untouched and only sets hasError to true.
    if (accessPointsList != null && accessPointsList.size() > 0) {
        AvailableFeaturesViewModel availableFeaturesViewModel = listFragment.viewModel;
        if (availableFeaturesViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        availableFeaturesViewModel.hasError.set(false);
        listFragment.adapter.setItems(accessPointsList);
        return;
    }
    AvailableFeaturesViewModel availableFeaturesViewModel2 = listFragment.viewModel;
    if (availableFeaturesViewModel2 != null) {
        availableFeaturesViewModel2.hasError.set(true);
        return;
    } else {
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
default: {
    Employee employee = (Employee) obj;
    int zeroCode = EmployeesListFragment.ZERO_CODE;
    EmployeesListFragment listFragment = fragment;
    Intrinsics.checkNotNullParameter(listFragment, "this$0");
    // A null employee skips both navigation and the reset and returns at once.
    if (employee != null) {
        FragmentActivity it = listFragment.getActivity();
        // With no activity, navigation is skipped but the selection below is still reset.
        if (it != null) {
            Bundle bundle = new Bundle();
            bundle.putString("employeeId", employee.getUid());
            EmployeesViewModel viewModel = listFragment.viewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            GymId value = viewModel.gymLiveData.getValue();
            // When no gym is loaded yet, "gymData" is stored as null rather than left out.
            bundle.putString("gymData", value != null ? PriceFormatter.toJson(value) : null);
            Screen screen = Screen.EmployeeDetails;
            ScreenTransition screenTransition = ScreenTransition.SlideInFromBottom;
            Intent intent = r.c(screen, "fragmentType", screenTransition, "activityAnimation", it,
                    HostActivity.class, "fragmentType", screen);
            // When this check returns true, nothing is launched and only a log line is written;
            // the reset below still runs.
            if (!q_2.i(intent, "activityAnimation", screenTransition, screen)) {
                Context context2 = it;
                // Inside a HostActivity the screen and bundle are passed to y.m; from any other
                // context the bundle and both hide flags travel as intent extras and a new
                // activity is started.
                if (context2 instanceof HostActivity) {
                    y.m((HostActivity) context2, screen, bundle, false, false);
                } else {
                    intent.putExtra("bundle", bundle);
                    intent.putExtra("hideBackButton", false);
                    intent.putExtra("hideActionBar", false);
                    context2.startActivity(intent);
                }
            } else {
                Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
            }
        }
        // Resetting to null means a LiveData that is observed again, which redelivers its latest
        // value, hands back null instead of this employee.
        EmployeesViewModel viewModel2 = listFragment.viewModel;
        if (viewModel2 != null) {
            viewModel2.emptyLiveData.setValue(null);
            viewModel2.selectedEmployeeLiveData.setValue(null);
            return;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }
    return;
}
        }
    }

    /**
     * The kind must match the LiveData this observer is attached to, since onChanged casts its
     * value by kind.
     */
    public EmployeeDetailsLauncher(EmployeesListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
