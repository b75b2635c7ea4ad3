/*
 * Binds a debt list screen's loading flag and total price to a button and a text view, and turns a
 * button click into an order request on the view model. Bits in mDirtyFlags mark what changed: 0x1
 * for isLoading, 0x2 for totalPrice, 0x4 for a new view model and 0x8 for a full rebind. g()
 * clears them and updates the button under mask 0xd and the text under 0xe. The single
 * PositionClickListener, id 1, feeds onItemClick, which reads debts at click time rather than at
 * the last rebind.
 */
package app.binding;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.nfg.fizkult.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.nfg.fizkult.R;

import hammer.system.onsport.models.CustomerOrderRequestObject;

import app.debt.DebtViewModel;
import app.listeners.PositionClickListener;
import app.model.Debt;
import app.model.OrderService;
import app.model.GymId;

import java.util.ArrayList;

public
final class DebtsBinding extends ListRefreshBinding
        implements PositionClickListener.PositionClickCallback {

    /**
     * Fixes slots 3 to 9 of the 10-slot bindings array; from these, the constructor passes slot 4
     * (ivBack) and slot 6 (rvDebts) to the superclass.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.ivBack, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.rvDebts, 6);
        sViewsWithIds.put(R.id.llPay, 7);
        sViewsWithIds.put(R.id.buttonLayout, 8);
        sViewsWithIds.put(R.id.tvPay, 9);
    }

    /**
     * Click source with id 1 for button. g() attaches it through ViewBindingAdapter together with
     * a clickable flag, not directly.
     */
    public final PositionClickListener mCallback5;
    public long mDirtyFlags = -1L;

    public DebtsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent,
             view,
             mapBindings(bindingComponent, view,
               10,
               null, sViewsWithIds));
    }

    private
    DebtsBinding(DataBindingComponent bindingComponent,
                 View root,
                 Object[] bindings) {
        super(bindingComponent,
              root,
              (MaterialButton) bindings[1],
              (ImageView) bindings[4],
              (RecyclerView) bindings[6],
              (SwipeRefreshLayout) bindings[0],
              (TextView) bindings[2]);

        this.button.setTag(null);
        this.refreshLayout.setTag(null);
        this.textView.setTag(null);
        root.setTag(R.id.dataBinding, this);

        this.mCallback5 = new PositionClickListener(this, 1);

        // 0x8 is in both 0xd and 0xe, so the first g() binds the button and the price text whether
        // or not a view model exists.
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        n();
    }

    /**
     * Local id 0 is isLoading (bit 0x1) and id 1 is totalPrice (bit 0x2); only fieldId 0 marks a
     * change.
     */
    @Override
    public final
    boolean l(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0: {
                ObservableBoolean viewModelLoading = (ObservableBoolean) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                MutableLiveData<?> viewModelTotalPrice = (MutableLiveData<?>) object;
                return onChangeViewModelTotalPrice(fieldId);
            }
        }
        return false;
    }

    public final
    boolean onChangeViewModelTotalPrice(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x4 is in both 0xd and 0xe, so a new view model redoes the button and the price text.
     */
    @Override
    public final
    void setViewModel(DebtViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        e();
        n();
    }

    /**
     * Reports pending bits without clearing them.
     */
    @Override
    public final
    boolean i() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Example: isLoading flips, giving bits 0x1. Mask 0xd hits and 0xe misses, so only the
     * button's listener and clickability are redone and the price text is left as it was.
     */
    @Override
    public final
    void g() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        boolean viewModelLoadingBooleanFalse = false;
        String viewModelTotalPrice = null;
        ObservableBoolean viewModelLoading = null;
        DebtViewModel viewModel = mViewModel;
        boolean viewModelLoadingBooleanFalse1 = false;
        MutableLiveData<String> viewModelTotalPrice1 = null;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.isLoading;
                    }
                    y(0, viewModelLoading);

                    // With no view model or no ObservableBoolean, loading reads as false, so the
                    // button ends up clickable.
                    if (viewModelLoading != null) {
                        viewModelLoadingBooleanFalse = viewModelLoading.get();
                    }
                    // the pay button is clickable only while not loading
                    viewModelLoadingBooleanFalse1 = !viewModelLoadingBooleanFalse;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.totalPrice
                        viewModelTotalPrice1 = viewModel.totalPrice;
                    }
                    x(1, viewModelTotalPrice1);

                    // A missing LiveData or a null value leaves the text null.
                    if (viewModelTotalPrice1 != null) {
                        viewModelTotalPrice = viewModelTotalPrice1.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindingAdapter.setOnClick(this.button, mCallback5, viewModelLoadingBooleanFalse1);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.textView, viewModelTotalPrice);
        }
    }

    /**
     * positionArg is not checked because only id 1 exists. Each debt with paid set becomes one
     * OrderService, and the order is published only if at least one such debt exists. Example:
     * debts with paid true, false, true give two services; debts with no paid set give no order
     * and leave order untouched.
     */
    @Override
    public final
    void onItemClick(View view, int positionArg) {
        DebtViewModel viewModel = mViewModel;

        if (viewModel != null) {
            // viewModel.debts.getValue()
            ArrayList<Debt> viewModelDebtsGetValue = (ArrayList<Debt>) viewModel.debts.getValue();
            if (viewModelDebtsGetValue != null) {
                // debts marked for payment
                ArrayList<Debt> viewModelDebtsGetValueFilter = new ArrayList<>();
                for (Debt debt : viewModelDebtsGetValue) {
                    if (debt.paid) {
                        viewModelDebtsGetValueFilter.add(debt);
                    }
                }
                // A second list holding the same Debt objects as the filtered one.
                ArrayList<Debt> debtsToPay = new ArrayList<>(viewModelDebtsGetValueFilter);

                if (debtsToPay.size() > 0) {
                    ArrayList<OrderService> services = new ArrayList<>();
                    for (Debt debt : debtsToPay) {
                        GymId service;
                        // A debt without a customer object gives a null uid instead of throwing.
                        services.add(new OrderService(debt.getDocId(), debt.getDocType(), (service = debt.getCustomerObject()) != null ? service.getUid() : null));
                    }
                    // The services list is the fourth constructor argument; the other four are
                    // null.
                    viewModel.order.setValue(new CustomerOrderRequestObject(null, null, null, services, null));
                }
            }
        }
    }

    /**
     * Resetting to 0x8 is enough because both 0xd and 0xe contain it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Only the viewModel id is accepted, and another id returns false. A value of the wrong type
     * throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((DebtViewModel) variable);
            return true;
        }
        return false;
    }
}
