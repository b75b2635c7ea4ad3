/*
 * Drives the gifts picker's views from a GiftViewModel held as listState. The hasError
 * ObservableBoolean in slot 0 switches between the status text and icon and the list. The
 * isLoading LiveData in slot 1 enables or disables the action button. setListState marks a new
 * state and notifies listeners, a change in either slot sets its own dirty bit, and
 * executeBindings redoes only the affected part.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.nfg.fizkult.R;

import app.gifts.picker.GiftViewModel;

/**
 * Binding of fragment_gifts_picker. With an error the list gives way to the status text and icon,
 * which the fragment makes tappable to reload; the action button is disabled while loading.
 */
public final class FragmentGiftsPickerBinding extends ButtonListBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.imageIcon, 1);
        sViewsWithIds.put(R.id.textStatus, 2);
        sViewsWithIds.put(R.id.listItems, 3);
        sViewsWithIds.put(R.id.buttonAction, 4);
    }

    /** 0x1 hasError changed, 0x2 loading changed, 0x4 a new list state, 0x8 the first pass. */
    public long mDirtyFlags = -1L;

    public FragmentGiftsPickerBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root LinearLayout at 0 and the four ids from sViewsWithIds at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentGiftsPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[0], (MaterialButton) bindings[4],
                (TextView) bindings[2], (ImageView) bindings[1], (RecyclerView) bindings[3]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
        // No variable id is taken here; listState is set only through setListState.
        return false;
    }

    @Override
    public void setListState(GiftViewModel listState) {
        this.listState = listState;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // notifyChange notifies for every property, not for a single BR id.
        notifyChange();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field id 0, a change of the whole observable, counts, and only for slots 0 and 1.
        if (fieldId != 0 || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            // Slot 0 sets 0x1 (error) and slot 1 sets 0x2 (loading).
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        GiftViewModel state = this.listState;
        // 0xd is 0x1 | 0x4 | 0x8, so a loading change alone leaves the visibilities untouched.
        if ((dirtyFlags & 0xdL) != 0L) {
            ObservableBoolean hasError = state != null ? state.hasError : null;
            updateRegistration(0, hasError);
            // A missing state counts as no error, which shows the list and hides the status text
            // and icon.
            boolean error = hasError != null && hasError.get();
            int errorVisibility = error ? View.VISIBLE : View.GONE;
            textStatus.setVisibility(errorVisibility);
            imageIcon.setVisibility(errorVisibility);
            // The list always takes the opposite of the status views: with an error, the status is
            // VISIBLE and the list GONE.
            listItems.setVisibility(error ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            MutableLiveData<Boolean> loading = state != null ? state.isLoading : null;
            updateLiveDataRegistration(1, loading);
            // With no state or no value, safeUnbox gives false and the button is enabled.
            buttonAction.setEnabled(!safeUnbox(loading != null ? loading.getValue() : null));
        }
    }
}
