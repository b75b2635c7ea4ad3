/*
 * Callback for ServicePackDetailFragment that does two jobs. It handles the payment activity's
 * result by showing a dialog that matches the result code. It handles pull-to-refresh by asking
 * the view model for the price constructor again and then stopping the refresh spinner. The
 * dialog's positive and cancel listeners both wrap one ShowFragmentAndFinish action, which holds
 * the fragment, the dialog and the result code.
 */
package app.packageorder;

import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nfg.fizkult.R;

import app.dialog.CommonDialog;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

import taldenor.DialogButtonListener;
import taldenor.DialogCancelListener;

public final class PackagePriceResultHandler
        implements ActivityResultCallback<ActivityResult>,
        SwipeRefreshLayout.OnRefreshListener {

    public final ServicePackDetailFragment fragment;

    @Override
    public final void onActivityResult(ActivityResult o) {
        ActivityResult result = (ActivityResult) o;
        int id = ServicePackDetailFragment.REQUEST_ID;
        ServicePackDetailFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "");
        Log.e("PackagePriceItemFrag", "On payment result with code: " + result.getResultCode());
        int code = result.getResultCode();
        String messageText;
        // Result codes: -1, which is RESULT_OK, shows the success alert; 0, which is
        // RESULT_CANCELED, returns without a dialog; 5 shows the waiting message; any other code
        // shows the request-error text.
        if (code != -1) {
            if (code == 0) {
                // Skip
                return;
            }
            if (code != 5) {
                messageText = fragment.getString(R.string.payment_status_request_error);
            } else {
                messageText = fragment.getString(R.string.payment_waiting_dialog_message);
            }
        } else {
            messageText = fragment.getString(R.string.service_pack_price_list_payment_success_alert);
        }

        CommonDialog commonDialog = new CommonDialog(messageText, null, false, null, 14);
        // The positive listener and the cancel listener below share this single action, so
        // confirming or dismissing the dialog reaches the same object with the same code.
        ShowFragmentAndFinish action = new ShowFragmentAndFinish(fragment, commonDialog, code);

        commonDialog.positiveListener = new DialogButtonListener(action, 2);
        commonDialog.cancelListener = new DialogCancelListener(2, action);
        commonDialog.show(fragment.getChildFragmentManager(), "paymentCompletedDialog");
    }

    @Override
    public final void onRefresh() {
        int id = ServicePackDetailFragment.REQUEST_ID;
        ServicePackDetailFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "");

        PackageOrderViewModel viewModel = fragment.viewModel3;
        if (viewModel != null) {
            // The spinner is stopped as soon as this call returns, not when new data is observed.
            viewModel.sendConstructorRequest();

            // The swipe layout is looked up in the fragment's id-to-view cache first. On a miss,
            // the fragment's view hierarchy is searched, and any view found is stored for later
            // refreshes.
            LinkedHashMap cache = fragment.cache;
            View view = (View) cache.get(R.id.swipeRefresh);
            if (view == null) {
                View fragmentView = fragment.getView();
                view = fragmentView != null ? fragmentView.findViewById(R.id.swipeRefresh) : null;
                if (view != null) {
                    cache.put(R.id.swipeRefresh, view);
                }
            }
            ((SwipeRefreshLayout) view).setRefreshing(false);
            return;
        }

        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    public PackagePriceResultHandler(ServicePackDetailFragment fragment) {
        this.fragment = fragment;
    }
}
