/*
 * Serves the price list fragment as both its swipe-to-refresh listener and an activity result
 * callback. A successful result carrying a customer stores that customer in the view model and in
 * the fragment's order data, then reloads prices. A refresh reloads prices and hides the spinner.
 */
package app.membership7;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;

import app.binding.RefreshListBinding5;

import hammer.system.onsport.network.ApiRequestKt;

import app.model.GymId;

public final class ScreenCallbacks implements SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback {
    public final MembershipPriceListFragment owner;

    public ScreenCallbacks(MembershipPriceListFragment owner) {
        this.owner = owner;
    }


    @Override
    public final void onActivityResult(Object o) {
        ActivityResult result = (ActivityResult) o;
        MembershipPriceListFragment fragment = this.owner;
        // -1 is Activity.RESULT_OK; cancelled or other codes change nothing.
        if (result.getResultCode() == -1) {
            Gson gson = ApiRequestKt.getGson();
            Intent intent = result.getData();
            String jsonCustomer = intent != null ? intent.getStringExtra("customerSimpleData") : null;
            // A missing intent or extra gives a null string, which Gson turns into null, so the
            // check below skips the update.
            GymId customer = gson.fromJson(jsonCustomer, GymId.class);
            if (customer != null) {
                MembershipPriceListViewModel viewModel = fragment.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // The customer goes into selectedGymLiveData, which NavigationObserver later reads
                // as the order's customer. This happens before the list reloads.
                viewModel.selectedGymLiveData.setValue(customer);
                viewModel.loadMembershipPriceList();
                fragment.pageState.setCustomerData(customer);
            }
        }
    }


    @Override
    public void onRefresh() {
        MembershipPriceListFragment fragment = this.owner;
        MembershipPriceListViewModel viewModel = fragment.viewModel;
        if (viewModel != null) {
            viewModel.loadMembershipPriceList();
            RefreshListBinding5 binding = fragment.binding;
            if (binding != null) {
                // The spinner is turned off right after the reload is requested, without waiting
                // for it to finish.
                binding.refresh.setRefreshing(false);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {


            Intrinsics.throwUninitializedPropertyAccessException("viewModel");


            throw null;
        }
    }
}
