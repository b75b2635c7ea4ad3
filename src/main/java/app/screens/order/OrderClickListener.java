/*
 * Click handler shared by buttons of the schedule detail screen, with caseIndex choosing the
 * behaviour. Case 0 leaves the screen through the activity's back handling. Any other value turns
 * the loaded, priced schedule into a customer order request and posts it to the view model's
 * orderRequest.
 */
package app.screens.order;

import android.view.View;

import androidx.activity.ComponentActivity;

import hammer.system.onsport.models.CustomerOrderRequestObject;

import kotlin.Unit;

import app.model.BillingType;
import app.model.OrderService;
import app.model.Schedule;
import kotlin.collections.CollectionsKt;

public final class OrderClickListener implements View.OnClickListener {

    /**
     * 0 means back navigation and every other value means placing an order, as OrderResultObserver
     * does with 1.
     */
    public final int caseIndex;
    public final ScheduleDetailFragment fragment;

    public OrderClickListener(ScheduleDetailFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int caseIndex = this.caseIndex;
        ScheduleDetailFragment fragment = this.fragment;
        switch (caseIndex) {
            case 0:
                // getActivity may be null when the fragment is detached, and then the click does
                // nothing.
                ComponentActivity componentActivity = fragment.getActivity();
                if (componentActivity != null) {
                    componentActivity.onBackPressed();
                }
                return;
            default:
                ScheduleDetailViewModel viewModel = fragment.viewModel;
                Unit unit = null;
                Schedule value = viewModel.schedule.getValue();
                if (value != null) {
                    Number price = value.getPrice();
                    if (price != null) {
                        price.floatValue();
                        // The order holds a single service entry: the schedule's document id
                        // billed as a group booking.
                        viewModel.orderRequest.setValue(new CustomerOrderRequestObject(null, null, null, CollectionsKt.arrayListOf(new OrderService[]{new OrderService(value.getDocId(), BillingType.group, null)}), null, 23, null));
                        unit = Unit.INSTANCE;
                    }
                    // Without a price no order is created
                    if (unit == null) {
                        // With no schedule at all, neither orderRequest nor isRegistered changes.
                        viewModel.isRegistered.setValue(Boolean.TRUE);
                    }
                }
                return;
        }
    }
}
