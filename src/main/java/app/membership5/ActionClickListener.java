/*
 * Serves as one click listener for many unrelated screens: `kind` chooses the action, and three
 * untyped slots hold what that action needs. Each branch casts the slots to its own types,
 * null-checks them, does its work, and in most branches then dismisses the dialog or popup that
 * owned the clicked view. The actions dial a phone number, open a URL through a chooser, pick a
 * gender on three different forms, activate a membership, show a birth-date picker, and pass a
 * chat document click on to a message listener. Any kind other than 0 to 8 runs the outgoing chat
 * branch.
 */
package app.membership5;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.MutableLiveData;

import com.nfg.fizkult.R;

import app.binding.FormBinding2;
import app.binding.FormInputBinding;
import app.binding.ProfileFormBinding;
import app.dialog.CommonDialog;
import app.home.HomeFragment;
import app.membership.MembershipViewModel;
import app.membership.ui2.CustomerRegistrationViewModel;
import app.model.Membership;
import app.model.OfferData;
import app.model.Profile;
import app.offer.ui.OfferDataFragment;
import app.offer.ui.OfferDataViewModel;
import app.personaldata.PersonalDataFragment;
import app.personaldata.PersonalDataViewModel;
import app.profile.ProfileFragment;
import chat.resend.IncomingTextResend;
import chat.resend.OutcomingTextResend;
import com.stfalcon.chatkit.commons.models.IMessage;

import hammer.system.onsport.screens.membership.belnoTix.customerRegistration.CustomerRegistrationActivity;
import hammer.system.onsport.screens.membership.membershipDetails.membershipAbout.MembershipAboutFragment;

import kotlin.jvm.internal.Intrinsics;

import systems.belsalio.chats_core.ui.chat.adapters.MessageListener;
import systems.belsalio.chats_core.ui.chat.adapters.holders.ChatIncomingText;
import systems.belsalio.chats_core.ui.chat.adapters.holders.ChatOutcomingText;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick and so fixes which types each slot must hold; a mismatch fails
     * with a ClassCastException at click time, not at construction.
     */
    public final int kind;
    public final Object this0;
    public final Object this1;
    public final Object this2;

    /**
     * Stores the arguments in order, so first, second and third become this0, this1 and this2;
     * which types go in them is set by the branch for the given kind.
     */
    public ActionClickListener(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.this0 = first;
        this.this1 = second;
        this.this2 = third;
    }

    /**
     * Fixes kind to 3 and stores the arguments out of parameter order: the fragment goes to this0,
     * the membership to this1 and the dialog to this2, which is the layout case 3 reads.
     */
    public ActionClickListener(CommonDialog dialog, MembershipAboutFragment fragment, Membership membership) {
        this.kind = 3;
        this.this2 = dialog;
        this.this0 = fragment;
        this.this1 = membership;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                String phoneNumber = (String) this.this0;
                FeedbackFragment feedbackFragment = (FeedbackFragment) this.this1;
                DialogFragment dialog = (CommonDialog) this.this2;
                // All three slots must be non-null; checkNotNullParameter throws otherwise, before
                // any action is taken.
                Intrinsics.checkNotNullParameter(phoneNumber, "$phoneNumber");
                Intrinsics.checkNotNullParameter(feedbackFragment, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // ACTION_DIAL only fills the dialer with the number and does not place the call;
                // the number is appended to tel: as given, so 12345 becomes tel:12345.
                feedbackFragment.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:".concat(phoneNumber))));
                // The dialog is dismissed after startActivity returns; if startActivity throws,
                // this line is not reached and the dialog stays open.
                dialog.dismiss();
                return;
            case 1:
                String url = (String) this.this0;
                HomeFragment homeFragment = (HomeFragment) this.this1;
                DialogFragment homeDialog = (CommonDialog) this.this2;
                Intrinsics.checkNotNullParameter(url, "$url");
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                Intrinsics.checkNotNullParameter(homeDialog, "$dialog");
                // Wrapping the VIEW intent in a chooser asks the user to pick the handling app
                // each time, under the title from home_browser_chooser_title.
                homeFragment.startActivity(Intent.createChooser(new Intent("android.intent.action.VIEW", Uri.parse(url)), homeFragment.getString(R.string.home_browser_chooser_title)));
                homeDialog.dismiss();
                return;
            case 2:
                CustomerRegistrationActivity customerRegistrationActivity = (CustomerRegistrationActivity) this.this0;
                TextView maleText = (TextView) this.this1;
                PopupWindow popupWindow = (PopupWindow) this.this2;
                Intrinsics.checkNotNullParameter(customerRegistrationActivity, "this$0");
                Intrinsics.checkNotNullParameter(maleText, "$maleText");
                Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
                ProfileFormBinding profileFormBinding = customerRegistrationActivity.binding;
                if (profileFormBinding != null) {
                    // The chosen label's text goes into middleNameInput on the registration form,
                    // and the view model's profile then gets the male gender.
                    profileFormBinding.middleNameInput.setText(maleText.getText().toString());
                    CustomerRegistrationViewModel customerRegistrationViewModel = customerRegistrationActivity.viewModel;
                    if (customerRegistrationViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    Profile.Gender gender = Profile.Gender.male;
                    Intrinsics.checkNotNullParameter(gender, "gender");
                    // If no profile is loaded yet, only the LiveData re-post below happens and the
                    // chosen gender is not stored.
                    Profile profile = customerRegistrationViewModel.customerData.getValue();
                    if (profile != null) {
                        profile.setGender(gender);
                    }
                    MutableLiveData<Profile> customerData = customerRegistrationViewModel.customerData;
                    // Setting the same Profile back is what notifies observers, since changing the
                    // object in place does not.
                    customerData.setValue(customerData.getValue());
                    popupWindow.dismiss();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 3:
                DialogFragment membershipDialog = (CommonDialog) this.this2;
                MembershipAboutFragment membershipAboutFragment = (MembershipAboutFragment) this.this0;
                Membership membership = (Membership) this.this1;
                Intrinsics.checkNotNullParameter(membershipDialog, "$dialog");
                Intrinsics.checkNotNullParameter(membershipAboutFragment, "this$0");
                Intrinsics.checkNotNullParameter(membership, "$membership");
                // The dialog is closed before activation starts; this viewModel is
                // app.membership.MembershipViewModel, not the class of the same name in this
                // package.
                membershipDialog.dismiss();
                MembershipViewModel membershipViewModel = membershipAboutFragment.viewModel;
                if (membershipViewModel != null) {
                    membershipViewModel.activateMembership(membership);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            case 4:
                OfferDataFragment offerDataFragment = (OfferDataFragment) this.this0;
                Context context = (Context) this.this1;
                DatePickerDialog.OnDateSetListener onDateSetListener = (DatePickerDialog.OnDateSetListener) this.this2;
                Intrinsics.checkNotNullParameter(offerDataFragment, "this$0");
                Intrinsics.checkNotNullParameter(context, "$ctx");
                Intrinsics.checkNotNullParameter(onDateSetListener, "$listener");
                OfferDataViewModel offerDataViewModel = offerDataFragment.viewModel;
                if (offerDataViewModel != null) {
                    OfferData offerData = offerDataViewModel.orderData.getValue();
                    // The picker starts from the stored birth date when order data exists, or from
                    // null otherwise, and reports the choice to the listener held in this2.
                    OfferDataFragment.showDatePicker(context, offerData != null ? offerData.getBirthDate() : null, onDateSetListener);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            case 5:
                final OfferDataFragment genderOfferFragment = (OfferDataFragment) this.this0;
                TextView femaleText = (TextView) this.this1;
                PopupWindow offerPopupWindow = (PopupWindow) this.this2;
                Intrinsics.checkNotNullParameter(genderOfferFragment, "this$0");
                Intrinsics.checkNotNullParameter(femaleText, "$femaleText");
                Intrinsics.checkNotNullParameter(offerPopupWindow, "$popupWindow");
                FormInputBinding formInputBinding = genderOfferFragment.binding;
                if (formInputBinding != null) {
                    // Follows case 2 for the offer form: the label goes into fourthInput and
                    // female is stored on the current OfferData.
                    formInputBinding.fourthInput.setText(femaleText.getText().toString());
                    OfferDataViewModel genderViewModel = genderOfferFragment.viewModel;
                    if (genderViewModel != null) {
                        Profile.Gender female = Profile.Gender.female;
                        Intrinsics.checkNotNullParameter(female, "gender");
                        MutableLiveData<OfferData> orderData = genderViewModel.orderData;
                        OfferData genderOfferData = orderData.getValue();
                        if (genderOfferData != null) {
                            genderOfferData.setGender(female);
                        }
                        // Re-posting the same OfferData notifies observers of the in-place change;
                        // when no OfferData exists, null is posted again and the gender is not
                        // kept.
                        orderData.setValue(orderData.getValue());
                        offerPopupWindow.dismiss();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 6:
                final PersonalDataFragment personalDataFragment = (PersonalDataFragment) this.this0;
                TextView personalMaleText = (TextView) this.this1;
                PopupWindow personalPopupWindow = (PopupWindow) this.this2;
                Intrinsics.checkNotNullParameter(personalDataFragment, "this$0");
                Intrinsics.checkNotNullParameter(personalMaleText, "$maleText");
                Intrinsics.checkNotNullParameter(personalPopupWindow, "$popupWindow");
                FormBinding2 personalBinding = personalDataFragment.binding;
                if (personalBinding != null) {
                    // Unlike cases 2 and 5, the gender is stored through
                    // PersonalDataViewModel.setGender instead of editing LiveData here.
                    personalBinding.fourthInput.setText(personalMaleText.getText().toString());
                    PersonalDataViewModel personalDataViewModel = personalDataFragment.viewModel;
                    if (personalDataViewModel != null) {
                        personalDataViewModel.setGender(Profile.Gender.male);
                        personalPopupWindow.dismiss();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 7:
                // Same action as case 0, but the phone number and dialog come from the profile
                // screen.
                String profilePhoneNumber = (String) this.this0;
                ProfileFragment profileFragment = (ProfileFragment) this.this1;
                DialogFragment profileDialog = (CommonDialog) this.this2;
                Intrinsics.checkNotNullParameter(profilePhoneNumber, "$phoneNumber");
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                Intrinsics.checkNotNullParameter(profileDialog, "$dialog");
                profileFragment.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:".concat(profilePhoneNumber))));
                profileDialog.dismiss();
                return;
            case 8:
                IMessage post = (IMessage) this.this1;
                ChatIncomingText chatIncomingText = (ChatIncomingText) this.this2;
                int incomingInit = ChatIncomingText.defaultViewType;
                Intrinsics.checkNotNullParameter(post, "$message");
                Intrinsics.checkNotNullParameter(chatIncomingText, "this$0");
                // this0 is not null-checked; a null or non-MessageListener value makes the click
                // do nothing.
                Object listener = this.this0;
                if (listener instanceof MessageListener) {
                    ((MessageListener) listener).onClickDocument(post, chatIncomingText.documentState, new IncomingTextResend(chatIncomingText));
                    return;
                }
                return;
            // Reached for kind 9 and for every value not listed above, so an unexpected kind ends
            // up here and throws on the casts unless the slots happen to fit.
            default:
                IMessage outgoingPost = (IMessage) this.this1;
                ChatOutcomingText chatOutcomingText = (ChatOutcomingText) this.this2;
                int outcomingInit = ChatOutcomingText.DEFAULT_VIEW_TYPE;
                Intrinsics.checkNotNullParameter(outgoingPost, "$message");
                Intrinsics.checkNotNullParameter(chatOutcomingText, "this$0");
                Object outgoingListener = this.this0;
                // Mirrors case 8 for outgoing messages, with OutcomingTextResend wrapping the
                // holder instead of IncomingTextResend.
                if (outgoingListener instanceof MessageListener) {
                    ((MessageListener) outgoingListener).onClickDocument(outgoingPost, chatOutcomingText.documentState, new OutcomingTextResend(chatOutcomingText));
                    return;
                }
                return;
        }
    }
}
