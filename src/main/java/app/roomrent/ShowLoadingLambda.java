package app.roomrent;

import kotlin.jvm.internal.Intrinsics;
import app.dialog.CommonDialog;

import hf.o;

/**
 * Zero-argument callback: hides the loader, then marks the fragment's booking as done.
 */
public final class ShowLoadingLambda extends tf.j_2 implements sf.a_2 {
    public final CommonDialog loader;
    public final RoomRentFragment fragment;

    public ShowLoadingLambda(CommonDialog loader, RoomRentFragment fragment) {
        super(0);
        this.loader = loader;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // The loader is hidden before bookingDone is set.
        this.loader.hideLoading();
        RoomRentViewModel viewModel = this.fragment.viewModel;
        if (viewModel != null) {
            viewModel.bookingDone.setValue(Boolean.TRUE);
            return o.a;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
