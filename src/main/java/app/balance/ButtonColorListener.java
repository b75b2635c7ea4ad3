/*
 * Recolours the positive button of a dialog from BalanceFragment red once it is shown, resolving
 * the colour through the fragment's context.
 */
package app.balance;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.nfg.fizkult.R;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonColorListener implements DialogInterface.OnShowListener {
	public final AlertDialog dialog;
	public final BalanceFragment fragment;

	/**
	 * Must be set as the dialog's show listener; AlertDialog creates its buttons only when shown,
	 * so getButton would return null earlier.
	 */
	@Override
	public final void onShow(DialogInterface dialogInterface) {
		int i = BalanceFragment.ZERO_CODE;
		AlertDialog dialog = this.dialog;
		Intrinsics.checkNotNullParameter(dialog, "$dialog");
		Fragment owner = this.fragment;
		Intrinsics.checkNotNullParameter(owner, "this$0");
		// requireContext throws if the fragment is no longer attached when the dialog appears.
		int color = ContextCompat.getColor(owner.requireContext(), R.color.red);
		// -1 is the positive button
		dialog.getButton(-1).setTextColor(color);
	}

	public ButtonColorListener(AlertDialog dialog, BalanceFragment balanceFragment) {
		this.dialog = dialog;
		this.fragment = balanceFragment;
	}
}
