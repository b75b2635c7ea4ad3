package app.binding;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.TextViewModel;
import com.nfg.fizkult.R;

/**
 * Binds two editable fields two ways. Text typed by the user is pushed into the model, and model
 * values are written back into the fields.
 */
public final class LoginFormBinding extends ProgressBindingBase {

    // Views that have an id but no binding expression, mapped to their index in the bindings array.
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Two-way binding: writes the first field's text back into the view model.
    public final androidx.databinding.InverseBindingListener emailWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // The typed text goes to labelData. With no model or no live data, the edit is
            // dropped.
            String text = TextViewBindingAdapter.getTextString((EditText) LoginFormBinding.this.etEmail);
            TextViewModel viewModel = (TextViewModel) (Object) LoginFormBinding.this.model;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<String> labelData = viewModel.labelData;
                if (labelData != null) {
                    labelData.setValue(text);
                }
            }
        }
    };

    // Two-way binding: writes the second field's text back into the view model.
    public final androidx.databinding.InverseBindingListener passwordWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // The typed text goes to messageData, with the same drop rule as the first field.
            String text = TextViewBindingAdapter.getTextString((EditText) LoginFormBinding.this.etPassword);
            TextViewModel viewModel = (TextViewModel) (Object) LoginFormBinding.this.model;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<String> messageData = viewModel.messageData;
                if (messageData != null) {
                    messageData.setValue(text);
                }
            }
        }
    };

    // 0x1: label changed, 0x2: message changed, 0x8: initial binding
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.imgPasswordReveal, 3);
    }

    public LoginFormBinding(androidx.databinding.DataBindingComponent bindingcomponent, View root) {
        this(bindingcomponent, root, mapBindings(bindingcomponent, root, 4, null, sViewsWithIds));
    }

    private LoginFormBinding(androidx.databinding.DataBindingComponent bindingcomponent, View root, Object[] bindings) {
        super(bindingcomponent, root, 2, (EditText) bindings[1], (EditText) bindings[2], (ImageView) bindings[3]);
        ((EditText) this.etEmail).setTag(null);
        ((EditText) this.etPassword).setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // invalidate flag to rebind everything for the first time
        synchronized (this) {
            // 8 is present in both 0xd and 0xe, so the first g() fills both fields and attaches
            // both watchers.
            dirtyFlags = 8L;
        }
        requestRebind();
    }


    @Override
    public final void executeBindings() {
        // Flags are copied and cleared under the lock. Any change that arrives during the rebind
        // is handled on the next pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TextViewModel model = (TextViewModel) (Object) this.model;

        String firstName = null;
        String firstName1 = null;
        if ((dirtyFlags & 0xfL) != 0L) {

            if ((dirtyFlags & 0xdL) != 0L) {
                androidx.lifecycle.MutableLiveData<String> profileLiveData = null;
                if (model != null) {
                    profileLiveData = model.labelData;
                }
                // Slot 0 pairs with l() setting 0x1, and slot 1 pairs with onPasswordChange
                // setting 0x2.
                updateLiveDataRegistration(0, profileLiveData);
                if (profileLiveData != null) {
                    firstName = profileLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                androidx.lifecycle.MutableLiveData<String> availability1 = null;
                if (model != null) {
                    availability1 = model.messageData;
                }
                updateLiveDataRegistration(1, availability1);
                if (availability1 != null) {
                    firstName1 = availability1.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            TextViewBindingAdapter.setText((EditText) this.etEmail, firstName);
        }
        // The watchers are attached only once, on the initial binding.
        if ((dirtyFlags & 0x8L) != 0L) {
            TextViewBindingAdapter.setTextWatcher((EditText) this.etEmail, null, null, null, emailWatcher);
            TextViewBindingAdapter.setTextWatcher((EditText) this.etPassword, null, null, null, passwordWatcher);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            TextViewBindingAdapter.setText((EditText) this.etPassword, firstName1);
        }
    }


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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onPasswordChange(fieldId);
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only field 0 of slot 1 marks the second field dirty (0x2).
     */
    public final boolean onPasswordChange(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

}
