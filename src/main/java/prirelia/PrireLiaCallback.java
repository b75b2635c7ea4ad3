/*
 * A Volley response listener whose type picks one of two jobs for the view model. Type 0 ends a
 * submit and reports success. Any other type replaces the gym list, sorted by order, and shows the
 * current question again.
 */
package prirelia;


import com.android.volley.Response;

import java.util.ArrayList;

import app.model.ApiCommonResponse;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class PrireLiaCallback implements Response.Listener {
    public final ActionCardViewModel viewModel;
    public final int type;

    public PrireLiaCallback(ActionCardViewModel actionCardViewModel, int type) {
        this.type = type;
        this.viewModel = actionCardViewModel;
    }

    @Override
    public final void onResponse(Object object) {
        ArrayList arrayList;
        int type = this.type;
        ActionCardViewModel viewModel = this.viewModel;
        switch (type) {
            case 0:
                ApiCommonResponse apiCommonResponse = (ApiCommonResponse) object;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.isLoading.set(false);
                // The response body is not read here. Any successful response counts as success.
                viewModel.submitSuccess.setValue(Boolean.TRUE);
                return;
            default:
                arrayList = (ArrayList) object;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                ArrayList gyms = viewModel.gyms;
                gyms.clear();
                Intrinsics.checkNotNullExpressionValue(arrayList, "it");
                // The list is cleared and refilled in place, so holders of the same gyms list see
                // the sorted result.
                gyms.addAll(CollectionsKt.sortedWith(arrayList, new SortKeyComparator<>()));
                // The current question is shown again so a gym picker there uses the new list
                // before the loading flag is cleared.
                viewModel.showQuestion(viewModel.questionIndex);
                viewModel.isLoading.set(false);
                return;
        }
    }
}
