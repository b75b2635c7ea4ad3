package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.nfg.fizkult.R;

import app.solnevik.CardItemLayout;

/**
 * Binding with no observed values. It only exposes the views, so g() just clears the pending bits
 * and l() never marks anything dirty.
 */
public final class BankCardsBinding extends DualListBinding {
    public static final SparseIntArray idIndexes = new SparseIntArray();

    public long dirtyFlags = -1L;

    // Maps view ids to their index in the bindings array.
    static {
        idIndexes.put(R.id.addFps, 3);
        idIndexes.put(R.id.addBankCard, 4);
        idIndexes.put(R.id.toolbar, 5);
        idIndexes.put(R.id.ivBack, 6);
        idIndexes.put(R.id.tvTitle, 7);
        idIndexes.put(R.id.rvFpsBanks, 8);
        idIndexes.put(R.id.rvBankCards, 9);
    }

    public BankCardsBinding(final DataBindingComponent component, final View view) {
        this(component, view, mapBindings(component, view, 10, null, idIndexes));
    }

    private BankCardsBinding(final DataBindingComponent component, final View view, final Object[] bindings) {
        // Indexes 3 and 4 may be null, and CardItemLayout.bind runs only on a present view. The
        // order is addBankCard (4) before addFps (3), and rvBankCards (9) before rvFpsBanks (8).
        super(
            component,
            view,
            bindings[4] != null ? CardItemLayout.bind((View) bindings[4]) : null,
            bindings[3] != null ? CardItemLayout.bind((View) bindings[3]) : null,
            (ImageView) bindings[6],
            (RecyclerView) bindings[9],
            (RecyclerView) bindings[8]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        ((LinearLayout) bindings[2]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // This is the only place a bit is set. After the first g() clears it, i() stays false.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void updateViews() {

    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
