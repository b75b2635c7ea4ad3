/*
 * Provides one LiveData Observer that is shared by several screens, with an integer chosen at
 * construction selecting which screen's reaction runs. Each time a value arrives, onChanged casts
 * the stored target to that screen's type and casts the value to what that screen observes. It
 * then updates views, fills adapters, or builds a Bundle and opens a Screen. Several branches end
 * by writing null back into a view model field once they have handled a non-null value. Some
 * branches open a destination directly when the current activity is a HostActivity, and otherwise
 * start a new HostActivity carrying the same data as intent extras.
 */
package notifications;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.Log;

import androidx.appcompat.widget.y;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.q_2;
import androidx.recyclerview.widget.r;

import androidx.core.content.ContextCompat;

import app.binding.ActionCardListBinding;
import app.binding.FormBinding;
import app.binding.FormBinding2;
import app.binding.SwipeListBinding;
import app.binding.ToolbarListBinding2;

import app.chat.support.ErrorLogHandler;
import app.chat.support.MessageListUpdater;
import app.chat.support.NoOpListHandler;

import app.model.CountryCode;
import app.model.Chain;
import app.model.MembershipCustomer;
import app.model.MembershipGym;
import app.model.Notification2;
import app.model.PackageReserve;
import app.model.PackageService;
import app.model.Profile;
import app.model.GymId;
import app.model.ServicePackage;
import app.model.Service2;
import app.model.ViewType;

import app.observers.AvailableFeaturesViewModel;
import app.payment.PaymentViewModel;
import app.personaldata.PersonalDataFragment;
import app.phone.PhoneConfirmViewModel;
import app.phone.PickerClickListener;
import app.phone.SignInFragment;
import app.servicelist.ui.PackageDetailsFragment;
import app.servicelist.ui.ServicePackViewModel;
import app.signup.SignUpFragment;
import app.signup.VerificationViewModel;
import app.trainingdetail.ServiceDetailsFragment;
import app.trainingdetail.TrainingInfoViewModel;
import app.ui.common.ItemAdapter;
import calendar.CountryCodeAdapter;
import paymentcards.PaymentCardsFragment;
import poll.PollListFragment;
import runnables.TaskRunnable;
import ui.navigation.Screen;
import ui.navigation.ScreenTransition;

import androidx.core.text.HtmlCompat;
import util.PriceFormatter;

import kotlin.jvm.internal.Intrinsics;

import com.nfg.fizkult.R;

import hammer.system.onsport.navigation.HostActivity;
import hammer.system.onsport.screens.polls.prireLia.PrireLiaActivity;
import hammer.system.onsport.screens.simpleDataPicker.SimpleDataPickerActivity;
import hammer.system.onsport.screens.splashScreen.SplashScreenActivity;
import hammer.system.onsport.screens.updateVersion.UpdateVersionActivity;

import java.util.ArrayList;
import java.util.Arrays;

import systems.belsalio.chats_core.data.Resource;
import systems.belsalio.chats_core.ui.chat.FragmentChatSupport;

/**
 * A single class covers many observers, with the branch chosen by kind. A kind value and its
 * target type must be paired correctly, or the cast in onChanged throws ClassCastException.
 */
public final class ResultDispatcher implements Observer {
  /**
   * Kinds 0 through 12 each have their own case, and any other value falls to the default branch,
   * which treats target as a FragmentChatSupport.
   */
  public final int kind;

  /**
   * This is the owner the branch acts on, which is a fragment, activity, view model or adapter,
   * depending on kind.
   */
  public final Object target;

  /**
   * Nothing is validated here, so a wrong kind and target pairing only fails when the first value
   * arrives.
   */
  public ResultDispatcher(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onChanged(Object arg0) {
    // Each case casts arg0 to the type its LiveData emits. A null arg0 is ignored by most
    // branches, but cases 2, 4, 6, 11 and the default handle or pass it on in their own ways.
    switch (kind) {
      case 0: {
        NotificationsFragment this$0 = (NotificationsFragment) target;
        Boolean loading = (Boolean) arg0;

        int i = NotificationsFragment.DEFAULT_FLAG;

        // Kotlin's checkNotNullParameter throws if target is null, so every branch fails fast on a
        // missing owner before touching its fields.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Only an explicit true reacts here. Both false and null leave the list untouched.
        if (loading != null && loading.booleanValue()) {
          NotificationsViewModel notificationsViewModel = this$0.viewModel;
          // throwUninitializedPropertyAccessException always throws, so the throw null after it is
          // never reached. It only satisfies the compiler's flow analysis. The same pattern guards
          // every lateinit field below.
          if (notificationsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
          }

          // This is a snapshot of the list at the moment loading turns true. If no list has been
          // emitted yet, nothing is posted.
          ArrayList<Notification2> notifications = notificationsViewModel.notificationsLiveData.getValue();

          if (notifications != null) {
            SwipeListBinding binding = this$0.binding;
            if (binding == null) {
              Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }
            // View.post queues the runnable on the UI thread's message queue, so the work runs
            // after this callback returns rather than inside it.
            TaskRunnable taskRunnable = new TaskRunnable(12, this$0, notifications);
            binding.recyclerView.post(taskRunnable);
          }
        }
        return;
      }
      case 1: {
        PackageDetailsFragment this$0 = (PackageDetailsFragment) target;
        Screen dat = (Screen) arg0;

        int i2 = PackageDetailsFragment.TAG_ARGUMENT;

        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A null screen means nothing is pending, so neither navigation nor the reset below
        // happens.
        if (dat != null) {
          Activity activity = this$0.getActivity();
          // Without an attached activity the launch is skipped, but the view model reset after
          // this block still runs for any non-null screen.
          if (activity != null) {
            ServicePackViewModel servicePackViewModel = this$0.viewModel;
            if (servicePackViewModel == null) {
              Intrinsics.throwUninitializedPropertyAccessException("viewModel");
              throw null;
            }

            ServicePackage value = servicePackViewModel.selectedClub.getValue();

            // If no package is selected, no screen opens, yet servicePackList and paymentRequest
            // are still cleared below.
            if (value != null) {
              Bundle bundle = new Bundle();
              // Each destination adds only its own key, and any other Screen value opens with an
              // empty bundle. A null list is stored under its key as null for these three screens.
              // For ReserveList a null list leaves the key out entirely.
              if (dat == Screen.ServicePackEntries) {
                ArrayList<PackageService> serviceList = value.getServiceList();
                bundle.putString("servicesData", serviceList != null ? PriceFormatter.toJson(serviceList) : null);
              }
              if (dat == Screen.GymSimpleList) {
                ArrayList<MembershipGym> gymList = value.getGymList();
                bundle.putString("gymsSimpleData", gymList != null ? PriceFormatter.toJson(gymList) : null);
              }
              if (dat == Screen.CustomerList) {
                ArrayList<MembershipCustomer> customerList = value.getCustomerList();
                bundle.putString("customersData", customerList != null ? PriceFormatter.toJson(customerList) : null);
              }
              // This reads selectedClub again instead of reusing value. It is the same LiveData,
              // so it gives the uid of the package already checked above.
              if (dat == Screen.MembershipHistory) {
                ServicePackViewModel viewmodel = this$0.viewModel;
                if (viewmodel == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                  throw null;
                }
                ServicePackage value2 = viewmodel.selectedClub.getValue();
                bundle.putString("membershipUid", value2 != null ? value2.getUid() : null);
              }
              if (dat == Screen.ReserveList) {
                ArrayList<PackageReserve> reserve = value.getReserve();
                if (reserve != null) {
                  String json = PriceFormatter.toJson(reserve);
                  bundle.putString("reservesData", json);
                }
              }

              // The launch sequence is the same as in cases 7 and 10: set the fragment type, pass
              // the animation to q_2.i, and branch on its boolean result.
              ScreenTransition activityAnimation = ScreenTransition.SlideInFromBottom;
              Intrinsics.checkNotNullParameter(activityAnimation, "activityAnimation");
              Intent intent = new Intent(activity, HostActivity.class);
              intent.putExtra("fragmentType", dat);
              // When this returns true, nothing opens and only an error is logged.
              boolean alreadyAdded = q_2.i(intent, "activityAnimation", activityAnimation, dat);

              boolean hideBackButton = false;
              boolean hideActionBar = false;

              if (alreadyAdded) {
                Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
              } else {
                // Inside a HostActivity the fragment opens in place with the bundle as arguments.
                // From any other activity the bundle and both hide flags travel as extras of a new
                // HostActivity.
                if (activity instanceof HostActivity) {
                  ((HostActivity) activity).openFragment(dat, bundle, hideBackButton, hideActionBar);
                } else {
                  intent.putExtra("bundle", bundle);
                  intent.putExtra("hideBackButton", hideBackButton);
                  intent.putExtra("hideActionBar", hideActionBar);
                  activity.startActivity(intent);
                }
              }
            }
          }
          // Both fields are set to null after any non-null screen, whether or not a launch
          // happened.
          ServicePackViewModel viewModel2 = this$0.viewModel;
          if (viewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
          }

          viewModel2.servicePackList.setValue(null);
          viewModel2.paymentRequest.setValue(null);
        }
        return;
      }
      case 2: {
        PaymentViewModel this$0 = (PaymentViewModel) target;
        Float paid = (Float) arg0;

        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The emitted amount is not read here. Any change simply makes the view model recompute
        // its remaining value from its own state.
        this$0.updateRemaining();
        return;
      }
      case 3: {
        PaymentCardsFragment this$0 = (PaymentCardsFragment) target;
        ArrayList dat = (ArrayList) arg0;

        int i3 = PaymentCardsFragment.DEFAULT_FLAGS;

        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A null list leaves the bank adapter's current items in place.
        if (dat != null) {
          this$0.sbpBankAdapter.setItems(dat);
        }
        return;
      }
      case 4: {
        PersonalDataFragment this$02 = (PersonalDataFragment) target;
        Profile profile = (Profile) arg0;
        int i4 = PersonalDataFragment.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter(this$02, "this$0");

        // The submit button is enabled only when all required profile fields are filled in
        String lastName = profile.getLastName();
        // The checks are nested, so the first failing field drops to the disabled branch. For
        // example, a profile with names, gender and birthday set but an empty email ends with the
        // button disabled and pink.
        if (!(lastName == null || lastName.length() == 0)) {
          String firstName = profile.getFirstName();
          if (!(firstName == null || firstName.length() == 0)) {
            String secondName = profile.getSecondName();
            if (!(secondName == null || secondName.length() == 0) && profile.getGender() != null
              && profile.getBirthday() != null) {
              String email = profile.getEmail();
              if (!(email == null || email.length() == 0)) {
                AvailableFeaturesViewModel availableFeaturesViewModel = this$02.viewModel;
                if (availableFeaturesViewModel == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                  throw null;
                }

                boolean isLoading = availableFeaturesViewModel.isLoading.get();

                // A complete profile still leaves the button disabled while the view model reports
                // loading.
                if (!isLoading) {
                  FormBinding2 binding = this$02.binding;
                  if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                  }
                  binding.submitButton.setEnabled(true);
                  int colorId = R.color.red;
                  FormBinding2 binding3 = this$02.binding;
                  if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                  }
                  int color = ContextCompat.getColor(this$02.requireContext(), colorId);
                  binding3.submitButton.setBackgroundColor(color);
                  // This return is what keeps the enabled red state from being overwritten by the
                  // disabled block that follows.
                  return;
                }
              }
            }
          }
        }
        // This block is reached when any required field is missing or while loading is in
        // progress.
        int colorId = R.color.pink;
        FormBinding2 binding = this$02.binding;
        if (binding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        binding.submitButton.setEnabled(false);
        FormBinding2 binding2 = this$02.binding;
        if (binding2 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        int color = ContextCompat.getColor(this$02.requireContext(), colorId);
        binding2.submitButton.setBackgroundColor(color);
        return;
      }
      case 5: {
        PollListFragment this$0 = (PollListFragment) target;
        ArrayList polls = (ArrayList) arg0;

        int i5 = PollListFragment.defaultValue;

        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A null list keeps whatever items the poll adapter already shows.
        if (polls != null) {
          this$0.adapter.setItems(polls);
        }
        return;
      }
      case 6: {
        PrireLiaActivity this$0 = (PrireLiaActivity) target;
        Boolean loading = (Boolean) arg0;

        int i6 = PrireLiaActivity.defaultIndex;

        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A true value shows the title view (View.VISIBLE is 0) and hides the action card and item
        // list (View.GONE is 8). False or null does the reverse, so null is treated like false.
        if (loading != null && loading.booleanValue()) {
          ActionCardListBinding actionCardListBinding = this$0.binding;
          if (actionCardListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }

          actionCardListBinding.titleView.setVisibility(0);

          ActionCardListBinding actionCardListBinding2 = this$0.binding;
          if (actionCardListBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }

          actionCardListBinding2.actionCard.setVisibility(8);
          int visibility = 8;
          ActionCardListBinding actionCardListBinding3 = this$0.binding;
          if (actionCardListBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }

          actionCardListBinding3.itemList.setVisibility(visibility);
        } else {
          ActionCardListBinding actionCardListBinding4 = this$0.binding;
          if (actionCardListBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }

          actionCardListBinding4.titleView.setVisibility(8);
          ActionCardListBinding actionCardListBinding5 = this$0.binding;
          if (actionCardListBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }

          actionCardListBinding5.actionCard.setVisibility(0);
          int visibility2 = 0;
          ActionCardListBinding actionCardListBinding6 = this$0.binding;
          if (actionCardListBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }

          actionCardListBinding6.itemList.setVisibility(visibility2);
        }
        return;
      }
      case 7: {
        ServiceDetailsFragment this$0 = (ServiceDetailsFragment) target;
        Screen destination = (Screen) arg0;
        int i7 = ServiceDetailsFragment.initialPosition;

        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // This follows the same pattern as case 1. Only Schedule and BookingPersonal put data in
        // the bundle, and other destinations open with it empty.
        if (destination != null) {
          Activity activity = this$0.getActivity();
          if (activity != null) {
            final Bundle bundle = new Bundle();
            if (destination == Screen.Schedule) {
              // When gym is null, the key is still written with a null value rather than left out.
              GymId simpleData = this$0.gym;
              String json = simpleData != null ? PriceFormatter.toJson(simpleData) : null;

              bundle.putString("gymJsonData", json);
              bundle.putSerializable("listViewType", ViewType.ListView);
              TrainingInfoViewModel trainingInfoViewModel = this$0.viewModel;
              if (trainingInfoViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
              }

              Service2 service = trainingInfoViewModel.trainingInfo.getValue();
              bundle.putString("serviceDescriptionId", service != null ? service.getUid() : null);
            }
            if (destination == Screen.BookingPersonal) {
              GymId simpleData2 = this$0.gym;
              String json2 = simpleData2 != null ? PriceFormatter.toJson(simpleData2) : null;

              bundle.putString("gymSimpleData", json2);
              TrainingInfoViewModel trainingInfoViewModel2 = this$0.viewModel;
              if (trainingInfoViewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
              }

              // The pricing value is stored as a Serializable exactly as the LiveData holds it,
              // and it may be null.
              bundle.putSerializable("serviceDirection", trainingInfoViewModel2.pricing.getValue());
              TrainingInfoViewModel trainingInfoViewModel3 = this$0.viewModel;
              if (trainingInfoViewModel3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
              }

              Service2 service2 = trainingInfoViewModel3.trainingInfo.getValue();
              bundle.putString("serviceData", service2 != null ? PriceFormatter.toJson(service2) : null);
            }

            ScreenTransition activityAnimation2 = ScreenTransition.SlideInFromBottom;
            Intrinsics.checkNotNullParameter(activityAnimation2, "activityAnimation");
            Intent intent2 = new Intent(activity, HostActivity.class);
            intent2.putExtra("fragmentType", destination);
            boolean alreadyAdded2 = q_2.i(intent2, "activityAnimation", activityAnimation2, destination);

            boolean hideBackButton2 = false;
            boolean hideActionBar2 = false;

            if (alreadyAdded2) {
              Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
            } else {
              if (activity instanceof HostActivity) {
                ((HostActivity) activity).openFragment(destination, bundle, hideBackButton2, hideActionBar2);
              } else {
                intent2.putExtra("bundle", bundle);
                intent2.putExtra("hideBackButton", hideBackButton2);
                intent2.putExtra("hideActionBar", hideActionBar2);
                activity.startActivity(intent2);
              }
            }
          }

          // uiState is cleared after every non-null destination, even when the activity was gone
          // and nothing opened.
          TrainingInfoViewModel viewModel3 = this$0.viewModel;
          if (viewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
          }

          viewModel3.uiState.setValue(null);
        }
        return;
      }
      case 8: {
        SignInFragment this$03 = (SignInFragment) target;
        Chain config = (Chain) arg0;
        int i8 = SignInFragment.DEFAULT_FLAG;

        Intrinsics.checkNotNullParameter(this$03, "this$0");
        // A null config leaves the description, country code and listeners unchanged.
        if (config != null) {
          FormBinding binding2 = this$03.getBinding();
          String template = this$03.getString(R.string.sign_in_confirmation_text);
          Intrinsics.checkNotNullExpressionValue(template, "getString(R.string.sign_in_confirmation_text)");
          // The four arguments fill the template's placeholders in this order: button title, pdn,
          // rules and offer. Reordering them would misplace the text in the formatted string.
          String formatted = String.format(template,
            Arrays.copyOf(new Object[]{this$03.getString(R.string.sign_in_sign_in_button_title), config.getPdn(),
              config.getRules(), config.getOffer()}, 4));
          Intrinsics.checkNotNullExpressionValue(formatted, "format(format, *args)");
          // The formatted string is parsed as HTML into a Spanned, so the links it contains become
          // spans in the description.
          Spanned spanned = HtmlCompat.fromHtml(formatted, 63);
          binding2.tvDescription.setText(spanned);

          CountryCode countryCode = config.getCountryCode();

          // The view model is updated only when a country code exists. The text view below is set
          // either way and shows no code when it is null.
          if (countryCode != null) {
            PhoneConfirmViewModel viewModel = this$03.viewModel;
            if (viewModel == null) {
              Intrinsics.throwUninitializedPropertyAccessException("viewModel");
              throw null;
            }
            viewModel.setDetails(countryCode);
          }
          FormBinding binding3 = this$03.getBinding();
          CountryCode countryCode2 = config.getCountryCode();
          binding3.textViewTwo.setText(countryCode2 != null ? countryCode2.getCode() : null);

          // The description gets a click listener and also LinkMovementMethod, which lets taps on
          // the link spans inside the text be handled.
          this$03.getBinding().tvDescription.setOnClickListener(new PickerClickListener(this$03, 1));

          this$03.getBinding().tvDescription.setMovementMethod(LinkMovementMethod.getInstance());
        }
        return;
      }
      case 9: {
        CountryCodeAdapter countryCodeAdapter = (CountryCodeAdapter) target;
        ArrayList countryCodes = (ArrayList) arg0;
        int i9 = SignUpFragment.defaultIndex;
        // The target here is the adapter itself. A non-null list replaces its countries field
        // wholesale, and notifyDataSetChanged redraws every row.
        Intrinsics.checkNotNullParameter(countryCodeAdapter, "$countryCodeAdapter");
        if (countryCodes != null) {
          countryCodeAdapter.countries = countryCodes;
          countryCodeAdapter.notifyDataSetChanged();
        }
        return;
      }
      case 10: {
        SignUpFragment this$04 = (SignUpFragment) target;
        String phoneNumber = (String) arg0;

        int i10 = SignUpFragment.defaultIndex;

        Intrinsics.checkNotNullParameter(this$04, "this$0");
        // Null or empty phone numbers are ignored, so the confirmation screen opens only for a
        // real value.
        if (!(phoneNumber == null || phoneNumber.length() == 0)) {
          FragmentActivity activity2 = this$04.getActivity();
          if (activity2 != null) {
            Bundle bundle2 = new Bundle();
            bundle2.putString("phone_to_confirm", phoneNumber);
            Screen destination2 = Screen.PhoneConfirmation;
            ScreenTransition animationType = ScreenTransition.SlideInFromBottom;

            // The intent from this call is used like the manually built ones in cases 1 and 7. It
            // is started only when the host is not a HostActivity.
            Intent intent = r.c(destination2, "fragmentType", animationType, "activityAnimation", activity2, HostActivity.class, "fragmentType",
              destination2);
            boolean alreadyAdded3 = q_2.i(intent, "activityAnimation", animationType, destination2);
            Activity activity3 = activity2;
            Bundle bundle3 = bundle2;
            FragmentActivity host = activity2;

            boolean hBackButton = false;
            boolean hActionBar = false;

            if (alreadyAdded3) {
              Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
            } else {
              if (host instanceof HostActivity) {
                ((HostActivity) host).openFragment(destination2, bundle3, hBackButton, hActionBar);
              } else {
                intent.putExtra("bundle", bundle3);
                intent.putExtra("hideBackButton", hBackButton);
                intent.putExtra("hideActionBar", hActionBar);
                activity3.startActivity(intent);
              }
            }

            VerificationViewModel viewModel = this$04.viewModel;
            if (viewModel == null) {
              Intrinsics.throwUninitializedPropertyAccessException("viewModel");
              throw null;
            }

            // The phone number is cleared only when an activity was present. A detached fragment
            // leaves the value set, unlike the resets in cases 1 and 7.
            viewModel.fullPhoneLiveData.setValue(null);
          }
        }
        return;
      }
      case 11: {
        SimpleDataPickerActivity this$0 = (SimpleDataPickerActivity) target;
        ItemAdapter adapter = (ItemAdapter) arg0;
        int i11 = SimpleDataPickerActivity.defaultIndex;

        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ToolbarListBinding2 simpleDataBinding = this$0.simpleDataBinding;
        if (simpleDataBinding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }

        // The emitted value is the adapter itself, and it replaces the recycler's adapter on every
        // change. A null value detaches the current adapter.
        simpleDataBinding.recyclerView.setAdapter(adapter);
        return;
      }
      case 12: {
        SplashScreenActivity this$0 = (SplashScreenActivity) target;
        String url = (String) arg0;

        int i12 = SplashScreenActivity.DEFAULT_FLAG;

        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A non-null URL opens UpdateVersionActivity with it under "link". finish removes the
        // splash screen from the back stack, so going back does not return to it.
        if (url != null) {
          Intent intent = new Intent(this$0, UpdateVersionActivity.class);
          intent.putExtra("link", url);
          this$0.startActivity(intent);
          this$0.finish();
        }
        return;
      }
      // Any kind outside 0 through 12 reaches this branch.
      default: {
        FragmentChatSupport this$0 = (FragmentChatSupport) target;
        Resource res = (Resource) arg0;
        FragmentChatSupport.Companion companion2 = FragmentChatSupport.Companion;

        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The calls are chained on the Resource returned by each step. Success data goes to
        // MessageListUpdater, errors go to ErrorLogHandler, and the loading state goes to
        // NoOpListHandler.
        res
          .ifSuccess(new MessageListUpdater(this$0))
          .ifError(ErrorLogHandler.INSTANCE)
          .ifLoading(NoOpListHandler.INSTANCE);
      }
    }
  }
}
