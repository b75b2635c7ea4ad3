/*
 * Builds a membership-list request as soon as the view model is constructed and puts it on the
 * app's shared request queue. The request carries a MembershipRequest for Beneficiary.other, the
 * generic type from CatalogListTypeToken, the application context and two callback objects that
 * each receive this view model, so handling of the response happens in those callbacks and not
 * here.
 */
package app.catalog;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.callbacks.CallbackRouter;

import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;


import java.lang.reflect.Type;
import java.util.ArrayList;

import app.callbacks.ResponseCallback;

import app.model.Beneficiary;
import app.model.Membership;
import app.model.MembershipRequest;

import kotlin.jvm.internal.Intrinsics;

public final class MembershipListViewModel extends AndroidViewModel {

    /**
     * Exposed to observers; nothing in this class writes to it.
     */
    public final MutableLiveData<ArrayList<Membership>> memberships = new MutableLiveData<>();

    public final ObservableBoolean bindingState = new ObservableBoolean();

    public MembershipListViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");

        // bindingState starts out false on a new instance, so the request below goes out once per
        // construction and the flag is left set to true afterwards.
        if (bindingState.get()) {
            return;
        }

        bindingState.set(true);

        MembershipRequest requestObject = new MembershipRequest(Beneficiary.other, null, null, 6);

        Type type = new CatalogListTypeToken().getType();

        Intrinsics.checkNotNullExpressionValue(type, "object : TypeToken<Array…st<Membership>>() {}.type");

        Application context = this.getApplication();

        Intrinsics.checkNotNullExpressionValue(context, "getApplication()");

        RequestType requestType = RequestType.MembershipList;
        ApiRequest apiRequest2 = new ApiRequest(
                context,
                requestType,
                type,
                requestObject,
                new CallbackRouter(14, this),
                new ResponseCallback(10, this)
        );


        App.AppAccessors.getRequestQueue().add(apiRequest2);
    }
}
