/*
 * Handles two kinds of network response for ServicePackViewModel, and kind chooses which one. A
 * club list response ends loading and picks the first club as the selected club. Any other
 * response is treated as a membership activation, and it triggers a refresh of the package lists.
 */
package app.servicelist.ui;

import android.content.Intent;

import androidx.lifecycle.MutableLiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.model.MembershipActivation;


import com.android.volley.Response;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class PackageListObserver implements Response.Listener {
    /**
     * 0 handles the club list response; any other value handles the activation response.
     */
    public final int kind;
    public final ServicePackViewModel owner;

    public PackageListObserver(ServicePackViewModel servicePackViewModel, int kind) {
        this.kind = kind;
        this.owner = servicePackViewModel;
    }

    @Override
    public final void onResponse(Object data) {
        int kind = this.kind;
        ServicePackViewModel servicePackViewModel = this.owner;
        switch (kind) {
            case 0:
                ArrayList clubList = (ArrayList) data;
                Intrinsics.checkNotNullParameter(servicePackViewModel, "this$0");
                servicePackViewModel.isLoading.set(false);
                MutableLiveData selectedClub = servicePackViewModel.selectedClub;
                Intrinsics.checkNotNullExpressionValue(clubList, "it");
                // An empty list sets selectedClub to null instead of failing.
                selectedClub.setValue(CollectionsKt.firstOrNull(clubList));
                return;
            default:
                MembershipActivation activation = (MembershipActivation) data;
                Intrinsics.checkNotNullParameter(servicePackViewModel, "this$0");
                // The local broadcast with action refreshPackageList reaches other registered
                // receivers; the view model then reloads its own service packs.
                LocalBroadcastManager.getInstance(servicePackViewModel.getApplication()).sendBroadcast(new Intent("refreshPackageList"));
                servicePackViewModel.loadServicePacks();
                return;
        }
    }
}
