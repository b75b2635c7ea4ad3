/*
 * Data binding for the entry picker screen: it records a view model but writes no view from it.
 * mapBindings fills slot 0 with the root and slots 1 and 2 with the two views named in
 * sViewsWithIds, and the private constructor hands them to the superclass. The dirty flags only
 * track whether a rebind is pending, and executeBindings clears them and does nothing else.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.nfg.fizkult.BR;
import com.nfg.fizkult.R;

import app.bookingservice.BookingServiceEntryPickerViewModel;

/**
 * Binding of activity_booking_service_entry_picker. The activity fills the title and the entry
 * list itself, so no view takes a value from the view model.
 */
public final class ActivityBookingServiceEntryPickerBinding extends RecyclerBinding {

    /**
     * Maps each view id to its slot in the bindings array; these slot numbers must match the
     * indexes cast in the private constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.titleText, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    /** 0x1 a new view model, 0x2 the first pass. */
    public long mDirtyFlags = -1L;

    public ActivityBookingServiceEntryPickerBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the size of the bindings array: the root plus the two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityBookingServiceEntryPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[2], (TextView) bindings[1]);
        setRootTag(root);
        // Starts from the first-pass flag, so hasPendingBindings stays true until the first
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((BookingServiceEntryPickerViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(BookingServiceEntryPickerViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to write, so clearing the flags is the whole pass.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
