package app.binding;

import com.nfg.fizkult.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.nfg.fizkult.R;

import app.payment.viewmodel.PaymentScheduleViewModel;

/**
 * Holds the payment schedule list with no bound expressions; 0x2 is the only bit ever set.
 */
public
final class PaymentScheduleBinding2 extends RecyclerBinding5 {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvPaymentSchedule, 1);
    }

    /**
     * 2 slots: 0 is the root LinearLayout and 1 is the list.
     */
    public PaymentScheduleBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent,
             view,
             mapBindings(bindingComponent, view,
               2,
               null, sViewsWithIds));
    }

    private
    PaymentScheduleBinding2(DataBindingComponent bindingComponent,
                            View root,
                            Object[] bindings) {
        super(bindingComponent,
              root,
              (RecyclerView) bindings[1]);

        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);

        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final
    boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final
    void setViewModel(PaymentScheduleViewModel ViewModel) {
    }

    @Override
    public final
    boolean hasPendingBindings() {
        // True only between construction and the first g().
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final
    void executeBindings() {
        // There is nothing to apply, so the pass only clears the flags.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((PaymentScheduleViewModel) variable);
            return true;
        }
        return false;
    }
}
