/*
 * Forwards the entry picked in BookingServiceDialog straight to the fragment's
 * viewModel.selectService, which stores it and updates priceText.
 */
package app.booking;

import app.dialog.BookingServiceDialog;
import app.model.ServiceEntry;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceEntrySelectListener implements BookingServiceDialog.ServiceSelectListener {

    public final BookingPersonalFragment this$0;

    public ServiceEntrySelectListener(BookingPersonalFragment fragment) {
        this.this$0 = fragment;
    }

    @Override
    public final void onServiceSelected(ServiceEntry serviceEntry) {
        BookingViewModel viewModel = this.this$0.viewModel;
        // Throws UninitializedPropertyAccessException if the fragment's viewModel is still unset.
        if (viewModel != null) {
            viewModel.selectService(serviceEntry);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }
}
