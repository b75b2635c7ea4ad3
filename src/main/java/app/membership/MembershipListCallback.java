/*
 * Volley success listener for MembershipViewModel. Type 0 clears isLoading2 and selects the first
 * membership of the returned list, or null when it is empty; any other type ignores the response
 * and calls loadMemberships to fetch the list again.
 */
package app.membership;

import androidx.lifecycle.MutableLiveData;


import com.android.volley.Response;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;

public final class MembershipListCallback implements Response.Listener {
    public final int type;
    public final MembershipViewModel viewModel;

    public MembershipListCallback(MembershipViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public final void onResponse(Object obj) {
        MembershipViewModel membershipViewModel = this.viewModel;
        switch (this.type) {
            case 0: {
                ArrayList membershipList = (ArrayList) obj;
                membershipViewModel.isLoading2.set(false);
                MutableLiveData selectedMembership = membershipViewModel.selectedMembership;
                selectedMembership.setValue(CollectionsKt.firstOrNull(membershipList));
                return;
            }
            default:
                // The response object is never read here, so any payload type is accepted.
                membershipViewModel.loadMemberships();
                return;
        }
    }
}
