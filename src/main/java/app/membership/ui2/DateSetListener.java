/*
 * Turns a date picked in a DatePickerDialog into a birthday on one of three screens. The kind
 * given at construction picks the host and its view model: 0 is the customer registration
 * activity, 1 is the offer data fragment, and anything else is the personal data fragment. Each
 * branch checks that the host's view model was set, builds a DateTime from the picked year, month
 * and day, and writes it into that model's LiveData so observers redraw.
 */
package app.membership.ui2;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import androidx.lifecycle.MutableLiveData;

import app.ui.common.DateTime;

import hammer.system.onsport.screens.membership.belnoTix.customerRegistration.CustomerRegistrationActivity;

import app.model.OfferData;
import app.model.Profile;

import app.offer.ui.OfferDataFragment;
import app.offer.ui.OfferDataViewModel;

import app.personaldata.PersonalDataFragment;
import app.personaldata.PersonalDataViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {

    public final Object host;

    public final int kind;

    public DateSetListener(int i, Object obj) {
        this.kind = i;
        this.host = obj;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        Object obj = this.host;
        switch (this.kind) {
            case 0:
                CustomerRegistrationActivity activity = (CustomerRegistrationActivity) obj;
                int i4 = CustomerRegistrationActivity.DEFAULT_VALUE2;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                CustomerRegistrationViewModel viewModel = activity.viewModel;
                // Reading the view model before the host has assigned it fails here with an
                // uninitialized-property exception, not a plain null dereference.
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // DatePicker reports months counted from 0 while DateTime takes them from 1, so a
                // picked month index of 2 becomes 3 here.
                DateTime dateTime = new DateTime(i, i2 + 1, i3);
                MutableLiveData<Profile> mutableLiveData = viewModel.customerData;
                Profile d = mutableLiveData.getValue();
                if (d != null) {
                    d.setBirthday(dateTime);
                }
                // The profile was changed in place, so setting the same object back is what makes
                // LiveData notify observers. With no profile held, this still re-emits null.
                mutableLiveData.setValue(mutableLiveData.getValue());
                return;
            case 1:
                OfferDataFragment offerDataFragment = (OfferDataFragment) obj;
                int i5 = OfferDataFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(offerDataFragment, "this$0");
                OfferDataViewModel viewModel2 = offerDataFragment.viewModel;
                if (viewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                DateTime dateTime2 = new DateTime(i, i2 + 1, i3);
                MutableLiveData<OfferData> mutableLiveData2 = viewModel2.orderData;
                OfferData d2 = mutableLiveData2.getValue();
                if (d2 != null) {
                    d2.setBirthDate(dateTime2);
                }
                // Same in-place edit and re-emit as the registration branch, applied here to the
                // order data.
                mutableLiveData2.setValue(mutableLiveData2.getValue());
                return;
            default:
                PersonalDataFragment personalDataFragment = (PersonalDataFragment) obj;
                int i6 = PersonalDataFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(personalDataFragment, "this$0");
                PersonalDataViewModel viewModel3 = personalDataFragment.viewModel;
                if (viewModel3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                DateTime dateTime3 = new DateTime(i, i2 + 1, i3);
                MutableLiveData<Profile> mutableLiveData3 = viewModel3.profileLiveData;
                Profile d3 = mutableLiveData3.getValue();
                // Unlike the other branches, this one builds a new Profile. It copies every field
                // from the current value, or null when there is none, and replaces only the
                // birthday, so a missing profile becomes one holding just the date.
                Profile newProfile = new Profile(d3 != null ? d3.getUid() : null, d3 != null ? d3.getPhone() : null, dateTime3, d3 != null ? d3.getCanUpdatePersonalData() : null, d3 != null ? d3.getEmail() : null, d3 != null ? d3.getFirstName() : null, d3 != null ? d3.getLastName() : null, d3 != null ? d3.getRegistrationDate() : null, d3 != null ? d3.getSecondName() : null, d3 != null ? d3.getGender() : null, d3 != null ? d3.getBarcode() : null, d3 != null ? d3.getStatus() : null, d3 != null ? d3.getRating() : null, d3 != null ? d3.getPersonalManager() : null, d3 != null ? d3.getPhoto() : null, d3 != null ? d3.getSubscriptionEmail() : null, d3 != null ? d3.getSubscriptionSms() : null, d3 != null ? d3.getUserCode() : null);
                mutableLiveData3.setValue(newProfile);
                // The date is also published as text in dd.MM.yyyy form through firstNameLiveData.
                // For example, day 5 of month index 0 becomes 05.01 followed by the four-digit
                // year.
                viewModel3.firstNameLiveData.setValue(dateTime3.format2("dd.MM.yyyy"));
                return;
        }
    }
}
