/*
 * Binds the extend-freeze sheet's button to a MembershipViewModel. Its enabled state follows the
 * model's inProgress LiveData, and a click calls requestFreeze with extendfreezing. setViewModel
 * and LiveData changes set dirty bits, and executeBindings clears them under the lock and
 * reapplies only what they cover.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import com.nfg.fizkult.BR;
import com.nfg.fizkult.R;

import app.membership3.MembershipViewModel;
import app.model.FreezeAction;

/**
 * Binding of extend_freeze_bottom_sheet: the button asks the view model to extend the freezing and
 * stays disabled while a request is loading.
 */
public final class ExtendFreezeBottomSheetBinding extends ButtonBarBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.actionButton, 2);
    }

    /** 0x1 loading changed, 0x2 a new view model, 0x4 the first pass. */
    public long mDirtyFlags = -1L;

    /**
     * Reads viewModel at click time, so a model set later is used, and a tap while no model is set
     * does nothing.
     */
    private final View.OnClickListener extendListener = view -> {
        MembershipViewModel model = this.viewModel;
        if (model != null) {
            model.requestFreeze(FreezeAction.extendfreezing);
        }
    };

    public ExtendFreezeBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root, then the container and the action button from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ExtendFreezeBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[1], (Button) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
            setViewModel((MembershipViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(MembershipViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the inProgress LiveData registered in executeBindings; any other slot
        // or specific field id is ignored.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MembershipViewModel model = this.viewModel;
        // 0x7 covers a loading change, a new model and the first pass, since each can change which
        // LiveData is watched or its value.
        if ((dirtyFlags & 0x7L) != 0L) {
            MutableLiveData<Boolean> loading = model != null ? model.inProgress : null;
            // Registering slot 0 moves observation to the current model's LiveData, or drops it
            // when the model is null.
            updateLiveDataRegistration(0, loading);
            // safeUnbox turns null into false, so with no model or no value yet the button stays
            // enabled.
            boolean isLoading = safeUnbox(loading != null ? loading.getValue() : null);
            actionButton.setEnabled(!isLoading);
        }
        // The listener is set only on the first pass; it never needs replacing because it reads
        // viewModel on each click.
        if ((dirtyFlags & 0x4L) != 0L) {
            actionButton.setOnClickListener(extendListener);
        }
    }
}
