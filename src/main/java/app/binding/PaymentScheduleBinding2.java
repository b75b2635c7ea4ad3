package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.f_2;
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
        sViewsWithIds.put(R.ViewIds.rvPaymentSchedule, 1);
    }

    /**
     * 2 slots: 0 is the root LinearLayout and 1 is the list.
     */
    public PaymentScheduleBinding2(f_2 bindingComponent, View view) {
        this(bindingComponent,
             view,
             k(view,
               2,
               sViewsWithIds));
    }

    private
    PaymentScheduleBinding2(f_2 bindingComponent,
                            View root,
                            Object[] bindings) {
        super(bindingComponent,
              root,
              (RecyclerView) bindings[1]);

        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.ViewIds.dataBinding, this);

        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        n();
    }

    @Override
    public final
    boolean l(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final
    void setViewModel(PaymentScheduleViewModel ViewModel) {
    }

    @Override
    public final
    boolean i() {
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
    void g() {
        // There is nothing to apply, so the pass only clears the flags.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
