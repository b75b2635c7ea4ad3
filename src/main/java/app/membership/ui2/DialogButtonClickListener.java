/*
 * One click listener class serves the gender popups, confirmation dialogs and list taps of the
 * registration, membership, loan, offer, personal data and schedule screens. The caseId fixed at
 * construction picks the branch and decides how the untyped owner, payload and extra are cast.
 * Callers must pass those objects in the order their case expects, or a ClassCastException
 * follows. Gender popups write the chosen label into a form field, store the gender in the view
 * model and dismiss the popup. Confirmation dialogs dismiss themselves and then queue an
 * ApiRequest on the app-wide request queue, with success and error callbacks bound to the view
 * model.
 */
package app.membership.ui2;

import android.app.Application;
import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import app.binding.FormBinding2;
import app.binding.FormInputBinding;
import app.binding.ProfileFormBinding;

import app.callbacks.CallbackRouter;

import app.ui.common.DateTime;
import app.ui.common.ItemAdapter;

import app.dialog.CommonDialog;

import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;
import hammer.system.onsport.screens.membership.belnoTix.customerRegistration.CustomerRegistrationActivity;

import java.util.ArrayList;

import app.callbacks2.MultiCallback;
import app.callbacks2.ParamCallback;

import app.evmetro.LoanPartsSheet;
import app.evmetro.EvmeTroFragment;
import app.evmetro.EvmeTroViewModel;
import app.evmetro.PartsChangeNotifier;

import app.membership4.MembershipListFragment;
import app.membership4.MembershipViewModel;

import app.model.BankLoan;
import app.model.BankLoanDetails;
import app.model.Membership;
import app.model.MembershipActivation;
import app.model.MembershipActivationRequest;
import app.model.OfferData;
import app.model.Profile;
import app.model.ReservationAction;
import app.model.Schedule;
import app.model.ScheduleRegistration;
import app.model.ScheduleRegistrationRequestObject;

import app.offer.ui.OfferDataFragment;
import app.offer.ui.OfferDataViewModel;

import app.personaldata.PersonalDataFragment;
import app.personaldata.PersonalDataViewModel;


import kotlin.jvm.internal.Intrinsics;

import app.schedule.GymLoadCallbacks;
import app.schedule.GymScheduleViewModel;
import app.schedule.ScheduleFragment;

public final class DialogButtonClickListener implements View.OnClickListener {

    public final Object extra;
    public final Object owner;
    public final Object payload;

    public final int caseId;

    public DialogButtonClickListener(int caseId, Object owner, Object payload, Object extra) {
        this.caseId = caseId;
        this.owner = owner;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        int caseId = this.caseId;
        Object extra = this.extra;
        Object payload = this.payload;
        Object owner = this.owner;
        DateTime dateTime = null;
        switch (caseId) {
            // Case 0 is the female choice in the customer registration gender popup. The payload
            // is the popup's label and extra is the popup itself.
            case 0:
                CustomerRegistrationActivity activity = (CustomerRegistrationActivity) owner;
                TextView textView = (TextView) payload;
                PopupWindow popupWindow = (PopupWindow) extra;
                int PDV1 = CustomerRegistrationActivity.DEFAULT_VALUE2;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(textView, "$femaleText");
                Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
                ProfileFormBinding profileFormBinding = activity.binding;
                if (profileFormBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // middleNameInput is the gender field (etGender): the label goes there.
                profileFormBinding.middleNameInput.setText((CharSequence) textView.getText().toString());
                CustomerRegistrationViewModel viewModel = activity.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                Profile.Gender gender = Profile.Gender.female;
                Intrinsics.checkNotNullParameter(gender, "gender");
                MutableLiveData<Profile> mutableLiveData = viewModel.customerData;
                // The gender is set on the held profile object, and the same object is then set
                // again so observers are notified. If the profile is null, only the re-emit
                // happens.
                Profile d = mutableLiveData.getValue();
                if (d != null) {
                    d.setGender(gender);
                }
                mutableLiveData.setValue(mutableLiveData.getValue());
                popupWindow.dismiss();
                return;
            // Case 1 confirms a membership activation. The owner is the confirmation dialog, the
            // payload is the list fragment and extra is the chosen membership.
            case 1:
                CommonDialog dialog = (CommonDialog) owner;
                MembershipListFragment membershipListFragment = (MembershipListFragment) payload;
                Membership membership = (Membership) extra;
                int i_NO_REQUEST = MembershipListFragment.NO_REQUEST;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(membershipListFragment, "this$0");
                Intrinsics.checkNotNullParameter(membership, "$membership");
                // The dialog closes before the uid check, so a membership without a uid just
                // dismisses the dialog and sends no request.
                dialog.dismiss();
                MembershipViewModel membershipViewModel = membershipListFragment.viewModel;
                if (membershipViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                String uid = membership.getUid();
                if (uid != null) {
                    // The loading flag is raised before queuing, and nothing in this branch lowers
                    // it again.
                    membershipViewModel.isLoading.set(true);
                    MembershipActivationRequest membershipActivationRequest = new MembershipActivationRequest(uid);
                    Application m = membershipViewModel.getApplication();
                    Intrinsics.checkNotNullExpressionValue(m, "getApplication()");
                    RequestType requestType = RequestType.MembershipActivation;
                    Class cls = MembershipActivation.class;
                    CallbackRouter callbackRouter = new CallbackRouter(17, membershipViewModel);
                    com.android.volley.Response.ErrorListener multiCallback = membershipViewModel.refreshCallback;
                    // The router built above receives the successful MembershipActivation reply,
                    // and refreshCallback, typed as a Volley ErrorListener, receives errors.
                    ApiRequest request = new ApiRequest(m, requestType, cls, membershipActivationRequest, callbackRouter, multiCallback);
                    App.AppAccessors.getRequestQueue().add(request);
                }
                return;
            // Case 2 is a tap on a loan in the list. The owner is the loan fragment, the payload
            // is the loan and extra is the list adapter.
            case 2:
                EvmeTroFragment evmeTroFragment = (EvmeTroFragment) owner;
                BankLoan bankLoan = (BankLoan) payload;
                ItemAdapter adapter = (ItemAdapter) extra;
                Intrinsics.checkNotNullParameter(evmeTroFragment, "this$0");
                Intrinsics.checkNotNullParameter(bankLoan, "$item");
                Intrinsics.checkNotNullParameter(adapter, "$adapter");
                EvmeTroViewModel evmeTroViewModel = evmeTroFragment.viewModel;
                if (evmeTroViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                evmeTroViewModel.selectedGroup.setValue(bankLoan);
                EvmeTroViewModel evmeTroViewModel2 = evmeTroFragment.viewModel;
                if (evmeTroViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // The loan is stored as the selected group and then read back from the view model.
                // Because setValue updates the holder at once, the read returns the loan just
                // stored.
                BankLoan d2 = evmeTroViewModel2.selectedGroup.getValue();
                if (d2 != null) {
                    ArrayList<BankLoanDetails> details = d2.getDetails();
                    // The detail sheet opens only when the loan has a details list. A loan with
                    // null details only refreshes the list.
                    if (details != null) {
                        PartsChangeNotifier changeNotifier = new PartsChangeNotifier(evmeTroFragment);
                        LoanPartsSheet sheet = new LoanPartsSheet(details, changeNotifier);
                        sheet.show(evmeTroFragment.getChildFragmentManager(), "loanDetailsDialog");
                    }
                }
                // The adapter is refreshed whether or not a sheet was shown.
                adapter.notifyDataSetChanged();
                return;
            // Case 3 opens the birth date picker on the offer screen, starting from the order's
            // current birth date. The start date is null when there is no order data. Extra is the
            // listener that receives the picked date.
            case 3:
                OfferDataFragment offerDataFragment = (OfferDataFragment) owner;
                Context context = (Context) payload;
                DatePickerDialog.OnDateSetListener onDateSetListener = (DatePickerDialog.OnDateSetListener) extra;
                int offer_data_screen_int = OfferDataFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(offerDataFragment, "this$0");
                Intrinsics.checkNotNullParameter(context, "$ctx");
                Intrinsics.checkNotNullParameter(onDateSetListener, "$listener");
                OfferDataViewModel viewModel3 = offerDataFragment.viewModel;
                if (viewModel3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                OfferData offerData = (OfferData) viewModel3.orderData.getValue();
                if (offerData != null) {
                    dateTime = offerData.getBirthDate();
                }
                OfferDataFragment.showDatePicker(context, dateTime, onDateSetListener);
                return;
            // Case 4 is the male choice in the offer screen gender popup. The label goes into
            // fourthInput and the gender into the order data, which is re-emitted after the
            // in-place edit.
            case 4:
                OfferDataFragment offerDataFragment2 = (OfferDataFragment) owner;
                TextView textView2 = (TextView) payload;
                PopupWindow popupWindow2 = (PopupWindow) extra;
                int offer_data_screen_int2 = OfferDataFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(offerDataFragment2, "this$0");
                Intrinsics.checkNotNullParameter(textView2, "$maleText");
                Intrinsics.checkNotNullParameter(popupWindow2, "$popupWindow");
                FormInputBinding formInputBinding = offerDataFragment2.binding;
                if (formInputBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                formInputBinding.fourthInput.setText((CharSequence) textView2.getText().toString());
                OfferDataViewModel viewModel2 = offerDataFragment2.viewModel;
                if (viewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                Profile.Gender gender2 = Profile.Gender.male;
                Intrinsics.checkNotNullParameter(gender2, "gender");
                MutableLiveData<OfferData> mutableLiveData3 = viewModel2.orderData;
                OfferData d3 = mutableLiveData3.getValue();
                if (d3 != null) {
                    d3.setGender(gender2);
                }
                mutableLiveData3.setValue(mutableLiveData3.getValue());
                popupWindow2.dismiss();
                return;
            // Case 5 is the female choice on the personal data screen. Unlike cases 0 and 4, the
            // gender is stored through the view model's setGender instead of being edited in
            // LiveData here.
            case 5:
                PersonalDataFragment personalDataFragment = (PersonalDataFragment) owner;
                TextView textView3 = (TextView) payload;
                PopupWindow popupWindow3 = (PopupWindow) extra;
                int i_INITIAL_INDEX = PersonalDataFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(personalDataFragment, "this$0");
                Intrinsics.checkNotNullParameter(textView3, "$femaleText");
                Intrinsics.checkNotNullParameter(popupWindow3, "$popupWindow");
                FormBinding2 formBinding = personalDataFragment.binding;
                if (formBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                formBinding.fourthInput.setText(textView3.getText().toString());
                PersonalDataViewModel viewModel4 = personalDataFragment.viewModel;
                if (viewModel4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                viewModel4.setGender(Profile.Gender.female);
                popupWindow3.dismiss();
                return;
            // The default branch confirms a schedule booking, and any caseId above 5 lands here.
            // The owner is the dialog, the payload is the schedule fragment and extra is the
            // schedule to reserve.
            default:
                CommonDialog dialog2 = (CommonDialog) owner;
                ScheduleFragment scheduleFragment = (ScheduleFragment) payload;
                Schedule schedule = (Schedule) extra;
                int i_ZERO_CODE = ScheduleFragment.ZERO_CODE;
                Intrinsics.checkNotNullParameter(dialog2, "$dialog");
                Intrinsics.checkNotNullParameter(scheduleFragment, "this$0");
                dialog2.dismiss();
                GymScheduleViewModel viewModel5 = scheduleFragment.viewModel;
                // A null schedule fails here, after the dialog is dismissed but before any request
                // or state change.
                Intrinsics.checkNotNullExpressionValue(schedule, "schedule");
                MutableLiveData<Boolean> mutableLiveData4 = viewModel5.refreshing;
                // Refreshing is set to true before the request is queued, so the schedule can show
                // progress while the reservation is in flight.
                mutableLiveData4.setValue(Boolean.TRUE);
                // The request asks to reserve the schedule entry identified by its docId.
                ScheduleRegistrationRequestObject scheduleRegistrationRequestObject = new ScheduleRegistrationRequestObject(schedule.getDocId(), ReservationAction.reserve);
                Application m2 = viewModel5.getApplication();
                Intrinsics.checkNotNullExpressionValue(m2, "getApplication()");
                RequestType requestType2 = RequestType.ScheduleRegistration;
                Class cls2 = ScheduleRegistration.class;
                // ParamCallback carries the schedule along with the view model into the success
                // side, and GymLoadCallbacks takes the error side.
                ParamCallback paramCallback = new ParamCallback(7, viewModel5, schedule);
                GymLoadCallbacks gymLoadCallbacks = new GymLoadCallbacks(viewModel5);
                ApiRequest request2 = new ApiRequest(m2, requestType2, cls2, scheduleRegistrationRequestObject, paramCallback, gymLoadCallbacks);
                App.AppAccessors.getRequestQueue().add(request2);
                // One-shot signal: emit, then reset
                MutableLiveData<Boolean> mutableLiveData5 = scheduleFragment.viewModel.eventFlag;
                mutableLiveData5.setValue(Boolean.TRUE);
                // Setting null right after TRUE gives current observers one TRUE and then null, so
                // an observer attaching later sees null, not a stale TRUE.
                mutableLiveData5.setValue(null);
                return;
        }
    }
}
