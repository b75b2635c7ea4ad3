/*
 * Binds a contact form layout to a ContactViewModel. The label shows the selected chain's name,
 * and the input text stays in two-way sync with viewModel.text. viewModel.loading disables the
 * submit button and shows the progress bar. Observers and setters set bits in mDirtyFlags, and
 * requestRebind leads to executeBindings, which takes and clears those bits under the object's
 * lock and updates only the views whose inputs changed. l maps each observed slot to its bit, so
 * the slot numbers passed to the registration calls in executeBindings must match the cases in l.
 */
package app.binding;

import com.nfg.fizkult.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.nfg.fizkult.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model.Chain;
import password.ContactViewModel;

public final class ContactFormBinding extends SpinnerFormBinding {

    /**
     * Gives the spinner slot 5 and the line view slot 6 in the seven-entry array that mapBindings
     * fills; the constructor reads the spinner from slot 5.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spinnerCountryCode, 5);
        sViewsWithIds.put(R.id.line1, 6);
    }
    // views
    public final Button submitButton;
    // listeners
    public SubmitClickListener clickListener;
    // Inverse Binding Event Handlers
    public final InverseBindingListener textCallback = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // pushes the edited text back into viewModel.text
            String callbackArg_0 = TextViewBindingAdapter.getTextString(input);
            // Reads the binding's field when the event fires, so a view model swapped in by
            // setViewModel receives later edits without the watcher being installed again.
            ContactViewModel viewModel = ContactFormBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelText = viewModel.text;
                if (viewModelText != null) {
                    viewModelText.setValue(callbackArg_0);
                }
            }
        }
    };

    /**
     * mapBindings walks root and fills a seven-slot array with the views it finds, which the
     * private constructor then unpacks.
     */
    public ContactFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    /**
     * Slot order: 0 is the root RelativeLayout, 1 the label, 2 the input, 3 the submit button, 4
     * the progress bar and 5 the spinner.
     */
    private ContactFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (EditText) bindings[2]
            , (ProgressBar) bindings[4]
            , (Spinner) bindings[5]
            , (TextView) bindings[1]
            );
        // Drops the tags that mapBindings used to locate each view, now that the references are
        // held in fields.
        this.input.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.submitButton = (Button) bindings[3];
        this.submitButton.setTag(null);
        this.progress.setTag(null);
        this.label.setTag(null);
        // Stores this binding on the root view under the dataBinding id key.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Sets only bit 0x10, which is part of every mask in executeBindings, so the first
            // pass binds all views and installs the text watcher.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean l(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeViewModelText(fieldId);
            case 2 :
                return onChangeViewModelEnabled(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelEnabled(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelText(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that arrives during this pass sets
            // fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContactViewModel viewModel = this.viewModel;
        // viewModel.chain.name
        String viewModelChainName = null;
        // viewModel.text
        String viewModelTextGet;
        SubmitClickListener listener;
        // !viewModel.enabled.o
        boolean submitEnabled;
        // viewModel.enabled.o ? View.VISIBLE : View.GONE
        int viewModelEnabledOViewISVISIBLEViewGONE;

        // 0x1f covers bits 0 to 4. Each inner mask is one input's own bit plus 0x8 (new view
        // model) and 0x10 (full rebind). For example, a text change alone gives 0x2, which passes
        // only the 0x1a test, so only the input is rewritten.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                MutableLiveData<Chain> viewModelChain;
                if (viewModel != null) {
                    viewModelChain = viewModel.chain;
                } else {
                    viewModelChain = null;
                }
                // Points slot 0's observer at the current chain LiveData, so the observer follows
                // a swapped view model.
                updateLiveDataRegistration(0, viewModelChain);
                Chain viewModelChainGetValue;
                if (viewModelChain != null) {
                    viewModelChainGetValue = viewModelChain.getValue();
                } else {
                    viewModelChainGetValue = null;
                }
                // A null view model, LiveData or Chain each end in a null name, so the label gets
                // null text.
                if (viewModelChainGetValue != null) {
                    viewModelChainName = viewModelChainGetValue.getName();
                } else {
                    viewModelChainName = null;
                }
            } else {
                viewModelChainName = null;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                MutableLiveData<String> viewModelText;
                if (viewModel != null) {
                    viewModelText = viewModel.text;
                } else {
                    viewModelText = null;
                }
                updateLiveDataRegistration(1, viewModelText);
                if (viewModelText != null) {
                    viewModelTextGet = viewModelText.getValue();
                } else {
                    viewModelTextGet = null;
                }
            } else {
                viewModelTextGet = null;
            }
            // The click stub is created once and reused; only its value is updated. With no view
            // model, listener stays null and the button's click handler is cleared below, so value
            // is always set before a stub is attached.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                listener = clickListener;
                if (listener == null) {
                    listener = new SubmitClickListener();
                    clickListener = listener;
                }
                listener.value = viewModel;
            } else {
                listener = null;
            }
            // The ObservableBoolean read here is viewModel.loading. True makes submitEnabled false
            // and the progress bar VISIBLE; false enables the button and hides the bar with GONE.
            // A null view model counts as not loading.
            long enabledDirty = dirtyFlags & 0x1cL;
            if (enabledDirty != 0) {
                ObservableBoolean viewModelEnabled;
                if (viewModel != null) {
                    viewModelEnabled = viewModel.loading;
                } else {
                    viewModelEnabled = null;
                }
                // Slot 2 uses updateRegistration rather than the LiveData variant because loading
                // is an ObservableBoolean.
                updateRegistration(2, viewModelEnabled);
                boolean viewModelEnabledO;
                if (viewModelEnabled != null) {
                    viewModelEnabledO = viewModelEnabled.get();
                } else {
                    viewModelEnabledO = false;
                }
                if (enabledDirty != 0) {
                    if (viewModelEnabledO) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                submitEnabled = !viewModelEnabledO;
                viewModelEnabledOViewISVISIBLEViewGONE = ((viewModelEnabledO) ? (View.VISIBLE) : (View.GONE));
            } else {
                // These defaults are not applied, since the affected views are updated only under
                // the same 0x1c mask.
                submitEnabled = false;
                viewModelEnabledOViewISVISIBLEViewGONE = 0;
            }
        } else {
            listener = null;
            viewModelTextGet = null;
            submitEnabled = false;
            viewModelEnabledOViewISVISIBLEViewGONE = 0;
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Reached only for bits 0x2, 0x8 or 0x10, so a loading or chain change leaves the
            // typed text alone.
            TextViewBindingAdapter.setText(this.input, viewModelTextGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Runs only when bit 0x10 is set, by the constructor or invalidateAll, so the watcher
            // is attached on a full rebind and not on every pass.
            TextViewBindingAdapter.setTextWatcher(this.input, null, null, null, textCallback);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.submitButton.setEnabled(submitEnabled);
            this.progress.setVisibility(viewModelEnabledOViewISVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.submitButton.setOnClickListener(listener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.label, viewModelChainName);
        }
    }
    // Listener Stub Implementations
    public static final class SubmitClickListener implements View.OnClickListener {
        /**
         * Assigned by executeBindings before the stub is set on the button.
         */
        public ContactViewModel value;
        @Override
        public final void onClick(View arg0) {
            this.value.submit();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.chain
        flag 1 (0x2L): viewModel.text
        flag 2 (0x4L): viewModel.enabled
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.enabled.o? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.enabled.o? View.VISIBLE : View.GONE
    flag mapping end*/


    @Override
    public final void setViewModel(ContactViewModel ViewModel) {
        // Bit 0x8 is in every per-input mask, so the next pass rereads chain, text and loading
        // from the new object and repoints the click stub.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        e();
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        // Resets the flags to just 0x10, the bit every view update checks, which forces a complete
        // rebind.
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only the viewModel variable id and returns false for any other id. A value of
        // another type throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((ContactViewModel) variable);
            return true;
        }
        return false;
    }
}
