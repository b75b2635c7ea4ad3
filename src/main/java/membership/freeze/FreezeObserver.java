package membership.freeze;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import java.util.ArrayList;

import hammer.system.onsport.models.CustomerOrderRequestObject;
import hammer.system.onsport.screens.payment.PaymentActivity;

import util.PriceFormatter;

/**
 * Kind 0 shows the freeze prices. Any other kind pays the freeze-days order: PaymentActivity with
 * the order, back under the fragment's purchaseRequestCode (4433).
 */
public final class FreezeObserver implements Observer<Object> {
    public final FreezePriceListFragment fragment;
    public final int kind;

    public FreezeObserver(FreezePriceListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                if (obj != null) {
                    this.fragment.adapter.setItems((ArrayList<?>) obj);
                }
                return;
            default:
                CustomerOrderRequestObject order = (CustomerOrderRequestObject) obj;
                FragmentActivity activity = this.fragment.getActivity();
                if (order != null && activity != null) {
                    Intent intent = new Intent(activity, PaymentActivity.class);
                    intent.putExtra("customerOrder", PriceFormatter.toJson(order));
                    this.fragment.startActivityForResult(intent, this.fragment.purchaseRequestCode);
                    // The order is one-shot, so a recreated view does not pay it again.
                    this.fragment.viewModel33.orderRequest.setValue(null);
                }
        }
    }
}
