/*
 * Serves two live data streams of GymPickerActivity with one observer class, choosing the
 * behaviour by kind. Kind 0 expects an ItemAdapter and installs it on the activity's item list;
 * any other kind expects a Boolean and calls confirmSelection when it is TRUE.
 */
package app.gym.picker;

import androidx.lifecycle.Observer;

import app.ui.common.ItemAdapter;
import app.binding.SearchListBinding;

import hammer.system.onsport.screens.gymPicker.GymPickerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class GymPickerObserver implements Observer {
    public final GymPickerActivity activity;
    public final int kind;

    public GymPickerObserver(GymPickerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        GymPickerActivity gymPickerActivity = this.activity;
        switch (this.kind) {
            case 0: {
                ItemAdapter itemAdapter = (ItemAdapter) obj;
                Intrinsics.checkNotNullParameter(gymPickerActivity, "this$0");
                SearchListBinding binding = gymPickerActivity.binding;
                // An unset binding raises Kotlin's uninitialized-property exception, so this
                // observer must only fire after the activity has assigned binding.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.itemList.setAdapter(itemAdapter);
                return;
            }
            default: {
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(gymPickerActivity, "this$0");
                // Null and FALSE are ignored.
                if (bool != null && Intrinsics.areEqual(bool, Boolean.TRUE)) {
                    gymPickerActivity.confirmSelection();
                    return;
                }
                return;
            }
        }
    }
}
