/*
 * Serves two BalanceFragment streams, chosen by the type code. Type 0 opens the gym picker for a
 * result under gymRequestCode when a non-null Boolean arrives. Any other type opens
 * PaymentActivity under alertRequestCode when a payment request arrives. Both ignore null, the
 * value clearEvents leaves, and clear the events after acting.
 */
package app.balance;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import hammer.system.onsport.models.PaymentPreparationRequestObject;
import hammer.system.onsport.screens.gymPicker.GymPickerActivity;
import hammer.system.onsport.screens.payment.PaymentActivity;

import kotlin.jvm.internal.Intrinsics;

import util.PriceFormatter;

public final class PaymentObserver implements Observer {
	public final int type;
	public final BalanceFragment fragment;

	@Override
	public final void onChanged(Object obj) {
		int i = this.type;
		BalanceFragment balanceFragment = this.fragment;
		switch (i) {
			case 0:
				Boolean event = (Boolean) obj;
				int i2 = BalanceFragment.ZERO_CODE;
				Intrinsics.checkNotNullParameter(balanceFragment, "this$0");
				if (event != null) {
					// Only nullness matters; false starts the picker too.
					event.booleanValue();
					FragmentActivity activity = balanceFragment.getActivity();
					if (activity != null) {
						balanceFragment.startActivityForResult(new Intent(activity, GymPickerActivity.class), balanceFragment.gymRequestCode);
						// Events are cleared only when an activity was present, so without one the
						// event stays set.
						BalanceViewModel viewModel = balanceFragment.viewModel;
						if (viewModel != null) {
							viewModel.clearEvents();
						} else {
							Intrinsics.throwUninitializedPropertyAccessException("viewModel");
							throw null;
						}
					}
				}
				return;
			default:
				PaymentPreparationRequestObject paymentPreparationRequestObject = (PaymentPreparationRequestObject) obj;
				int i3 = BalanceFragment.ZERO_CODE;
				Intrinsics.checkNotNullParameter(balanceFragment, "this$0");
				if (paymentPreparationRequestObject != null) {
					FragmentActivity activity2 = balanceFragment.getActivity();
					if (activity2 != null) {
						Intent intent = new Intent(activity2, (Class<?>) PaymentActivity.class);
						// The request travels as a JSON string from PriceFormatter.toJson under
						// the paymentPreparation extra.
						intent.putExtra("paymentPreparation", PriceFormatter.toJson(paymentPreparationRequestObject));
						balanceFragment.startActivityForResult(intent, balanceFragment.alertRequestCode);
					}
					// Unlike case 0, events are cleared even with no activity, so the payment
					// request is dropped rather than kept for later.
					BalanceViewModel viewModel2 = balanceFragment.viewModel;
					if (viewModel2 != null) {
						viewModel2.clearEvents();
					} else {
						Intrinsics.throwUninitializedPropertyAccessException("viewModel");
						throw null;
					}
				}
				return;
		}
	}

	public PaymentObserver(BalanceFragment balanceFragment, int i) {
		this.type = i;
		this.fragment = balanceFragment;
	}
}
