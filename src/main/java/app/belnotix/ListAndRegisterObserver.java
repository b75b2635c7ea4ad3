/*
 * Serves as the observer for two kinds of value on the customer picker screen, with the kind
 * number fixed at construction choosing the behavior. Kind 0 pushes a received customer list into
 * the activity's adapter, and any other kind opens the customer registration screen for a result.
 */
package app.belnotix;

import android.content.Intent;

import androidx.lifecycle.Observer;

import hammer.system.onsport.screens.membership.customerPicker.CustomerPickerActivity;
import hammer.system.onsport.screens.membership.belnoTix.customerRegistration.CustomerRegistrationActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ListAndRegisterObserver implements Observer {
    /**
     * Set by the caller when the observer is registered; only 0 is matched, and every other value
     * takes the registration branch.
     */
    public final int kind;
    public final CustomerPickerActivity activity;

    public ListAndRegisterObserver(CustomerPickerActivity belnoTixActivity, int i) {
        this.kind = i;
        this.activity = belnoTixActivity;
    }

    // 0: show the found customers, otherwise: open the registration screen
    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        CustomerPickerActivity activity = this.activity;
        switch (kind) {
            case 0:
                {
                    ArrayList list = (ArrayList) value;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    if (list != null) {
                        activity.adapter.setItems(list);
                    }
                    return;
                }
            default:
                {
                    // The Boolean's value is never read: any non-null emission, true or false,
                    // starts registration, and only null is ignored.
                    Boolean registrationRequested = (Boolean) value;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    if (registrationRequested != null) {
                        activity.startActivityForResult(new Intent(activity, CustomerRegistrationActivity.class),
                                activity.registrationRequestCode);
                    }
                    return;
                }
        }
    }
}
