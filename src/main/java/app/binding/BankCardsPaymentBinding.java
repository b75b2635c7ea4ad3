/*
 * Binds a PaymentViewModel to a payment screen: two SwitchCard amount cards (notifySwitch and
 * bonusCard), an action button, a content layout, a scroll view, a progress bar and amount labels.
 * l() takes a field index and change type, and its handlers record changes as bits in mDirtyFlags,
 * where field index n sets bit 1<<n. setModel sets 0x4000, and the constructor and invalidateAll
 * set 0x8000. g() takes and clears those bits under the lock, reads only the model values whose
 * masks match, derives texts and visibilities, and writes only the matching views. Text typed into
 * either card flows back through mFirstFieldWatcher or mSecondFieldWatcher into accountAmount or
 * bonusAmount, and the action button's clicks end in onItemClick, which calls submitPayment.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.nfg.fizkult.R;

import adapters.BindingAdapters;
import app.listeners.PositionClickListener;
import util.PriceFormatter;
import app.solnevik.CardItemLayout;
import app.model.PaymentAmountRange;
import app.model.PaymentCard;
import app.model.PaymentDeposit;
import app.model.PaymentPreparation;
import app.payment.PaymentViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import watchers.TextWatcherAdapter;

import hammer.system.onsport.widgets.SwitchCard;

/**
 * Implements PositionClickCallback so that mCallback3, built with this binding and id 1, can
 * deliver action-button clicks to onItemClick.
 */
public final class BankCardsPaymentBinding extends SettingsBinding implements PositionClickListener.PositionClickCallback {
    /**
     * Maps the ids of layout views that carry no binding expression to their slots in the 22-entry
     * array the constructor unpacks; slots 0 to 10 belong to the bound views cast in the private
     * constructor.
     */
    public static final SparseIntArray sViewIds;
    /**
     * Progress bar from slot 2; g() shows it only while loading is true and refreshing is false.
     */
    public final ProgressBar mboundView1;
    /**
     * Built with this callback and id 1, and attached to actionButton in the pass that handles bit
     * 0x8000.
     */
    public final PositionClickListener mCallback3;
    /**
     * Reads the value typed into notifySwitch's write-off field and stores it in the model's
     * accountAmount; it does nothing while no model is set or accountAmount is null. A change at
     * field index 10 sets bit 0x400, and g() then writes accountAmount back into the same card,
     * closing the round trip.
     */
    public final InverseBindingListener mFirstFieldWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            Float tempFirstFieldValue = BindingAdapters.getWriteOffValue(BankCardsPaymentBinding.this.notifySwitch);
            PaymentViewModel viewModel = BankCardsPaymentBinding.this.model;
            boolean viewAlive = (viewModel != null) ? true : false;
            if (viewAlive) {
                MutableLiveData<Float> liveData = viewModel.accountAmount;
                boolean hasLiveData = (liveData == null) ? false : true;
                if (hasLiveData) {
                    liveData.setValue(tempFirstFieldValue);
                }
            }
        }
    };
    /**
     * Pending-rebind bits: bits 0 to 12 mark which observed model field changed, 0x4000 a new
     * model and 0x8000 a full rebind; higher bits are scratch, set only on the local copy inside
     * g(). The constructor replaces the all-ones initializer with 0x8000.
     */
    public long mDirtyFlags = -1L;
    /**
     * Mirror of mFirstFieldWatcher for bonusCard: copies its write-off value into the model's
     * bonusAmount, whose changes (field index 4, bit 0x10) g() writes back into bonusCard.
     */
    public final InverseBindingListener mSecondFieldWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            Float tempSecondFieldValue = BindingAdapters.getWriteOffValue(BankCardsPaymentBinding.this.bonusCard);
            PaymentViewModel viewModel = BankCardsPaymentBinding.this.model;
            boolean viewAlive = (viewModel != null) ? true : false;
            if (viewAlive) {
                MutableLiveData<Float> liveData = viewModel.bonusAmount;
                boolean hasLiveData = (liveData == null) ? false : true;
                if (hasLiveData) {
                    liveData.setValue(tempSecondFieldValue);
                }
            }
        }
    };

    static {
        // Slots 11 and 12 hold included layouts that the constructor wraps with
        // CardItemLayout.bind; the remaining mapped slots are plain views with no expressions.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIds = sparseIntArray;
        sparseIntArray.put(R.id.addFps, 11);
        sViewIds.put(R.id.addBankCard, 12);
        sViewIds.put(R.id.container, 13);
        sViewIds.put(R.id.toolbar, 14);
        sViewIds.put(R.id.tvTitle, 15);
        sViewIds.put(R.id.ivBack, 16);
        sViewIds.put(R.id.textView6, 17);
        sViewIds.put(R.id.tvBankCards, 18);
        sViewIds.put(R.id.rvFpsBanks, 19);
        sViewIds.put(R.id.rvBankCards, 20);
        sViewIds.put(R.id.textView4, 21);
    }

    public BankCardsPaymentBinding(DataBindingComponent bindingComponent, View view) {
        // Collects the root's 22 views into an array, with sViewIds supplying the slots of views
        // found by id, and hands it to the private constructor.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 22, null, sViewIds));
    }

    /**
     * Unpacks the view array into the superclass fields by fixed slot; an absent include in slot
     * 11 or 12 becomes null instead of failing the bind. Slot 0 is the root ConstraintLayout and
     * slot 7 an unnamed LinearLayout, which only get their tags cleared.
     */
    private BankCardsPaymentBinding(DataBindingComponent bindingComponent, View view, Object[] mapBindings) {
        super(bindingComponent, view,
                mapBindings[12] != null ? CardItemLayout.bind((View) mapBindings[12]) : null,
                mapBindings[11] != null ? CardItemLayout.bind((View) mapBindings[11]) : null,
                (MaterialButton) mapBindings[9], (ConstraintLayout) mapBindings[8], (TextView) mapBindings[1], (ImageView) mapBindings[16], (TextView) mapBindings[4], (RecyclerView) mapBindings[20], (RecyclerView) mapBindings[19], (NestedScrollView) mapBindings[3], (SwitchCard) mapBindings[5], (SwitchCard) mapBindings[6], (TextView) mapBindings[10]);
        // Each bound view's tag is cleared once it has been located, and the root then stores this
        // binding under R.id.dataBinding so code holding the view can find it.
        this.actionButton.setTag((Object) null);
        this.contentLayout.setTag((Object) null);
        this.statusText.setTag((Object) null);
        ((ConstraintLayout) mapBindings[0]).setTag((Object) null);
        ProgressBar progressBar = (ProgressBar) mapBindings[2];
        this.mboundView1 = progressBar;
        progressBar.setTag((Object) null);
        ((LinearLayout) mapBindings[7]).setTag((Object) null);
        this.labelText.setTag((Object) null);
        this.scrollView.setTag((Object) null);
        this.notifySwitch.setTag((Object) null);
        this.bonusCard.setTag((Object) null);
        this.footerText.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);

        // Must exist before the first g() pass, which attaches it to actionButton when bit 0x8000
        // is set.
        this.mCallback3 = new PositionClickListener(this, 1);
        // The first pass starts from 0x8000 alone; 0x8000 sits in every view-update mask g()
        // tests, so every view is written on that pass.
        synchronized (this) {
            this.mDirtyFlags = 32768L;
        }
        n();
    }

    /**
     * Runs one rebind pass: snapshots and clears mDirtyFlags, then, for each mask that intersects
     * the snapshot, reads the matching model value, derives texts and visibilities, and finally
     * updates only the views whose masks intersect. With no model set, every model read yields
     * null, false or 0.
     */
    @Override
    public final void g() {
        long dirtyFlags;
        // The lock is held only for the swap; bits that change handlers set while this pass runs
        // stay pending for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        PaymentViewModel viewModel = this.model;

        // Bits above 0xffff record which side of each condition was taken in this pass.
        boolean success;
        String amountText;
        int refreshVisibility;
        int processingVisibility;
        String selectedSlotText;
        boolean accountSelected;
        PaymentDeposit selectedSlot;
        boolean refreshing;
        boolean notLoading;
        ObservableBoolean loadingIndicator;
        boolean bonusSelected;
        boolean loading;
        String depositBalanceText;
        String bonusesRangeText;
        MutableLiveData<Float> bonusAmountLiveData;
        int successVisibility;
        Float bonusAmount;
        MutableLiveData<PaymentDeposit> selectedSlotLiveData;
        MutableLiveData<Float> accountAmountLiveData;
        Float accountAmount;
        // 0xdfff covers field bits 0 to 12 plus 0x4000 and 0x8000; bit 0x2000 is left out, and
        // nothing in this class sets it.
        if ((dirtyFlags & 0xdfffL) != 0L) {
            // 0xc805 is also the scrollView mask, whose visibility depends on isLoading (bit 0),
            // refreshing (bit 2) and isButtonEnabled (bit 11), so a change to any of them forces
            // isLoading to be read.
            long loadingFlags = dirtyFlags & 0xc805L;
            if (loadingFlags != 0L) {
                // The field index passed to y() and x() matches the case in l() whose handler sets
                // bit 1<<index; index 0 here pairs with bit 0x1.
                loadingIndicator = viewModel != null ? viewModel.isLoading : null;
                y(0, loadingIndicator);
                loading = loadingIndicator != null ? loadingIndicator.get() : false;
                if (loadingFlags != 0L) {
                    dirtyFlags |= loading ? 0x8000000L : 0x4000000L;
                }
                long notLoadingFlags = dirtyFlags & 0xc005L;
                if (notLoadingFlags != 0L) {
                    notLoading = !loading;
                    if (notLoadingFlags != 0L) {
                        dirtyFlags |= notLoading ? 2199023255552L : 1099511627776L;
                    }
                } else {
                    notLoading = false;
                }
            } else {
                loadingIndicator = null;
                loading = false;
                notLoading = false;
            }

            if ((dirtyFlags & 0xc002L) != 0L) {
                // With no selected option, max, min and balance all stay 0 and are still
                // formatted, so the range and balance texts show zero amounts.
                MutableLiveData<PaymentDeposit> depositLiveData = viewModel != null ? viewModel.selectedOption : null;
                x(1, depositLiveData);
                PaymentDeposit deposit = depositLiveData != null ? depositLiveData.getValue() : null;

                float balance = 0.0f;
                float maxAmount = 0.0f;
                float minAmount = 0.0f;
                if (deposit != null) {
                    maxAmount = deposit.getMax();
                    minAmount = deposit.getMin();
                    balance = deposit.getBalance();
                }

                String formattedMaxAmount = PriceFormatter.formatPrice(maxAmount, getRoot().getContext(), false);
                String formattedMinAmount = PriceFormatter.formatPrice(minAmount, getRoot().getContext(), false);
                depositBalanceText = PriceFormatter.formatPrice(balance, getRoot().getContext(), true);
                // The range row text comes from bonusCard's resources, with the formatted minimum
                // as the first format argument and the maximum as the second.
                bonusesRangeText = this.bonusCard.getResources().getString(R.string.payment_partial_pay_row_description, formattedMinAmount, formattedMaxAmount);
            } else {
                bonusesRangeText = null;
                depositBalanceText = null;
            }

            // 0xcc75 is the contentLayout mask: its visibility depends on isLoading, refreshing,
            // bonusAmount, selectedMethod, selectedCardSlot, accountAmount and isButtonEnabled
            // (bits 0, 2, 4, 5, 6, 10, 11), so any of them forces refreshing to be read.
            long refreshFlags = dirtyFlags & 0xcc75L;
            if (refreshFlags != 0L) {
                ObservableBoolean refreshIndicator = viewModel != null ? viewModel.refreshing : null;
                y(2, refreshIndicator);
                refreshing = refreshIndicator != null ? refreshIndicator.get() : false;
                if (refreshFlags != 0L) {
                    // The not-refreshing bit 0x1000000000 tells later code that loading still has
                    // to be known for the busy checks.
                    dirtyFlags |= refreshing ? 0x2000000000L : 0x1000000000L;
                }
                if ((dirtyFlags & 0xc004L) != 0L) {
                    dirtyFlags |= refreshing ? 8796093022208L : 4398046511104L;
                }
                // statusText is VISIBLE (0) only while refreshing and GONE (8) otherwise; for
                // example, refreshing=false gives 8.
                refreshVisibility = (dirtyFlags & 0xc004L) != 0L && !refreshing ? 8 : 0;
            } else {
                refreshVisibility = 0;
                refreshing = false;
            }

            if ((dirtyFlags & 0xc008L) != 0L) {
                MutableLiveData<PaymentPreparation> preparationLiveData = viewModel != null ? viewModel.preparation : null;
                x(3, preparationLiveData);
                PaymentPreparation preparation = preparationLiveData != null ? preparationLiveData.getValue() : null;
                Float paymentAmount = preparation != null ? preparation.getPaymentAmount() : null;
                // A missing preparation or payment amount unboxes to 0 through safeUnbox, so both
                // amount labels show a formatted zero.
                amountText = PriceFormatter.formatPrice(safeUnbox(paymentAmount), getRoot().getContext(), true);
            } else {
                amountText = null;
            }

            if ((dirtyFlags & 0xc010L) != 0L) {
                bonusAmountLiveData = viewModel != null ? viewModel.bonusAmount : null;
                x(4, bonusAmountLiveData);
                bonusAmount = bonusAmountLiveData != null ? bonusAmountLiveData.getValue() : null;
            } else {
                bonusAmount = null;
                bonusAmountLiveData = null;
            }

            if ((dirtyFlags & 0xc040L) != 0L) {
                selectedSlotLiveData = viewModel != null ? viewModel.selectedCardSlot : null;
                x(6, selectedSlotLiveData);
                selectedSlot = selectedSlotLiveData != null ? selectedSlotLiveData.getValue() : null;
                // notifySwitch's description is the selected slot's balance, 0 when no slot is
                // selected; the same slot's min and max bound accountAmount further down.
                float selectionAmount = selectedSlot != null ? selectedSlot.getBalance() : 0.0f;
                selectedSlotText = PriceFormatter.formatPrice(selectionAmount, getRoot().getContext(), true);
            } else {
                selectedSlotLiveData = null;
                selectedSlotText = null;
                selectedSlot = null;
            }

            if ((dirtyFlags & 0xc080L) != 0L) {
                ObservableBoolean accountIndicator = viewModel != null ? viewModel.accountEnabled : null;
                y(7, accountIndicator);
                accountSelected = accountIndicator != null ? accountIndicator.get() : false;
            } else {
                accountSelected = false;
            }

            long processingFlags = dirtyFlags & 0xc100L;
            if (processingFlags != 0L) {
                MutableLiveData<Boolean> processingLiveData = viewModel != null ? viewModel.isProcessing : null;
                x(8, processingLiveData);
                // isProcessing true shows notifySwitch (0); false or null hides it (8).
                boolean processingActive = safeUnbox(processingLiveData != null ? processingLiveData.getValue() : null);
                if (processingFlags != 0L) {
                    dirtyFlags |= processingActive ? 2147483648L : 1073741824L;
                }
                processingVisibility = processingActive ? 0 : 8;
            } else {
                processingVisibility = 0;
            }

            if ((dirtyFlags & 0xc200L) != 0L) {
                ObservableBoolean bonusIndicator = viewModel != null ? viewModel.bonusEnabled : null;
                y(9, bonusIndicator);
                bonusSelected = bonusIndicator != null ? bonusIndicator.get() : false;
            } else {
                bonusSelected = false;
            }

            if ((dirtyFlags & 0xc400L) != 0L) {
                accountAmountLiveData = viewModel != null ? viewModel.accountAmount : null;
                x(10, accountAmountLiveData);
                accountAmount = accountAmountLiveData != null ? accountAmountLiveData.getValue() : null;
            } else {
                accountAmount = null;
                accountAmountLiveData = null;
            }

            // isSuccess drives both bonusCard's visibility and notifySwitch's bottom separator;
            // 0xd000 is bit 0x1000 plus the model and full-rebind bits.
            long successFlags = dirtyFlags & 0xd000L;
            if (successFlags != 0L) {
                MutableLiveData<Boolean> successLiveData = viewModel != null ? viewModel.isSuccess : null;
                x(12, successLiveData);
                success = safeUnbox(successLiveData != null ? successLiveData.getValue() : null);
                if (successFlags != 0L) {
                    dirtyFlags |= success ? 8388608L : 4194304L;
                }
                successVisibility = success ? 0 : 8;
            } else {
                successVisibility = 0;
                success = false;
            }
        } else {
            // With none of the field, model or full-rebind bits set, every derived value takes its
            // default and the view masks below do not match.
            depositBalanceText = null;
            processingVisibility = 0;
            accountSelected = false;
            success = false;
            bonusSelected = false;
            successVisibility = 0;
            selectedSlotText = null;
            amountText = null;
            loading = false;
            bonusesRangeText = null;
            refreshVisibility = 0;
            accountAmountLiveData = null;
            accountAmount = null;
            bonusAmount = null;
            refreshing = false;
            selectedSlotLiveData = null;
            loadingIndicator = null;
            bonusAmountLiveData = null;
            notLoading = false;
            selectedSlot = null;
        }

        // progressHidden is !loading || refreshing. Example: loading=true and refreshing=false
        // give 0 (VISIBLE); loading=true and refreshing=true give 8.
        long progressFlags = dirtyFlags & 0xc005L;
        int progressVisibility;
        if (progressFlags != 0L) {
            boolean progressHidden = notLoading ? true : refreshing;
            if (progressFlags != 0L) {
                dirtyFlags |= progressHidden ? 536870912L : 268435456L;
            }
            progressVisibility = progressHidden ? 8 : 0;
        } else {
            progressVisibility = 0;
        }

        // When only fields outside 0xc805 changed, such as accountAmount (bit 0x400), isLoading
        // was not read above. contentBusy needs loading only when refreshing is false, so it is
        // read here under the not-refreshing bit.
        if ((dirtyFlags & 0x1000000000L) != 0L) {
            if (viewModel != null) {
                loadingIndicator = viewModel.isLoading;
            }
            y(0, loadingIndicator);
            if (loadingIndicator != null) {
                loading = loadingIndicator.get();
            }
            if ((dirtyFlags & 0xc805L) != 0L) {
                dirtyFlags |= loading ? 134217728L : 67108864L;
            }
        }

        long contentBusyFlags = dirtyFlags & 0xcc75L;
        boolean contentBusy;
        if (contentBusyFlags != 0L) {
            // contentBusy is refreshing || loading; its false branch (bit 0x40000) is the cue to
            // read isButtonEnabled next.
            contentBusy = refreshing ? true : loading;
            if (contentBusyFlags != 0L) {
                dirtyFlags |= contentBusy ? 0x80000L : 0x40000L;
            }
        } else {
            contentBusy = false;
        }

        long scrollBusyFlags = dirtyFlags & 0xc805L;
        boolean scrollBusy;
        if (scrollBusyFlags != 0L) {
            // scrollBusy is the same condition tested in the other order; its false branch (bit
            // 0x100000000) also leads to reading isButtonEnabled.
            scrollBusy = loading ? true : refreshing;
            if (scrollBusyFlags != 0L) {
                dirtyFlags |= scrollBusy ? 8589934592L : 4294967296L;
            }
        } else {
            scrollBusy = false;
        }

        MutableLiveData<Boolean> buttonEnabledLiveData;
        Boolean buttonEnabledValue;
        boolean buttonEnabled;
        // isButtonEnabled is needed only when not busy, because amountCheckSkipped short-circuits
        // on contentBusy.
        if ((dirtyFlags & 0x40000L) != 0L) {
            buttonEnabledLiveData = viewModel != null ? viewModel.isButtonEnabled : null;
            x(11, buttonEnabledLiveData);
            buttonEnabledValue = buttonEnabledLiveData != null ? buttonEnabledLiveData.getValue() : null;
            buttonEnabled = safeUnbox(buttonEnabledValue);
        } else {
            buttonEnabledLiveData = null;
            buttonEnabledValue = null;
            buttonEnabled = false;
        }

        long amountCheckFlags = dirtyFlags & 0xcc75L;
        boolean amountCheckSkipped;
        if (amountCheckFlags != 0L) {
            // When the screen is busy or the button is enabled, the amount checks are skipped and
            // the content ends up hidden; the false branch (bit 0x4000000000) opens the
            // selectedMethod and amount checks.
            amountCheckSkipped = contentBusy ? true : buttonEnabled;
            if (amountCheckFlags != 0L) {
                dirtyFlags |= amountCheckSkipped ? 0x8000000000L : 0x4000000000L;
            }
        } else {
            amountCheckSkipped = false;
        }

        boolean noMethodSelected;
        // Entered when either consumer is still undecided: the amount checks (bit 0x4000000000) or
        // scroll visibility (bit 0x100000000), which reads isButtonEnabled again in case the
        // content path did not.
        if ((dirtyFlags & 0x4100000000L) != 0L) {
            long methodFlags = dirtyFlags & 0x4000000000L;
            if (methodFlags != 0L) {
                MutableLiveData<PaymentCard> selectedMethodLiveData = viewModel != null ? viewModel.selectedMethod : null;
                x(5, selectedMethodLiveData);
                // noMethodSelected is true when selectedMethod holds null; its true branch (bit
                // 0x2000000) leads to reading accountAmount.
                noMethodSelected = (selectedMethodLiveData != null ? selectedMethodLiveData.getValue() : null) == null;
                if (methodFlags != 0L) {
                    dirtyFlags |= noMethodSelected ? 33554432L : 16777216L;
                }
            } else {
                noMethodSelected = false;
            }
            if ((dirtyFlags & 0x100000000L) != 0L) {
                if (viewModel != null) {
                    buttonEnabledLiveData = viewModel.isButtonEnabled;
                }
                x(11, buttonEnabledLiveData);
                if (buttonEnabledLiveData != null) {
                    buttonEnabledValue = buttonEnabledLiveData.getValue();
                }
                buttonEnabled = safeUnbox(buttonEnabledValue);
            }
        } else {
            noMethodSelected = false;
        }

        long scrollFlags = dirtyFlags & 0xc805L;
        int scrollVisibility;
        if (scrollFlags != 0L) {
            // scrollView is hidden while loading, while refreshing, or with the button enabled;
            // for example, loading=false, refreshing=false and buttonEnabled=true give 8.
            boolean scrollHidden = scrollBusy ? true : buttonEnabled;
            if (scrollFlags != 0L) {
                dirtyFlags |= scrollHidden ? 140737488355328L : 70368744177664L;
            }
            scrollVisibility = scrollHidden ? 8 : 0;
        } else {
            scrollVisibility = 0;
        }

        boolean noAccountAmount;
        // accountAmount is checked here only when no method is selected; a null amount counts as
        // absent.
        if ((dirtyFlags & 0x2000000L) != 0L) {
            if (viewModel != null) {
                accountAmountLiveData = viewModel.accountAmount;
            }
            x(10, accountAmountLiveData);
            if (accountAmountLiveData != null) {
                accountAmount = accountAmountLiveData.getValue();
            }
            noAccountAmount = accountAmount == null;
        } else {
            noAccountAmount = false;
        }

        long noAccountAmountFlags = dirtyFlags & 0x4000000000L;
        if (noAccountAmountFlags != 0L) {
            // The result is noMethodSelected && accountAmount == null; its true branch (bit
            // 0x200000) leads to checking bonusAmount.
            if (!noMethodSelected) {
                noAccountAmount = false;
            }
            if (noAccountAmountFlags != 0L) {
                dirtyFlags |= noAccountAmount ? 2097152L : 1048576L;
            }
        } else {
            noAccountAmount = false;
        }

        boolean nothingEntered;
        // The final nothingEntered needs all three to be missing: no method, no account amount and
        // no bonus amount.
        if ((dirtyFlags & 0x200000L) != 0L) {
            if (viewModel != null) {
                bonusAmountLiveData = viewModel.bonusAmount;
            }
            x(4, bonusAmountLiveData);
            if (bonusAmountLiveData != null) {
                bonusAmount = bonusAmountLiveData.getValue();
            }
            nothingEntered = bonusAmount == null;
        } else {
            nothingEntered = false;
        }
        // Keeps nothingEntered true only when the amount checks are active and both earlier
        // conditions held.
        if ((dirtyFlags & 0x4000000000L) == 0L || !noAccountAmount) {
            nothingEntered = false;
        }

        long nothingEnteredFlags = dirtyFlags & 0xcc75L;
        if (nothingEnteredFlags != 0L) {
            // Skipped checks count as a hiding result: nothingEntered becomes true, so the rest of
            // the chain also ends in GONE.
            if (amountCheckSkipped) {
                nothingEntered = true;
            }
            if (nothingEnteredFlags != 0L) {
                dirtyFlags |= nothingEntered ? 35184372088832L : 17592186044416L;
            }
        } else {
            nothingEntered = false;
        }

        boolean aboveMax;
        // Only when something was entered (bit 0x100000000000) is accountAmount compared with the
        // selected slot's max. A null amount unboxes to 0, and with no slot the max is 0, so any
        // positive amount then exceeds it. Example: max 5000 and amount 6000 give aboveMax=true.
        if ((dirtyFlags & 0x100000000000L) != 0L) {
            if (viewModel != null) {
                selectedSlotLiveData = viewModel.selectedCardSlot;
                accountAmountLiveData = viewModel.accountAmount;
            }
            x(6, selectedSlotLiveData);
            x(10, accountAmountLiveData);
            if (selectedSlotLiveData != null) {
                selectedSlot = selectedSlotLiveData.getValue();
            }
            if (accountAmountLiveData != null) {
                accountAmount = accountAmountLiveData.getValue();
            }
            float selectedMaxAmount = selectedSlot != null ? selectedSlot.getMax() : 0.0f;
            aboveMax = safeUnbox(accountAmount) > selectedMaxAmount;
        } else {
            aboveMax = false;
        }

        long aboveMaxFlags = dirtyFlags & 0xcc75L;
        if (aboveMaxFlags != 0L) {
            if (nothingEntered) {
                aboveMax = true;
            }
            if (aboveMaxFlags != 0L) {
                dirtyFlags |= aboveMax ? 34359738368L : 17179869184L;
            }
        } else {
            aboveMax = false;
        }

        boolean belowMin;
        // Reached only when nothing earlier hid the content (bit 0x400000000). Example: slot min
        // 100 and a null accountAmount, unboxed to 0, give belowMin=true.
        if ((dirtyFlags & 0x400000000L) != 0L) {
            if (viewModel != null) {
                selectedSlotLiveData = viewModel.selectedCardSlot;
                accountAmountLiveData = viewModel.accountAmount;
            }
            x(6, selectedSlotLiveData);
            x(10, accountAmountLiveData);
            if (selectedSlotLiveData != null) {
                selectedSlot = selectedSlotLiveData.getValue();
            }
            if (accountAmountLiveData != null) {
                accountAmount = accountAmountLiveData.getValue();
            }
            float selectedMinAmount = selectedSlot != null ? selectedSlot.getMin() : 0.0f;
            belowMin = safeUnbox(accountAmount) < selectedMinAmount;
        } else {
            belowMin = false;
        }

        // The content is hidden while busy, when the button is enabled, when nothing is chosen
        // or entered, or when the account amount is outside the selected slot's range.
        long contentFlags = dirtyFlags & 0xcc75L;
        int contentVisibility;
        if (contentFlags != 0L) {
            // belowMin ends the chain: aboveMax forces it true, aboveMax is forced by
            // nothingEntered, and nothingEntered is forced by amountCheckSkipped. belowMin alone
            // then decides contentLayout's visibility.
            if (aboveMax) {
                belowMin = true;
            }
            if (contentFlags != 0L) {
                dirtyFlags |= belowMin ? 131072L : 65536L;
            }
            contentVisibility = belowMin ? 8 : 0;
        } else {
            contentVisibility = 0;
        }

        // Runs in passes with bit 0x8000, which the constructor and invalidateAll set, but not for
        // setModel's 0x4000. It attaches the click listener and a text watcher on each card's
        // etWillWriteOffValue field.
        if ((dirtyFlags & 0x8000L) != 0L) {
            this.actionButton.setOnClickListener(this.mCallback3);
            SwitchCard accountCard = this.notifySwitch;
            InverseBindingListener accountListener = this.mFirstFieldWatcher;
            if (accountListener != null) {
                ((EditText) accountCard.findViewById(R.id.etWillWriteOffValue)).addTextChangedListener(new TextWatcherAdapter(accountListener));
            }
            SwitchCard bonusSwitchCard = this.bonusCard;
            InverseBindingListener bonusListener = this.mSecondFieldWatcher;
            if (bonusListener != null) {
                ((EditText) bonusSwitchCard.findViewById(R.id.etWillWriteOffValue)).addTextChangedListener(new TextWatcherAdapter(bonusListener));
            }
        }

        if ((dirtyFlags & 0xcc75L) != 0L) {
            this.contentLayout.setVisibility(contentVisibility);
        }

        if ((dirtyFlags & 0xc004L) != 0L) {
            this.statusText.setVisibility(refreshVisibility);
        }

        if ((dirtyFlags & 0xc005L) != 0L) {
            this.mboundView1.setVisibility(progressVisibility);
        }

        if ((dirtyFlags & 0xc008L) != 0L) {
            // Both the label and the footer show the same amount, the preparation's payment
            // amount.
            TextViewBindingAdapter.setText(this.labelText, amountText);
            TextViewBindingAdapter.setText(this.footerText, amountText);
        }

        if ((dirtyFlags & 0xc805L) != 0L) {
            this.scrollView.setVisibility(scrollVisibility);
        }

        if ((dirtyFlags & 0xc100L) != 0L) {
            this.notifySwitch.setVisibility(processingVisibility);
        }

        if ((dirtyFlags & 0xc080L) != 0L) {
            this.notifySwitch.setCardSelected(accountSelected);
        }

        if ((dirtyFlags & 0xc040L) != 0L) {
            this.notifySwitch.setDescriptionText(selectedSlotText);
        }

        if ((dirtyFlags & 0xd000L) != 0L) {
            // The separator is looked up inside notifySwitch each time this mask matches, and it
            // follows the same success flag as bonusCard.
            View separator = this.notifySwitch.findViewById(R.id.separatorBottom);
            separator.setVisibility(success ? 0 : 8);
            this.bonusCard.setVisibility(successVisibility);
        }

        if ((dirtyFlags & 0xc400L) != 0L) {
            // Writing accountAmount into the card is the return half of mFirstFieldWatcher's round
            // trip.
            BindingAdapters.setWriteOffValue(this.notifySwitch, accountAmount);
        }

        if ((dirtyFlags & 0xc002L) != 0L) {
            // The range row sits inside bonusCard and is set by id, while the card's description
            // gets the option's balance.
            if (bonusesRangeText != null) {
                ((TextView) this.bonusCard.findViewById(R.id.tvBonusesRange)).setText(bonusesRangeText);
            }
            this.bonusCard.setDescriptionText(depositBalanceText);
        }

        if ((dirtyFlags & 0xc200L) != 0L) {
            this.bonusCard.setCardSelected(bonusSelected);
        }

        if ((dirtyFlags & 0xc010L) != 0L) {
            BindingAdapters.setWriteOffValue(this.bonusCard, bonusAmount);
        }
    }

    /**
     * Reports whether any rebind bit is pending, reading it under the same lock g() uses to clear
     * the bits.
     */
    @Override
    public final boolean i() {
        synchronized (this) {
            long flags = this.mDirtyFlags;
            return flags != 0 ? true : false;
        }
    }

    /**
     * Routes a change for field index 0 to 12 to its handler. Each handler sets bit 1<<index only
     * for change type 0 and returns whether it did, and unknown indices return false. Example:
     * index 10 with type 0 sets 0x400, which g() tests in masks 0xc400 and 0xcc75.
     */
    @Override
    public final boolean l(int fieldId, int fieldType, Object viewHolder) {
        switch (fieldId) {
            case 0:
                ObservableBoolean indicator = (ObservableBoolean) viewHolder;
                if (fieldType == 0) {
                    synchronized (this) {
                        mDirtyFlags = mDirtyFlags | 1L;

                        return true;
                    }
                }
                return false;
            case 1:
                LiveData nestedViewHolder = (LiveData) viewHolder;
                return onChangeHeaderLive(fieldType);
            case 2:
                ObservableBoolean safeScrollIndicator = (ObservableBoolean) viewHolder;
                return onChangeSwitchLive(fieldType);
            case 3:
                LiveData secondViewHolder = (LiveData) viewHolder;
                return onChangePreparationLive(fieldType);
            case 4:
                MutableLiveData inputScrollIndicator = (MutableLiveData) viewHolder;
                return onChangeRemainLive(fieldType);
            case 5:
                LiveData inputNestedViewHolder = (LiveData) viewHolder;
                return onChangeBonusLive(fieldType);
            case 6:
                LiveData selectedSlotLiveData = (LiveData) viewHolder;
                return onChangeBonusesLive(fieldType);
            case 7:
                ObservableBoolean inputSecondViewHolder = (ObservableBoolean) viewHolder;
                return onChangeDescriptionLive(fieldType);
            case 8:
                LiveData cardListLiveData = (LiveData) viewHolder;
                return onChangeSelectedLive(fieldType);
            case 9:
                ObservableBoolean inputIndicator = (ObservableBoolean) viewHolder;
                return onChangeCardsLive(fieldType);
            case 10:
                MutableLiveData tempLiveData = (MutableLiveData) viewHolder;
                return onChangeTotalAmountLive(fieldType);
            case 11:
                LiveData indicatorLiveData = (LiveData) viewHolder;
                return onChangeTextLive(fieldType);
            case 12:
                LiveData textLiveData = (LiveData) viewHolder;
                return onChangeVisibleLive(fieldType);
            default:
                return false;
        }
    }

    /**
     * Stores the model and sets 0x4000, which is in every view mask in g(), so the next pass
     * rereads every field from the new model; the 0x8000 listener block does not rerun.
     */
    @Override
    public final void setModel(PaymentViewModel model) {
        this.model = model;

        synchronized (this) {
            this.mDirtyFlags |= 16384L;
        }
        e();

        n();
    }

    /**
     * Handler for field index 10 (accountAmount): sets bit 0x400, read by masks 0xc400 and 0xcc75.
     * The other onChange handlers share this shape with their own bit and ignore non-zero change
     * types.
     */
    public final boolean onChangeTotalAmountLive(int fieldType) {
        if (fieldType != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1024;

            return true;
        }
    }

    /**
     * Field index 6 (selectedCardSlot), bit 0x40: drives notifySwitch's description and the
     * min/max range checks.
     */
    public final boolean onChangeBonusesLive(int fieldType) {
        if (fieldType != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;

            return true;
        }
    }

    /**
     * Field index 7 (accountEnabled), bit 0x80: drives notifySwitch's selected state.
     */
    public final boolean onChangeDescriptionLive(int fieldType) {
        if (fieldType != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;

            return true;
        }
    }

    /**
     * Field index 4 (bonusAmount), bit 0x10: drives bonusCard's value and the nothingEntered
     * check.
     */
    public final boolean onChangeRemainLive(int fieldType) {
        if (fieldType != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;

            return true;
        }
    }

    /**
     * Field index 1 (selectedOption), bit 0x2: drives bonusCard's range row and balance text.
     */
    public final boolean onChangeHeaderLive(int fieldType) {
        if (fieldType != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;

            return true;
        }
    }

    /**
     * Field index 9 (bonusEnabled), bit 0x200: drives bonusCard's selected state.
     */
    public final boolean onChangeCardsLive(int fieldType) {
        if (fieldType != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;

            return true;
        }
    }

    /**
     * Field index 8 (isProcessing), bit 0x100: drives notifySwitch's visibility.
     */
    public final boolean onChangeSelectedLive(int fieldType) {
        if (fieldType != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;

            return true;
        }
    }

    /**
     * Field index 12 (isSuccess), bit 0x1000: drives bonusCard and the separator.
     */
    public final boolean onChangeVisibleLive(int fieldType) {
        if (fieldType != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4096;

            return true;
        }
    }

    /**
     * Field index 11 (isButtonEnabled), bit 0x800: feeds the scroll and content visibility checks.
     */
    public final boolean onChangeTextLive(int fieldType) {
        if (fieldType != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2048;

            return true;
        }
    }

    /**
     * Field index 2 (refreshing), bit 0x4: feeds statusText, progress, scroll and content
     * visibility.
     */
    public final boolean onChangeSwitchLive(int fieldType) {
        if (fieldType != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;

            return true;
        }
    }

    /**
     * Field index 3 (preparation), bit 0x8: drives labelText and footerText.
     */
    public final boolean onChangePreparationLive(int fieldType) {
        if (fieldType != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;

            return true;
        }
    }

    /**
     * Field index 5 (selectedMethod), bit 0x20: feeds the content visibility chain through mask
     * 0xcc75.
     */
    public final boolean onChangeBonusLive(int fieldType) {
        if (fieldType != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;

            return true;
        }
    }

    /**
     * Ignores the view and position. With a model set, a click calls submitPayment; with none, the
     * click does nothing.
     */
    @Override
    public final void onItemClick(View widget, int activePointer) {
        PaymentViewModel model2 = this.model;
        boolean componentActive = model2 != null ? true : false;

        if (componentActive) {
            model2.submitPayment();
        }
    }

    /**
     * Replaces all pending bits with 0x8000 rather than adding it, then calls requestRebind; the
     * next pass rewrites every view and reruns the listener block.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 32768L;
        }
        requestRebind();
    }

    /**
     * Handles no variable id and always returns false; the model is set through setModel instead.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
