/*
 * Starts loading the FAQ list from the server as soon as the view model is built. The constructor
 * marks loading, builds an ApiRequest for RequestType.FaqList that carries the list type and two
 * callbacks, and adds it to the app's shared request queue.
 */
package app.faq;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;

import app.model.Faq;

import java.lang.reflect.Type;
import java.util.ArrayList;

import app.callbacks.ResponseCallback;
import app.observers.AvailableFeaturesViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class FaqViewModel extends AvailableFeaturesViewModel {

    public final MutableLiveData<ArrayList<Faq>> faqs = new MutableLiveData<>();

    public FaqViewModel(Application application) {

        super(application);
        // Set before the request is queued, so observers see loading from the start.
        this.isLoading.set(true);

        Application application1 = this.getApplication();
        Intrinsics.checkNotNullExpressionValue(application1, "getApplication()");
        RequestType faqList = RequestType.FaqList;
        // The TypeToken subclass carries the full generic type ArrayList<Faq>, which a plain class
        // object cannot.
        Type type = (new SectionListTypeToken()).getType();
        Intrinsics.checkNotNullExpressionValue(type, "object : TypeToken<ArrayList<Faq>>() {}.type");
        ApiRequest request = new ApiRequest(application1, faqList, type, null
                , new ResponseCallback(4, this), this.refreshCallback);

        App.AppAccessors.getRequestQueue().add(request);
    }
}
