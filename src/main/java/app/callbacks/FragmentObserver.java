/*
 * Second observer for the same employees list fragment, also switched on kind. Kind 0 receives the
 * employees list and sets a click listener on the binding's floating action button, built by f_2
 * from code 7, the list and the fragment. Other kinds receive a Boolean; true opens the gym picker
 * for a result, preselecting the current gym's uid as a one-element JSON list, then resets
 * emptyLiveData and selectedEmployeeLiveData. Both binding and viewModel must be initialized
 * before values arrive.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Observer;

import app.binding.ListFabBinding;

import com.stfalcon.chatkit.messages.f_2;

import hammer.system.onsport.screens.gymPicker.GymPickerActivity;

import app.model.GymId;

import java.util.ArrayList;


import kotlin.jvm.internal.Intrinsics;

import util.PriceFormatter;
import kotlin.collections.ArraysKt;

public final class FragmentObserver implements Observer {

    // Selects which of the fragment's LiveData values this observer handles.
    public final int kind;
    public final EmployeesListFragment fragment;

    @Override
    public final void onChanged(Object obj){
        switch(kind){
case 0: {
    ArrayList employeesList = (ArrayList) obj;
    int zeroCode = EmployeesListFragment.ZERO_CODE;
    EmployeesListFragment listFragment = fragment;
    Intrinsics.checkNotNullParameter(listFragment, "this$0");
    ListFabBinding listFabBinding = listFragment.binding;
    if (listFabBinding != null) {
        // Each new list replaces the previous listener, so the button works with the most recent
        // list.
        listFabBinding.fab.setOnClickListener(new f_2(7, employeesList, listFragment));
        return;
    }
    Intrinsics.throwUninitializedPropertyAccessException("binding");
    throw null;
}
default: {
    Boolean bool = (Boolean) obj;
    int zeroCode = EmployeesListFragment.ZERO_CODE;
    EmployeesListFragment listFragment = fragment;
    Intrinsics.checkNotNullParameter(listFragment, "this$0");
    // Null and false are both ignored, leaving the LiveData values as they are.
    if (bool != null && bool.booleanValue()) {
        Context it = listFragment.getContext();
        if (it != null) {
            Intent intent = new Intent(it, GymPickerActivity.class);
            EmployeesViewModel viewModel = listFragment.viewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            GymId it2 = viewModel.gymLiveData.getValue();
            // Without a current gym the picker starts with no preselection extra.
            if (it2 != null) {
                intent.putExtra("selected_gyms_ids", PriceFormatter.toJson(ArraysKt.asList(new String[]{it2.getUid()})));
            }
            // The fragment's filterRequestCode tags this launch so its result can be told apart
            // from other requests.
            listFragment.startActivityForResult(intent, listFragment.filterRequestCode);
        }
        // Clearing these values keeps a redelivered value from reopening the picker.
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

    public FragmentObserver(EmployeesListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
