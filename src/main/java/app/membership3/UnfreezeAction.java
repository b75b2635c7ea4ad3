package app.membership3;

import hf.o;

import model.FreezeAction;

import app.functional.a_2;

import kotlin.jvm.internal.Intrinsics;
import tf.j_2;

public final class UnfreezeAction extends j_2 implements a_2 {
    public final MembershipFreezeFragment fragment;

    public UnfreezeAction(MembershipFreezeFragment membershipFreezeFragment) {
        super(0);
        this.fragment = membershipFreezeFragment;
    }

    @Override
    public Object invoke() {
        MembershipViewModel viewModel = this.fragment.viewModel;
        if (viewModel != null) {
            viewModel.requestFreeze(FreezeAction.unfreezing);
            return o.a;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
