package app.membership3;

import androidx.activity.ComponentActivity;

import app.dialog.CommonDialog;

import hf.o;

import app.functional.a_2;

import tf.j_2;

public final class BackPressAction extends j_2 implements a_2 {
    public final CommonDialog dialog;
    public final MembershipFreezeFragment fragment;

    public BackPressAction(CommonDialog commonDialog, MembershipFreezeFragment membershipFreezeFragment) {
        super(0);
        this.dialog = commonDialog;
        this.fragment = membershipFreezeFragment;
    }

    @Override
    public Object invoke() {
        this.dialog.clearViews();
        ComponentActivity activity = this.fragment.getActivity();
        if (activity == null) {
            return null;
        }
        activity.onBackPressed();
        return o.a;
    }
}
