/*
 * Runs as a no-argument callback that asks the fragment's view model to send a freezing request.
 * It throws UninitializedPropertyAccessException if the view model has not been set.
 */
package app.membership3;

import kotlin.Unit;

import app.model.FreezeAction;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FreezeClickAction extends Lambda implements Function0 {
    public final MembershipFreezeFragment fragment;

    public FreezeClickAction(MembershipFreezeFragment membershipFreezeFragment) {
        super(0);
        this.fragment = membershipFreezeFragment;
    }

    @Override
    public Object invoke() {
        MembershipViewModel viewModel = this.fragment.viewModel;
        if (viewModel != null) {
            // requestFreeze sends nothing when the view model has no membership or that membership
            // has no uid.
            viewModel.requestFreeze(FreezeAction.freezing);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
