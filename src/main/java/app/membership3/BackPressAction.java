/*
 * Runs as a no-argument callback that closes the given dialog and then sends a back press to the
 * fragment's activity. When the fragment has no activity, it returns null instead of Unit.
 */
package app.membership3;

import androidx.activity.ComponentActivity;

import app.dialog.CommonDialog;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class BackPressAction extends Lambda implements Function0 {
    public final CommonDialog dialog;
    public final MembershipFreezeFragment fragment;

    public BackPressAction(CommonDialog commonDialog, MembershipFreezeFragment membershipFreezeFragment) {
        super(0);
        this.dialog = commonDialog;
        this.fragment = membershipFreezeFragment;
    }

    @Override
    public Object invoke() {
        // The dialog is closed first, so it is gone even when there is no activity to receive the
        // back press.
        this.dialog.dismiss();
        ComponentActivity activity = this.fragment.getActivity();
        if (activity == null) {
            return null;
        }
        activity.onBackPressed();
        return Unit.INSTANCE;
    }
}
