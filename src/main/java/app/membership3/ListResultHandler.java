/*
 * Listens for a list of memberships and loads the first one into the view model. Both values of
 * kind run identical code: each clears isLoading and then either calls setMembership or, for an
 * empty list, sets inProgress to true. The object passed in must be an ArrayList, or the cast
 * throws.
 */
package app.membership3;

import kotlin.Unit;


import com.android.volley.Response;

import java.util.ArrayList;

import app.model.Membership;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class ListResultHandler implements Response.Listener {
    /**
     * Chooses a switch branch. 0 takes the first case and any other value takes the default, and
     * the two branches behave the same.
     */
    public final int kind;
    public final MembershipViewModel viewModel;

    public ListResultHandler(MembershipViewModel membershipViewModel, int i10) {
        this.kind = i10;
        this.viewModel = membershipViewModel;
    }

    // Shows the first membership of the result; an empty result sets inProgress.
    @Override
    public final void onResponse(Object obj) {
        Unit unit;
        int i10 = this.kind;
        MembershipViewModel membershipViewModel = this.viewModel;
        switch (i10) {
            case 0:
                ArrayList arrayList = (ArrayList) obj;
                Intrinsics.checkNotNullParameter(membershipViewModel, "this$0");
                // isLoading is cleared before the list is read, so the loading state ends even
                // when the list is empty.
                membershipViewModel.isLoading.set(false);
                Intrinsics.checkNotNullExpressionValue(arrayList, "it");
                // firstOrNull returns null for an empty list. The unit variable then stays null,
                // which selects the inProgress branch below.
                Membership membership = (Membership) CollectionsKt.firstOrNull(arrayList);
                if (membership != null) {
                    membershipViewModel.setMembership(membership);
                    unit = Unit.INSTANCE;
                } else {
                    unit = null;
                }
                if (unit == null) {
                    membershipViewModel.inProgress.setValue(Boolean.TRUE);
                    return;
                }
                return;
            default:
                ArrayList arrayList2 = (ArrayList) obj;
                Intrinsics.checkNotNullParameter(membershipViewModel, "this$0");
                membershipViewModel.isLoading.set(false);
                Intrinsics.checkNotNullExpressionValue(arrayList2, "it");
                Membership membership2 = (Membership) CollectionsKt.firstOrNull(arrayList2);
                if (membership2 != null) {
                    membershipViewModel.setMembership(membership2);
                    unit = Unit.INSTANCE;
                } else {
                    unit = null;
                }
                if (unit == null) {
                    membershipViewModel.inProgress.setValue(Boolean.TRUE);
                    return;
                }
                return;
        }
    }
}
