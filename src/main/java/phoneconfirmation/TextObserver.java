/*
 * Observes String LiveData for PhoneConfirmationFragment, with one instance per kind. Kind 0
 * writes the confirmation title with the observed text highlighted. Kind 1 shows the fragment's
 * timerText only when the value is non-empty. Any other kind takes a JSON list of users, opens the
 * AccountSelect screen with it and the view model's phoneNumber, then calls resetState on the view
 * model.
 */
package phoneconfirmation;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.q_2;

import com.nfg.fizkult.R;

import app.binding.PinCodeBinding;

import hammer.system.onsport.navigation.HostActivity;

import ui.navigation.Screen;
import ui.navigation.ScreenTransition;

public final class TextObserver implements Observer {
    public final PhoneConfirmationFragment fragment;
    /**
     * Chooses the branch; every branch casts the value to String.
     */
    public final int kind;

    public TextObserver(PhoneConfirmationFragment phoneConfirmationFragment, int kind) {
        this.kind = kind;
        this.fragment = phoneConfirmationFragment;
    }

    // kind 0: show the confirmation title, 1: toggle the message view, otherwise: open account selection
    @Override
    public final void onChanged(Object obj) {
        int visibility;
        boolean hasText = false;
        if (this.kind != 0) {
            if (this.kind != 1) {
                PhoneConfirmationFragment phoneConfirmationFragment = this.fragment;
                String str = (String) obj;
                // resetState writes null to error and screen, so a null value is ignored here
                // instead of opening the screen again.
                if (str == null) {
                    return;
                }
                FragmentActivity activity = phoneConfirmationFragment.getActivity();
                if (activity != null) {
                    Bundle bundle = new Bundle();
                    PhoneVerificationViewModel phoneVerificationViewModel = phoneConfirmationFragment.viewModel;
                    // The account-selection screen receives both the number and the raw user-list
                    // JSON under these keys.
                    bundle.putString("phoneNumber", phoneVerificationViewModel.phoneNumber);
                    bundle.putString("user_list_json", str);
                    Screen screen = Screen.AccountSelect;
                    ScreenTransition transition = ScreenTransition.SlideInFromBottom;
                    Intent intent = new Intent(activity, HostActivity.class);
                    intent.putExtra("fragmentType", screen);
                    // If q_2.i returns true, nothing is opened and only an error is logged;
                    // resetState below still runs.
                    if (q_2.i(intent, "activityAnimation", transition, screen)) {
                        Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                    } else if (activity instanceof HostActivity) {
                        ((HostActivity) activity).openFragment(screen, bundle, false, false);
                    } else {
                        // A new HostActivity gets the bundle as an extra together with the same
                        // false/false pair that openFragment receives.
                        intent.putExtra("bundle", bundle);
                        intent.putExtra("hideBackButton", false);
                        intent.putExtra("hideActionBar", false);
                        activity.startActivity(intent);
                    }
                    PhoneVerificationViewModel currentViewModel = phoneConfirmationFragment.viewModel;
                    // Clearing state afterwards stops an observer that subscribes again from
                    // receiving the same list and reopening the screen.
                    currentViewModel.resetState();
                }
            } else {
                PhoneConfirmationFragment phoneConfirmationFragment = this.fragment;
                String str = (String) obj;
                PinCodeBinding pinCodeBinding = phoneConfirmationFragment.binding;
                // Null and empty both count as no text, which hides the view.
                if (str != null && str.length() != 0) {
                    hasText = true;
                }
                if (!hasText) {
                    // 8 is View.GONE, so the hidden view takes no layout space; 0 is View.VISIBLE.
                    visibility = 8;
                } else {
                    visibility = 0;
                }
                pinCodeBinding.timerText.setVisibility(visibility);
            }
        } else {
            PhoneConfirmationFragment phoneConfirmationFragment = this.fragment;
            String str = (String) obj;
            String string = phoneConfirmationFragment.getString(R.string.phone_confirmation_confirmation_info_title, str);
            SpannableString spannableString = new SpannableString(string);
            // Bold, dark span over the inserted text, which starts at index 9
            spannableString.setSpan(new StyleSpan(1), 9, str.length() + 9, 33);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(phoneConfirmationFragment.requireContext(), R.color.dark)), 9, str.length() + 9, 33);
            PinCodeBinding pinCodeBinding = phoneConfirmationFragment.binding;
            TextView textView = pinCodeBinding.titleText;
            // BufferType.SPANNABLE keeps the spans in the text that the view stores.
            textView.setText(spannableString, TextView.BufferType.SPANNABLE);
        }
    }
}
