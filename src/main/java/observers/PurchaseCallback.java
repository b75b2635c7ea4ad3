/*
 * Receives both outcomes of the service packs request for a PackageListViewModel. A failure posts
 * the error message and calls loadPacks again. A success clears the loading flag, marks an error
 * when the list is null or empty, and publishes the list to packs either way.
 */
package observers;

import androidx.lifecycle.MutableLiveData;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.Collection;

public final class PurchaseCallback implements Response.ErrorListener, Response.Listener {

    /**
     * Holds the view model, not a fragment.
     */
    public final PackageListViewModel fragment;

    public PurchaseCallback(PackageListViewModel packageListViewModel) {
        this.fragment = packageListViewModel;
    }

    @Override
    public final void onErrorResponse(VolleyError apiResponse2) {
        PackageListViewModel packageListViewModel = this.fragment;
        packageListViewModel.postError(apiResponse2.getMessage());
        packageListViewModel.loadPacks();
    }

    @Override
    public final void onResponse(Object obj) {
        // Null is allowed here and is published to packs as is.
        Collection collection = (ArrayList) obj;
        PackageListViewModel packageListViewModel = this.fragment;
        packageListViewModel.isLoading.set(false);
        if (collection == null || collection.isEmpty()) {
            packageListViewModel.hasError.set(true);
        }
        ((MutableLiveData) packageListViewModel.packs).setValue(collection);
    }
}
