/*
 * Observes PackageListFragment's LiveData to either refresh the package list or launch payment,
 * chosen by kind. For kind 0 a non-null list is handed to the fragment's adapter. Any other kind
 * takes a PaymentPreparationRequestObject, serializes it to JSON, starts PaymentActivity for a
 * result with the fragment's request code, and then clears the view model's selection.
 */
package observers;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import util.PriceFormatter;

import hammer.system.onsport.models.PaymentPreparationRequestObject;
import hammer.system.onsport.screens.payment.PaymentActivity;

import java.util.ArrayList;

public final class ResultObserver implements Observer {

    /**
     * 0 means the observed value is a package list; any other value means a payment preparation
     * object.
     */
    public final int kind;
    public final PackageListFragment fragment;

    public ResultObserver(PackageListFragment packageListFragment, int kind) {
        this.kind = kind;
        this.fragment = packageListFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int observerKind = this.kind;
        final PackageListFragment fragment = this.fragment;
        switch (observerKind) {
            case 0:
                ArrayList arrayList = (ArrayList) obj;
                boolean empty = true;
                // A null list leaves the adapter's current data unchanged; an empty one clears it.
                if (arrayList != null) {
                    empty = false;
                }
                if (!empty) {
                    fragment.adapter.setItems(arrayList);
                }
                break;
            default:
                PaymentPreparationRequestObject paymentPreparationRequestObject = (PaymentPreparationRequestObject) obj;
                if (paymentPreparationRequestObject != null) {
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        Intent intent = new Intent(activity, PaymentActivity.class);
                        intent.putExtra("paymentPreparation", PriceFormatter.toJson(paymentPreparationRequestObject));
                        // Starting through the fragment routes the result back to the fragment's
                        // onActivityResult under activityRequestCode.
                        fragment.startActivityForResult(intent, fragment.activityRequestCode);
                        // Clearing happens only after the payment screen is started; with no
                        // activity the selection is not cleared.
                        PackageListViewModel purchaseViewModel = fragment.viewModel;
                        purchaseViewModel.clearSelection();
                    }
                }
                break;
        }
    }
}
