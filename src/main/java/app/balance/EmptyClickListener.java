/*
 * Dialog button listener that does nothing, so a click only dismisses the dialog, as AlertDialog
 * buttons do by default.
 */
package app.balance;

import android.content.DialogInterface;

public final class EmptyClickListener implements DialogInterface.OnClickListener {

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		int i2 = BalanceFragment.ZERO_CODE;
	}
}
