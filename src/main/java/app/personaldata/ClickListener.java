package app.personaldata;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

import app.membership.ui2.DateSetListener;
import app.model.Profile;

/** Kind 0: the back arrow. Kind 1: the birth date field opens a date picker (DateSetListener). */
public final class ClickListener implements View.OnClickListener {
    public final PersonalDataFragment fragment;
    public final int kind;

    public ClickListener(PersonalDataFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            fragment.requireActivity().onBackPressed();
            return;
        }
        // Without a known birthday the picker opens in the year 2000.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, 2000);
        Profile profile = fragment.viewModel.profileLiveData.getValue();
        if (profile != null && profile.getBirthday() != null) {
            calendar = profile.getBirthday().calendar;
        }
        new DatePickerDialog(view.getContext(), new DateSetListener(2, fragment), calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
