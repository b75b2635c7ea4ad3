/*
 * Observes a sign-in fragment's view model and picks its behavior by the type given at
 * construction. Type 0 receives a target screen and opens it, passing the phone number along for
 * the phone confirmation screen, then clears the navigation value. Any other type receives a
 * picker signal, loads the current country list into the fragment's adapter and shows it as a
 * dropdown below a text view. Null values are ignored. For non-null values, each case throws if
 * the fragment's view model has not been set.
 */
package app.phone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.q_2;

import app.model.CountryCode;
import app.ui.common.ItemAdapter;

import hammer.system.onsport.navigation.HostActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import ui.navigation.Screen;
import ui.navigation.ScreenTransition;

public final class ResultObserver implements Observer {
    public final int type;
    public final SignInFragment fragment;

    public ResultObserver(SignInFragment signInFragment, int type) {
        this.type = type;
        this.fragment = signInFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        SignInFragment fragment = this.fragment;
        switch (this.type) {
            case 0:
                Screen screen = (Screen) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (screen != null) {
                    Bundle bundle = null;
                    // Only the phone confirmation screen gets a bundle. Every other screen opens
                    // with a null bundle.
                    if (screen == Screen.PhoneConfirmation) {
                        Bundle confirmBundle = new Bundle();
                        PhoneConfirmViewModel viewModel = fragment.viewModel;
                        if (viewModel != null) {
                            confirmBundle.putString("phone_to_confirm", viewModel.phoneLiveData.getValue());
                            bundle = confirmBundle;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    }
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        ScreenTransition activityAnimation = ScreenTransition.SlideInFromBottom;
                        Intrinsics.checkNotNullParameter(activityAnimation, "activityAnimation");
                        Intent intent = new Intent(activity, HostActivity.class);
                        intent.putExtra("fragmentType", screen);
                        // When this check returns true, nothing opens and only an error is logged.
                        // The navigation value is still cleared below.
                        if (q_2.i(intent, "activityAnimation", activityAnimation, screen)) {
                            Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                        } else if (activity instanceof HostActivity) {
                            HostActivity hostActivity = (HostActivity) activity;
                            hostActivity.openFragment(screen, bundle, false, false);
                        } else {
                            intent.putExtra("bundle", bundle);
                            intent.putExtra("hideBackButton", false);
                            intent.putExtra("hideActionBar", false);
                            activity.startActivity(intent);
                        }
                    }
                    PhoneConfirmViewModel viewModel = fragment.viewModel;
                    if (viewModel != null) {
                        MutableLiveData<Screen> navigationLiveData = viewModel.navigationLiveData;
                        // Reset to null so the same screen is not opened again when LiveData
                        // re-delivers its latest value to a newly attached observer.
                        navigationLiveData.setValue(null);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                return;
            default:
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (bool != null) {
                    // The boolean's value is not used, so any non-null signal, true or false,
                    // opens the list.
                    bool.booleanValue();
                    PhoneConfirmViewModel viewModel = fragment.viewModel;
                    if (viewModel != null) {
                        ArrayList<CountryCode> value = viewModel.listLiveData.getValue();
                        // With no list yet, the dropdown does not open and the signal stays set.
                        if (value != null) {
                            ItemAdapter countryAdapter = fragment.getCountryAdapter();
                            countryAdapter.setItems(value);
                            fragment.getPopupWindow().showAsDropDown(fragment.getBinding().textViewTwo);
                            // Consumed, so a new view does not open the list again.
                            viewModel.showPicker.setValue(null);
                            return;
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                return;
        }
    }
}
