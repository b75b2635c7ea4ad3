package app.binding;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.nfg.fizkult.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.membership.ui2.CustomerRegistrationViewModel;
import app.model.Profile;

/**
 * Dirty bits are 0x1 for customerData changed, 0x2 for view model replaced and 0x4 for the first
 * pass. The bound text depends on all three, so both checks in g() use the mask 0x7.
 */
public final class ProfileFormBindingImpl extends ProfileFormBinding {

    /**
     * Maps layout view ids to slots in the bindings array. Slots 0 and 1 are not listed: 0 is cast
     * to the root LinearLayout and 1 to nameInput in the constructor.
     */
    public static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(com.nfg.fizkult.R.id.toolbar, 2);
        viewIdToIndex.put(com.nfg.fizkult.R.id.tvTitle, 3);
        viewIdToIndex.put(com.nfg.fizkult.R.id.ivBack, 4);
        viewIdToIndex.put(com.nfg.fizkult.R.id.textInputLayoutName, 5);
        viewIdToIndex.put(com.nfg.fizkult.R.id.etName, 6);
        viewIdToIndex.put(com.nfg.fizkult.R.id.textInputLayoutSurname, 7);
        viewIdToIndex.put(com.nfg.fizkult.R.id.etSurname, 8);
        viewIdToIndex.put(com.nfg.fizkult.R.id.textInputLayoutMiddleName, 9);
        viewIdToIndex.put(com.nfg.fizkult.R.id.etMiddleName, 10);
        viewIdToIndex.put(com.nfg.fizkult.R.id.layoutGender, 11);
        viewIdToIndex.put(com.nfg.fizkult.R.id.textInputLayoutGender, 12);
        viewIdToIndex.put(com.nfg.fizkult.R.id.etGender, 13);
        viewIdToIndex.put(com.nfg.fizkult.R.id.ivArrow, 14);
        viewIdToIndex.put(com.nfg.fizkult.R.id.textInputLayoutDateOfBorn, 15);
        viewIdToIndex.put(com.nfg.fizkult.R.id.textInputLayoutNumber, 16);
        viewIdToIndex.put(com.nfg.fizkult.R.id.etNumber, 17);
        viewIdToIndex.put(com.nfg.fizkult.R.id.textInputLayoutEmail, 18);
        viewIdToIndex.put(com.nfg.fizkult.R.id.etEmail, 19);
        viewIdToIndex.put(com.nfg.fizkult.R.id.anchor, 20);
        viewIdToIndex.put(com.nfg.fizkult.R.id.actionLayout, 21);
        viewIdToIndex.put(com.nfg.fizkult.R.id.btnNext, 22);
    }

    /**
     * Starts with every bit set, and the constructor narrows it to 0x4. After that, every read and
     * write happens under the lock on this.
     */
    public long dirtyFlags = -1;

    public ProfileFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 23 is the highest slot, 22, plus one. A view added to the layout needs an entry in
        // viewIdToIndex and, if its slot is higher, a larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, viewIdToIndex));
    }

    private ProfileFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialButton) bindings[22], (TextInputEditText) bindings[1], (TextInputEditText) bindings[19], (TextInputEditText) bindings[13], (TextInputEditText) bindings[10], (TextInputEditText) bindings[6], (TextInputEditText) bindings[17], (TextInputEditText) bindings[8], (ImageView) bindings[14], (ImageView) bindings[4], (TextInputLayout) bindings[15]);
        this.nameInput.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under the dataBinding key.
        root.setTag(com.nfg.fizkult.R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        
        
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCustomerData((androidx.lifecycle.MutableLiveData<Profile>) object, fieldId);
        }
        return false;
    }

    /**
     * Any field id other than 0 returns false and leaves the flags alone, so only a whole-value
     * change sets 0x1.
     */
    private boolean onChangeViewModelCustomerData(androidx.lifecycle.MutableLiveData<Profile> ViewModelCustomerData, int fieldId) {
        // field id 0 stands for a change of the whole observed value
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(CustomerRegistrationViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        Profile viewModelCustomer = null;
        df.f_2 customerDatebirthday = null;
        String customerDatebirthdayYyyyMMDd = null;
        CustomerRegistrationViewModel viewModel = this.viewModel;
        androidx.lifecycle.MutableLiveData<Profile> viewModelCustomerData = null;

        // Take and clear the flags in one locked step. Bits set by another thread while the views
        // are updated stay pending for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    viewModelCustomerData = viewModel.customerData;
                }
            // Called with slot 0, matching the case in l(), even when viewModelCustomerData is
            // null.
            updateLiveDataRegistration(0, viewModelCustomerData);


            // Each step tolerates null. A missing view model, value, profile or birthday leaves
            // the text null instead of throwing.
            if (viewModelCustomerData != null) {
                viewModelCustomer = viewModelCustomerData.getValue();
            }


            if (viewModelCustomer != null) {
                customerDatebirthday = viewModelCustomer.getBirthday();
            }


            if (customerDatebirthday != null) {
                customerDatebirthdayYyyyMMDd = customerDatebirthday.D("dd.MM.yyyy");
            }
        }
        
        if ((dirtyFlags & 0x7L) != 0) {
            
                TextViewBindingAdapter.setText(this.nameInput, customerDatebirthdayYyyyMMDd);
        }
    }

    /**
     * Returns true while any dirty bit is pending, including the 0x4 set before the first pass.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((CustomerRegistrationViewModel) variable);
            return true;
        }
        return false;
    }
}
