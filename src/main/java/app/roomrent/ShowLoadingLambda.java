/*
 * No-argument callback that closes the given dialog and then sets bookingDone to true on the
 * fragment's view model. This is the same signal ResultDispatcher posts for a booking that needs
 * no payment.
 */
package app.roomrent;

import kotlin.jvm.internal.Intrinsics;
import app.dialog.CommonDialog;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ShowLoadingLambda extends Lambda implements Function0 {
    public final CommonDialog loader;
    public final RoomRentFragment fragment;

    public ShowLoadingLambda(CommonDialog loader, RoomRentFragment fragment) {
        super(0);
        this.loader = loader;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // The dialog is closed first, so it closes even if the view model is not yet assigned and
        // the call then throws.
        this.loader.dismiss();
        RoomRentViewModel viewModel = this.fragment.viewModel;
        if (viewModel != null) {
            viewModel.bookingDone.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
