/*
 * Reacts to three LiveData streams of the payment screen, with kind choosing the stream and the
 * cast applied to each value. Kind 0 splits the cards of a payment preparation into the bank-card
 * and QR lists that feed the activity's two adapters, kind 1 opens the web payment screen for a
 * payment, and any other kind closes the screen. Null values are ignored in every branch, and the
 * launching and closing branches clear the view model's selection afterwards.
 */
package app.payment;

import android.content.Intent;

import androidx.lifecycle.Observer;

import hammer.system.onsport.screens.payment.PaymentActivity;
import hammer.system.onsport.screens.payment.PaymentWebViewActivity;


import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.model.Payment;
import app.model.PaymentCard;
import app.model.PaymentSystem;
import app.model.PaymentOptions;
import app.model.PaymentPreparation;

import kotlin.jvm.internal.Intrinsics;

import util.PriceFormatter;
import kotlin.collections.CollectionsKt;

public final class PaymentObserver implements Observer {

    public final int kind;

    public final PaymentActivity activity;

    public PaymentObserver(PaymentActivity paymentActivity, int kind) {
        this.kind = kind;
        this.activity = paymentActivity;
    }

    @Override
    public final void onChanged(Object object) {
        int defaultCode;
        switch (this.kind) {
            case 0:
                PaymentPreparation preparation = (PaymentPreparation) object;
                defaultCode = PaymentActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // A null preparation leaves both adapters with their current items.
                if (preparation != null) {
                    Iterable paymentOptions;
                    paymentOptions = preparation.getPaymentOptions();
                    ArrayList cardLists = new ArrayList();
                    for (Object element : paymentOptions) {
                        PaymentOptions options = (PaymentOptions) element;
                        // Options without a card list are skipped, so flattening only sees real
                        // lists; the flattened list keeps option order, then card order within
                        // each option.
                        List cards = options.getCards();
                        if (cards != null) {
                            cardLists.add(cards);
                        }
                    }
                    ArrayList flatList = (ArrayList) CollectionsKt.flatten(cardLists);
                    Iterable allCards = flatList;
                    Collection bankCardMatches = new ArrayList();
                    for (Object element : allCards) {
                        PaymentCard card = (PaymentCard) element;

                        // Any type other than PaymentSystem.qr counts as a bank card, and the QR
                        // filter below uses the exact opposite test, so every card lands in
                        // exactly one of the two lists. For example cards [c1 qr, c2 non-qr, c3
                        // non-qr] give bank cards [c2, c3] and QR cards [c1].
                        boolean isBankCard = card.getType() != PaymentSystem.qr;
                        if (isBankCard) {
                            bankCardMatches.add(element);
                        }
                    }
                    ArrayList bankCards = new ArrayList(bankCardMatches);
                    Iterable allCards2 = flatList;
                    Collection sbpMatches = new ArrayList();
                    for (Object element : allCards2) {
                        PaymentCard card = (PaymentCard) element;

                        boolean isSbp = card.getType() == PaymentSystem.qr;
                        if (isSbp) {
                            sbpMatches.add(element);
                        }
                    }
                    ArrayList sbpCards = new ArrayList(sbpMatches);
                    this.activity.bankCardsAdapter.setItems(bankCards);
                    this.activity.sbpAdapter.setItems(sbpCards);
                }
                break;

            case 1:
                Payment payment = (Payment) object;
                defaultCode = PaymentActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                if (payment != null) {
                    Intent intent = new Intent(this.activity, PaymentWebViewActivity.class);
                    // The payment is serialised to JSON by PriceFormatter.toJson and passed as the
                    // paymentObject extra; the outcome returns to the activity under
                    // REQUEST_PAYMENT_STATUS.
                    intent.putExtra("paymentObject", PriceFormatter.toJson(payment));
                    PaymentActivity paymentActivity = this.activity;
                    paymentActivity.startActivityForResult(intent, paymentActivity.REQUEST_PAYMENT_STATUS);
                    PaymentViewModel paymentViewModel = this.activity.viewModel;
                    if (paymentViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    paymentViewModel.clearSelection();
                }
                break;

            default:
                Boolean success = (Boolean) object;
                defaultCode = PaymentActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Any non-null value, FALSE as well as TRUE, finishes the activity; only null is
                // ignored.
                if (success != null) {
                    this.activity.finish();
                    // Clearing the selection still runs after finish(), since finish only
                    // schedules the activity's teardown.
                    PaymentViewModel paymentViewModel2 = this.activity.viewModel;
                    if (paymentViewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    paymentViewModel2.clearSelection();
                }
        }
    }
}
