/*
 * Labels each NumberPicker value with the entry at that index of the owning BarrelPickerDialog's
 * items, so every value must be a valid index.
 */
package app.dialog;

import android.widget.NumberPicker;

import kotlin.jvm.internal.Intrinsics;

public final class PickerFormatter implements NumberPicker.Formatter {
    public final BarrelPickerDialog owner;

    public PickerFormatter(BarrelPickerDialog barrelPickerDialog) {
        this.owner = barrelPickerDialog;
    }

    @Override
    public final String format(int i) {
        BarrelPickerDialog dialog = this.owner;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        return dialog.items.get(i);
    }
}
