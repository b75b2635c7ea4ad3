package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.nfg.fizkult.R;

/**
 * Binding for a client card that binds no data. Only slot 0, the card, is kept as a field, and
 * changes to watched fields never schedule work.
 */
public final class ClientItemBinding extends ClientCardBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // Registers IDs for slots 1 to 19 of the 20-entry bindings array; none of them gets a
        // field here.
        sViewsWithIds.put(R.id.card, 1);
        sViewsWithIds.put(R.id.photo, 2);
        sViewsWithIds.put(R.id.constraintLayout4, 3);
        sViewsWithIds.put(R.id.contract, 4);
        sViewsWithIds.put(R.id.statusLayout, 5);
        sViewsWithIds.put(R.id.ivStatus, 6);
        sViewsWithIds.put(R.id.tvStatus, 7);
        sViewsWithIds.put(R.id.name, 8);
        sViewsWithIds.put(R.id.client, 9);
        sViewsWithIds.put(R.id.progressBar, 10);
        sViewsWithIds.put(R.id.tvTextDayRemainder, 11);
        sViewsWithIds.put(R.id.tvDayRemainder, 12);
        sViewsWithIds.put(R.id.tvVisitAvaliable, 13);
        sViewsWithIds.put(R.id.tvVisitActivate, 14);
        sViewsWithIds.put(R.id.btnDetails, 15);
        sViewsWithIds.put(R.id.paymentLayout, 16);
        sViewsWithIds.put(R.id.fabNext, 17);
        sViewsWithIds.put(R.id.btnPay, 18);
        sViewsWithIds.put(R.id.price, 19);
    }

    public ClientItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 20, null, sViewsWithIds));
    }

    private ClientItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] data) {
        super(bindingComponent, view, (CardView) data[0]);
        this.card.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Starts with one pending bit, so i() reports work until the first g().
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Clears the pending bit and touches no view.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
            return;
        }
    }

    /**
     * Returns false for every change, so after the first pass mDirtyFlags stays 0.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
