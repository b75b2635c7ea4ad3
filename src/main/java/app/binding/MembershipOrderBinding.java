/*
 * Binds a payment-order screen to a PaymentViewModel. g() reads the view model's isLoading flag,
 * its priceSummary order and its membershipOrder data, then writes texts and visibilities into the
 * header, the detail cards and the loan cards. onItemClick turns a tap on the button into either a
 * no-payment signal or a payment-preparation request. Each observed source reports changes through
 * l(), which sets its own bit in mDirtyFlags, and setViewModel sets bit 0x8. g() takes and clears
 * the whole mask under the lock, then updates only the views whose bits are set.
 */
package app.binding;

import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.nfg.fizkult.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import hammer.system.onsport.models.CustomerOrderRequestObject;
import hammer.system.onsport.models.PaymentPreparationRequestObject;
import hammer.system.onsport.widgets.ActionCard;
import app.listeners.PositionClickListener;
import app.membership6.MembershipOrderData;
import app.membership6.PaymentViewModel;
import app.model.BankLoanDetails;
import app.model.CustomerOrder;
import app.model.InvoiceType;
import app.model.MembershipPriceItem;
import app.model.OrderPackage;
import app.model.OrderPackageBankLoan;
import app.model.PaymentObject;
import util.PriceFormatter;

import java.util.ArrayList;

public final class MembershipOrderBinding extends ListFooterBindingBase implements PositionClickListener.PositionClickCallback {
    // Views with ids that are not bound to expressions, mapped to their binding slots
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Pending-change bits: 0x1 isLoading, 0x2 priceSummary, 0x4 membershipOrder, 0x8 view model
     * replaced, 0x10 full refresh. Starting at -1 means every bit is set, but the constructor
     * overwrites it with 0x10.
     */
    public long mDirtyFlags = -1L;
    public final View dividerTop;
    public final ActionCard cardTotal;
    public final View dividerMiddle;
    public final ActionCard cardSchedule;
    public final FrameLayout loanLayout;
    public final LinearLayout detailsLayout;
    public final ActionCard cardOrderNumber;
    public final ActionCard cardFirstPayment;
    public final View dividerBottom;
    public final ActionCard cardDiscount;
    public final View dividerFooter;
    public final ActionCard cardBalance;
    /**
     * Click callback with source id 1; the dirty-bit 0x10 branch of g() attaches it to the button.
     */
    public final PositionClickListener mCallback1;

    static {
        // Views found by id rather than by layout tag take slots 16 to 21 of the 22-slot bindings
        // array built by mapBindings.
        sViewsWithIds.put(com.nfg.fizkult.R.id.toolbar, 16);
        sViewsWithIds.put(com.nfg.fizkult.R.id.ivBack, 17);
        sViewsWithIds.put(com.nfg.fizkult.R.id.rvPaymentSchedule, 18);
        sViewsWithIds.put(com.nfg.fizkult.R.id.buttonLayout, 19);
        sViewsWithIds.put(com.nfg.fizkult.R.id.textView4, 20);
        sViewsWithIds.put(com.nfg.fizkult.R.id.price, 21);
    }

    /**
     * Builds the slot array from the inflated root and hands it to the private constructor, which
     * casts each slot to its view type.
     */
    public MembershipOrderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }

    /**
     * Slot indices must match the ids registered in sViewsWithIds and the tag order the layout
     * uses; a mismatch surfaces as a ClassCastException here.
     */
    private MembershipOrderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (MaterialButton) bindings[14]
                , (ImageView) bindings[17]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[21]
                , (RecyclerView) bindings[18]
                , (TextView) bindings[1]
        );
        // These views are only cast and kept as locals; no field holds them.
        ConstraintLayout buttonLayout = (ConstraintLayout) bindings[19];
        TextView textView4 = (TextView) bindings[20];
        Toolbar toolbar = (Toolbar) bindings[16];
        // Clearing the layout tags stops these views from being matched again once the binding
        // owns them.
        this.button.setTag(null);
        this.detailsHeader.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.dividerTop = (View) bindings[10];
        this.dividerTop.setTag(null);
        this.cardTotal = (ActionCard) bindings[11];
        this.cardTotal.setTag(null);
        this.dividerMiddle = (View) bindings[12];
        this.dividerMiddle.setTag(null);
        this.cardSchedule = (ActionCard) bindings[13];
        this.cardSchedule.setTag(null);
        this.loanLayout = (FrameLayout) bindings[15];
        this.loanLayout.setTag(null);
        this.detailsLayout = (LinearLayout) bindings[3];
        this.detailsLayout.setTag(null);
        this.cardOrderNumber = (ActionCard) bindings[4];
        this.cardOrderNumber.setTag(null);
        this.cardFirstPayment = (ActionCard) bindings[5];
        this.cardFirstPayment.setTag(null);
        this.dividerBottom = (View) bindings[6];
        this.dividerBottom.setTag(null);
        this.cardDiscount = (ActionCard) bindings[7];
        this.cardDiscount.setTag(null);
        this.dividerFooter = (View) bindings[8];
        this.dividerFooter.setTag(null);
        this.cardBalance = (ActionCard) bindings[9];
        this.cardBalance.setTag(null);
        this.scheduleList.setTag(null);
        // Storing the binding on the root under the dataBinding key lets code holding only the
        // view get back to this binding.
        root.setTag(com.nfg.fizkult.R.id.dataBinding, this);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        // invalidate target instances
        synchronized (this) {
            // Bit 0x10 appears in every mask g() tests, so the first pass fills every view and
            // attaches the click listener.
            mDirtyFlags = 0x10L;
        }
        n();
    }

    @Override
    public final void onItemClick(View view, int sourceId) {
        // Does nothing until a view model is set and its priceSummary holds an order.
        PaymentViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            CustomerOrder order = viewModel.priceSummary.getValue();
            if (order != null) {
                // A summary amount of exactly zero needs no payment, so only the noPaymentNeeded
                // flag is raised and no request is built.
                if (Intrinsics.areEqual(order.getAmount(), 0.0f)) {
                    viewModel.noPaymentNeeded.setValue(Boolean.TRUE);
                } else {
                    // The payment request carries the order's uid and uid type plus the bank-loan
                    // part of the customer order's packages, which is null when there is no
                    // customer order or no packages.
                    String uid = order.getUid();
                    InvoiceType invoiceType = order.getUidType();
                    CustomerOrderRequestObject customerOrder = viewModel.customerOrder;
                    OrderPackage packages;
                    OrderPackageBankLoan packageDetails;
                    if (customerOrder != null && (packages = customerOrder.getPackages()) != null) {
                        packageDetails = packages.getBankLoan();
                    } else {
                        packageDetails = null;
                    }
                    PaymentObject paymentObject = new PaymentObject(uid, invoiceType, packageDetails);
                    androidx.lifecycle.MutableLiveData<PaymentPreparationRequestObject> paymentPreparation = viewModel.paymentPreparation;
                    // Exactly one PaymentObject goes into the list; setting paymentPreparation
                    // hands the request to whoever observes it.
                    ArrayList list = kotlin.collections.CollectionsKt.arrayListOf(new PaymentObject[]{paymentObject});
                    paymentPreparation.setValue(new PaymentPreparationRequestObject(list, null, null));
                }
            }
        }
    }

    /**
     * Redraws views from the view model. Each section runs only when its source bit or one of bits
     * 0x8 and 0x10 is set, and texts stay null when that section is skipped.
     */
    @Override
    public final void g() {
        long dirtyFlags;
        // Taking and zeroing the flags in one locked step means a change that arrives during the
        // redraw sets fresh bits and is picked up by the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PaymentViewModel viewModel = this.viewModel;
        int contentVisibility = 0;
        int loadingVisibility = 0;
        int loanVisibility = 0;
        String orderNumberText = null;
        String partsCountText = null;
        String amountText = null;
        String loanTotalText = null;
        String loanBalanceText = null;
        String membershipName = null;
        // 0x1f covers all five source bits, so no view-model reads happen when nothing relevant
        // changed.
        if ((0x1fL & dirtyFlags) != 0L) {
            long loadingFlags = dirtyFlags & 0x19L;
            if (loadingFlags != 0L) {
                androidx.databinding.ObservableBoolean loadingIndicator;
                if (viewModel != null) {
                    loadingIndicator = viewModel.isLoading;
                } else {
                    loadingIndicator = null;
                }
                y(0, loadingIndicator);
                boolean loading;
                if (loadingIndicator != null) {
                    loading = loadingIndicator.get();
                } else {
                    loading = false;
                }
                // The 0x100/0x400 and 0x80/0x200 bits record which branch the loading state took;
                // only the low bits are tested further down.
                if (loadingFlags != 0L) {
                    if (loading) {
                        dirtyFlags = dirtyFlags | 0x100L | 0x400L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x80L | 0x200L;
                    }
                }
                // Visibility codes are View.VISIBLE (0) and View.GONE (8). While loading,
                // loanLayout is shown and detailsHeader and detailsLayout are hidden; once loading
                // is false the two swap back.
                loadingVisibility = loading ? 0 : 8;
                contentVisibility = loading ? 8 : 0;
            }
            // Mask 0x1a fires on a priceSummary change, a new view model or a full refresh.
            long summaryFlags = dirtyFlags & 0x1aL;
            if (summaryFlags != 0L) {
                androidx.lifecycle.MutableLiveData<CustomerOrder> priceSummary;
                if (viewModel != null) {
                    priceSummary = viewModel.priceSummary;
                } else {
                    priceSummary = null;
                }
                x(1, priceSummary);
                CustomerOrder order;
                if (priceSummary != null) {
                    order = priceSummary.getValue();
                } else {
                    order = null;
                }
                BankLoanDetails bankLoan;
                Float amount;
                String orderNumber;
                if (order != null) {
                    bankLoan = order.getBankLoan();
                    amount = order.getAmount();
                    orderNumber = order.getNumber();
                } else {
                    orderNumber = null;
                    bankLoan = null;
                    amount = null;
                }
                Float loanAmount;
                int partsCount;
                if (bankLoan != null) {
                    loanAmount = bankLoan.getAmount();
                    partsCount = bankLoan.getPartsCount();
                } else {
                    loanAmount = null;
                    partsCount = 0;
                }
                // The loan cards and dividers are shown only when the order has a bank loan. With
                // no order at all, hasLoan is false and the amounts unbox to 0.
                boolean hasLoan = bankLoan != null;
                // safeUnbox turns a null Float into 0, so a missing amount still formats as a
                // price instead of failing.
                float amountValue = safeUnbox(amount);
                orderNumberText = cardOrderNumber.getResources().getString(com.nfg.fizkult.R.string.membership_order_order_number_id, orderNumber);
                if (summaryFlags != 0L) {
                    dirtyFlags |= hasLoan ? 0x40L : 0x20L;
                }
                float loanAmountValue = safeUnbox(loanAmount);
                // With no bank loan the parts count stays 0, giving the text "0", although the
                // cards that show it are hidden.
                partsCountText = Integer.toString(partsCount);
                loanVisibility = hasLoan ? 0 : 8;
                String formattedAmount = PriceFormatter.formatPrice(amountValue, getRoot().getContext(), false);
                String formattedLoanAmount = PriceFormatter.formatPrice(loanAmountValue, getRoot().getContext(), false);
                amountText = cardFirstPayment.getResources().getString(com.nfg.fizkult.R.string.membership_order_ruble_amount, formattedAmount);
                // cardTotal and cardBalance receive the same formatted loan amount, since both
                // take formattedLoanAmount.
                loanTotalText = cardTotal.getResources().getString(com.nfg.fizkult.R.string.membership_order_ruble_amount, formattedLoanAmount);
                loanBalanceText = cardBalance.getResources().getString(com.nfg.fizkult.R.string.membership_order_ruble_amount, formattedLoanAmount);
            }
            // Mask 0x1c fires on a membershipOrder change, a new view model or a full refresh.
            if ((dirtyFlags & 0x1cL) != 0L) {
                androidx.lifecycle.MutableLiveData<MembershipOrderData> membershipOrder;
                if (viewModel != null) {
                    membershipOrder = viewModel.membershipOrder;
                } else {
                    membershipOrder = null;
                }
                x(2, membershipOrder);
                MembershipOrderData orderData;
                if (membershipOrder != null) {
                    orderData = membershipOrder.getValue();
                } else {
                    orderData = null;
                }
                MembershipPriceItem priceItem;
                if (orderData != null) {
                    priceItem = orderData.getMembershipPriceItem();
                } else {
                    priceItem = null;
                }
                // membershipName stays null when the order data or its price item is missing,
                // which clears the target text.
                if (priceItem != null) {
                    membershipName = priceItem.getName();
                }
            }
        }
        // The listener is attached only on a full refresh (0x10), because it never changes.
        if ((0x10L & dirtyFlags) != 0L) {
            this.button.setOnClickListener(mCallback1);
        }
        // The same mask as the loading section, so these visibilities are always computed in the
        // same pass that applies them.
        if ((0x19L & dirtyFlags) != 0L) {
            this.detailsHeader.setVisibility(contentVisibility);
            this.loanLayout.setVisibility(loadingVisibility);
            this.detailsLayout.setVisibility(contentVisibility);
        }
        // The setters use values computed under the same 0x1a mask above; loanVisibility hides or
        // shows the whole loan group together.
        if ((0x1aL & dirtyFlags) != 0L) {
            this.dividerTop.setVisibility(loanVisibility);
            this.cardTotal.setValueText(loanTotalText);
            this.cardTotal.setVisibility(loanVisibility);
            this.dividerMiddle.setVisibility(loanVisibility);
            this.cardSchedule.setValueText(partsCountText);
            this.cardSchedule.setVisibility(loanVisibility);
            this.cardOrderNumber.setValueText(orderNumberText);
            this.cardFirstPayment.setValueText(amountText);
            this.dividerBottom.setVisibility(loanVisibility);
            this.cardDiscount.setVisibility(loanVisibility);
            this.dividerFooter.setVisibility(loanVisibility);
            this.cardBalance.setValueText(loanBalanceText);
            this.cardBalance.setVisibility(loanVisibility);
        }
        // The membership price item's name is written into scheduleList.
        if ((dirtyFlags & 0x1cL) != 0L) {
            TextViewBindingAdapter.setText(this.scheduleList, membershipName);
        }
    }

    /**
     * Routes a change from observed slot 0 (isLoading), slot 1 (priceSummary) or slot 2
     * (membershipOrder) to its dirty bit. It returns true only when fieldId is 0 and a bit was
     * set; any other slot returns false.
     */
    @Override
    public final boolean l(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                LiveData data = (LiveData) object;
                return onChangeOrderStatusLiveData(fieldId);
            }
            LiveData data = (LiveData) object;
            return onChangeOrderLiveData(fieldId);
        }
        androidx.databinding.ObservableBoolean loadingIndicator = (androidx.databinding.ObservableBoolean) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Marks bit 0x8 so that every section of g() rereads from the new view model on the next pass.
     */
    @Override
    public final void setViewModel(PaymentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        e();
        n();
    }

    /**
     * Handles slot 1 (priceSummary): sets bit 0x2, which drives the order-number, amount and loan
     * cards.
     */
    public final boolean onChangeOrderLiveData(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 2 (membershipOrder): sets bit 0x4, which drives the scheduleList text.
     */
    public final boolean onChangeOrderStatusLiveData(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Reports whether any change is still waiting for g().
     */
    @Override
    public final boolean i() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Resetting to 0x10 instead of or-ing it in drops the per-source bits, which is harmless
     * because 0x10 alone reruns every section.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Accepts only the viewModel variable id; a value of another type fails the cast, and every
     * other id is refused with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((PaymentViewModel) variable);
            return true;
        }
        return false;
    }
}
