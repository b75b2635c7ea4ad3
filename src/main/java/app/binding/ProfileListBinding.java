package app.binding;

import com.nfg.fizkult.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.RecyclerView;

import account.picker.PackagePriceViewModel;
import app.observers.AvailableFeaturesViewModel;

import com.nfg.fizkult.R;

/**
 * Binds the status text visibility to the view model's hasError flag. Dirty bits: 0x1 hasError
 * changed, 0x2 view model replaced, 0x4 initial bind.
 */
public final class ProfileListBinding extends ImageRecyclerBinding {

    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final TextView statusText;

    static {
        viewIndexMap.put(R.id.toolbar, 2);
        viewIndexMap.put(R.id.ivBack, 3);
        viewIndexMap.put(R.id.rvProfiles, 4);
    }

    public ProfileListBinding(DataBindingComponent bindingComponent, View root) {
        // The map fills indices 2 to 4, and 5 is one past the highest index read below,
        // bindings[4].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIndexMap));
    }

    private ProfileListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[3], (RecyclerView) bindings[4]);
        final Toolbar toolbar = (Toolbar) bindings[2];
        ((RelativeLayout) bindings[0]).setTag(null);
        this.statusText = (TextView) bindings[1];
        this.statusText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Only the initial-bind bit is set, which lies in the 0x7 mask, so the first pass of g
            // always sets the visibility.
            dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    /**
     * A null view model or null field counts as no error, so the text is hidden until an error is
     * reported.
     */
    @Override
    public final void executeBindings() {
        long flags;
        // Take the pending dirty flags and clear them
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        final AvailableFeaturesViewModel viewModel = this.mViewModel;
        int statusTextVisibility = 0;
        long changedFlags = flags & 0x7L;
        if (changedFlags != 0L) {
            final ObservableBoolean hasErrorField;
            if (viewModel != null) {
                hasErrorField = viewModel.hasError;
            }
            else {
                hasErrorField = null;
            }
            updateRegistration(0, hasErrorField);
            final boolean hasError;
            if (hasErrorField != null) {
                hasError = hasErrorField.get();
            }
            else {
                hasError = false;
            }
            if (changedFlags != 0L) {
                flags |= hasError ? 16L : 8L;
            }
            if (!hasError) {
                // 8 is View.GONE; the default 0 is View.VISIBLE.
                statusTextVisibility = 8;
            }
        }

        if ((flags & 0x7L) != 0L) {
            this.statusText.setVisibility(statusTextVisibility);
        }
    }

    /**
     * Only property id 0 of field 0 marks the binding dirty; every other pair returns false and
     * changes nothing.
     */
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        final ObservableBoolean hasErrorField = (ObservableBoolean) o;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    /**
     * The argument must be an AvailableFeaturesViewModel or the cast throws ClassCastException.
     */
    @Override
    public final void setViewModel(final PackagePriceViewModel mViewModel) {
        this.mViewModel = (AvailableFeaturesViewModel)mViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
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
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((PackagePriceViewModel) variable);
            return true;
        }
        return false;
    }
}
