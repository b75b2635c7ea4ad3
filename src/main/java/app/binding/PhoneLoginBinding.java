/*
 * Binds the phone login form to a PhoneConfirmViewModel. Change handlers set one dirty bit per
 * model field (0x1 to 0x20), 0x40 marks a new model and 0x80 a full rebind. g snapshots and clears
 * these bits, rereads only the fields whose masks match, and pushes them into the submit button,
 * checkbox, input, progress bar and chain text. Two inverse listeners copy checkbox and input
 * edits back into the model, and ClickHandler validates the entry before queuing a sign-in
 * request.
 */
package app.binding;

import com.nfg.fizkult.BR;
import android.app.Application;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.nfg.fizkult.R;

import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;

import java.lang.reflect.Type;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.model.AuthRequest;
import app.model.Chain;
import app.phone.PhoneConfirmViewModel;
import app.model.AuthResult;
import app.roomrent.ResultDispatcher;
import app.roomrent.RoomRentCallbacks;
import util.PriceFormatter;

public final class PhoneLoginBinding extends FormBinding {
    public static final SparseIntArray idIndexes = new SparseIntArray();

    /**
     * Created lazily in g on the first pass that has a model, then reused; g points their
     * viewModel at the current model whenever 0x40 or 0x80 is handled.
     */
    public CheckedChangeListener checkedListener;
    public ClickHandler clickListener;

    // Writes the checkbox state back into the view model.
    public final InverseBindingListener checkBoxListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            final boolean isChecked = PhoneLoginBinding.this.rememberCheckBox.isChecked();
            final PhoneConfirmViewModel currentViewModel = PhoneLoginBinding.this.viewModel;
            if (currentViewModel != null) {
                ObservableBoolean phoneValid = currentViewModel.phoneFieldValid;
                if (phoneValid != null) {
                    phoneValid.set(isChecked);
                }
            }
        }
    };

    // Writes the entered phone text back into the view model.
    public final InverseBindingListener countryListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            final String newValue = TextViewBindingAdapter.getTextString(PhoneLoginBinding.this.emailInput);
            final PhoneConfirmViewModel currentViewModel = PhoneLoginBinding.this.viewModel;
            if (currentViewModel != null) {
                MutableLiveData<String> phoneLive = currentViewModel.errorText;
                if (phoneLive != null) {
                    phoneLive.setValue(newValue);
                }
            }
        }
    };

    /**
     * Starts with every bit set; the constructor narrows it to 0x80.
     */
    public long dirtyFlags = -1L;

    // Maps view ids to their index in the bindings array.
    static {
        idIndexes.put(R.id.toolbar, 6);
        idIndexes.put(R.id.tvTitle, 7);
        idIndexes.put(R.id.close, 8);
        idIndexes.put(R.id.linearLayout4, 9);
        idIndexes.put(R.id.cityPicker, 10);
        idIndexes.put(R.id.hintCity, 11);
        idIndexes.put(R.id.ivArrow, 12);
        idIndexes.put(R.id.hint_code, 13);
        idIndexes.put(R.id.ivFlag, 14);
        idIndexes.put(R.id.tvCode, 15);
        idIndexes.put(R.id.textInputLayoutPhone, 16);
        idIndexes.put(R.id.linearLayout5, 17);
        idIndexes.put(R.id.tvRules, 18);
    }

    public PhoneLoginBinding(final DataBindingComponent component, final View view) {
        // Reserves 19 slots: indexes 0 to 5 are the root and the bound views, and 6 to 18 are
        // looked up through idIndexes.
        this(component, view, mapBindings(component, view, 19, null, idIndexes));
    }

    private PhoneLoginBinding(final DataBindingComponent component, final View view, final Object[] bindings) {
        // Positional: slot 4 is the submit button, 3 the checkbox, 2 the input, 5 the progress bar
        // and 1 the chain text.
        super(
            component,
            view,
            (MaterialButton) bindings[4],
            (CheckBox) bindings[3],
            (ConstraintLayout) bindings[10],
            (TextView) bindings[8],
            (TextInputEditText) bindings[2],
            (ProgressBar) bindings[5],
            (TextView) bindings[1],
            (TextView) bindings[15],
            (TextView) bindings[18]
        );
        this.submitButton.setTag(null);
        this.rememberCheckBox.setTag(null);
        this.emailInput.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        this.chainText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Every view mask in g includes 0x80, so the first pass sets every bound view.
            dirtyFlags = 128L;
        }
        n();
    }

    @Override
    public final void g() {
        // Taking and clearing the flags under the lock means a change that arrives while views are
        // being set marks fresh bits for the next pass instead of being lost.
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String statusTextValue = null;
        String restaurantNameValue = null;
        String errorTextValue = null;
        boolean submitEnabled = false;
        boolean rememberChecked = false;
        int loadingVisibility = 0;
        CheckedChangeListener checkedChangeListener = null;
        ClickHandler clickHandler = null;

        PhoneConfirmViewModel currentViewModel = viewModel;
        // With none of the eight bits set, nothing is read, and because every view mask below is a
        // subset of 0xff, nothing is written either.
        if ((flags & 0xffL) != 0L) {
            // Each mask pairs one field bit with 0x40 and 0x80. After setViewModel the flags are
            // 0x40, and 0x40 & 0xc1 = 0x40, so the timer text is reread; a case 0 change in l sets
            // 0x1, and 0x1 & 0xc1 = 0x1.
            if ((flags & 0xc1L) != 0L) {
                MutableLiveData<String> statusTextLiveData = null;
                if (currentViewModel != null) {
                    statusTextLiveData = currentViewModel.timerTextLiveData;
                }
                x(0, statusTextLiveData);
                statusTextValue = statusTextLiveData != null ? statusTextLiveData.getValue() : null;
            }
            if ((flags & 0xc2L) != 0L) {
                ObservableBoolean buttonEnabled = null;
                if (currentViewModel != null) {
                    buttonEnabled = currentViewModel.buttonEnabled;
                }
                y(1, buttonEnabled);
                submitEnabled = buttonEnabled != null ? buttonEnabled.get() : false;
            }
            if ((flags & 0xc4L) != 0L) {
                MutableLiveData<String> errorText = null;
                if (currentViewModel != null) {
                    errorText = currentViewModel.errorText;
                }
                x(2, errorText);
                errorTextValue = errorText != null ? errorText.getValue() : null;
            }
            // Without a model both listeners stay null, and the 0xc0 block below installs null
            // listeners, which detaches the old handlers.
            if ((flags & 0xc0L) != 0L && currentViewModel != null) {
                checkedChangeListener = checkedListener;
                if (checkedChangeListener == null) {
                    checkedChangeListener = new CheckedChangeListener();
                    checkedListener = checkedChangeListener;
                }
                // Rebinding the cached listener sends clicks after a model swap to the new model.
                checkedChangeListener.viewModel = currentViewModel;
                clickHandler = clickListener;
                if (clickHandler == null) {
                    clickHandler = new ClickHandler();
                    clickListener = clickHandler;
                }
                clickHandler.viewModel = currentViewModel;
            }
            if ((flags & 0xc8L) != 0L) {
                ObservableBoolean phoneFieldValid = null;
                if (currentViewModel != null) {
                    phoneFieldValid = currentViewModel.phoneFieldValid;
                }
                y(3, phoneFieldValid);
                rememberChecked = phoneFieldValid != null ? phoneFieldValid.get() : false;
            }
            if ((flags & 0xd0L) != 0L) {
                MutableLiveData<Chain> sessionLiveData = null;
                if (currentViewModel != null) {
                    sessionLiveData = currentViewModel.sessionLiveData;
                }
                x(4, sessionLiveData);
                Chain session = sessionLiveData != null ? sessionLiveData.getValue() : null;
                // Null when there is no model, no live data or no chain.
                restaurantNameValue = session != null ? session.getName() : null;
            }
            if ((flags & 0xe0L) != 0L) {
                ObservableBoolean loading = null;
                if (currentViewModel != null) {
                    loading = currentViewModel.isLoading;
                }
                y(5, loading);
                boolean loadingValue = loading != null ? loading.get() : false;
                if (loadingValue) {
                    flags |= 512L;
                } else {
                    flags |= 256L;
                }
                // 0 is View.VISIBLE and 8 is View.GONE, so the progress bar shows only while
                // isLoading is true.
                loadingVisibility = loadingValue ? 0 : 8;
            }
        }
        if ((flags & 0xc2L) != 0L) {
            this.submitButton.setEnabled(submitEnabled);
        }
        if ((flags & 0xc0L) != 0L) {
            this.submitButton.setOnClickListener(clickHandler);
            CompoundButton button = this.rememberCheckBox;
            InverseBindingListener listener = this.checkBoxListener;
            if (listener == null) {
                button.setOnCheckedChangeListener(checkedChangeListener);
            } else {
                // setListeners installs one listener that calls checkedChangeListener and then
                // notifies checkBoxListener, so both run on each toggle.
                CompoundButtonBindingAdapter.setListeners(button, checkedChangeListener, listener);
            }
        }
        if ((flags & 0xc1L) != 0L) {
            // The submit button's label comes from timerTextLiveData.
            TextViewBindingAdapter.setText(this.submitButton, statusTextValue);
        }
        if ((flags & 0xc8L) != 0L) {
            CompoundButton button = this.rememberCheckBox;
            // Comparing first skips redundant calls; a real change fires the checked listener,
            // which writes the same value back and recomputes the button state.
            if (button.isChecked() != rememberChecked) {
                button.setChecked(rememberChecked);
            }
        }
        if ((flags & 0xc4L) != 0L) {
            TextViewBindingAdapter.setText(this.emailInput, errorTextValue);
        }
        if ((flags & 0x80L) != 0L) {
            // The text watcher is installed only on the full-rebind bit, that is, after
            // construction or invalidateAll, and not on every model change.
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, countryListener);
        }
        if ((flags & 0xe0L) != 0L) {
            this.progressBar.setVisibility(loadingVisibility);
        }
        if ((flags & 0xd0L) != 0L) {
            TextViewBindingAdapter.setText(this.chainText, restaurantNameValue);
        }
    }

    @Override
    public final boolean l(final int localFieldId, final int fieldId, final Object object) {
        // Only fieldId 0 marks a bit; any other fieldId or local field returns false, so no rebind
        // is reported.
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
                return onChangeButtonEnabled(fieldId);
            case 2:
                return onChangeErrorText(fieldId);
            case 3:
                return onChangePhoneFieldValid(fieldId);
            case 4:
                return onChangeSessionLiveData(fieldId);
            case 5:
                return onChangeLoading(fieldId);
        }
        return false;
    }

    /**
     * Sets 0x10, the bit g checks before rereading the session chain name.
     */
    public final boolean onChangeSessionLiveData(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Sets 0x20, the bit g checks before recomputing the progress bar visibility.
     */
    public final boolean onChangeLoading(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Sets 0x4, the bit g checks before refilling the input text.
     */
    public final boolean onChangeErrorText(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Sets 0x8, the bit g checks before syncing the checkbox.
     */
    public final boolean onChangePhoneFieldValid(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Sets 0x2, the bit g checks before setting the submit button's enabled state.
     */
    public final boolean onChangeButtonEnabled(final int fieldId) {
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
    public final void setViewModel(final PhoneConfirmViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        e();
        n();
    }

    /**
     * Does nothing while isLoading is true. Otherwise it checks the country code, then the cleaned
     * phone, then the session chain's code, and posts the first failing message through postError.
     * When all checks pass it sets loading, refreshes the button state, records the display phone
     * and queues a SignIn request. viewModel must be non-null; g sets it before attaching the
     * handler.
     */
    public static final class ClickHandler implements View.OnClickListener {
        public PhoneConfirmViewModel viewModel;

        @Override
        public final void onClick(final View arg0) {
            PhoneConfirmViewModel currentViewModel = this.viewModel;
            ObservableBoolean loading = currentViewModel.isLoading;
            if (!loading.get()) {
                LiveData countryCodeData = currentViewModel.firstLineLiveData;
                String countryCode = (String) countryCodeData.getValue();
                String error;
                // An empty string counts as missing, just like null.
                if (countryCode == null || countryCode.length() == 0) {
                    error = "Country code not selected";
                } else {
                    LiveData phoneData = currentViewModel.errorText;
                    String phone = (String) phoneData.getValue();
                    String cleanPhone;
                    if (phone != null) {
                        // Only the cleaned form is tested, so input that cleans down to nothing is
                        // rejected as an empty phone.
                        cleanPhone = PriceFormatter.cleanPhone(phone);
                    } else {
                        cleanPhone = null;
                    }
                    if (cleanPhone == null || cleanPhone.length() == 0) {
                        error = "Phone is empty";
                    } else {
                        Integer chainId = null;
                        Chain chain = currentViewModel.sessionLiveData.getValue();
                        if (chain != null) {
                            chainId = chain.getCode();
                        }
                        if (chainId != null) {
                            // Loading is set before the request is queued, so repeated clicks
                            // return early until isLoading is false again.
                            loading.set(true);
                            currentViewModel.updateButtonState();
                            // The request uses the code joined directly to the cleaned phone,
                            // while phoneLiveData gets the raw code and text separated by a space:
                            // code +7 and text 900 1234567 give +7 900 1234567.
                            String fullPhone = countryCode + cleanPhone;
                            currentViewModel.phoneLiveData.setValue((String) countryCodeData.getValue() + " " + (String) phoneData.getValue());
                            int chainIdValue = chainId;
                            AuthRequest authRequest = new AuthRequest(fullPhone, chainIdValue);
                            Type responseType = AuthResult.class;
                            Application application = currentViewModel.getApplication();
                            RequestType type = RequestType.SignIn;
                            RoomRentCallbacks onSuccess = new RoomRentCallbacks(5, currentViewModel);
                            ResultDispatcher onError = new ResultDispatcher(5, currentViewModel);
                            ApiRequest request = new ApiRequest<>(application, type, responseType, authRequest, onSuccess, onError);
                            // Returning here skips postError, which runs only when a check fails.
                            App.AppAccessors.getRequestQueue().add(request);
                            return;
                        }
                        error = "Chain is not selected";
                    }
                }
                currentViewModel.postError(error);
            }
        }
    }

    /**
     * Copies the new checked state into phoneFieldValid and recomputes the button state; like
     * ClickHandler, it needs the viewModel that g sets before attaching it.
     */
    public static final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        public PhoneConfirmViewModel viewModel;

        @Override
        public final void onCheckedChanged(final CompoundButton arg0, final boolean arg1) {
            PhoneConfirmViewModel currentViewModel = this.viewModel;
            currentViewModel.phoneFieldValid.set(arg1);
            currentViewModel.updateButtonState();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending field bits with the full-rebind bit, which already covers every
            // view.
            dirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel is accepted, and a value of another type fails the cast; other ids
        // return false.
        if (BR.viewModel == variableId) {
            setViewModel((PhoneConfirmViewModel) variable);
            return true;
        }
        return false;
    }
}
