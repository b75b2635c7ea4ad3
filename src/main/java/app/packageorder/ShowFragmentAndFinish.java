/*
 * A Kotlin no-argument callback that ends the package detail flow. It removes the service pack
 * list fragment from the hosting activity, dismisses the loading dialog, returns resultCode as the
 * activity result and finishes the activity. It returns Unit when this ran. When the fragment has
 * no activity, it does nothing at all, leaving the dialog open, and returns null.
 */
package app.packageorder;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.dialog.CommonDialog;

import kotlin.Unit;

import ui.navigation.Screen;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ShowFragmentAndFinish extends Lambda implements Function0 {
    public final ServicePackDetailFragment fragment;
    public final CommonDialog loadingDialog;
    public final int resultCode;

    public ShowFragmentAndFinish(ServicePackDetailFragment servicePackDetailFragment, CommonDialog commonDialog, int i10) {
        super(0);
        this.fragment = servicePackDetailFragment;
        this.loadingDialog = commonDialog;
        this.resultCode = i10;
    }

    @Override // app.functional.Function0
    public final Object invoke() {
        ServicePackDetailFragment servicePackDetailFragment = this.fragment;
        final FragmentActivity activity = servicePackDetailFragment.getActivity();
        Unit unit;
        if (activity != null) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.remove(Screen.ServicePackList.getFragment());
            // Commit right away without adding the transaction to the back stack
            transaction.commitNowAllowingStateLoss();
            // commitNowAllowingStateLoss runs synchronously, so the fragment is already removed
            // when the dialog closes and the activity finishes.
            this.loadingDialog.dismiss();
            activity.setResult(this.resultCode);
            activity.finish();
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        return unit;
    }
}
