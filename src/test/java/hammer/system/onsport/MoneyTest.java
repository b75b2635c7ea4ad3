package hammer.system.onsport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import androidx.recyclerview.widget.RecyclerView;
import app.balance.BalanceFragment;
import app.balance.TopUpBottomSheet;
import app.balance.history.BalanceHistoryFragment;
import app.debt.DebtFragment;
import com.google.gson.JsonElement;
import com.nfg.fizkult.R;
import hammer.system.onsport.screens.payment.PaymentActivity;
import hammer.system.onsport.screens.payment.PaymentWebViewActivity;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import loyalty2.LoyaltyFragment;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import paymentcards.PaymentCardsFragment;
import ui.navigation.Screen;

/** J38-J42 payment, cards, balance, debts, bonus and loyalty, against the club server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MoneyTest {

    @Before
    public void signIn() throws Exception {
        ScreenDriver.signIn();
    }

    private static double balance() throws Exception {
        return ScreenDriver.post("updateBalance", "{}").get("amount").getAsDouble();
    }

    /** A shown text whose digits start with the amount's (the format of amounts is the app's). */
    private static boolean showsAmount(Activity a, double amount) {
        String digits = String.valueOf((long) amount);
        return AppDriver.texts(a).stream().anyMatch(t -> t.replaceAll("\\D", "").startsWith(digits));
    }

    /** Scrolls the list down until a shown row has the text (Robolectric lays out only the rows that fit). */
    private static void scrollTo(Activity a, RecyclerView list, String text) throws Exception {
        ScreenDriver.waitFor("\"" + text + "\" in the list", () -> {
            list.scrollBy(0, Math.max(list.getHeight() / 2, 20)); // half a screen, or a little in a squeezed list
            return ScreenDriver.findText(a, text) != null;
        });
    }

    /** The visibility of the current-level mark on the loyalty level card that shows the name. */
    private static int levelMark(Activity a, String level) throws Exception {
        ScreenDriver.waitForText(a, level);
        View card = ScreenDriver.findText(a, level);
        while (card.findViewById(R.id.ivSelected) == null) {
            card = (View) card.getParent();
        }
        return card.findViewById(R.id.ivSelected).getVisibility();
    }

    /** The gym-picker answer for the stand-in's first gym (GymPickerActivity's extra). */
    private static Intent arbat() {
        return new Intent().putExtra("selected_gyms_data", "[{\"uid\":\"gym-msk-1\",\"name\":\"Fizkult Arbat\"}]");
    }

    /**
     * On the balance screen: the gym it asks for on the first visit, then the top-up button and the
     * amount in its sheet. Returns the payment screen it starts for its result.
     */
    private static ShadowActivity.IntentForResult topUp(Activity balance, int amount) throws Exception {
        ShadowActivity.IntentForResult gymPick = startedForResult(balance);
        shadowOf(balance).receiveResult(gymPick.intent, Activity.RESULT_OK, arbat());
        ScreenDriver.fragment(balance, BalanceFragment.class).binding.button.performClick();
        TopUpBottomSheet sheet = ScreenDriver.waitForFragment(balance, TopUpBottomSheet.class);
        sheet.binding.amountInput.setText(String.valueOf(amount));
        sheet.binding.nextButton.performClick();
        ShadowActivity.IntentForResult pay = startedForResult(balance);
        assertEquals(PaymentActivity.class.getName(), pay.intent.getComponent().getClassName());
        return pay;
    }

    /** The next activity started for a result, once started. */
    private static ShadowActivity.IntentForResult startedForResult(Activity a) throws Exception {
        ScreenDriver.waitFor("an activity started for a result", () -> shadowOf(a).peekNextStartedActivityForResult() != null);
        return shadowOf(a).getNextStartedActivityForResult();
    }

    /**
     * The user pays on the bank's page: PaymentWebViewActivity opened as the app asked, the page it
     * loads (the stand-in's /bank/{orderId}) read, its "Pay" link followed, and the redirect the bank
     * answers handed to the page's WebViewClient as the WebView does. Returns the page's result.
     */
    private static Intent payOnTheBankPage(ShadowActivity.IntentForResult page) throws Exception {
        return onTheBankPage(page, "Pay");
    }

    /** As payOnTheBankPage, following the page's link with this text ("Pay" or "Cancel"). */
    private static Intent onTheBankPage(ShadowActivity.IntentForResult page, String choice) throws Exception {
        assertEquals(PaymentWebViewActivity.class.getName(), page.intent.getComponent().getClassName());
        Activity web = ScreenDriver.start(page.intent);
        WebView view = web.findViewById(R.id.webView);
        URL form = new URL(shadowOf(view).getLastLoadedUrl());
        Matcher pay = Pattern.compile("href=\"([^\"]+)\">" + choice + "<").matcher(read(form));
        assertTrue("the bank page offers " + choice, pay.find());
        HttpURLConnection link = (HttpURLConnection) new URL(form, pay.group(1)).openConnection();
        link.setInstanceFollowRedirects(false);
        assertEquals(302, link.getResponseCode());
        Uri redirect = Uri.parse(link.getHeaderField("Location"));
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, new WebResourceRequest() {
            public Uri getUrl() { return redirect; }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return true; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        });
        assertTrue("the page closes on the bank's redirect", web.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());
        return shadowOf(web).getResultIntent();
    }

    private static String read(URL url) throws Exception {
        try (InputStream in = url.openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Waits for the payment screen to close (ScreenDriver.waitFor lets the 3 s status poll run). */
    private static void waitClosed(Activity a) throws Exception {
        ScreenDriver.waitFor("the payment screen to close", a::isFinishing);
    }

    @Test
    public void j38_topUpPaidWithTheSavedCard() throws Exception {
        double before = balance();
        Activity a = ScreenDriver.open(Screen.Balance, null);
        ShadowActivity.IntentForResult request = topUp(a, 500);
        PaymentActivity pay = (PaymentActivity) ScreenDriver.start(request.intent);
        ScreenDriver.waitForText(pay, "Visa •• 4242"); // paymentPreparation: the saved card, chosen first
        pay.binding.actionButton.performClick();
        waitClosed(pay);
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());

        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(pay).getResultIntent());
        ScreenDriver.waitForDialogText(a.getString(R.string.balance_alert_dialog_success));
        ScreenDriver.waitFor("the balance " + (before + 500), () -> showsAmount(a, before + 500));
    }

    @Test
    public void j38_topUpSheetOpenAtRotationStillStartsThePayment() throws Exception {
        Activity a = ScreenDriver.open(Screen.Balance, null);
        shadowOf(a).receiveResult(startedForResult(a).intent, Activity.RESULT_OK, arbat());
        ScreenDriver.fragment(a, BalanceFragment.class).binding.button.performClick();
        ScreenDriver.waitForFragment(a, TopUpBottomSheet.class);
        Activity b = ScreenDriver.recreate(a);
        TopUpBottomSheet sheet = ScreenDriver.waitForFragment(b, TopUpBottomSheet.class);
        sheet.binding.amountInput.setText("500");
        sheet.binding.nextButton.performClick();
        ShadowActivity.IntentForResult pay = startedForResult(b);
        assertEquals(PaymentActivity.class.getName(), pay.intent.getComponent().getClassName());
    }

    @Test
    public void j38_newCardIsPaidOnTheBankPageThenTheStatusIsAsked() throws Exception {
        double before = balance();
        PaymentActivity pay = (PaymentActivity) ScreenDriver.start(topUp(ScreenDriver.open(Screen.Balance, null), 300).intent);
        scrollTo(pay, pay.binding.itemList, "New card"); // paymentPreparation: the saved cards, then a new one
        ScreenDriver.click(pay, "New card");
        pay.binding.actionButton.performClick();

        ShadowActivity.IntentForResult page = startedForResult(pay);
        shadowOf(pay).receiveResult(page.intent, Activity.RESULT_OK, payOnTheBankPage(page));
        waitClosed(pay); // paymentStatus: ok
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        assertEquals(before + 300, balance(), 0.001);
    }

    @Test
    public void j38_paymentCancelledOnTheBankPageIsReportedAndNothingIsPaid() throws Exception {
        double before = balance();
        PaymentActivity pay = (PaymentActivity) ScreenDriver.start(topUp(ScreenDriver.open(Screen.Balance, null), 200).intent);
        scrollTo(pay, pay.binding.itemList, "New card");
        ScreenDriver.click(pay, "New card");
        pay.binding.actionButton.performClick();

        ShadowActivity.IntentForResult page = startedForResult(pay);
        shadowOf(pay).receiveResult(page.intent, Activity.RESULT_OK, onTheBankPage(page, "Cancel"));
        ScreenDriver.waitForDialogText(pay.getString(R.string.payment_status_request_error)); // paymentStatus: fail
        assertFalse(pay.isFinishing());
        assertEquals(before, balance(), 0.001);
    }

    @Test
    public void j39_addedBankCardJoinsTheCardList() throws Exception {
        Activity a = ScreenDriver.open(Screen.PaymentCardList, null);
        ScreenDriver.waitForText(a, "Visa •• 4242");
        RecyclerView cards = ScreenDriver.fragment(a, PaymentCardsFragment.class).binding.itemListFirst;
        int before = cards.getAdapter().getItemCount();
        ScreenDriver.click(a, "Add bank card");

        ShadowActivity.IntentForResult gymPick = startedForResult(a);
        shadowOf(a).receiveResult(gymPick.intent, Activity.RESULT_OK, arbat());
        ShadowActivity.IntentForResult page = startedForResult(a); // bindCard answered with the bank's page
        shadowOf(a).receiveResult(page.intent, Activity.RESULT_OK, payOnTheBankPage(page));
        ScreenDriver.waitFor("one card more", () -> cards.getAdapter().getItemCount() == before + 1); // paymentStatus, then bindingList
        scrollTo(a, cards, "Mastercard ••");
    }

    @Test
    public void j40_balanceAndItsHistory() throws Exception {
        double amount = balance();
        Activity a = ScreenDriver.open(Screen.Balance, null);
        ScreenDriver.waitFor("the balance " + amount, () -> showsAmount(a, amount));
        ScreenDriver.waitForText(a, a.getString(R.string.payment_methods)); // the cards card
        ScreenDriver.click(a, a.getString(R.string.operations_history)); // the history card opens the history

        Activity history = a;
        RecyclerView operations = ScreenDriver.waitForFragment(history, BalanceHistoryFragment.class).binding.recyclerView;
        scrollTo(history, operations, "Refund: personal training"); // newest first, pages as it scrolls
        scrollTo(history, operations, "Towel and water");
        ScreenDriver.waitForText(history, "Towel rent and 1 more"); // its services: the first one's name
        ScreenDriver.click(history, "Towel and water"); // its details sheet: what was bought, how it was paid
        ScreenDriver.waitForDialogText("Water 0.5 l");
        scrollTo(history, operations, "Year Unlimited"); // the oldest, on the second page
    }

    @Test
    public void j41_debtsArePaidAndLeaveTheList() throws Exception {
        Activity a = ScreenDriver.open(Screen.Debt, null);
        ScreenDriver.waitForText(a, "Protein shake");
        DebtFragment debts = ScreenDriver.fragment(a, DebtFragment.class);
        ScreenDriver.click(a, "Protein shake"); // every debt comes marked for payment: this unmarks debt-1
        debts.binding.button.performClick();
        Intent without = shadowOf(a).getNextStartedActivity();
        assertTrue(without == null || !without.getStringExtra("customerOrder").contains("debt-1"));

        ScreenDriver.click(a, "Protein shake");
        debts.binding.button.performClick();
        Intent order = AppDriver.nextStarted(a);
        assertEquals(PaymentActivity.class.getName(), order.getComponent().getClassName());
        assertTrue(order.getStringExtra("customerOrder").contains("debt-1"));
        double total = 0; // debt-1 is 1000 of 1200 after its discount
        for (JsonElement debt : ScreenDriver.postList("paymentServiceList", null)) {
            total += debt.getAsJsonObject().get("discountedAmount").getAsDouble();
        }
        PaymentActivity pay = (PaymentActivity) ScreenDriver.start(order);
        double amount = total;
        ScreenDriver.waitFor("the amount " + amount, () -> showsAmount(pay, amount)); // the saved card comes chosen
        pay.binding.actionButton.performClick();
        waitClosed(pay);
        assertFalse(ScreenDriver.postList("paymentServiceList", null).toString().contains("debt-1"));
    }

    @Test
    public void j42_bonusAndLoyaltyLevel() throws Exception {
        double bonus = ScreenDriver.post("updateBonus", "{}").get("amount").getAsDouble();
        Activity a = ScreenDriver.open(Screen.Bonus, null);
        ScreenDriver.waitFor("the bonus " + bonus, () -> showsAmount(a, bonus));

        Activity loyalty = ScreenDriver.open(Screen.Loyalty, null);
        ScreenDriver.waitForText(loyalty, "1 of 1 done"); // the first level, Base, is shown first
        ScreenDriver.waitForText(loyalty, "Sign in to the app"); // a row of its conditions list
        assertEquals(View.GONE, levelMark(loyalty, "Base"));
        assertEquals(View.VISIBLE, levelMark(loyalty, "Bronze")); // 1200 points: Bronze reached, Silver not
        ScreenDriver.fragment(loyalty, LoyaltyFragment.class).binding.listSecond.smoothScrollToPosition(1); // a swipe to the next level
        ScreenDriver.waitForText(loyalty, "2 of 2 done"); // the level scrolled to the centre: its conditions
    }
}
