package app.debt;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import java.util.ArrayList;

import hammer.system.onsport.models.CustomerOrderRequestObject;
import hammer.system.onsport.screens.payment.PaymentActivity;

import util.PriceFormatter;

/**
 * Kind 0 shows the debts in the list. Any other kind pays the order built from the debts flagged
 * paid: PaymentActivity with the order, back under the fragment's requestCode (1234).
 */
public final class DebtObserver implements Observer {
    public final DebtFragment fragment;
    public final int kind;

    public DebtObserver(DebtFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                if (obj != null) {
                    this.fragment.debtAdapter.setItems((ArrayList<?>) obj);
                }
                return;
            default:
                CustomerOrderRequestObject order = (CustomerOrderRequestObject) obj;
                FragmentActivity activity = this.fragment.getActivity();
                if (order != null && activity != null) {
                    Intent intent = new Intent(activity, PaymentActivity.class);
                    intent.putExtra("customerOrder", PriceFormatter.toJson(order));
                    this.fragment.startActivityForResult(intent, this.fragment.requestCode);
                    // The order is one-shot, so a recreated view does not pay it again.
                    this.fragment.viewModel.order.setValue(null);
                }
        }
    }
}
