/*
 * Loads further pages of the balance history as the user scrolls down the list. A request is sent
 * only when historyItems holds a list, no load is in progress, isLastPage is FALSE and the last
 * visible row is within three rows of the end. It then marks the load as running, appends a null
 * placeholder to historyItems, and sends a FinancialHistory request keyed by the last operation.
 * Results and errors go to callbacks on the view model, and paging resumes only once isLoadingMore
 * is no longer TRUE.
 */
package app.balance.history;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;

import app.model.CurrentDoc;
import app.model.FinancialHistoryOperation;
import app.model.FinancialHistoryRequestObject;

import app.callbacks2.MultiCallback;

import app.ui.common.DateTime;


import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;
import java.util.ArrayList;
import kotlin.collections.CollectionsKt;
import com.google.gson.reflect.TypeToken;

public final class PaginationScrollListener extends RecyclerView.OnScrollListener {
    public final LinearLayoutManager layoutManager;

    public final BalanceHistoryFragment fragment;

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i10) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, i, i10);
        // L is the adapter item count; Y0 is the index of the last visible row, or -1
        // (RecyclerView.NO_POSITION) when no row is visible.
        int L = this.layoutManager.getItemCount();
        int Y0 = this.layoutManager.findLastVisibleItemPosition();
        BalanceHistoryFragment balanceHistoryFragment = this.fragment;
        BalanceHistoryViewModel balanceHistoryViewModel = balanceHistoryFragment.viewModel;
        if (balanceHistoryViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

        // Nothing happens until historyItems holds a list.
        ArrayList<FinancialHistoryOperation> d = balanceHistoryViewModel.historyItems.getValue();
        if (d != null) {
            BalanceHistoryViewModel balanceHistoryViewModel2 = balanceHistoryFragment.viewModel;
            if (balanceHistoryViewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            Object obj = balanceHistoryViewModel2.isLoadingMore.getValue();
            Boolean valueOf = Boolean.TRUE;
            // A null loading flag counts as not loading.
            if (!Intrinsics.areEqual(obj, valueOf)) {
                BalanceHistoryViewModel balanceHistoryViewModel3 = balanceHistoryFragment.viewModel;
                if (balanceHistoryViewModel3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Unlike the load flag, a null isLastPage value blocks paging, because it must
                // equal FALSE.
                if (Intrinsics.areEqual(balanceHistoryViewModel3.isLastPage.getValue(), Boolean.FALSE)) {
                    // Load the next page when the end of the list is close
                    Y0 += 3;
                    // Example: with 20 items, a last visible index of 16 gives 19 and no load,
                    // while 17 gives 20 and triggers one. i10 > 0 limits this to downward scrolls.
                    if (L <= Y0 && i10 > 0) {
                        // The last element is the paging cursor. If it is null, for example a
                        // placeholder, no request is sent.
                        FinancialHistoryOperation h1 = CollectionsKt.lastOrNull(d);
                        if (h1 != null) {
                            BalanceHistoryViewModel balanceHistoryViewModel32 = balanceHistoryFragment.viewModel;
                            if (balanceHistoryViewModel32 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                            // The flag is set before the request so that later scroll events skip
                            // until it is cleared.
                            balanceHistoryViewModel32.isLoadingMore.setValue(valueOf);
                            MutableLiveData<ArrayList<FinancialHistoryOperation>> mutableLiveData = balanceHistoryViewModel32.historyItems;
                            ArrayList arrayList = (ArrayList) mutableLiveData.getValue();
                            if (arrayList != null) {
                                // The null entry is a placeholder row at the end of the list.
                                arrayList.add(null);
                            }
                            // Setting the same list again notifies observers, since changing its
                            // contents alone does not.
                            mutableLiveData.setValue(mutableLiveData.getValue());
                            DateTime date = h1.getDate();
                            String objectType = h1.getDoc().getObjectType();
                            String uid = h1.getDoc().getUid();
                            // The cursor, built from the last operation's date, document object
                            // type and uid, tells the server where the next page starts.
                            CurrentDoc currentDoc = new CurrentDoc(date, objectType, uid);
                            FinancialHistoryRequestObject requestObject = new FinancialHistoryRequestObject(currentDoc);
                            // OperationTypeToken supplies the reflected type that Gson uses to
                            // parse the response.
                            TypeToken typeToken = new OperationTypeToken();
                            Application application = balanceHistoryViewModel32.getApplication();
                            Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
                            RequestType requestType = RequestType.FinancialHistory;
                            Type type = typeToken.getType();
                            Intrinsics.checkNotNullExpressionValue(type, "type");
                            MultiCallback multiCallback = new MultiCallback(15, balanceHistoryViewModel32);
                            // Success goes to MultiCallback of kind 15 with the view model; errors
                            // go to the view model's refreshCallback.
                            com.android.volley.Response.ErrorListener errorCallback = balanceHistoryViewModel32.refreshCallback;
                            ApiRequest apiRequest = new ApiRequest<>(application, requestType, type, requestObject, multiCallback, errorCallback);
                            // Adding the request to the shared Volley queue sends it
                            // asynchronously, so the callbacks run later.
                            App.AppAccessors.getRequestQueue().add(apiRequest);
                        }
                    }
                }
            }
        }
    }

    public PaginationScrollListener(LinearLayoutManager linearLayoutManager, BalanceHistoryFragment balanceHistoryFragment) {
        this.layoutManager = linearLayoutManager;
        this.fragment = balanceHistoryFragment;
    }
}
