/*
 * Binds the certificate purchase screen to a CertificateViewModel and controls only visibility:
 * isLoading swaps a progress bar for the item list, and hasError shows a status text. The dirty
 * bits are 0x1 for the loading field, 0x2 for the error field, 0x4 for a new model and 0x8 for a
 * full rebind. g snapshots and clears them, rereads the fields whose masks match, and sets the
 * views. The two buttons, back icon and list go to the parent binding.
 */
package app.binding;

import com.nfg.fizkult.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.nfg.fizkult.R;

import app.observers.AvailableFeaturesViewModel;
import app.certificate2.CertificateViewModel;

public final class PurchaseScreenBinding extends TwoButtonListBinding {
    public static final SparseIntArray idIndexes = new SparseIntArray();

    /**
     * Looked up by position, slots 2 and 3, and held here rather than in the parent.
     */
    public final ProgressBar progressBar;
    public final TextView statusText;
    public long dirtyFlags = -1L;

    // Maps view ids to their index in the bindings array.
    static {
        idIndexes.put(R.id.toolbar, 4);
        idIndexes.put(R.id.tvTitle, 5);
        idIndexes.put(R.id.ivBack, 6);
        idIndexes.put(R.id.linearLayout7, 7);
        idIndexes.put(R.id.btnBuy, 8);
        idIndexes.put(R.id.btnActivate, 9);
    }

    public PurchaseScreenBinding(final DataBindingComponent component, final View view) {
        // Reserves 10 slots: 0 to 3 are the root, list, progress bar and status text, and 4 to 9
        // come from idIndexes.
        this(component, view, mapBindings(component, view, 10, null, idIndexes));
    }

    private PurchaseScreenBinding(final DataBindingComponent component, final View view, final Object[] bindings) {
        super(component, view, (MaterialButton) bindings[9], (MaterialButton) bindings[8],
                (ImageView) bindings[6], (RecyclerView) bindings[1]);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.statusText = (TextView) bindings[3];
        this.statusText.setTag(null);
        this.itemList.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 0x8 is in both view masks, so the first pass sets all three visibilities.
            dirtyFlags = 8L;
        }
        n();
    }

    @Override
    public final void g() {
        long flags;
        synchronized (this) {
            // Taking and clearing under the lock lets changes made during the pass set bits for
            // the next one.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int loadingValue = 0;
        int contentVisibilityValue = 0;
        int isVisibleValue = 0;

        final CertificateViewModel currentViewModel = viewModel;
        if ((flags & 0xfL) != 0L) {
            // 0xd is 0x1, 0x4 and 0x8 together. A loading change alone gives 0x1 & 0xd = 0x1,
            // while an error change gives 0x2 & 0xd = 0 and leaves the loading views untouched.
            if ((flags & 0xdL) != 0L) {
                ObservableBoolean isLoading = null;
                if (currentViewModel != null) {
                    isLoading = currentViewModel.isLoading;
                }
                y(0, isLoading);
                boolean isLoadingValue = isLoading != null ? isLoading.get() : false;
                if (isLoadingValue) {
                    flags |= 0x20L | 0x80L;
                } else {
                    flags |= 0x10L | 0x40L;
                }
                // While loading, the progress bar is VISIBLE (0) and the list is GONE (8); when
                // not loading, or with no model, it is the reverse.
                loadingValue = isLoadingValue ? 0 : 8;
                contentVisibilityValue = isLoadingValue ? 8 : 0;
            }
            if ((flags & 0xeL) != 0L) {
                ObservableBoolean hasError = null;
                if (currentViewModel != null) {
                    hasError = currentViewModel.hasError;
                }
                y(1, hasError);
                boolean hasErrorValue = hasError != null ? hasError.get() : false;
                if (hasErrorValue) {
                    flags |= 512L;
                } else {
                    flags |= 256L;
                }
                // The status text is visible only while hasError is true; a missing model or field
                // hides it.
                isVisibleValue = hasErrorValue ? 0 : 8;
            }
        }
        if ((flags & 0xdL) != 0L) {
            this.progressBar.setVisibility(loadingValue);
            this.itemList.setVisibility(contentVisibilityValue);
        }
        if ((flags & 0xeL) != 0L) {
            this.statusText.setVisibility(isVisibleValue);
        }
    }

    @Override
    public final boolean l(final int localFieldId, final int fieldId, final Object object) {
        switch (localFieldId) {
            case 0: {
                boolean changed = false;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1:
                return onChangeHasError(fieldId);
        }
        return false;
    }

    public final boolean onChangeHasError(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(final CertificateViewModel ViewModel) {
        // Bit 0x4 matches both masks, so the next pass rereads both fields from the new model.
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        e();
        n();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending field bits with the full-rebind bit.
            dirtyFlags = 8L;
        }
        n();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel is accepted; other ids return false and change nothing.
        if (BR.viewModel == variableId) {
            setViewModel((CertificateViewModel) variable);
            return true;
        }
        return false;
    }
}
