/*
 * Receives the date picked in the date picker and writes it into the view model's rentDate, so
 * observers of that value see it. Throws the Kotlin uninitialized-property exception when the
 * fragment has no view model.
 */
package taldenor;

import app.dialog.DatePickerFragment;
import kotlin.jvm.internal.Intrinsics;
import app.ui.common.DateTime;

public final class DatePickedListener implements DatePickerFragment.DateListener {
    public final TaldeNorFragment fragment;

    public DatePickedListener(TaldeNorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDateSelected(DateTime date) {
        TaldeNorViewModel taldeNorViewModel = fragment.viewModel;
        if (taldeNorViewModel != null) {
            taldeNorViewModel.rentDate.setValue(date);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
