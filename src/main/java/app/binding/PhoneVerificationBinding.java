/*
 * Binds a phone verification form to a VerificationViewModel. The phone LiveData fills the name
 * input, and the selected chain's name fills the title. rulesChecked drives both the checkbox and
 * whether save is enabled, and loading shows the progress bar. Two inverse listeners push checkbox
 * and text edits back into the view model. l() and setViewModel set bits in dirtyFlags, and
 * executeBindings takes and clears them to update only the affected views. Clicking save runs
 * SubmitClickListener, which checks the form and publishes either a full phone number or an error
 * message.
 */
package app.binding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.nfg.fizkult.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.nfg.fizkult.R;

import app.model.Chain;
import app.model.CountryCode;
import app.signup.VerificationViewModel;
import util.PriceFormatter;

public final class PhoneVerificationBinding extends SettingsFormBinding
{
public static final SparseIntArray viewIndexMap = new SparseIntArray();

public SubmitClickListener submitListener;

public final InverseBindingListener checkedChangeListener =
new InverseBindingListener()
{

    @Override
    public void onChange()
    {
        // The checkbox state is written to rulesChecked, whose slot 1 registration reports the
        // change back through l() and a rebind. With no view model or no rulesChecked object the
        // change is dropped.
        boolean checkBoxChecked = enabledCheckBox.isChecked();
        ObservableBoolean rulesChecked = null;

        VerificationViewModel currentViewModel = viewModel;

        boolean viewModelNotNull = (currentViewModel != null);

        boolean rulesCheckedNotNull = false;

        if (viewModelNotNull)
        {
            rulesChecked = currentViewModel.rulesChecked;
            rulesCheckedNotNull = (rulesChecked != null);
        }

        if (rulesCheckedNotNull)
        {
            rulesChecked.set(checkBoxChecked);
        }
    }
};
public final InverseBindingListener phoneWatcher =
new InverseBindingListener()
{

    @Override
    public void onChange()
    {
        // The input text is set on phoneLiveData through LiveData's main-thread setter. With no
        // view model the text is dropped.
        String textValue = TextViewBindingAdapter.getTextString(nameInput);
        androidx.lifecycle.MutableLiveData<String> phoneLiveData = null;

        VerificationViewModel currentViewModel = viewModel;

        boolean viewModelNotNull = (currentViewModel != null);

        boolean phoneLiveDataNotNull = false;

        if (viewModelNotNull)
        {
            phoneLiveData = currentViewModel.phoneLiveData;
            phoneLiveDataNotNull = (phoneLiveData != null);
        }

        if (phoneLiveDataNotNull)
        {
            phoneLiveData.setValue(textValue);
        }
    }
};

// Bits: 1 phone, 2 rules checked, 4 chain, 8 loading, 16 view model, 32 first bind
public long dirtyFlags = -1L;

static {
// The ids fill slots 6 to 9 of the ten-slot array. Slot 6 (the spinner) and slot 9 (the rules
// text) go to the superclass, while slots 7 and 8 are only read into locals.
viewIndexMap.put(R.id.spinnerCountryCode , 6);
viewIndexMap.put(R.id.line1 , 7);
viewIndexMap.put(R.id.rulesContainer , 8);
viewIndexMap.put(R.id.tvRules , 9);
}

public PhoneVerificationBinding(DataBindingComponent bindings, View root)
{
this(bindings, root, mapBindings(bindings, root, 10, null, viewIndexMap));
}

private PhoneVerificationBinding(DataBindingComponent bindings, View root, Object[] bindingsVars)
{
super(bindings, root, (Button)bindingsVars[4] , (CheckBox)bindingsVars[3] , (EditText)bindingsVars[2] , (ProgressBar)bindingsVars[5] , (Spinner)bindingsVars[6] , (TextView)bindingsVars[1] , (TextView)bindingsVars[9] );

final View line1 = (View)bindingsVars[7];

final LinearLayout rulesContainer = (LinearLayout)bindingsVars[8];

saveButton.setTag(null);

enabledCheckBox.setTag(null);

nameInput.setTag(null);

final RelativeLayout originalLayout = (RelativeLayout)bindingsVars[0];

originalLayout.setTag(null);

loadingProgress.setTag(null);

titleText.setTag(null);

root.setTag(R.id.dataBinding, this);

synchronized (this)
{
// Only the first-bind bit 32 is set. It is in every mask, so the first pass fills every view and
// attaches both inverse listeners.
dirtyFlags = 32L;
}

requestRebind();
}

@Override
public final void executeBindings()
{
long dirtyFlags;

synchronized (this)
{
dirtyFlags = this.dirtyFlags;

this.dirtyFlags = 0L;
}

VerificationViewModel viewModel = this.viewModel;

String phoneValue;
String chainName;
int progressVisibility;
SubmitClickListener clickListener;
boolean rulesCheckedValue;

if ((dirtyFlags & 0x3fL) != 0L)
{
// 0x31 is phone, view model and first bind. For example, editing the phone sets bit 1 via l(), and
// 0x1 & 0x31 is nonzero, so the input text is refreshed.
if ((dirtyFlags & 0x31L) != 0L)
{
androidx.lifecycle.MutableLiveData<String> viewModelPhoneLiveData;
if (viewModel != null)
{
viewModelPhoneLiveData = viewModel.phoneLiveData;
}
else
{
viewModelPhoneLiveData = null;
}
updateLiveDataRegistration(0, viewModelPhoneLiveData);

if (viewModelPhoneLiveData != null)
{
phoneValue = viewModelPhoneLiveData.getValue();
}
else
{
phoneValue = null;
}
}
else
{
phoneValue = null;
}
if ((dirtyFlags & 0x32L) != 0L)
{
ObservableBoolean viewModelRulesChecked;
if (viewModel != null)
{
viewModelRulesChecked = viewModel.rulesChecked;
}
else
{
viewModelRulesChecked = null;
}
updateRegistration(1, viewModelRulesChecked);

if (viewModelRulesChecked != null)
{
rulesCheckedValue = viewModelRulesChecked.get();
}
else
{
rulesCheckedValue = false;
}
}
else
{
rulesCheckedValue = false;
}
if ((dirtyFlags & 0x34L) != 0L)
{
androidx.lifecycle.MutableLiveData<Chain> viewModelChainLiveData;
if (viewModel != null)
{
viewModelChainLiveData = viewModel.chainLiveData;
}
else
{
viewModelChainLiveData = null;
}
updateLiveDataRegistration(2, viewModelChainLiveData);

Chain chain;
if (viewModelChainLiveData != null)
{
chain = viewModelChainLiveData.getValue();
}
else
{
chain = null;
}

if (chain != null)
{
chainName = chain.getName();
}
else
{
chainName = null;
}
}
else
{
chainName = null;
}
// With no view model the listener is null, which clears the save button's click handler.
if ((dirtyFlags & 0x30L) != 0L && viewModel != null)
{
clickListener = submitListener;
if (clickListener == null)
{
clickListener = new SubmitClickListener();
submitListener = clickListener;
}
clickListener.value = viewModel;
}
else
{
clickListener = null;
}
long loadingFlags = dirtyFlags & 0x38L;
if (loadingFlags != 0L)
{
ObservableBoolean viewModelLoading;
if (viewModel != null)
{
viewModelLoading = viewModel.loading;
}
else
{
viewModelLoading = null;
}
updateRegistration(3, viewModelLoading);

boolean loading;
if (viewModelLoading != null)
{
loading = viewModelLoading.get();
}
else
{
loading = false;
}

if (loadingFlags != 0L)
{
dirtyFlags |= loading ? 0x80L : 0x40L;
}

progressVisibility = loading ? View.VISIBLE : View.GONE;
}
else
{
progressVisibility = 0;
}
}
else
{
clickListener = null;
phoneValue = null;
chainName = null;
progressVisibility = 0;
rulesCheckedValue = false;
}

if ((dirtyFlags & 0x32L) != 0L)
{
// The save button is enabled exactly when rulesChecked is true; a missing view model counts as
// false.
this.saveButton.setEnabled(rulesCheckedValue);
CompoundButton button = this.enabledCheckBox;
// setChecked is only called when the state differs, so pushing the value back does not fire
// checkedChangeListener and loop through rulesChecked again.
if (button.isChecked() != rulesCheckedValue)
{
button.setChecked(rulesCheckedValue);
}
}
if ((dirtyFlags & 0x30L) != 0L)
{
this.saveButton.setOnClickListener(clickListener);
}
// 0x20 is set only on first bind or by invalidateAll, so both inverse listeners are attached once
// per full rebind.
if ((dirtyFlags & 0x20L) != 0L)
{
CompoundButton button = this.enabledCheckBox;
InverseBindingListener checkedListener = checkedChangeListener;
if (checkedListener == null)
{
button.setOnCheckedChangeListener(null);
}
else
{
CompoundButtonBindingAdapter.setListeners(button, null, checkedListener);
}
TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, phoneWatcher);
}
if ((dirtyFlags & 0x31L) != 0L)
{
TextViewBindingAdapter.setText(this.nameInput, phoneValue);
}
if ((dirtyFlags & 0x38L) != 0L)
{
this.loadingProgress.setVisibility(progressVisibility);
}
if ((dirtyFlags & 0x34L) != 0L)
{
TextViewBindingAdapter.setText(this.titleText, chainName);
}
}

@Override
public final boolean l(int localFieldId , int fieldId , Object object)
{
boolean changed = false;

// Slots match the registrations in executeBindings: 0 phone, 1 rules checked, 2 chain, 3 loading.
// Each sets its own bit only for fieldId 0.
if (localFieldId != 0)
{
if (localFieldId != 1)
{
if (localFieldId != 2)
{
if (localFieldId != 3)
{
return false;
}

return onChangeProgressState(fieldId);
}

return onChangeChainData(fieldId);
}

return onChangeRulesChecked(fieldId);
}

if (fieldId == 0)
{
synchronized (this)
{
dirtyFlags |= 1L;
changed = true;
}
}

return changed;
}

@Override
public final void setViewModel(VerificationViewModel viewModel)
{
this.viewModel = viewModel;

synchronized (this)
{
// Bit 0x10 is in every mask except 0x20, so a new view model refreshes every value but does not
// reattach the listeners.
dirtyFlags |= 0x10L;
}

e();

requestRebind();
}

public final boolean onChangeChainData(int fieldId)
{
if (fieldId == 0)
{
synchronized (this)
{
dirtyFlags |= 4L;

return true;
}
}

return false;
}

public final boolean onChangeProgressState(int fieldId)
{
if (fieldId == 0)
{
synchronized (this)
{
dirtyFlags |= 8L;

return true;
}
}

return false;
}

public final boolean onChangeRulesChecked(int fieldId)
{
if (fieldId == 0)
{
synchronized (this)
{
dirtyFlags |= 2L;

return true;
}
}

return false;
}

@Override
public final boolean hasPendingBindings()
{
synchronized (this)
{
if (dirtyFlags != 0L)
{
return true;
}

return false;
}
}

// Validates the form and publishes the full phone number, or an error message
public static final class SubmitClickListener implements View.OnClickListener
{
public VerificationViewModel value;

@Override
public final void onClick(View view)
{
VerificationViewModel viewModel = this.value;
// Clicks are ignored while loading is true. Checks run in the order chain, country code, phone,
// rules, and the first failure's message is set on errorMessageLiveData.
if (!viewModel.loading.get())
{
Chain chain = viewModel.chainLiveData.getValue();
String phone = null;
// With no chain, chainId is null and the message is "Chain is not selected" even when the phone is
// filled in.
Integer chainId = chain != null ? chain.getCode() : null;
androidx.lifecycle.MutableLiveData<String> errorMessage = viewModel.errorMessageLiveData;
String error;
if (chainId == null)
{
error = "Chain is not selected";
}
else
{
CountryCode countryCode = viewModel.countryCodeLiveData.getValue();
String code;
if (countryCode != null)
{
code = countryCode.getCode();
}
else
{
code = null;
}
// A null or zero-length code is treated as not selected.
if (code == null || code.length() == 0)
{
error = "Country code not selected";
}
else
{
String phoneText = viewModel.phoneLiveData.getValue();
if (phoneText != null)
{
phone = PriceFormatter.cleanPhone(phoneText);
}
// If cleanPhone returns null or a zero-length string, the phone counts as empty.
if (phone == null || phone.length() == 0)
{
error = "Phone is empty";
}
else
{
if (viewModel.rulesChecked.get())
{
// On success the combined code and phone go to fullPhoneLiveData, and the method returns before
// errorMessageLiveData is touched.
String fullPhone = androidx.appcompat.widget.y.n(code, phone);
viewModel.fullPhoneLiveData.setValue(fullPhone);
return;
}
error = "Rules not checked";
}
}
}
errorMessage.setValue(error);
}
}
}

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to bit 32, so the next pass reruns every value and reattaches the listeners.
            dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((VerificationViewModel) variable);
            return true;
        }
        return false;
    }
}
