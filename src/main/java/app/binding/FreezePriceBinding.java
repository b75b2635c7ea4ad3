/*
 * Binds the freeze-price screen's views to a FreezeViewModel: a progress bar shown while loading,
 * a status label shown on error, a content block hidden while either of those holds, a price text,
 * and a button that places a freezing order. Change callbacks in l() and setViewModel() only OR
 * bits into dirtyFlags under the object's lock. g() then takes and clears those bits in one step
 * and updates only the views whose mask intersects them. Bit 0x1 marks isLoading, 0x2 hasError,
 * 0x4 the price LiveData and 0x8 a new view model. Bit 0x10 marks a full rebind, and every view
 * mask includes it.
 */
package app.binding;

import com.nfg.fizkult.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.nfg.fizkult.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.listeners.PositionClickListener;
import app.model.MembershipFreezePrice;
import app.model.OrderAddPackage;
import app.model.ServiceFeature;
import membership.freeze.FreezeViewModel;
import util.PriceFormatter;

import hammer.system.onsport.models.CustomerOrderRequestObject;

/**
 * Implements PositionClickCallback so that the button's listener, built in the constructor, sends
 * clicks to onItemClick.
 */
public final class FreezePriceBinding extends ButtonImageListBinding implements PositionClickListener.PositionClickCallback {

    /**
     * Maps views that carry no binding expression to slots 6 to 11 of the bindings array; the
     * constructor reads slots 0 to 5 as the bound views.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    /**
     * Pending-change bitmask; the constructor replaces the initial -1 with 0x10 before the first
     * bind, and g() clears it on each pass.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout contentLayout;
    public final ProgressBar progressBar;
    public final AppCompatTextView statusLabel;
    /**
     * Click listener for the order button, attached by g() only when the 0x10 bit is pending.
     */
    public final PositionClickListener mCallback2;

    static {
        viewIndexMap.put(R.id.toolbar, 6);
        viewIndexMap.put(R.id.ivBack, 7);
        viewIndexMap.put(R.id.tvTitle, 8);
        viewIndexMap.put(R.id.rvFreezePriceList, 9);
        viewIndexMap.put(R.id.buttonLayout, 10);
        viewIndexMap.put(R.id.textView4, 11);
    }

    public FreezePriceBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots, matching indexes 0 to 11 as read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, viewIndexMap));
    }

    private FreezePriceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialButton) bindings[2], (ImageView) bindings[7], (TextView) bindings[3], (RecyclerView) bindings[9]);
        final ConstraintLayout buttonLayout = (ConstraintLayout) bindings[10];
        final TextView hintText = (TextView) bindings[11];
        final Toolbar toolbar = (Toolbar) bindings[6];
        final TextView titleView = (TextView) bindings[8];
        // Clears the layout tags on the bound views, then tags the root with this binding under
        // R.id.dataBinding.
        this.button.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[4];
        this.progressBar.setTag(null);
        this.statusLabel = (AppCompatTextView) bindings[5];
        this.statusLabel.setTag(null);
        this.textView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Created before the first dirty mark so that g() has a listener to attach to the button.
        this.mCallback2 = new PositionClickListener(this, 1);
        // Only 0x10 is pending at first, and it intersects every view mask, so the first g() sets
        // each bound view and the listener.
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        this.n();
    }

    @Override
    public final void onItemClick(final View view, final int n) {
        final FreezeViewModel mViewModel = this.mViewModel;
        final boolean b = mViewModel != null;
        if (b) {
            final MembershipFreezePrice membershipFreezePrice = mViewModel.priceLiveData.getValue();
            if (membershipFreezePrice != null) {
                final OrderAddPackage orderAddPackage = new OrderAddPackage(mViewModel.packageId, membershipFreezePrice.getUid(), ServiceFeature.freezing);
                mViewModel.orderRequest.setValue(new CustomerOrderRequestObject(null, orderAddPackage, null, null, null));
            }
        }
    }

    @Override
    public final void g() {
        long flags;
        // Take the pending dirty flags and clear them
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final FreezeViewModel mViewModel = this.mViewModel;
        // contentVisibility starts at 0 (View.VISIBLE) and loadingOrError at true, so the content
        // is hidden unless hasError is read as false.
        int contentVisibility = 0;
        boolean loadingOrError = true;
        ObservableBoolean isLoadingField;
        boolean isLoading;
        boolean hasError;
        int statusVisibility;
        String priceText;
        int progressVisibility;
        // 0x1F covers the five input bits; if none of them is pending, nothing is read and no view
        // is touched.
        if ((0x1FL & flags) != 0L) {
            // 0x19 (isLoading, new view model, full rebind) decides whether the progress bar needs
            // a new visibility.
            final long loadingFlags = flags & 0x19L;
            if (loadingFlags != 0L) {
                if (mViewModel != null) {
                    isLoadingField = mViewModel.isLoading;
                }
                else {
                    isLoadingField = null;
                }
                y(0, isLoadingField);
                if (isLoadingField != null) {
                    isLoading = isLoadingField.get();
                }
                else {
                    isLoading = false;
                }
                // Records which branch was taken in the local copy only; these bits never reach
                // dirtyFlags.
                if (loadingFlags != 0L) {
                    if (isLoading) {
                        flags |= 0x1000L;
                    }
                    else {
                        flags |= 0x800L;
                    }
                }
                // The progress bar is View.VISIBLE (0) while loading and View.GONE (8) otherwise.
                if (!isLoading) {
                    progressVisibility = 8;
                }
                else {
                    progressVisibility = 0;
                }
            }
            else {
                isLoadingField = null;
                isLoading = false;
                progressVisibility = 0;
            }
            // 0x1B adds the hasError bit and gates reading hasError, which both the status label
            // and the content block need.
            final long errorFlags = flags & 0x1BL;
            if (errorFlags != 0L) {
                final ObservableBoolean hasErrorField;
                if (mViewModel != null) {
                    hasErrorField = mViewModel.hasError;
                }
                else {
                    hasErrorField = null;
                }
                y(1, hasErrorField);
                if (hasErrorField != null) {
                    hasError = hasErrorField.get();
                }
                else {
                    hasError = false;
                }
                if (errorFlags != 0L) {
                    if (hasError) {
                        flags |= 0x40L;
                    }
                    else {
                        flags |= 0x20L;
                    }
                }
                // 0x1A (hasError, new view model, full rebind) is the status label's mask.
                if ((flags & 0x1AL) != 0L) {
                    flags |= hasError ? 256L : 128L;
                }
                // The label shows on error and is gone otherwise. If only 0x1 is pending, 0x1A is
                // zero and the value stays 0, but the label is then not written at all.
                if ((flags & 0x1AL) != 0L && !hasError) {
                    statusVisibility = 8;
                }
                else {
                    statusVisibility = 0;
                }
            }
            else {
                hasError = false;
                statusVisibility = 0;
            }
            // 0x1C (price, new view model, full rebind) gates the price text.
            if ((flags & 0x1CL) != 0L) {
                final MutableLiveData<MembershipFreezePrice> priceLiveData;
                if (mViewModel != null) {
                    priceLiveData = mViewModel.priceLiveData;
                }
                else {
                    priceLiveData = null;
                }
                x(2, priceLiveData);
                final MembershipFreezePrice membershipFreezePrice;
                if (priceLiveData != null) {
                    membershipFreezePrice = priceLiveData.getValue();
                }
                else {
                    membershipFreezePrice = null;
                }
                // A missing view model, LiveData or price falls back to an amount of 0.0F, so the
                // text is still formatted rather than left null whenever this mask is set.
                priceText = PriceFormatter.formatPrice(membershipFreezePrice != null ? membershipFreezePrice.getAmount() : 0.0F, getRoot().getContext(), true);
            }
            else {
                priceText = null;
            }
        }
        else {
            isLoadingField = null;
            isLoading = false;
            hasError = false;
            statusVisibility = 0;
            priceText = null;
            progressVisibility = 0;
        }
        // Bit 0x20 means hasError was read as false, so content visibility now depends on
        // isLoading. If only 0x2 was pending, isLoading was never read above and still holds the
        // default false. Example: with flags 0x2 and hasError false, loading is read here, and a
        // true value hides the content.
        if ((0x20L & flags) != 0L) {
            if (mViewModel != null) {
                isLoadingField = mViewModel.isLoading;
            }
            y(0, isLoadingField);
            if (isLoadingField != null) {
                isLoading = isLoadingField.get();
            }
            if ((flags & 0x19L) != 0L) {
                flags |= isLoading ? 4096L : 2048L;
            }
        }
        // The content is hidden when an error is reported or loading is under way, and visible
        // only when both are false. Example: hasError false and isLoading true give loadingOrError
        // true and visibility 8.
        final long contentFlags = flags & 0x1BL;
        if (contentFlags != 0L) {
            if (!hasError) {
                loadingOrError = isLoading;
            }
            if (contentFlags != 0L) {
                flags |= loadingOrError ? 1024L : 512L;
            }
            if (loadingOrError) {
                contentVisibility = 8;
            }
        }
        // The listener is set only on the full-rebind bit, since it does not change with the view
        // model.
        if ((0x10L & flags) != 0L) {
            button.setOnClickListener(this.mCallback2);
        }
        // Each view is written only when its own mask intersects the pending bits.
        if ((flags & 0x1BL) != 0L) {
            contentLayout.setVisibility(contentVisibility);
        }
        if ((flags & 0x19L) != 0L) {
            progressBar.setVisibility(progressVisibility);
        }
        if ((flags & 0x1AL) != 0L) {
            statusLabel.setVisibility(statusVisibility);
        }
        if ((flags & 0x1CL) != 0L) {
            TextViewBindingAdapter.setText(textView, priceText);
        }
    }

    @Override
    public final boolean l(final int localFieldId, final int fieldId, final Object o) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                final LiveData priceLiveData = (LiveData) o;
                return this.onChangeViewModelPriceLiveData(fieldId);
            }
            final ObservableBoolean hasErrorField = (ObservableBoolean) o;
            return this.onChangeViewModelHasError(fieldId);
        }
        final ObservableBoolean isLoadingField = (ObservableBoolean) o;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setViewModel(final FreezeViewModel mViewModel) {
        this.mViewModel = mViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        this.e();
        this.n();
    }

    /**
     * Handles slot 1 of l(): marks 0x2 for fieldId 0 and returns true, otherwise returns false.
     */
    public final boolean onChangeViewModelHasError(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 2 of l(): marks 0x4 for fieldId 0, so the next pass reformats the price text.
     */
    public final boolean onChangeViewModelPriceLiveData(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((FreezeViewModel) variable);
            return true;
        }
        return false;
    }
}
