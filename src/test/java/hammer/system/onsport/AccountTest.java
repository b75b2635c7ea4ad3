/*
 * Drives the account screens end to end in Robolectric against the club server that AppDriver
 * starts in this process. Each test saves a chain or signs in, then opens a screen through
 * ScreenDriver and acts on its binding or views. It runs the main looper until the server's answer
 * arrives, then checks the customer record through userProfile or the files the app stores. The
 * server is started once and keeps its data across tests, so counts that other tests may change
 * are read at run time. Every test closes what it opened afterwards.
 */
package hammer.system.onsport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;
import app.barcode.BarcodeFragment;
import app.model.Profile;
import app.personaldata.PersonalDataFragment;
import app.phone.SignInFragment;
import app.profile.ProfileFragment;
import app.ui.common.GymScreen;
import com.nfg.fizkult.R;
import family.FamilyDetailsFragment;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import password.ContactViewModel;
import password.PasswordRestoreFragment;
import phoneconfirmation.PhoneConfirmationFragment;
import ui.navigation.Screen;

/** J06-J12: sign in by phone, accounts, personal data, profile, member QR codes, restore, family. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /** A field of the signed-in customer as the stand-in keeps it. */
    private static String profileField(String field) {
        try {
            // Posts userProfile with no body and reads one field as a string. Any IOException
            // becomes an AssertionError, so this can be called inside waitFor conditions, which
            // cannot throw checked exceptions.
            return ScreenDriver.post("userProfile", null).get(field).getAsString();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The SMS code screen registers an SMS receiver, which its onDestroy unregisters. */
    @After
    public void closeScreens() {
        // Runs after each test, so the screens one test opened, and the SMS receiver they
        // registered, are not carried into the next test.
        ScreenDriver.closeOpened();
    }

    @Test
    public void j06_signInByPhoneSavesTheTokenAndTheProfile() throws Exception {
        // The first entry of the server's chainList answer is saved as the chain picked on an
        // earlier run; signing in needs a saved chain.
        AppDriver.saveChain(ScreenDriver.postList("chainList", null).get(0).toString());
        Activity host = ScreenDriver.open(Screen.SignIn, null);
        SignInFragment signIn = ScreenDriver.fragment(host, SignInFragment.class);
        signIn.binding.emailInput.setText("9001234567");
        signIn.binding.rememberCheckBox.setChecked(true);
        signIn.binding.submitButton.performClick();

        // The SMS code screen appears only after the server has answered the sign-in request, so
        // the test waits until that fragment is resumed.
        ScreenDriver.waitFor("the SMS code screen", () -> Screen.PhoneConfirmation.getFragment().isResumed());
        PhoneConfirmationFragment confirm = ScreenDriver.fragment(host, PhoneConfirmationFragment.class);
        // The code is read back from the server's record of the last SMS. It goes to the view
        // model as a received SMS would, and into the first pin field as typed input.
        String code = AppDriver.server().lastSmsCode();
        confirm.viewModel.onCodeReceived(code);
        confirm.binding.pinView1.setText(code);

        // The host finishing marks a confirmed sign-in. After that, the server profile must show
        // Alexey, and the stored profile must carry user code 100231.
        ScreenDriver.waitFor("the confirmed sign-in", host::isFinishing);
        assertEquals("Alexey", profileField("firstName"));
        assertEquals("100231", Profile.ProfileLoader.load(host).getUserCode());
    }

    @Test
    public void j06_wrongSmsCodeKeepsTheDeviceSignedOut() throws Exception {
        AppDriver.saveChain(ScreenDriver.postList("chainList", null).get(0).toString());
        // Sends signin directly so the server holds a pending code for PHONE, then opens the
        // confirmation screen with that phone, skipping the phone form.
        ScreenDriver.post("signin", "{\"phone\":\"" + ScreenDriver.PHONE + "\",\"chainCode\":1}");
        Bundle args = new Bundle();
        args.putString("phone_to_confirm", ScreenDriver.PHONE);
        Activity host = ScreenDriver.open(Screen.PhoneConfirmation, args);
        PhoneConfirmationFragment confirm = ScreenDriver.fragment(host, PhoneConfirmationFragment.class);
        // The code 0000 is expected not to match. The test waits until loading ends, then requires
        // the screen to stay open and the server to still report unauthorized.
        confirm.viewModel.onCodeReceived("0000");
        confirm.binding.pinView1.setText("0000");
        ScreenDriver.waitFor("the answer", () -> !confirm.viewModel.isLoading.get());
        assertFalse(host.isFinishing());
        assertEquals("unauthorized", profileField("status"));
    }

    @Test
    public void j06_signInAgainWithNoStoredChainStopsLoading() throws Exception {
        Bundle args = new Bundle();
        args.putString("phone_to_confirm", ScreenDriver.PHONE);
        Activity host = ScreenDriver.open(Screen.PhoneConfirmation, args); // no chain saved: nothing to sign in to
        PhoneConfirmationFragment confirm = ScreenDriver.fragment(host, PhoneConfirmationFragment.class);
        // The assertion follows the click at once without waiting, so loading must already be
        // cleared when no chain is saved.
        confirm.binding.signInButton.performClick();
        assertFalse(confirm.viewModel.isLoading.get());
    }

    @Test
    public void j07_changeUserSwitchesTheTokenToARelatedCustomer() throws Exception {
        ScreenDriver.signIn();
        Activity host = ScreenDriver.open(Screen.ChangeUser, null);
        // The related customer is picked by the text shown. The switch is first seen in the
        // locally stored profile, then checked on the server.
        ScreenDriver.click(host, "Irina Petrova");
        ScreenDriver.waitFor("the switched profile", () -> "Irina".equals(Profile.ProfileLoader.load(host).getFirstName()));
        assertEquals("Irina", profileField("firstName"));
    }

    @Test
    public void j08_personalDataSavesTheEditedEmail() throws Exception {
        ScreenDriver.signIn();
        Activity host = ScreenDriver.open(Screen.PersonalData, null);
        PersonalDataFragment form = ScreenDriver.fragment(host, PersonalDataFragment.class);
        // A filled third input shows that the loaded profile has reached the form, so the e-mail
        // edit is made on loaded data.
        ScreenDriver.waitFor("the loaded profile", () -> form.binding.thirdInput.length() > 0);
        form.binding.secondInput.setText("alexey@new.example");
        form.binding.submitButton.performClick();
        ScreenDriver.waitFor("the saved e-mail", () -> "alexey@new.example".equals(profileField("email")));
    }

    @Test
    public void j09_profileShowsTheManagerAndTogglesSmsSubscription() throws Exception {
        ScreenDriver.signIn();
        // The value is read before the toggle, so the test only needs the subscription to change,
        // whatever it was at the start.
        String before = profileField("subscriptionSms");
        Activity host = ScreenDriver.open(Screen.Profile, null);
        ScreenDriver.waitForText(host, "Natalia");
        ScreenDriver.waitForText(host, "12.04.1990"); // the birthday at the foot of the form: the form scrolls
        ScreenDriver.fragment(host, ProfileFragment.class).binding.layoutBottom.performClick();
        ScreenDriver.waitFor("the changed subscription", () -> !before.equals(profileField("subscriptionSms")));
    }

    @Test
    public void j09_managerButtonOffersToMailTheManager() throws Exception {
        ScreenDriver.signIn();
        Activity host = ScreenDriver.open(Screen.Profile, null);
        ScreenDriver.waitForText(host, "Natalia");
        ScreenDriver.fragment(host, ProfileFragment.class).binding.managerButton.performClick();
        // nextStarted waits until the manager button has started an activity. That activity must
        // be a chooser that wraps a mailto intent for the manager's address.
        Intent chooser = AppDriver.nextStarted(host);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("mailto:manager@fizkult.example", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
    }

    @Test
    public void j09_signOutForgetsTheCustomerAndClosesTheProfile() throws Exception {
        ScreenDriver.signIn();
        Activity host = ScreenDriver.open(Screen.Profile, null);
        ScreenDriver.waitForText(host, "Natalia");
        // The Robolectric shadow fires the sign-out menu item as a tap would.
        shadowOf(host).clickMenuItem(R.id.menu_action_sign_out);
        ScreenDriver.waitFor("the closed profile", host::isFinishing);
        // Sign-out must delete the stored profile file named by GymScreen.Profile, and the server
        // must report unauthorized for the token the device now holds.
        assertFalse(new File(host.getFilesDir(), GymScreen.Profile.getValue()).exists());
        assertEquals("unauthorized", ScreenDriver.post("userProfile", null).get("status").getAsString()); // the new token is the device's alone
    }

    @Test
    public void j10_barcodeShowsACodeForTheUserAndEachRelatedCustomer() throws Exception {
        ScreenDriver.signIn();
        Activity host = ScreenDriver.open(Screen.Barcode, null);
        ScreenDriver.waitForText(host, "Petrov Alexey Ivanovich");
        ViewPager pager = host.findViewById(R.id.viewPager);
        // One page for the user plus one per related customer. The related count is taken from the
        // server's current list, so it stays right after another test adds a customer.
        assertEquals(1 + ScreenDriver.postList("relatedCustomers", "{}").size(), pager.getAdapter().getCount()); // J37 may have added one
        ScreenDriver.fragment(host, BarcodeFragment.class);
    }

    @Test
    public void j10_barcodeAsksAnUnauthorisedUserToSignIn() throws Exception {
        // Starts the server and sets the API address without signing in.
        AppDriver.server();
        // Writes an unauthorized profile into the stored profile file, so the barcode screen finds
        // a signed-out user.
        try (OutputStream out = RuntimeEnvironment.getApplication().openFileOutput(GymScreen.Profile.getValue(), Context.MODE_PRIVATE)) {
            out.write("{\"status\":\"unauthorized\"}".getBytes(StandardCharsets.UTF_8));
        }
        Activity host = ScreenDriver.open(Screen.Barcode, null);
        ScreenDriver.waitForText(host, host.getString(R.string.barcode_need_auth));
        assertFalse(host.findViewById(R.id.viewPager).isShown());
    }

    @Test
    public void j11_signUpShowsTheChainsCountryAndRestoreReportsAnUnknownPhone() throws Exception {
        AppDriver.saveChain(ScreenDriver.postList("chainList", null).get(0).toString());
        // With the chain saved, the sign-up screen must show that chain's country code, +7.
        ScreenDriver.waitForText(ScreenDriver.open(Screen.SignUp, null), "+7");

        Activity host = ScreenDriver.open(Screen.PasswordRestore, null);
        PasswordRestoreFragment restore = ScreenDriver.fragment(host, PasswordRestoreFragment.class);
        // find returns the first EditText and the first Button, depth first, so this relies on the
        // phone field and the submit button coming first in the restore form.
        AppDriver.find(restore.requireView(), EditText.class).setText("9000000000");
        AppDriver.find(restore.requireView(), Button.class).performClick();
        // The phone 9000000000 is one the server does not know, so the restore must end in this
        // error dialog.
        ScreenDriver.waitForDialogText("No customer with this phone");
    }

    @Test
    public void j11_restoreForAKnownPhoneIsReportedAsRestored() throws Exception {
        AppDriver.saveChain(ScreenDriver.postList("chainList", null).get(0).toString());
        Activity host = ScreenDriver.open(Screen.PasswordRestore, null);
        PasswordRestoreFragment restore = ScreenDriver.fragment(host, PasswordRestoreFragment.class);
        AppDriver.find(restore.requireView(), EditText.class).setText("9001112233");
        AppDriver.find(restore.requireView(), Button.class).performClick();
        // Fetches the ContactViewModel kept with the restore fragment as its owner; the test then
        // waits for its restored flag to turn true.
        ContactViewModel model = new ViewModelProvider(restore).get(ContactViewModel.class);
        ScreenDriver.waitFor("the restored flag", () -> Boolean.TRUE.equals(model.restored.getValue()));
    }

    @Test
    public void j12_familyAccountListsTheAccountsAndOpensOne() throws Exception {
        ScreenDriver.signIn();
        Activity host = ScreenDriver.open(Screen.FamilyAccount, null);
        // Opens the account shown as test2 and waits until its FamilyDetailsFragment is shown.
        ScreenDriver.click(host, "test2");
        ScreenDriver.waitForFragment(host, FamilyDetailsFragment.class);
    }
}
