/*
 * A single click listener shared by two actions of the customer registration screen. The kind
 * passed at construction picks the action: 0 runs the activity's back handling, and any other
 * value opens its date picker.
 */
package app.membership.ui2;

import android.view.View;

import hammer.system.onsport.screens.membership.belnoTix.customerRegistration.CustomerRegistrationActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CustomerRegistrationClickListener implements View.OnClickListener {

    public final CustomerRegistrationActivity activity;
    public final int kind;

    public CustomerRegistrationClickListener(CustomerRegistrationActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        CustomerRegistrationActivity activity = this.activity;
        switch (i) {
            case 0:
                int defaultValue2 = CustomerRegistrationActivity.DEFAULT_VALUE2;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                return;
            // Any kind other than 0 falls through to here, so an unexpected value still opens the
            // date picker instead of doing nothing.
            default:
                int defaultValue3 = CustomerRegistrationActivity.DEFAULT_VALUE2;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.showDatePicker();
                return;
        }
    }
}
