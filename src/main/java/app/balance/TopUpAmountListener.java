/*
 * Receives the amount chosen in the top-up sheet and stores the text in amountInput. When a gym
 * and a non-zero amount are known, it posts a payment request for that gym's uid.
 */
package app.balance;

import app.model.Account;
import app.model.GymId;

import hammer.system.onsport.models.PaymentPreparationRequestObject;

import kotlin.jvm.internal.Intrinsics;

public final class TopUpAmountListener implements BalanceFragment.OnSelectionListener {
	public final BalanceFragment fragment;

	@Override
	public final void onSelected(String str) {
		Intrinsics.checkNotNullParameter(str, "amount");
		BalanceFragment balanceFragment = this.fragment;
		BalanceViewModel viewModel = balanceFragment.viewModel;
		if (viewModel != null) {
			viewModel.amountInput.setValue(str);
			BalanceViewModel viewModel2 = balanceFragment.viewModel;
			if (viewModel2 != null) {
				GymId gym = viewModel2.gymBalance.getValue();
				// amount is read right after amountInput is set, so it holds the new value only if
				// an active observer parsed the text during setValue.
				Float amount = viewModel2.amount.getValue();
				// No stored gym, a null amount or 0, which is also amount's starting value, skips
				// silently and leaves paymentRequest unchanged.
				if (gym != null && amount != null && !Intrinsics.areEqual(amount, 0.0f)) {
					viewModel2.paymentRequest.setValue(new PaymentPreparationRequestObject(null, new Account(gym.getUid(), amount.floatValue()), null));
					return;
				}
				return;
			}
			Intrinsics.throwUninitializedPropertyAccessException("viewModel");
			throw null;
		}
		Intrinsics.throwUninitializedPropertyAccessException("viewModel");
		throw null;
	}

	public TopUpAmountListener(BalanceFragment balanceFragment) {
		this.fragment = balanceFragment;
	}
}
