/*
 * Handles the responses of three payment requests, with kind choosing which: two of them deliver a
 * Payment that is stored into selectedCardAlt or selectedCard, and the third delivers a
 * PaymentPreparation that is unpacked into most of PaymentViewModel's LiveData. Every branch first
 * clears isLoading. The preparation branch picks the largest account and bonus deposits of the
 * personal option, derives flags for bonus, account and amount-range presence, preselects the
 * first card, publishes the preparation and, when some option offers a bank loan, submits the
 * payment at once.
 */
package app.payment;

import androidx.lifecycle.MutableLiveData;


import com.android.volley.Response;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.model.BalanceType;
import app.model.Payment;
import app.model.PaymentCard;
import app.model.PaymentDeposit;
import app.model.PaymentOptions;
import app.model.PaymentPreparation;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class PaymentPreparationCallback implements Response.Listener {

    public final int kind;

    public final PaymentViewModel viewModel;

    public PaymentPreparationCallback(PaymentViewModel paymentViewModel, int kind) {
        this.kind = kind;
        this.viewModel = paymentViewModel;
    }

    @Override
    public final void onResponse(Object object) {
        // The cast in each branch depends on kind, so a listener built with the wrong kind for its
        // request fails with a ClassCastException.
        switch (this.kind) {
            case 0:

                // Kind 0 and kind 1 differ only in the target: the payment goes to selectedCardAlt
                // here and to selectedCard below, after loading is switched off.
                Payment payment = (Payment) object;
                Intrinsics.checkNotNullParameter(this.viewModel, "this$0");
                this.viewModel.isLoading.set(false);
                this.viewModel.selectedCardAlt.setValue(payment);
                break;


            case 1:
                Payment payment2 = (Payment) object;
                Intrinsics.checkNotNullParameter(this.viewModel, "this$0");
                this.viewModel.isLoading.set(false);
                this.viewModel.selectedCard.setValue(payment2);
                break;

            default:
                PaymentPreparation paymentPreparation = (PaymentPreparation) object;
                Intrinsics.checkNotNullParameter(this.viewModel, "this$0");
                // isLoading is cleared before the null check on the next line, so a null
                // preparation still ends the loading state before that check throws.
                this.viewModel.isLoading.set(false);
                Intrinsics.checkNotNullExpressionValue(paymentPreparation, "paymentPreparation");
                boolean hasBankLoan = false;
                // Finds the first option whose personal flag is Boolean.TRUE; options with a null
                // or false flag are passed over, and if none matches obj is reset to null so
                // myOptions ends up null.
                Iterator optionIterator = paymentPreparation.getPaymentOptions().iterator();
                Object obj = null;
                while (true) {
                    if (!optionIterator.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = optionIterator.next();
                    PaymentOptions option = (PaymentOptions) obj;
                    if (Intrinsics.areEqual(option.getPersonal(), Boolean.TRUE)) {
                        break;
                    }
                }
                PaymentOptions myOptions = (PaymentOptions) obj;
                MutableLiveData<PaymentDeposit> accountDepositData = this.viewModel.selectedCardSlot;
                Iterable accountSource;
                PaymentDeposit bestAccount;
                // No personal option, or a personal option with a null deposit list, sets
                // selectedCardSlot to null; so does a list with no account deposits.
                if (myOptions != null && (accountSource = myOptions.getDeposits()) != null) {
                    Collection accountDeposits = new ArrayList();
                    for (Object element : accountSource) {
                        PaymentDeposit deposit = (PaymentDeposit) element;
                        // Only deposits typed BalanceType.account qualify here; bonus deposits are
                        // picked in the second pass below.
                        boolean isAccount = deposit.getType() == BalanceType.account;
                        if (isAccount) {
                            accountDeposits.add(element);
                        }
                    }
                    // Deposit with the largest amount, the first one on ties
                    Iterator depositIterator = accountDeposits.iterator();
                    Object best;
                    if (!depositIterator.hasNext()) {
                        best = null;
                    } else {
                        best = depositIterator.next();
                        if (depositIterator.hasNext()) {
                            // Strict comparison keeps the earlier deposit when balances are equal:
                            // for balances 100, 250, 250 the second deposit wins and maxAmount
                            // ends at 250. Float.compare ranks NaN above every number, so a NaN
                            // balance would be picked.
                            float maxAmount = ((PaymentDeposit) best).getBalance();
                            do {
                                Object next = depositIterator.next();
                                float amount = ((PaymentDeposit) next).getBalance();
                                if (Float.compare(maxAmount, amount) < 0) {
                                    best = next;
                                    maxAmount = amount;
                                }
                            } while (depositIterator.hasNext());
                        }
                    }
                    bestAccount = (PaymentDeposit) best;
                } else {
                    bestAccount = null;
                }
                accountDepositData.setValue(bestAccount);
                // The same selection runs over bonus deposits of the same personal option and
                // fills selectedOption; the two picks are independent, so one can be null while
                // the other is set.
                MutableLiveData<PaymentDeposit> bonusDepositData = this.viewModel.selectedOption;
                Iterable bonusSource;
                PaymentDeposit bestBonus;
                if (myOptions != null && (bonusSource = myOptions.getDeposits()) != null) {
                    Collection bonusDeposits = new ArrayList();
                    for (Object element : bonusSource) {
                        PaymentDeposit deposit = (PaymentDeposit) element;
                        boolean isBonus = deposit.getType() == BalanceType.bonus;
                        if (isBonus) {
                            bonusDeposits.add(element);
                        }
                    }
                    // Deposit with the largest amount, the first one on ties
                    Iterator depositIterator = bonusDeposits.iterator();
                    Object best;
                    if (!depositIterator.hasNext()) {
                        best = null;
                    } else {
                        best = depositIterator.next();
                        if (depositIterator.hasNext()) {
                            float maxAmount = ((PaymentDeposit) best).getBalance();
                            do {
                                Object next = depositIterator.next();
                                float amount = ((PaymentDeposit) next).getBalance();
                                if (Float.compare(maxAmount, amount) < 0) {
                                    best = next;
                                    maxAmount = amount;
                                }
                            } while (depositIterator.hasNext());
                        }
                    }
                    bestBonus = (PaymentDeposit) best;
                } else {
                    bestBonus = null;
                }
                bonusDepositData.setValue(bestBonus);
                MutableLiveData<Boolean> hasBonusData = this.viewModel.isSuccess;
                // Unlike the picks above, this flag looks at every option, not only the personal
                // one: it becomes true as soon as any option's deposit list contains a bonus
                // deposit, and the loops stop at that first hit.
                Collection bonusOptions = paymentPreparation.getPaymentOptions();
                boolean hasBonus = false;
                if (!(bonusOptions instanceof Collection) || !bonusOptions.isEmpty()) {
                    for (Object element : bonusOptions) {
                        PaymentOptions option = (PaymentOptions) element;
                        // Each option's deposits are wrapped in a one-element list, or an empty
                        // list when absent, so an option without deposits contributes nothing to
                        // the search.
                        List depositLists = option.getDeposits() != null ? CollectionsKt.listOf(option.getDeposits()) : CollectionsKt.emptyList();
                        boolean optionHasBonus = false;
                        if (!depositLists.isEmpty()) {
                            Iterator listIterator = depositLists.iterator();
                            while (true) {
                                if (!listIterator.hasNext()) {
                                    break;
                                }
                                ArrayList depositList = (ArrayList) listIterator.next();
                                Collection group = depositList;
                                boolean groupHasBonus = false;
                                if (!(group instanceof Collection) || !group.isEmpty()) {
                                    Iterator depositIterator = group.iterator();
                                    while (true) {
                                        if (!depositIterator.hasNext()) {
                                            break;
                                        }
                                        PaymentDeposit deposit = (PaymentDeposit) depositIterator.next();
                                        boolean isBonus = deposit.getType() == BalanceType.bonus;
                                        if (isBonus) {
                                            groupHasBonus = true;
                                            break;
                                        }
                                    }
                                }
                                if (groupHasBonus) {
                                    optionHasBonus = true;
                                    break;
                                }
                            }
                        }
                        if (optionHasBonus) {
                            hasBonus = true;
                            break;
                        }
                    }
                }
                hasBonusData.setValue(Boolean.valueOf(hasBonus));
                MutableLiveData<Boolean> hasAccountData = this.viewModel.isProcessing;
                // The account flag mirrors the bonus flag above with BalanceType.account, again
                // across all options; for options [personal with one account deposit, other with
                // none] it comes out true, while an empty option list leaves it false.
                Collection accountOptions = paymentPreparation.getPaymentOptions();
                boolean hasAccount = false;
                if (!(accountOptions instanceof Collection) || !accountOptions.isEmpty()) {
                    for (Object element : accountOptions) {
                        PaymentOptions option = (PaymentOptions) element;
                        List depositLists = option.getDeposits() != null ? CollectionsKt.listOf(option.getDeposits()) : CollectionsKt.emptyList();
                        boolean optionHasAccount = false;
                        if (!depositLists.isEmpty()) {
                            Iterator listIterator = depositLists.iterator();
                            while (true) {
                                if (!listIterator.hasNext()) {
                                    break;
                                }
                                ArrayList depositList = (ArrayList) listIterator.next();
                                Collection group = depositList;
                                boolean groupHasAccount = false;
                                if (!(group instanceof Collection) || !group.isEmpty()) {
                                    Iterator depositIterator = group.iterator();
                                    while (true) {
                                        if (!depositIterator.hasNext()) {
                                            break;
                                        }
                                        PaymentDeposit deposit = (PaymentDeposit) depositIterator.next();
                                        boolean isAccount = deposit.getType() == BalanceType.account;
                                        if (isAccount) {
                                            groupHasAccount = true;
                                            break;
                                        }
                                    }
                                }
                                if (groupHasAccount) {
                                    optionHasAccount = true;
                                    break;
                                }
                            }
                        }
                        if (optionHasAccount) {
                            hasAccount = true;
                            break;
                        }
                    }
                }
                hasAccountData.setValue(Boolean.valueOf(hasAccount));
                MutableLiveData<Boolean> errorData = this.viewModel.isError;
                boolean amountDiffers;
                // isError receives whether the amount range is open: equal ends, including both
                // null, give false, and a missing range gives false as well. For min 500 and max
                // 1000 it is true; for min 500 and max 500 it is false.
                if (paymentPreparation.getAmountRange() != null) {
                    amountDiffers = !Intrinsics.areEqual(paymentPreparation.getAmountRange().getMax(), paymentPreparation.getAmountRange().getMin());
                } else {
                    amountDiffers = false;
                }
                errorData.setValue(Boolean.valueOf(amountDiffers));
                // The balance is copied only while accountEnabled is set and accountDepositData
                // holds a non-null deposit. Otherwise accountAmount keeps its previous value.
                if (this.viewModel.accountEnabled.get()) {
                    PaymentDeposit value = accountDepositData.getValue();
                    if (value != null) {
                        this.viewModel.accountAmount.setValue(value.getBalance());
                    }
                }
                // Only the first option's first card is preselected; if the option list or its
                // card list is empty or null, no card is marked and updatePriceText is not called.
                // Other cards keep whatever isSelected value they arrived with.
                PaymentOptions defaultMethod = CollectionsKt.firstOrNull(paymentPreparation.getPaymentOptions());
                if (defaultMethod != null) {
                    List<PaymentCard> cards = defaultMethod.getCards();
                    if (cards != null) {
                        PaymentCard card = CollectionsKt.firstOrNull(cards);
                        if (card != null) {
                            card.isSelected = true;
                            this.viewModel.updatePriceText(card);
                        }
                    }
                }
                // The card is flagged before the preparation is published, and setValue notifies
                // active observers synchronously, so they already see the preselected card;
                // updateRemaining runs after the new preparation is stored.
                this.viewModel.preparation.setValue(paymentPreparation);
                this.viewModel.updateRemaining();
                // The first option with a non-null bank loan triggers submitPayment and enables
                // the button; without one, neither happens and the button state is left as it was.
                Iterable searchOptions = paymentPreparation.getPaymentOptions();
                Object paymentCollected = null;
                for (Object element : searchOptions) {
                    PaymentOptions option = (PaymentOptions) element;
                    hasBankLoan = option.getBankLoan() != null;
                    if (hasBankLoan) {
                        paymentCollected = element;
                        break;
                    }
                }
                PaymentOptions isPaymentCollected = (PaymentOptions) paymentCollected;
                if (isPaymentCollected != null) {
                    // submitPayment is called before isButtonEnabled is set, so the button becomes
                    // enabled only after the submission call has returned.
                    this.viewModel.submitPayment();
                    this.viewModel.isButtonEnabled.setValue(Boolean.TRUE);
                }
        }
    }
}
