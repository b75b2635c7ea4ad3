/*
 * Registration failure kinds, each tied to the string resource that describes it;
 * IncorrectParameter reuses the generic something-went-wrong message.
 */
package app.model;

import com.nfg.fizkult.R;

public enum CustomerRegistrationError {
    IncorrectParameter(R.string.error_something_wrong),
    CustomerAlreadyExistName(R.string.customer_registration_exists_name_dialog_message),
    CustomerAlreadyExistPhone(R.string.customer_registration_exists_dialog_message);

    private final int descriptionRes;

    private CustomerRegistrationError(int descriptionRes) {
        this.descriptionRes = descriptionRes;
    }

    public final int getDescriptionRes() {
        return this.descriptionRes;
    }
}
