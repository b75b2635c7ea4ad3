package observers;

import androidx.lifecycle.MutableLiveData;

import loader.ApiResponse2;
import loader.DataLoader;

import java.util.ArrayList;
import java.util.Collection;

public final class PurchaseCallback implements DataLoader.LoadCallback, DataLoader.Observer {

    public final PackageListViewModel fragment;

    public PurchaseCallback(PackageListViewModel packageListViewModel) {
        this.fragment = packageListViewModel;
    }

    @Override
    public final void onError(ApiResponse2 apiResponse2) {
        PackageListViewModel packageListViewModel = this.fragment;
        packageListViewModel.postError(apiResponse2.getMessage());
        // After reporting the error, the pack list is requested again.
        packageListViewModel.loadPacks();
    }

    @Override
    public final void onChanged(Object obj) {
        // Anything other than an ArrayList throws ClassCastException here. Null passes.
        Collection collection = (ArrayList) obj;
        PackageListViewModel packageListViewModel = this.fragment;
        // Loading is cleared first. A null or empty result sets the error flag but is still posted
        // to packs.
        packageListViewModel.isLoading.setVisible(false);
        if (collection == null || collection.isEmpty()) {
            packageListViewModel.hasError.setVisible(true);
        }
        ((MutableLiveData) packageListViewModel.packs).j(collection);
    }
}
