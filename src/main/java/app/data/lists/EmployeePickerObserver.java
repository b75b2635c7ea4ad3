/*
 * A LiveData observer for the employee picker screen whose behaviour is chosen by the mode given
 * at construction. In mode 0, each value is an employee list that is handed to the activity's
 * adapter. In any other mode, the value is a selection list, and the floating action button gets a
 * new click listener built from it. Because the listener is replaced on every change, the button
 * acts on the most recently emitted selection.
 */
package app.data.lists;

import androidx.lifecycle.Observer;

import com.stfalcon.chatkit.messages.f_2;

import app.binding.FabListBinding;

import hammer.system.onsport.screens.employee.employeePicker.EmployeePickerActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class EmployeePickerObserver implements Observer {
    public final int mode;
    public final EmployeePickerActivity activity;

    public EmployeePickerObserver(EmployeePickerActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        int mode = this.mode;
        EmployeePickerActivity activity = this.activity;
        switch (mode) {
            case 0: {
                ArrayList employees = (ArrayList) value;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullExpressionValue(employees, "it");
                // Requires activity.adapter to be set before the first emission. A null value
                // would fail the non-null check just above.
                activity.adapter.setItems(employees);
                return;
            }
            default: {
                ArrayList selection = (ArrayList) value;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                FabListBinding binding = activity.binding;
                // Throws if the activity's binding has not been assigned yet, so this observer
                // must only receive values after the view binding exists.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The new listener captures the current selection and activity, replacing
                // whichever listener the button had before.
                f_2 listener = new f_2(6, selection, activity);
                binding.fab.setOnClickListener(listener);
                return;
            }
        }
    }
}
