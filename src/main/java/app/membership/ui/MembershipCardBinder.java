/*
 * Fills one membership card from a Membership. MembershipCardBuilder collects the card's views and
 * two click handlers, and build checks that every view is set before it creates the binder. The
 * binder then reads the membership's status, payment status, payment schedule and dates in bind.
 * From these it sets the status text, icon and color, the price, the client line, the progress bar
 * and days counter, and one action button setup. It records the chosen action in paymentState and,
 * when actionable, attaches click listeners that forward to the two handlers.
 */
package app.membership.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;
import com.nfg.fizkult.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import app.model.Beneficiary;
import app.model.Membership;
import app.model.MembershipPaymentSchedule;
import app.model.PaymentStatus;
import app.model.GymId;
import app.model.SubscriptionStatus;

import app.ui.common.DateTime;

import util.PriceFormatter;

public final class MembershipCardBinder {
    /**
     * Comes from the builder's clickable flag. When false, bind writes texts and colors but hides
     * both action areas and attaches no listeners.
     */
    public final boolean actionable;
    public final Context context;
    public final Membership membership;
    /**
     * Written only by bind. It stays null when the status is null, when the status falls to the
     * default branch, or when a pending membership's payment status is neither confirming nor
     * waiting.
     */
    public ActionState paymentState;
    public final Function1<? super View, Unit> primaryClickHandler;
    public final Function1<? super View, Unit> secondaryClickHandler;
    public final CardView cardView;
    public final ConstraintLayout actionsLayout;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final FrameLayout statusBackground;
    public final ImageView statusIcon;
    public final FrameLayout clickArea;
    public final TextView clientLabel;
    public final TextView contractLabel;
    public final TextView membershipIdLabel;
    public final TextView priceLabel;
    public final TextView daysLabel;
    public final TextView statusLabel;
    public final TextView progressLabel;
    public final ProgressBar progressBar;

    public MembershipCardBinder(Membership membership, boolean actionable, CardView cardView, MaterialButton primaryButton, MaterialButton secondaryButton, FrameLayout statusBackground, TextView clientLabel, TextView contractLabel, TextView membershipIdLabel, TextView priceLabel, TextView daysLabel, TextView statusLabel, TextView progressLabel, ProgressBar progressBar, FrameLayout clickArea, ConstraintLayout actionsLayout, ImageView statusIcon, Function1<? super View, Unit> primaryClickHandler, Function1<? super View, Unit> secondaryClickHandler) {
        this.membership = membership;
        this.actionable = actionable;
        this.cardView = cardView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.statusBackground = statusBackground;
        this.clientLabel = clientLabel;
        this.contractLabel = contractLabel;
        this.membershipIdLabel = membershipIdLabel;
        this.priceLabel = priceLabel;
        this.daysLabel = daysLabel;
        this.statusLabel = statusLabel;
        this.progressLabel = progressLabel;
        this.progressBar = progressBar;
        this.clickArea = clickArea;
        this.actionsLayout = actionsLayout;
        this.statusIcon = statusIcon;
        this.primaryClickHandler = primaryClickHandler;
        this.secondaryClickHandler = secondaryClickHandler;
        // Every color and string lookup in the binder uses this context, taken from the status
        // background view.
        this.context = statusBackground.getContext();
    }

    /**
     * Records which action bind chose for the card, and bind reads it again to decide whether to
     * keep the price it already wrote.
     */
    public enum ActionState {
        Payment("Payment"),
        Pay("Pay"),
        PayNext("PayNext"),
        Active("Active"),
        Details("Details");

        /**
         * The string argument is accepted and not stored.
         */
        ActionState(String str) {
        }
    }

    public static final class MembershipCardBuilder {
        public CardView cardView;
        public MaterialButton primaryButton;
        public MaterialButton secondaryButton;
        public FrameLayout statusBackground;
        public TextView clientLabel;
        public TextView contractLabel;
        public TextView membershipIdLabel;
        public TextView priceLabel;
        public TextView daysLabel;
        public TextView statusLabel;
        public TextView progressLabel;
        public ProgressBar progressBar;
        public FrameLayout clickArea;
        public ConstraintLayout actionsLayout;
        public ImageView statusIcon;
        public Function1<? super View, Unit> primaryClickHandler;
        public Function1<? super View, Unit> secondaryClickHandler;
        /**
         * Passed to the binder as actionable; true unless the caller clears it.
         */
        public boolean clickable = true;

        /**
         * Starts with the no-op handlers, so a card built without handlers still accepts clicks
         * without effect.
         */
        public MembershipCardBuilder() {
            this.primaryClickHandler = DefaultPrimaryClickHandler.INSTANCE;
            this.secondaryClickHandler = DefaultSecondaryClickHandler.INSTANCE;
        }

        /**
         * Checks the fifteen view fields and throws if any one is null. It does not check the two
         * handler fields, so a handler set to null reaches the binder.
         */
        public final MembershipCardBinder build(Membership membership) {
            if (this.cardView == null || this.primaryButton == null || this.secondaryButton == null || this.statusBackground == null || this.clientLabel == null || this.contractLabel == null || this.membershipIdLabel == null || this.priceLabel == null || this.daysLabel == null || this.statusLabel == null || this.progressLabel == null || this.progressBar == null || this.clickArea == null || this.actionsLayout == null || this.statusIcon == null) {
                // sneakyThrow throws by itself, so this throw is never reached. It only lets the
                // compiler accept the expression as an exit from build.
                throw sneakyThrow(new Exception("View is null"));
            }
            return new MembershipCardBinder(membership, this.clickable, this.cardView, this.primaryButton, this.secondaryButton, this.statusBackground, this.clientLabel, this.contractLabel, this.membershipIdLabel, this.priceLabel, this.daysLabel, this.statusLabel, this.progressLabel, this.progressBar, this.clickArea, this.actionsLayout, this.statusIcon, this.primaryClickHandler, this.secondaryClickHandler);
        }

        // Throws a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is erased at run time, so the checked Exception leaves build even
            // though build declares no checked exception.
            throw (T) thrown;
        }
    }

    /**
     * Gives the secondary button no outline, a white fill and red text, and turns the price red.
     * The Payment branch calls this first and then overrides the stroke, fill and text colors, so
     * the order of the calls matters.
     */
    public final void styleSecondaryButton() {
        this.secondaryButton.setStrokeWidth(0);
        MaterialButton materialButton = this.secondaryButton;
        Context context = this.context;
        materialButton.setBackgroundColor(ContextCompat.getColor(context, R.color.white_full));
        this.secondaryButton.setTextColor(ContextCompat.getColor(context, R.color.red));
        this.priceLabel.setTextColor(ContextCompat.getColor(context, R.color.red));
    }

    /**
     * The argument only decides whether the client line with the owner's name is shown. Every
     * other field comes from the membership given to the constructor.
     */
    public final void bind(Beneficiary membershipCustomerType) {
        SubscriptionStatus status = this.membership.getStatus();
        // Starts true for any non-null status. Only the default branch clears it, which hides the
        // status label and icon further down.
        boolean statusShown = status != null;
        // These flags defer the shared Pay and Details button setup until after the switch. Each
        // branch sets at most one of them, so the two blocks never both run.
        boolean payAction = false;
        boolean detailsAction = false;
        Float payAmount = null;
        if (status != null) {
            switch (status) {
                case frozen:
                    this.statusLabel.setText(this.context.getString(R.string.my_member_ship_frozen));
                    this.statusIcon.setImageResource(R.drawable.ic_membership_frozen);
                    this.statusBackground.setBackgroundColor(ContextCompat.getColor(this.context, R.color.membership_frozen));
                    detailsAction = true;
                    break;
                case active: {
                    this.statusLabel.setText(this.context.getString(R.string.my_member_ship_active));
                    this.statusIcon.setImageResource(R.drawable.ic_membership_active);
                    this.statusBackground.setBackgroundColor(ContextCompat.getColor(this.context, R.color.red));
                    // Finds the next upcoming payment: entries dated strictly after now, sorted by
                    // date ascending, and the first of them taken. A null entry or one without a
                    // date counts as time 0, so it is dropped. For entries dated last month, next
                    // week and next month, nextPayment is the one dated next week.
                    ArrayList<MembershipPaymentSchedule> paymentSchedule = this.membership.getPaymentSchedule();
                    MembershipPaymentSchedule nextPayment;
                    if (paymentSchedule != null) {
                        ArrayList<MembershipPaymentSchedule> upcomingPayments = new ArrayList<>();
                        for (MembershipPaymentSchedule payment : paymentSchedule) {
                            DateTime date;
                            long time;
                            if (payment != null && (date = payment.getDate()) != null) {
                                time = date.toDate().getTime();
                            } else {
                                time = 0L;
                            }
                            // The check is strict, so an entry dated at this exact millisecond is
                            // not upcoming. The current time is read again for each entry.
                            if (time > Calendar.getInstance().getTime().getTime()) {
                                upcomingPayments.add(payment);
                            }
                        }
                        nextPayment = (MembershipPaymentSchedule) CollectionsKt.getOrNull(
                                CollectionsKt.sortedWith(upcomingPayments, new MembershipPaymentDateComparator<>()), 0);
                    } else {
                        nextPayment = null;
                    }
                    ArrayList<MembershipPaymentSchedule> schedule = this.membership.getPaymentSchedule();
                    // Selects Payment when the schedule has more than one entry and the payment is
                    // waiting or confirming. Three entries with status waiting give Payment; a
                    // single entry skips to the end-date check.
                    if ((schedule != null ? schedule.size() : 0) > 1
                            && (this.membership.getPaymentStatus() == PaymentStatus.waiting
                                    || this.membership.getPaymentStatus() == PaymentStatus.confirming)) {
                        Float amount = nextPayment != null ? nextPayment.getAmount() : null;
                        this.paymentState = ActionState.Payment;
                        if (this.actionable) {
                            this.primaryButton.setVisibility(8);
                            this.actionsLayout.setVisibility(0);
                            styleSecondaryButton();
                            this.secondaryButton.setText(this.context.getString(R.string.my_member_ship_payment));
                            // Converts 2 dp to pixels with rounding. A density of 3.0 gives 6.5,
                            // which truncates to 6 px.
                            this.secondaryButton.setStrokeWidth((int) (2
                                    * this.context.getResources().getDisplayMetrics().density + 0.5F));
                            // Overrides the white fill and red colors just set by
                            // styleSecondaryButton with a transparent fill and white text and
                            // price.
                            this.secondaryButton.setBackgroundColor(ContextCompat.getColor(this.context, R.color.transparent));
                            this.secondaryButton.setTextColor(ContextCompat.getColor(this.context, R.color.white_full));
                            this.priceLabel.setTextColor(ContextCompat.getColor(this.context, R.color.white_full));
                            this.priceLabel.setText(this.context.getString(R.string.currency_string,
                                    amount != null ? PriceFormatter.formatPrice(amount.floatValue(), this.context, false) : null));
                        }
                        // Leaving the switch here skips the end-date check and leaves
                        // detailsAction false.
                        break;
                    }
                    if (this.membership.getEndDate() != null) {
                        Date now = Calendar.getInstance().getTime();
                        // Whole days left until the membership ends.
                        if ((int) ((this.membership.getEndDate().toDate().getTime() - now.getTime()) / 86400000) <= 30) {
                            Float amount = nextPayment != null ? nextPayment.getAmount() : null;
                            // PayNext shows the next upcoming amount, not the first schedule
                            // entry. The guard before setting the price label keeps that amount.
                            this.paymentState = ActionState.PayNext;
                            if (this.actionable) {
                                this.primaryButton.setVisibility(8);
                                this.actionsLayout.setVisibility(0);
                                styleSecondaryButton();
                                this.secondaryButton.setText(this.context.getString(R.string.my_member_ship_next));
                                this.priceLabel.setText(this.context.getString(R.string.currency_string,
                                        amount != null ? PriceFormatter.formatPrice(amount.floatValue(), this.context, false) : null));
                            }
                            break;
                        }
                    }
                    // Reached when an active membership matches neither Payment nor PayNext,
                    // including when it has no end date.
                    detailsAction = true;
                    break;
                }
                case expired:
                    this.statusLabel.setText(this.context.getString(R.string.my_member_ship_expired_payment));
                    this.statusIcon.setImageResource(R.drawable.ic_membership_stop);
                    this.statusBackground.setBackgroundColor(ContextCompat.getColor(this.context, R.color.dark_full2));
                    detailsAction = true;
                    break;
                case inactive:
                    this.statusLabel.setText(this.context.getString(R.string.my_member_ship_not_active));
                    this.statusIcon.setImageResource(R.drawable.ic_membership_not_active);
                    this.statusBackground.setBackgroundColor(ContextCompat.getColor(this.context, R.color.dark_full2));
                    detailsAction = true;
                    break;
                case paused:
                    this.statusLabel.setText(this.context.getString(R.string.my_member_ship_suspended));
                    this.statusIcon.setImageResource(R.drawable.ic_membership_suspend);
                    this.statusBackground.setBackgroundColor(ContextCompat.getColor(this.context, R.color.red));
                    detailsAction = true;
                    break;
                case locked: {
                    this.statusLabel.setText(this.context.getString(R.string.my_member_ship_stop));
                    this.statusIcon.setImageResource(R.drawable.ic_membership_stop);
                    this.statusBackground.setBackgroundColor(ContextCompat.getColor(this.context, R.color.dark_full2));
                    ArrayList<MembershipPaymentSchedule> paymentSchedule = this.membership.getPaymentSchedule();
                    MembershipPaymentSchedule firstPayment;
                    // Unlike the active branch, the locked and waiting branches charge the first
                    // schedule entry, whatever its date.
                    if (paymentSchedule != null && (firstPayment = CollectionsKt.getOrNull(paymentSchedule, 0)) != null) {
                        payAmount = firstPayment.getAmount();
                    }
                    payAction = true;
                    break;
                }
                // Only confirming and waiting change the background and pick an action. Any other
                // payment status keeps the wait icon and text but sets no action and no background
                // color.
                case pending:
                    this.statusIcon.setImageResource(R.drawable.ic_membership_wait);
                    this.statusLabel.setText(this.context.getString(R.string.my_member_ship_day_wait_active));
                    if (this.membership.getPaymentStatus() == PaymentStatus.confirming) {
                        this.statusBackground.setBackgroundColor(ContextCompat.getColor(this.context, R.color.red));
                        this.paymentState = ActionState.Active;
                        if (this.actionable) {
                            this.actionsLayout.setVisibility(8);
                            this.primaryButton.setVisibility(0);
                            // The Active state reuses the primary button, which the details action
                            // also uses, and hides the secondary actions row.
                            this.primaryButton.setText(this.context.getString(R.string.my_member_ship_activate));
                        }
                    } else if (this.membership.getPaymentStatus() == PaymentStatus.waiting) {
                        this.statusBackground.setBackgroundColor(ContextCompat.getColor(this.context, R.color.dark_full2));
                        ArrayList<MembershipPaymentSchedule> paymentSchedule = this.membership.getPaymentSchedule();
                        MembershipPaymentSchedule firstPayment;
                        if (paymentSchedule != null && (firstPayment = CollectionsKt.getOrNull(paymentSchedule, 0)) != null) {
                            payAmount = firstPayment.getAmount();
                        }
                        payAction = true;
                    }
                    break;
                default:
                    // Any status value not listed above hides the status label and icon and picks
                    // no action.
                    statusShown = false;
                    break;
            }
        }
        if (payAction) {
            this.paymentState = ActionState.Pay;
            if (this.actionable) {
                this.primaryButton.setVisibility(8);
                this.actionsLayout.setVisibility(0);
                styleSecondaryButton();
                this.secondaryButton.setText(this.context.getString(R.string.my_member_ship_pay));
                // For Pay, the price written here is the first entry's amount. The guard below
                // writes the same first-entry amount again, so the text does not change.
                this.priceLabel.setText(this.context.getString(R.string.currency_string,
                        payAmount != null ? PriceFormatter.formatPrice(payAmount.floatValue(), this.context, false) : null));
            }
        }
        if (detailsAction) {
            // Details shows only the primary button, with the more-details text, and hides the
            // actions row.
            this.paymentState = ActionState.Details;
            if (this.actionable) {
                this.actionsLayout.setVisibility(8);
                this.primaryButton.setVisibility(0);
                this.primaryButton.setText(this.context.getString(R.string.my_member_ship_more_details));
            }
        }
        if (statusShown) {
            this.statusLabel.setVisibility(0);
            this.statusIcon.setVisibility(0);
        } else {
            this.statusLabel.setVisibility(8);
            this.statusIcon.setVisibility(8);
        }
        this.contractLabel.setText(this.context.getString(R.string.my_member_ship_contract, this.membership.getCode()));
        this.membershipIdLabel.setText(this.membership.getName());
        ArrayList<MembershipPaymentSchedule> schedule = this.membership.getPaymentSchedule();
        MembershipPaymentSchedule firstPayment;
        Float firstAmount;
        String formattedAmount;
        // The amount of the first schedule entry, or null when the schedule, the entry or the
        // amount is missing.
        if (schedule != null && (firstPayment = CollectionsKt.getOrNull(schedule, 0)) != null && (firstAmount = firstPayment.getAmount()) != null) {
            formattedAmount = PriceFormatter.formatPrice(firstAmount, this.context, false);
        } else {
            formattedAmount = null;
        }
        // The next upcoming price written by the Payment and PayNext branches is kept; otherwise
        // the label shows the first schedule entry's amount.
        if (!(this.actionable && (this.paymentState == ActionState.Payment || this.paymentState == ActionState.PayNext))) {
            // With actionable false, this runs for every state, so the price always shows the
            // first entry's amount.
            this.priceLabel.setText(this.context.getString(R.string.currency_string, formattedAmount));
        }
        // Only a membership held for another person shows the client line, filled with the owner's
        // name or null when there is no owner.
        if (membershipCustomerType == Beneficiary.other) {
            this.clientLabel.setVisibility(0);
            GymId owner = this.membership.getOwner();
            this.clientLabel.setText(this.context.getString(R.string.my_member_ship_client, owner != null ? owner.getName() : null));
        } else {
            this.clientLabel.setVisibility(8);
        }
        // Progress is shown only once the membership has started and both dates are known. A start
        // date in the future falls to the else branch.
        if (this.membership.getStartDate() != null && this.membership.getEndDate() != null && this.membership.getStartDate().getMillis() <= Calendar.getInstance().getTimeInMillis()) {
            this.progressLabel.setVisibility(0);
            this.daysLabel.setVisibility(0);
            Integer duration = this.membership.getDuration();
            // A missing duration gives a bar maximum of 0.
            int totalDays = duration != null ? duration : 0;
            Date now = Calendar.getInstance().getTime();
            int daysLeft = (int) ((this.membership.getEndDate().toDate().getTime() - now.getTime()) / 86400000);
            this.progressBar.setMax(totalDays);
            // Counts elapsed days as total minus days left. A duration of 90 with 60 days left
            // gives 30 of 90. After the end date, daysLeft is negative and the value goes past the
            // maximum, which ProgressBar clamps to the maximum.
            this.progressBar.setProgress(totalDays - daysLeft);
            this.daysLabel.setText(String.valueOf(daysLeft));
        } else {
            // Before the start date, the days label shows the full duration and the bar is reset
            // to 0. The bar maximum is not set here.
            this.daysLabel.setText(String.valueOf(this.membership.getDuration() != null ? this.membership.getDuration() : 0));
            this.progressBar.setProgress(0);
        }
        // The secondary button and the click area forward to primaryClickHandler. The primary
        // button, the status label, the name label and the card forward to secondaryClickHandler.
        if (this.actionable) {
            this.secondaryButton.setOnClickListener(new MembershipClickListener(this.primaryClickHandler, 0));
            this.clickArea.setOnClickListener(new MembershipActionClickListener(this.primaryClickHandler, 0));
            this.primaryButton.setOnClickListener(new MembershipClickListener(this.secondaryClickHandler, 1));
            this.statusLabel.setOnClickListener(new MembershipActionClickListener(this.secondaryClickHandler, 1));
            this.membershipIdLabel.setOnClickListener(new MembershipClickListener(this.secondaryClickHandler, 2));
            this.cardView.setOnClickListener(new MembershipActionClickListener(this.secondaryClickHandler, 2));
            return;
        }
        // A card that is not actionable hides both action areas whatever state was chosen, and
        // attaches no listeners.
        this.actionsLayout.setVisibility(8);
        this.primaryButton.setVisibility(8);
    }
}
