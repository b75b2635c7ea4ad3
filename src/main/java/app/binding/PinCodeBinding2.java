/*
 * Binds the phone-confirmation pin screen to a PhoneVerificationViewModel. setModel sets bit 0x10
 * and requests a rebind, and observers on timer, resendEnabled, otpCode and phone set bits 0x1 to
 * 0x8 through l; executeBindings then writes their values into the pin view, title, timer text and
 * sign-in button. Text typed into the pin view flows back into otpCode through
 * mboundView0androidTextAttrChanged, which is attached on the first pass and after invalidateAll.
 * The sign-in listener reads the model's phone and the stored chain code and queues a sign-in
 * request, or clears the loading flag when either is missing.
 */
package app.binding;

import android.app.Application;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.chaos.view.PinView;
import com.nfg.fizkult.R;

import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;

import androidx.databinding.adapters.TextViewBindingAdapter;
import util.PriceFormatter;
import app.model.AuthRequest;
import app.model.AuthResult;
import app.model.Chain;
import com.android.volley.RequestQueue;
import kotlin.text.StringsKt;
import phoneconfirmation.OtpRequestCallback;
import phoneconfirmation.PhoneVerificationViewModel;

public final class PinCodeBinding2 extends PinCodeBinding {
    /**
     * Ids of views without binding expressions, mapped to array slots 5 to 8.
     */
    public static final SparseIntArray sViews = new SparseIntArray();
    /**
     * Created lazily and reused across passes; only its value field is replaced when the model
     * changes.
     */
    public SignInClickListener mModelSignInClickListener;
    // Writes text typed into the pin view back to the view model's code.
    public final InverseBindingListener mboundView0androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            PinCodeBinding binding = PinCodeBinding2.this;
            String text = TextViewBindingAdapter.getTextString(binding.pinView1);
            PhoneVerificationViewModel phoneVerificationViewModel = binding.model;
            // A null model or a null otpCode LiveData drops the typed text without storing it.
            if (phoneVerificationViewModel != null) {
                MutableLiveData<String> mutableLiveData = phoneVerificationViewModel.otpCode;
                if (mutableLiveData != null) {
                    mutableLiveData.setValue(text);
                }
            }
        }
    };
    public long mDirtyFlags = -1L;

    /**
     * Expects value to be non-null when clicked; executeBindings attaches this listener only after
     * assigning it a non-null model, and otherwise clears the button's listener.
     */
    public static final class SignInClickListener implements View.OnClickListener {
        public PhoneVerificationViewModel value;

        @Override
        public final void onClick(View view) {
            PhoneVerificationViewModel phoneVerificationViewModel = this.value;
            ObservableBoolean loadingIndicator = phoneVerificationViewModel.isLoading;
            // The indicator is turned on before the phone and chain checks below, and turned off
            // again on paths that send no request.
            loadingIndicator.set(true);
            Application application = phoneVerificationViewModel.getApplication();
            // code stays null when no chain is stored, which blocks the request below.
            Chain chain = Chain.ChainStore.loadChain(application);
            String phone = null;
            Integer code = chain != null ? chain.getCode() : null;
            String value2 = phoneVerificationViewModel.phone.getValue();
            if (value2 != null) {
                phone = PriceFormatter.cleanPhone(value2);
            }
            // A cleaned phone without a leading plus gets one prepended, so a cleaned 123 becomes
            // +123 while +123 is left unchanged.
            if (phone != null && !StringsKt.startsWith(phone, "+", false)) {
                phone = "+".concat(phone);
            }
            boolean hasPhone = true;
            if (phone == null || phone.length() == 0) {
                hasPhone = false;
            }
            // Both a non-empty phone and a chain code are required. On this path the loading flag
            // is still set when onClick returns.
            if (hasPhone && code != null) {
                int codeValue = code;
                AuthRequest authRequest = new AuthRequest(phone, codeValue);
                // The request has type SignIn, is parsed into AuthResult, and is handed an
                // OtpRequestCallback that wraps the model together with the model's
                // refreshCallback.
                ApiRequest request = new ApiRequest<>(application, RequestType.SignIn, AuthResult.class, authRequest,
                        new OtpRequestCallback(phoneVerificationViewModel), phoneVerificationViewModel.refreshCallback);
                RequestQueue requestQueue = App.requestQueue;
                App.AppAccessors.getRequestQueue().add(request);
            } else {
                loadingIndicator.set(false);
            }
        }
    }

    static {
        sViews.put(R.id.toolbar, 5);
        sViews.put(R.id.ivBack, 6);
        sViews.put(R.id.tvTitle, 7);
        sViews.put(R.id.linearLayout, 8);
    }

    public PinCodeBinding2(DataBindingComponent dataBindingComponent, View view) {
        // Nine slots: slot 0 is the root RelativeLayout, slots 1 to 4 are the bound views, and
        // slots 5 to 8 come from sViews.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 9, null, sViews));
    }

    private PinCodeBinding2(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        super(dataBindingComponent, view, (PinView) mapBindings[1], (ImageView) mapBindings[6], (TextView) mapBindings[3],
                (TextView) mapBindings[2], (TextView) mapBindings[4], (TextView) mapBindings[7]);
        this.pinView1.setTag(null);
        ((RelativeLayout) mapBindings[0]).setTag(null);
        this.signInButton.setTag(null);
        this.titleText.setTag(null);
        this.timerText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 0x20 lies in every mask used by executeBindings (0x31, 0x32, 0x34, 0x38, 0x30). It
            // alone gates the text watcher, so the first pass writes every view even before a
            // model is set.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the bits together means a change flagged mid-pass is kept for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PhoneVerificationViewModel phoneVerificationViewModel = this.model;
        String titleValue = null;
        SignInClickListener signInClickListener;
        String otpCodeValue;
        String timerValue;
        int timerVisibility;
        int signInVisibility;
        // 0x3f covers all six bits; with none set, every value falls back to the defaults in the
        // final else branch.
        if ((0x3fL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x31L) != 0L) {
                MutableLiveData<String> timer;
                if (phoneVerificationViewModel != null) {
                    timer = phoneVerificationViewModel.timer;
                } else {
                    timer = null;
                }
                // Observation moves to the current model's timer each time bit 0x1 or a model
                // change (0x10) is set, so swapping models stops updates from the old one.
                updateLiveDataRegistration(0, timer);
                if (timer != null) {
                    timerValue = timer.getValue();
                } else {
                    timerValue = null;
                }
            } else {
                timerValue = null;
            }
            long resendMask = dirtyFlags & 0x32L;
            if (resendMask != 0L) {
                ObservableBoolean resendEnabled;
                if (phoneVerificationViewModel != null) {
                    resendEnabled = phoneVerificationViewModel.resendEnabled;
                } else {
                    resendEnabled = null;
                }
                // updateRegistration is used for this ObservableBoolean, while the LiveData fields
                // use updateLiveDataRegistration.
                updateRegistration(1, resendEnabled);
                boolean enabled;
                if (resendEnabled != null) {
                    enabled = resendEnabled.get();
                } else {
                    enabled = false;
                }
                if (resendMask != 0L) {
                    long buttonFlags;
                    long timerFlag;
                    if (enabled) {
                        buttonFlags = dirtyFlags | 0x80L;
                        timerFlag = 512L;
                    } else {
                        buttonFlags = dirtyFlags | 0x40L;
                        timerFlag = 256L;
                    }
                    dirtyFlags = buttonFlags | timerFlag;
                }
                // The two visibilities are always opposite: enabled shows the sign-in button (0)
                // and hides the timer (8). A null model counts as disabled, so the timer shows and
                // the button is hidden.
                timerVisibility = enabled ? 8 : 0;
                signInVisibility = enabled ? 0 : 8;
            } else {
                timerVisibility = 0;
                signInVisibility = 0;
            }
            if ((dirtyFlags & 0x30L) != 0L && phoneVerificationViewModel != null) {
                signInClickListener = this.mModelSignInClickListener;
                if (signInClickListener == null) {
                    signInClickListener = new SignInClickListener();
                    this.mModelSignInClickListener = signInClickListener;
                }
                signInClickListener.value = phoneVerificationViewModel;
            } else {
                signInClickListener = null;
            }
            if ((dirtyFlags & 0x34L) != 0L) {
                MutableLiveData<String> otpCode;
                if (phoneVerificationViewModel != null) {
                    otpCode = phoneVerificationViewModel.otpCode;
                } else {
                    otpCode = null;
                }
                updateLiveDataRegistration(2, otpCode);
                if (otpCode != null) {
                    otpCodeValue = otpCode.getValue();
                } else {
                    otpCodeValue = null;
                }
            } else {
                otpCodeValue = null;
            }
            // The title text is filled from the model's phone LiveData, observed as local field 3.
            if ((dirtyFlags & 0x38L) != 0L) {
                MutableLiveData<String> title;
                if (phoneVerificationViewModel != null) {
                    title = phoneVerificationViewModel.phone;
                } else {
                    title = null;
                }
                updateLiveDataRegistration(3, title);
                if (title != null) {
                    titleValue = title.getValue();
                }
            }
        } else {
            titleValue = null;
            signInClickListener = null;
            otpCodeValue = null;
            timerValue = null;
            timerVisibility = 0;
            signInVisibility = 0;
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            // TextViewBindingAdapter.setText leaves the view alone when the text already matches,
            // which stops the two-way loop with the inverse listener from repeating.
            TextViewBindingAdapter.setText(this.pinView1, otpCodeValue);
        }
        if ((0x20L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.pinView1, null, null, null, this.mboundView0androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x30L) != 0L) {
            // When the model is null the listener is null, so this removes any earlier click
            // handler.
            this.signInButton.setOnClickListener(signInClickListener);
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            this.signInButton.setVisibility(signInVisibility);
            this.timerText.setVisibility(timerVisibility);
        }
        if ((0x38L & dirtyFlags) != 0L) {
            this.titleText.setText(titleValue);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            TextViewBindingAdapter.setText(this.timerText, timerValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean l(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    return onChangeTitleText(fieldId);
                }
                return onChangeOtpCode(fieldId);
            }
            return onChangeResendEnabled(fieldId);
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setModel(PhoneVerificationViewModel phoneVerificationViewModel) {
        this.model = phoneVerificationViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        e();
        requestRebind();
    }

    public final boolean onChangeTitleText(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    public final boolean onChangeResendEnabled(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onChangeOtpCode(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
