/*
 * Handles two Volley results for HomeViewModel, and the constructor's kind chooses the branch.
 * Kind 0 turns a NotificationCount into an unread flag. Any other kind turns a list of Debt
 * records into a CustomerOrderRequestObject for payment. The error listener clears isLoading
 * whatever the kind, so a failed request in either branch posts no value.
 */
package app.home;

import app.model.Debt;
import app.model.NotificationCount;
import app.model.OrderService;
import app.model.GymId;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nfg.fizkult.R;

import hammer.system.onsport.models.CustomerOrderRequestObject;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DebtCallback implements Response.ErrorListener, Response.Listener {
    public final int kind;
    public final HomeViewModel viewModel;

    public DebtCallback(HomeViewModel homeViewModel, int i) {
        this.kind = i;
        this.viewModel = homeViewModel;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        HomeViewModel this$0 = this.viewModel;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.isLoading.set(false);
    }

    @Override
    public final void onResponse(Object obj) {
        // Starts true and is cleared only for a non-positive count: quantity 3 gives true, while 0
        // or -2 gives false. A null quantity returns without setting unreadCount at all.
        boolean hasUnread = true;
        switch (this.kind) {
            case 0:
                NotificationCount it = (NotificationCount) obj;
                HomeViewModel this$0 = this.viewModel;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Number quantity = it.getQuantity();
                if (quantity != null) {
                    int intValue = quantity.intValue();
                    if (intValue <= 0) {
                        hasUnread = false;
                    }
                    this$0.unreadCount.setValue(hasUnread);
                    return;
                }
                return;
            default:
                ArrayList debtList = (ArrayList) obj;
                HomeViewModel this$02 = this.viewModel;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Loading is cleared before the list is checked, so both the order path and the
                // error-message path end with it off.
                this$02.isLoading.set(false);
                if (debtList != null) {
                    if (!(debtList.size() == 0)) {
                        Intrinsics.checkNotNullExpressionValue(debtList, "it");
                        // Each Debt becomes one OrderService built from its document id, document
                        // type and customer uid. The uid stays null when the debt has no customer
                        // object, and the list is sized to the debt count.
                        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(debtList, 10));
                        Iterator debtIterator = debtList.iterator();
                        while (debtIterator.hasNext()) {
                            Debt debt = (Debt) debtIterator.next();
                            GymId customerObject = debt.getCustomerObject();
                            String customerUid = null;
                            if (customerObject != null) {
                                customerUid = customerObject.getUid();
                            }
                            arrayList.add(new OrderService(debt.getDocId(), debt.getDocType(), customerUid));
                        }
                        this$02.customerOrderRequest.setValue(new CustomerOrderRequestObject(null, null, null, new ArrayList(arrayList), null));
                        return;
                    }
                }
                // Reached for a null or empty debt list. Nothing is posted to
                // customerOrderRequest, and the unavailable-payment string is sent through
                // postError instead.
                this$02.postError(this$02.getApplication().getString(R.string.debt_payment_unavailable_error));
                return;
        }
    }
}
