/*
 * Volley callbacks for the onboarding login chain. On success, a device registration stores the
 * returned token and queues a user-profile request. That request's success goes to ProfileCallback
 * mode 0, and its failure comes back here as mode 1. `mode` also decides how errors are handled:
 * mode 1 saves an unauthorized profile and goes on to fetch gyms. Any other mode caches the chain
 * data and ends the loading state.
 */
package setup;

import android.app.Application;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;

import kotlin.jvm.internal.Intrinsics;

import app.model.Chain;
import app.model.Profile;
import app.model.RegisterDevice;

public final class AuthCallback implements Response.Listener, Response.ErrorListener {
    /**
     * Chooses the error branch: 1 for a failed profile fetch, any other value for the fallback
     * that caches the chain and stops loading.
     */
    public final int mode;
    public final OnboardingViewModel owner;
    public final Chain chain;

    public AuthCallback(OnboardingViewModel onboardingViewModel, Chain chain, int i) {
        this.mode = i;
        this.owner = onboardingViewModel;
        this.chain = chain;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        int i = this.mode;
        Chain chain = this.chain;
        OnboardingViewModel this$0 = this.owner;
        switch (i) {
            case 1:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(chain, "$chain");

                // Save an unauthorized profile
                Profile profile = new Profile(null, null, null, Boolean.FALSE, null, null, null, null, null, null, null, Profile.ProfileStatus.unauthorized, null, null, null, Boolean.FALSE, Boolean.FALSE, null);

                // Saving this placeholder profile lets the rest of onboarding go on without a
                // server profile.
                Application context2 = this$0.getApplication();
                Intrinsics.checkNotNullExpressionValue(context2, "getApplication()");
                profile.saveToFile(context2);

                // Still try to fetch gyms even if user profile fails
                this$0.fetchGyms(chain);
                break;
            default:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(chain, "$chain");

                this$0.cacheChainData(chain);

                // Stop loading
                this$0.isLoading.set(false);
                break;
        }
    }

    @Override
    public final void onResponse(Object obj) {
        RegisterDevice token = (RegisterDevice) obj;
        OnboardingViewModel this$0 = this.owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Chain chain = this.chain;
        Intrinsics.checkNotNullParameter(chain, "$chain");

        // Register Device is done.

        this$0.isLoading.set(false);

        // 1. Save the Token
        String token2 = token.getToken();
        // `apply()` writes in the background, and the profile request below is queued without
        // waiting for the write to finish.
        App.AppAccessors.getPrefs().edit().putString("auth_token", token2).apply();

        // 2. Fetch User Profile
        Application context2 = this$0.getApplication();
        Intrinsics.checkNotNullExpressionValue(context2, "getApplication()");
        RequestType requestType = RequestType.UserProfile;
        Class<Profile> clazz = Profile.class;
        ProfileCallback profileCallback = new ProfileCallback(this$0, chain, 0);
        // The same class handles the profile request's errors, with mode 1 selecting the
        // unauthorized-profile branch.
        AuthCallback authCallback = new AuthCallback(this$0, chain, 1);
        ApiRequest request = new ApiRequest<>(context2, requestType, clazz, null, profileCallback, authCallback);
        App.AppAccessors.getRequestQueue().add(request);
    }
}
