/*
 * Keeps profile screen state in LiveData fields. The constructor fills profile, permissions and
 * settings from local storage, derives the text fields with refreshFields, and then queues a
 * UserProfile request whose answer goes to CallbackRouter 28. setChannelEnabled edits the cached
 * profile, saves it and sends a ChangeSubscribe request, while signOut sends SignOut. The request
 * fields act as one-shot signals: TRUE marks a pending action, and clearResults resets them all to
 * null.
 */
package app.profile;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.android.volley.Response;

import com.nfg.fizkult.R;


import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;

import app.model.ApiCommonResponse;
import app.model.ChainSection;
import app.model.Chain;
import app.model.LocalSettings;
import app.model.Profile;
import app.model.SubscribeRequest;
import app.model.Token;

import app.callbacks.CallbackRouter;
import app.home.ResultHandler;

import app.observers.AvailableFeaturesViewModel;

import app.ui.common.DateTime;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

import app.ui.common.GymScreen;

public final class ProfileViewModel extends AvailableFeaturesViewModel {
   /**
    * Holds the cached profile, or null when nothing was loaded; setChannelEnabled mutates this
    * object without calling setValue.
    */
   public final MutableLiveData<Profile> profile = new MutableLiveData<>();
   public final MutableLiveData<LocalSettings> settings = new MutableLiveData<>();
   public final MutableLiveData<Boolean> smsEnabled;
   public final MutableLiveData<Boolean> notifications;
   /**
    * birthDate, phoneNumber and gender hold display text from refreshFields, and each is
    * overwritten only when its source is non-null.
    */
   public final MutableLiveData<String> birthDate;
   public final MutableLiveData<String> phoneNumber;
   public final MutableLiveData<String> gender;
   /**
    * smsSent, emailSent, callRequested and personalDataRequest are request flags: TRUE means
    * pending and null means handled.
    */
   public final MutableLiveData<Boolean> smsSent;
   public final MutableLiveData<Boolean> emailSent;
   public final MutableLiveData<Boolean> callRequested;
   public final MutableLiveData<Boolean> personalDataRequest;
   /**
    * Null until loaded; ProfileDataObserver treats a null list as allowing the personal manager
    * block.
    */
   public final MutableLiveData<ArrayList<ChainSection>> permissions;

   public ProfileViewModel(Application application) {
      super(application);
      Intrinsics.checkNotNullParameter(application, "application");
      MutableLiveData<Integer> trophyIcon = new MutableLiveData<>();
      this.smsEnabled = new MutableLiveData<>();
      this.notifications = new MutableLiveData<>();
      this.birthDate = new MutableLiveData<>();
      this.phoneNumber = new MutableLiveData<>();
      this.gender = new MutableLiveData<>();
      this.smsSent = new MutableLiveData<>();
      this.emailSent = new MutableLiveData<>();
      this.callRequested = new MutableLiveData<>();
      MutableLiveData<Boolean> darkMode = new MutableLiveData<>();
      this.personalDataRequest = new MutableLiveData<>();
      this.permissions = new MutableLiveData<>();
      Application profileContext = this.getApplication();
      Intrinsics.checkNotNullExpressionValue(profileContext, "getApplication()");
      // Cached data is set synchronously here, before any network call, so observers get it as
      // soon as they attach.
      this.profile.setValue(Profile.ProfileLoader.load(profileContext));
      Application featuresContext = this.getApplication();
      Intrinsics.checkNotNullExpressionValue(featuresContext, "getApplication()");
      this.permissions.setValue(Chain.ChainStore.loadAvailableFeatures(featuresContext));
      Application settingsContext = this.getApplication();
      Intrinsics.checkNotNullExpressionValue(settingsContext, "getApplication()");
      this.settings.setValue(LocalSettings.LocalSettingsLoader.load(settingsContext));
      StringBuilder builder = new StringBuilder("Profile: ");
      Profile current = this.profile.getValue();
      // Logs only whether a profile was loaded, and does so at error level.
      Log.e("ProfileViewModel", builder.append(current != null ? "loaded" : "none").toString());
      trophyIcon.setValue(R.drawable.ic_trophy_default);
      darkMode.setValue(App.AppAccessors.getPrefs().getBoolean("darkMode", false));
      // Must follow the profile load, since it reads profile to derive the text fields.
      this.refreshFields();
      Application requestContext = this.getApplication();
      Intrinsics.checkNotNullExpressionValue(requestContext, "getApplication()");
      RequestType type = RequestType.UserProfile;
      Class responseClass = Profile.class;
      CallbackRouter callback = new CallbackRouter(28, this);
      ApiRequest request = new ApiRequest<>(requestContext, type, responseClass, null, callback, this.refreshCallback);
      // The request is only queued here; the constructor returns before any answer arrives.
      App.AppAccessors.getRequestQueue().add(request);
   }

   public final void signOut() {
      Application context = this.getApplication();
      Intrinsics.checkNotNullExpressionValue(context, "getApplication()");
      RequestType type = RequestType.SignOut;
      Class responseClass = Token.class;
      // The device keeps the token the answer carries; the customer's cached data goes, and
      // smsEnabled TRUE closes the screen (ProfileActionObserver 0).
      Response.Listener<Token> callback = token -> {
         // apply writes asynchronously; the stored auth_token is replaced by the token in the
         // answer.
         App.AppAccessors.getPrefs().edit().putString("auth_token", token.getToken()).apply();
         context.deleteFile(GymScreen.Profile.getValue());
         context.deleteFile(GymScreen.RelatedCustomers.getValue());
         this.smsEnabled.setValue(Boolean.TRUE);
      };
      ApiRequest request = new ApiRequest<>(context, type, responseClass, null, callback, this.refreshCallback);
      App.AppAccessors.getRequestQueue().add(request);
   }

   public final void setChannelEnabled(ContactType type, boolean enabled) {
      Intrinsics.checkNotNullParameter(type, "type");
      SubscribeRequest subscribeRequest;
      switch(type) {
      case sms: {
         Profile current = this.profile.getValue();
         if (current != null) {
            current.setSubscriptionSms(enabled);
         }

         // The request carries the inverse of enabled: enabling SMS builds SubscribeRequest(null,
         // FALSE, 1), while email puts the flag in the first slot.
         Boolean unsubscribed = !enabled;
         subscribeRequest = new SubscribeRequest(null, unsubscribed, 1);
         break;
      }
      case email: {
         Profile current = this.profile.getValue();
         if (current != null) {
            current.setSubscriptionEmail(enabled);
         }

         Boolean unsubscribed = !enabled;
         subscribeRequest = new SubscribeRequest(unsubscribed, null, 2);
         break;
      }
      // Unreachable for the two ContactType values; it keeps the switch exhaustive.
      default:
         throw new NoWhenBranchMatchedException();
      }

      // The change is saved to file before the server answers, and nothing here reverts it if the
      // request fails.
      Profile updated = this.profile.getValue();
      Application context = this.getApplication();
      if (updated != null) {
         Intrinsics.checkNotNullExpressionValue(context, "getApplication()");
         updated.saveToFile(context);
      }

      Intrinsics.checkNotNullExpressionValue(context, "getApplication()");
      RequestType requestType = RequestType.ChangeSubscribe;
      Class responseClass = ApiCommonResponse.class;
      // The profile was changed and saved above; the answer carries nothing more.
      Response.Listener<ApiCommonResponse> saved = response -> Log.d("ProfileViewModel", "Subscription saved");
      ResultHandler handler = new ResultHandler(4);
      ApiRequest request = new ApiRequest<>(context, requestType, responseClass, subscribeRequest, saved, handler);
      App.AppAccessors.getRequestQueue().add(request);
   }

   /** The photo button of the profile card: asks to call the personal manager. */
   public final void onButtonClick() {
      // Sets the one-shot smsSent flag, which stays TRUE until clearResults.
      this.smsSent.setValue(Boolean.TRUE);
   }

   /**
    * Writes null to all four flags; observers that ignore null do nothing on it, and the next
    * non-null value marks a new request.
    */
   public final void clearResults() {
      this.smsSent.setValue(null);
      this.emailSent.setValue(null);
      this.callRequested.setValue(null);
      this.personalDataRequest.setValue(null);
   }

   /**
    * Each field is derived separately from the current profile; a null profile or a null source
    * field keeps the previous value.
    */
   public final void refreshFields() {
      Profile withBirthday = this.profile.getValue();
      if (withBirthday != null) {
         DateTime birthday = withBirthday.getBirthday();
         if (birthday != null) {
            // Day and month as two digits and the four-digit year, separated by dots.
            String formatted = birthday.format2("dd.MM.yyyy");
            this.birthDate.setValue(formatted);
         }
      }

      Profile withPhone = this.profile.getValue();
      if (withPhone != null) {
         String phone = withPhone.getPhone();
         if (phone != null) {
            this.phoneNumber.setValue(phone);
         }
      }

      Profile withGender = this.profile.getValue();
      if (withGender != null) {
         Profile.Gender profileGender = withGender.getGender();
         if (profileGender != null) {
            int localizedRes = profileGender.getLocalizedRes();
            // The gender's resource id is resolved through the application's strings into
            // localized text.
            String text = this.getApplication().getString(localizedRes);
            this.gender.setValue(text);
         }
      }

      Profile withPersonalData = this.profile.getValue();
      if (withPersonalData != null) {
         Boolean canUpdate = withPersonalData.getCanUpdatePersonalData();
         if (canUpdate != null) {
            boolean canUpdateValue = canUpdate;
            // notifications mirrors canUpdatePersonalData from the profile.
            this.notifications.setValue(canUpdateValue);
         }
      }

   }

   /**
    * Selects which channel setChannelEnabled changes and which slot of the request carries the
    * flag.
    */
   public static enum ContactType {
      sms,
      email;
   }
}
