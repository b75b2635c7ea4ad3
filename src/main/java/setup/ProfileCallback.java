/*
 * Volley success listener for the later onboarding steps, with `mode` selecting the step. Mode 0
 * handles the user profile that AuthCallback requested. It saves the profile, starts the gym
 * fetch, and queues a related-customers request whose result ChainListCallback mode 1 writes to a
 * file. Any other mode handles a gym list: it stores a single gym as the main gym, then caches the
 * chain and ends loading.
 */
package setup;

import android.app.Application;

import com.android.volley.RequestQueue;
import com.android.volley.Response;

import app.ui.common.GymScreen;


import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;

import java.lang.reflect.Type;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.reflect.TypeToken;

import app.model.Chain;
import app.model.Gym;
import app.model.Profile;
import app.model.GymId;

public final class ProfileCallback implements Response.Listener {
    public final int mode;
    public final OnboardingViewModel owner;
    public final Chain chain;

    public ProfileCallback(OnboardingViewModel onboardingViewModel, Chain chain, int i) {
        this.mode = i;
        this.owner = onboardingViewModel;
        this.chain = chain;
    }

    @Override
    public final void onResponse(Object obj) {
        Profile profile;
        OnboardingViewModel this$0 = this.owner;
        int i = this.mode;
        Chain chain = this.chain;
        switch (i) {
            case 0:
                profile = (Profile) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(chain, "$chain");
                // A null profile skips everything in this branch: nothing is saved and no gym or
                // related-customers request is made here.
                if (profile != null) {
                    Application context = this$0.getApplication();
                    Intrinsics.checkNotNullExpressionValue(context, "getApplication()");
                    profile.saveToFile(context);
                    this$0.fetchGyms(chain);
                    // The TypeToken supplies the generic list type so the response can be parsed
                    // as a typed collection rather than a raw class.
                    TypeToken typeToken = new ServiceListTypeToken();
                    final RequestType requestType = RequestType.RelatedCustomersProfile;
                    final Type type = typeToken.getType();
                    Intrinsics.checkNotNullExpressionValue(type, "type");
                    ChainListCallback chainListCallback = new ChainListCallback(this$0, 1);
                    // Errors from the related-customers request are ignored, so a failure leaves
                    // onboarding unaffected and no file is written.
                    Response.ErrorListener errorHandler = error -> { };
                    ApiRequest str = new ApiRequest<>(context, requestType, type, null, chainListCallback, errorHandler);
                    RequestQueue requestQueue2 = App.AppAccessors.getRequestQueue();
                    requestQueue2.add(str);
                }
                break;
            default:
                ArrayList gymList = (ArrayList) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(chain, "$chain");

                // Auto-select if only one gym
                if (gymList.size() == 1) {
                    Gym.GymStorage gymStorageWithLocalizationline = Gym.storage;
                    Application contextWithLocalizationline = this$0.getApplication();
                    Intrinsics.checkNotNullExpressionValue(contextWithLocalizationline, "getApplication()");
                    GymId simpleData = ((Gym) gymList.get(0)).toSummary();
                    GymScreen gymScreen = GymScreen.MainGym;
                    Gym.GymStorage.saveGym(contextWithLocalizationline, simpleData, gymScreen);
                }

                this$0.cacheChainData(chain);
                this$0.isLoading.set(false);
                break;
        }
    }
}
