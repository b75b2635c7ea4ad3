/*
 * Holds a customer profile as exchanged in JSON and persists it to an app-private file. saveToFile
 * serializes with the shared Gson from ApiRequestKt, and ProfileLoader.load reads the same file
 * back with that Gson. The file name from GymScreen.Profile and the serializer must therefore stay
 * in step on both sides. formatName turns the three name parts into display text by NameFormat.
 * toNamedUser and the two NewCustomerRequest builders derive request objects from the fields.
 * personalManager is itself a Profile, so equality, hashing and printing descend into it.
 */
package app.model;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.nfg.fizkult.R;

import hammer.system.onsport.network.ApiRequestKt;

import androidx.appcompat.widget.y;

import app.ui.common.DateTime;
import app.ui.common.GymScreen;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public final class Profile {
    @SerializedName("barcode")
    private String barcode;
    @SerializedName("birthday")
    private DateTime birthday;
    @SerializedName("canUpdatePersonalData")
    private final Boolean canUpdatePersonalData;
    @SerializedName("email")
    private String email;
    @SerializedName("firstName")
    private String firstName;
    @SerializedName("gender")
    private Gender gender;
    @SerializedName("lastName")
    private String lastName;
    /**
     * A nested Profile. equals, hashCode and toString recurse into it, so a chain of managers is
     * walked to its end.
     */
    @SerializedName("personalManager")
    private final Profile personalManager;
    @SerializedName("phone")
    private String phone;
    @SerializedName("photo")
    private final String photo;
    /**
     * getRatingColor matches this text exactly and case-sensitively against a fixed set of rating
     * names.
     */
    @SerializedName("rating")
    private String rating;
    @SerializedName("registrationDate")
    private DateTime registrationDate;
    @SerializedName("secondName")
    private String secondName;
    @SerializedName("status")
    private ProfileStatus status;
    @SerializedName("subscriptionEmail")
    private Boolean subscriptionEmail;
    @SerializedName("subscriptionSms")
    private Boolean subscriptionSms;
    @SerializedName("uid")
    private String uid;
    @SerializedName("userCode")
    private String userCode;

    /**
     * Serializes the whole profile, including the nested personalManager, and replaces the
     * contents of the private app file. Mode 0 is Context.MODE_PRIVATE. An IOException is caught
     * and ignored, so the caller gets no signal that the write did not happen.
     */
    public final void saveToFile(Application app) {
        String json = ApiRequestKt.getGson().toJson(this);
        // The file name must be the same one ProfileLoader.load checks for and opens, or a saved
        // profile would never be read back.
        try (OutputStreamWriter outputStreamWriter = new OutputStreamWriter(app.openFileOutput(GymScreen.Profile.getValue(), 0))) {
            outputStreamWriter.write(json);
            outputStreamWriter.close();
        } catch (IOException e) {
        }
    }

    /**
     * Returns null when uid is null. Otherwise it pairs uid with formatName's text, which is empty
     * when all three name parts are null or empty.
     */
    public final GymId toNamedUser(NameFormat nameOptions) {
        String uid = this.uid;
        if (uid == null) {
            return null;
        }
        return new GymId(uid, formatName(nameOptions));
    }

    /**
     * Argument order must match the NewCustomerRequest constructor: first, last and second name, then
     * phone, email, birthday and gender.
     */
    public final NewCustomerRequest toPersonalData() {
        return new NewCustomerRequest(this.firstName, this.lastName, this.secondName, this.phone, this.email, this.birthday, this.gender);
    }

    public final String getBarcode() {
        return this.barcode;
    }

    public final DateTime getBirthday() {
        return this.birthday;
    }

    public final Boolean getCanUpdatePersonalData() {
        return this.canUpdatePersonalData;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    /**
     * Unlike formatName, this always joins last, first and second name with single spaces and
     * substitutes nothing for null. A profile with only firstName Anna yields "null Anna null".
     */
    public final String getFullName() {
        return this.lastName + ' ' + this.firstName + ' ' + this.secondName;
    }

    public final Gender getGender() {
        return this.gender;
    }

    public final String getLastName() {
        return this.lastName;
    }

    /**
     * Each null part becomes empty text, but its separating space is still written, so missing
     * parts leave extra spaces rather than being skipped.
     */
    public final String formatName(NameFormat nameOptions) {
        String lastName = this.lastName;
        String firstName = this.firstName;
        String secondName = this.secondName;
        // Only the all-empty case returns early. A single empty part still produces its
        // separators, so FnLn with an empty first name and lastName Smith yields " Smith".
        if ((lastName == null || lastName.length() == 0)
                && (firstName == null || firstName.length() == 0)
                && (secondName == null || secondName.length() == 0)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        // A null nameOptions makes this switch throw NullPointerException. Example: lastName
        // Smith, firstName Anna and secondName null give "Smith Anna " for LnFnSn and "Anna Smith"
        // for FnLn.
        switch (nameOptions) {
            case LnFnSn:
                builder.append(lastName == null ? "" : lastName);
                builder.append(' ');
                builder.append(firstName == null ? "" : firstName);
                builder.append(' ');
                builder.append(secondName == null ? "" : secondName);
                break;
            case FnLn:
                builder.append(firstName == null ? "" : firstName);
                builder.append(' ');
                builder.append(lastName == null ? "" : lastName);
                break;
            case LnFn:
                builder.append(lastName == null ? "" : lastName);
                builder.append(' ');
                builder.append(firstName == null ? "" : firstName);
                break;
            // firstName Anna, secondName Lee and lastName Smith give "Anna Lee Smith".
            case FnSnLn:
                builder.append(firstName == null ? "" : firstName);
                builder.append(' ');
                builder.append(secondName == null ? "" : secondName);
                builder.append(' ');
                builder.append(lastName == null ? "" : lastName);
                break;
            case Search:
                {
                    // Last name is reduced to its initial
                    String lastInitial = lastName != null && lastName.length() > 0 ? lastName.charAt(0) + "." : "";
                    // Both spaces are always appended, so a missing secondName leaves a double
                    // space: Anna, null, Smith gives "Anna  S.". With an empty last name the text
                    // ends in a space.
                    builder.append(firstName == null ? "" : firstName).append(' ');
                    builder.append(secondName != null ? secondName : "").append(' ').append(lastInitial);
                    break;
                }
            // Reached only by a NameFormat constant that has no case above. Any constant added to
            // NameFormat needs its own branch, or formatName throws at run time.
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        return builder.toString();
    }

    public final Profile getPersonalManager() {
        return this.personalManager;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final String getPhoto() {
        return this.photo;
    }

    public final String getRating() {
        return this.rating;
    }

    /**
     * Returns a color resource id for the rating. "gold" in lower case, any unlisted text, and a
     * null rating all yield null rather than a default color.
     */
    public final Integer getRatingColor() {
        String rating = this.rating;
        if (rating == null) {
            return null;
        }
        switch (rating) {
            case "Silver":
                return Integer.valueOf(R.color.loyalty_silver);
            case "Bronze":
                return Integer.valueOf(R.color.loyalty_bronze);
            case "Gold":
                return Integer.valueOf(R.color.loyalty_gold);
            case "Black":
                return Integer.valueOf(R.color.loyalty_black);
            case "Base":
                return Integer.valueOf(R.color.loyalty_base);
            default:
                return null;
        }
    }

    public final DateTime getRegistrationDate() {
        return this.registrationDate;
    }

    public final String getSecondName() {
        return this.secondName;
    }

    /** The registration request for this customer's personal data; its relation is set apart. */
    public final NewCustomerRequest toNewCustomerRequest() {
        // Builds the same request as toPersonalData, with the same argument order.
        return new NewCustomerRequest(this.firstName, this.lastName, this.secondName, this.phone, this.email, this.birthday, this.gender);
    }

    public final ProfileStatus getStatus() {
        return this.status;
    }

    public final Boolean getSubscriptionEmail() {
        return this.subscriptionEmail;
    }

    public final Boolean getSubscriptionSms() {
        return this.subscriptionSms;
    }

    public final String getUid() {
        return this.uid;
    }

    public final String getUserCode() {
        return this.userCode;
    }

    /**
     * The setters change fields that equals and hashCode read. A Profile held in a hash-based set
     * or used as a map key must not be changed while it is stored there.
     */
    public final void setBirthday(DateTime birthday) {
        this.birthday = birthday;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public final void setGender(Gender gender) {
        this.gender = gender;
    }

    public final void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final void setSecondName(String secondName) {
        this.secondName = secondName;
    }

    public final void setStatus(ProfileStatus status) {
        this.status = status;
    }

    public final void setSubscriptionEmail(Boolean subscriptionEmail) {
        this.subscriptionEmail = subscriptionEmail;
    }

    public final void setSubscriptionSms(Boolean subscriptionSms) {
        this.subscriptionSms = subscriptionSms;
    }

    public final void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Compares all eighteen fields. Strings, Booleans and dates go through Intrinsics.areEqual,
     * where null matches only null; gender and status compare by identity; personalManager
     * compares recursively.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Profile)) {
            return false;
        }
        Profile profile = (Profile) other;
        if (!Intrinsics.areEqual(this.uid, profile.uid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phone, profile.phone)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.birthday, profile.birthday)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.canUpdatePersonalData, profile.canUpdatePersonalData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, profile.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstName, profile.firstName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastName, profile.lastName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.registrationDate, profile.registrationDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.secondName, profile.secondName)) {
            return false;
        }
        if (this.gender != profile.gender) {
            return false;
        }
        if (!Intrinsics.areEqual(this.barcode, profile.barcode)) {
            return false;
        }
        if (this.status != profile.status) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rating, profile.rating)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.personalManager, profile.personalManager)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.photo, profile.photo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subscriptionEmail, profile.subscriptionEmail)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subscriptionSms, profile.subscriptionSms)) {
            return false;
        }
        return Intrinsics.areEqual(this.userCode, profile.userCode);
    }

    @Override
    public final int hashCode() {
        // birthday and registrationDate contribute 0 to the hash
        String uid = this.uid;
        // With every field null, each step is (0 + 0) * 31, so the result is 0.
        int result = (uid == null ? 0 : uid.hashCode()) * 31;
        String phone = this.phone;
        // The "+ 0" holds birthday's place in the 31-step chain, so later fields keep their
        // weight. Equal profiles have equal dates, so leaving the dates out still keeps hashCode
        // consistent with equals.
        result = ((result + (phone == null ? 0 : phone.hashCode())) * 31 + 0) * 31;
        Boolean canUpdatePersonalData = this.canUpdatePersonalData;
        result = (result + (canUpdatePersonalData == null ? 0 : canUpdatePersonalData.hashCode())) * 31;
        String email = this.email;
        result = (result + (email == null ? 0 : email.hashCode())) * 31;
        String firstName = this.firstName;
        result = (result + (firstName == null ? 0 : firstName.hashCode())) * 31;
        String lastName = this.lastName;
        // The "+ 0" here holds registrationDate's place in the chain.
        result = ((result + (lastName == null ? 0 : lastName.hashCode())) * 31 + 0) * 31;
        String secondName = this.secondName;
        result = (result + (secondName == null ? 0 : secondName.hashCode())) * 31;
        Gender gender = this.gender;
        result = (result + (gender == null ? 0 : gender.hashCode())) * 31;
        String barcode = this.barcode;
        result = (result + (barcode == null ? 0 : barcode.hashCode())) * 31;
        ProfileStatus status = this.status;
        result = (result + (status == null ? 0 : status.hashCode())) * 31;
        String rating = this.rating;
        result = (result + (rating == null ? 0 : rating.hashCode())) * 31;
        Profile personalManager = this.personalManager;
        // Recurses into the manager's own hashCode, and from there down any chain of managers.
        result = (result + (personalManager == null ? 0 : personalManager.hashCode())) * 31;
        String photo = this.photo;
        result = (result + (photo == null ? 0 : photo.hashCode())) * 31;
        Boolean subscriptionEmail = this.subscriptionEmail;
        result = (result + (subscriptionEmail == null ? 0 : subscriptionEmail.hashCode())) * 31;
        Boolean subscriptionSms = this.subscriptionSms;
        result = (result + (subscriptionSms == null ? 0 : subscriptionSms.hashCode())) * 31;
        String userCode = this.userCode;
        return result + (userCode != null ? userCode.hashCode() : 0);
    }

    /**
     * Prints fields in the same order equals checks them. personalManager prints through its own
     * toString, so nested profiles appear inline.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Profile(uid=");
        sb.append(this.uid);
        sb.append(", phone=");
        sb.append(this.phone);
        sb.append(", birthday=");
        sb.append(this.birthday);
        sb.append(", canUpdatePersonalData=");
        sb.append(this.canUpdatePersonalData);
        sb.append(", email=");
        sb.append(this.email);
        sb.append(", firstName=");
        sb.append(this.firstName);
        sb.append(", lastName=");
        sb.append(this.lastName);
        sb.append(", registrationDate=");
        sb.append(this.registrationDate);
        sb.append(", secondName=");
        sb.append(this.secondName);
        sb.append(", gender=");
        sb.append(this.gender);
        sb.append(", barcode=");
        sb.append(this.barcode);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", rating=");
        sb.append(this.rating);
        sb.append(", personalManager=");
        sb.append(this.personalManager);
        sb.append(", photo=");
        sb.append(this.photo);
        sb.append(", subscriptionEmail=");
        sb.append(this.subscriptionEmail);
        sb.append(", subscriptionSms=");
        sb.append(this.subscriptionSms);
        sb.append(", userCode=");
        return y.f(sb, this.userCode, ')');
    }

    /**
     * Reads back the file written by saveToFile.
     */
    public static final class ProfileLoader {
        // Reads the stored profile, or returns null when no profile file exists
        public static Profile load(Context context) {
            GymScreen fileName = GymScreen.Profile;
            // openFileInput and openFileOutput both use getFilesDir, so this check looks at the
            // same file. When the file is missing, nothing is opened.
            if (new File(context.getFilesDir().toString() + "/" + fileName.getValue()).exists()) {
                Gson gson = ApiRequestKt.getGson();
                String json;
                try (FileInputStream stream = context.openFileInput(fileName.getValue())) {
                    if (stream != null) {
                        InputStreamReader streamReader = new InputStreamReader(stream);
                        BufferedReader reader = new BufferedReader(streamReader);
                        StringBuilder builder = new StringBuilder();
                        // Lines are joined without separators. For well-formed JSON this is
                        // harmless, because line breaks may appear only between tokens and never
                        // raw inside strings.
                        while (true) {
                            String line = reader.readLine();
                            if (line == null) {
                                break;
                            }
                            builder.append(line);
                        }
                        stream.close();
                        json = builder.toString();
                    } else {
                        json = "";
                    }
                } catch (IOException e) {
                    // A read failure falls back to empty text. That text is still handed to Gson
                    // below rather than ending the method early.
                    json = "";
                }
                // saveToFile writes with the same ApiRequestKt Gson, so both sides agree on the
                // JSON shape.
                return (Profile) gson.fromJson(json, Profile.class);
            }
            return null;
        }
    }

    /**
     * Parameter order follows the field order of equals and toString, not the declaration order.
     * The final fields canUpdatePersonalData, personalManager and photo get their values only here
     * or from Gson.
     */
    public Profile(String uid, String phone, DateTime birthday, Boolean canUpdatePersonalData, String email, String firstName, String lastName, DateTime registrationDate, String secondName, Gender gender, String barcode, ProfileStatus status, String rating, Profile personalManager, String photo, Boolean subscriptionEmail, Boolean subscriptionSms, String userCode) {
        this.uid = uid;
        this.phone = phone;
        this.birthday = birthday;
        this.canUpdatePersonalData = canUpdatePersonalData;
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.registrationDate = registrationDate;
        this.secondName = secondName;
        this.gender = gender;
        this.barcode = barcode;
        this.status = status;
        this.rating = rating;
        this.personalManager = personalManager;
        this.photo = photo;
        this.subscriptionEmail = subscriptionEmail;
        this.subscriptionSms = subscriptionSms;
        this.userCode = userCode;
    }

    /**
     * Chooses which name parts formatName joins and in what order. formatName's switch needs a
     * case for every constant here.
     */
    public enum NameFormat {
        LnFnSn,
        LnFn,
        FnLn,
        FnSnLn,
        Search
    }

    /**
     * JSON carries the lowercase names. Each constant also holds the string resource id of its
     * display label.
     */
    public enum Gender {
        @SerializedName("none")
        none(R.string.profile_gender_none),
        @SerializedName("male")
        male(R.string.profile_gender_male),
        @SerializedName("female")
        female(R.string.profile_gender_female);

        private final int localizedRes;

        Gender(int localizedRes) {
            this.localizedRes = localizedRes;
        }

        public final int getLocalizedRes() {
            return this.localizedRes;
        }
    }

    /**
     * Sent in JSON under exactly these names. equals compares status by identity.
     */
    public enum ProfileStatus {
        @SerializedName("unauthorized")
        unauthorized,
        @SerializedName("missingPersonalData")
        missingPersonalData,
        @SerializedName("active")
        active
    }
}
