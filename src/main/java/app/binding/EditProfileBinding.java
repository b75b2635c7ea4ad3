/*
 * Binds a profile editing form to a PersonalDataViewModel. The profile e-mail, first-name and
 * gender LiveData fill three inputs, and edits to the e-mail input flow back through an inverse
 * listener. Setters and LiveData callbacks set bits in dirtyFlags and request a rebind;
 * executeBindings then takes and clears the bits and updates only the views whose bits are set.
 * The submit button's listener holds the current view model and queues a change-profile request on
 * click.
 */
package app.binding;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.nfg.fizkult.BR;
import android.app.Application;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.nfg.fizkult.R;

import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;

import com.android.volley.Response;
import app.callbacks2.ParamCallback;
import app.model.ApiCommonResponse;
import app.model.Profile;
import app.personaldata.PersonalDataViewModel;

public final class EditProfileBinding extends FormBinding2
{
public static final SparseIntArray viewIndexMap = new SparseIntArray();

/**
 * Created on the first bind that has a view model and then reused, with value repointed at each
 * new view model.
 */
public ChangeProfileClickListener changeProfileListener;

// Writes the edited text back into the profile's e-mail
public final InverseBindingListener fullNameListener =
new InverseBindingListener()
{

    @Override
    public void onChange()
    {
        // Each step is null-guarded, so with no view model, LiveData or profile the typed text is
        // dropped. The profile object is changed in place, and no new value is set on the
        // LiveData.
        String textValue = TextViewBindingAdapter.getTextString(secondInput);
        LiveData<Profile> profileLiveData = null;
        Profile profile = null;

        PersonalDataViewModel currentViewModel = viewModel;

        boolean viewModelNotNull = (currentViewModel != null);

        if (viewModelNotNull)
        {
            profileLiveData = currentViewModel.profileLiveData;
        }

        boolean profileLiveDataNotNull = (profileLiveData != null);

        if (viewModelNotNull && profileLiveDataNotNull)
        {
            profile = profileLiveData.getValue();
        }

        boolean profileNotNull = (profile != null);

        if (profileNotNull)
        {
            profile.setEmail(textValue);
        }
    }
};

// Bits: 1 profile, 2 first name, 4 gender, 8 view model, 16 first bind
public long dirtyFlags = -1L;

static {
// These ids fill slots 5 to 14 of the 15-slot view array; slots 0 to 4 are not listed here.
viewIndexMap.put(R.id.toolbar , 5);
viewIndexMap.put(R.id.tvTitle , 6);
viewIndexMap.put(R.id.ivBack , 7);
viewIndexMap.put(R.id.textInputLayoutFullName , 8);
viewIndexMap.put(R.id.etFullName , 9);
viewIndexMap.put(R.id.layoutGender , 10);
viewIndexMap.put(R.id.textInputLayoutGender , 11);
viewIndexMap.put(R.id.ivArrow , 12);
viewIndexMap.put(R.id.textInputLayoutDateOfBorn , 13);
viewIndexMap.put(R.id.textInputLayoutEmail , 14);
}

public EditProfileBinding(DataBindingComponent bindings, View root)
{
this(bindings, root, mapBindings(bindings, root, 15, null, viewIndexMap));
}

private EditProfileBinding(DataBindingComponent bindings, View root, Object[] bindingsVars)
{
super(bindings, root, (MaterialButton)bindingsVars[4] , (TextInputEditText)bindingsVars[2] , (TextInputEditText)bindingsVars[3] , (TextInputEditText)bindingsVars[9] , (TextInputEditText)bindingsVars[1] , (ImageView)bindingsVars[12] , (ImageView)bindingsVars[7] , (ConstraintLayout)bindingsVars[10] );

final TextInputLayout extinputlayoutDateOfBorn = (TextInputLayout)bindingsVars[13];

final TextInputLayout extinputlayoutEmail = (TextInputLayout)bindingsVars[14];

final TextInputLayout extinputlayoutFullName = (TextInputLayout)bindingsVars[8];

final TextInputLayout extinputlayoutGender = (TextInputLayout)bindingsVars[11];

final Toolbar toolbar = (Toolbar)bindingsVars[5];

final TextView tvTitle = (TextView)bindingsVars[6];

submitButton.setTag(null);

firstInput.setTag(null);

secondInput.setTag(null);

fourthInput.setTag(null);

((RelativeLayout)bindingsVars[0]).setTag(null);

root.setTag(R.id.dataBinding, this);

synchronized (this)
{
// Only the first-bind bit is set. Every mask in executeBindings includes 0x10, so the first pass
// updates all views.
dirtyFlags = 16L;
}

requestRebind();
}

@Override
public final void executeBindings()
{
long dirtyFlags;

synchronized (this)
{
// Copying and zeroing under the lock means a change reported while views are updated sets a fresh
// bit and schedules another pass instead of being lost.
dirtyFlags = this.dirtyFlags;

this.dirtyFlags = 0L;
}

PersonalDataViewModel viewModel = this.viewModel;

String profileEmail;
String firstNameValue;
String genderValue;
ChangeProfileClickListener clickListener;

if ((dirtyFlags & 0x1fL) != 0L)
{
// 0x19 covers profile, view model and first bind. For example, a profile change alone gives 0x1 &
// 0x19 = 0x1, so the e-mail is re-read.
if ((dirtyFlags & 0x19L) != 0L)
{
androidx.lifecycle.MutableLiveData<Profile> viewModelProfileLiveData;
if (viewModel != null)
{
viewModelProfileLiveData = viewModel.profileLiveData;
}
else
{
viewModelProfileLiveData = null;
}
// Re-registering slot 0 on each pass moves observation to the current view model's LiveData, whose
// changes come back through l() with localFieldId 0.
updateLiveDataRegistration(0, viewModelProfileLiveData);

Profile profile;
if (viewModelProfileLiveData != null)
{
profile = viewModelProfileLiveData.getValue();
}
else
{
profile = null;
}

if (profile != null)
{
profileEmail = profile.getEmail();
}
else
{
profileEmail = null;
}
}
else
{
profileEmail = null;
}
if ((dirtyFlags & 0x1aL) != 0L)
{
androidx.lifecycle.MutableLiveData<String> viewModelFirstNameLiveData;
if (viewModel != null)
{
viewModelFirstNameLiveData = viewModel.firstNameLiveData;
}
else
{
viewModelFirstNameLiveData = null;
}
updateLiveDataRegistration(1, viewModelFirstNameLiveData);

if (viewModelFirstNameLiveData != null)
{
firstNameValue = viewModelFirstNameLiveData.getValue();
}
else
{
firstNameValue = null;
}
}
else
{
firstNameValue = null;
}
if ((dirtyFlags & 0x1cL) != 0L)
{
androidx.lifecycle.MutableLiveData<String> viewModelGenderLiveData;
if (viewModel != null)
{
viewModelGenderLiveData = viewModel.genderLiveData;
}
else
{
viewModelGenderLiveData = null;
}
updateLiveDataRegistration(2, viewModelGenderLiveData);

if (viewModelGenderLiveData != null)
{
genderValue = viewModelGenderLiveData.getValue();
}
else
{
genderValue = null;
}
}
else
{
genderValue = null;
}
// Without a view model the listener is null, which clears the submit button's click handler.
if ((dirtyFlags & 0x18L) != 0L && viewModel != null)
{
clickListener = changeProfileListener;
if (clickListener == null)
{
clickListener = new ChangeProfileClickListener();
changeProfileListener = clickListener;
}
clickListener.value = viewModel;
}
else
{
clickListener = null;
}
}
else
{
profileEmail = null;
firstNameValue = null;
genderValue = null;
clickListener = null;
}

if ((dirtyFlags & 0x18L) != 0L)
{
this.submitButton.setOnClickListener(clickListener);
}
if ((dirtyFlags & 0x1aL) != 0L)
{
TextViewBindingAdapter.setText(this.firstInput, firstNameValue);
}
if ((dirtyFlags & 0x19L) != 0L)
{
TextViewBindingAdapter.setText(this.secondInput, profileEmail);
}
// 0x10 is set only by the constructor and invalidateAll, so the text watcher is attached once per
// full rebind, not on each value change.
if ((dirtyFlags & 0x10L) != 0L)
{
TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, null, fullNameListener);
}
if ((dirtyFlags & 0x1cL) != 0L)
{
TextViewBindingAdapter.setText(this.fourthInput, genderValue);
}
}

@Override
public final boolean l(int localFieldId , int fieldId , Object object)
{
// localFieldId is the slot given to updateLiveDataRegistration: 0 profile, 1 first name, 2 gender.
// Any other slot, or a fieldId other than 0, reports no change.
boolean changed = false;

if (localFieldId != 0)
{
if (localFieldId != 1)
{
if (localFieldId != 2)
{
return false;
}

return onChangeGenderData(fieldId);
}

return onChangeFirstNameData(fieldId);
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
public final void setViewModel(PersonalDataViewModel viewModel)
{
this.viewModel = viewModel;

synchronized (this)
{
dirtyFlags |= 8L;
}

e();

requestRebind();
}

public final boolean onChangeFirstNameData(int fieldId)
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

public final boolean onChangeGenderData(int fieldId)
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

// Sends the edited profile to the server
public static final class ChangeProfileClickListener implements View.OnClickListener
{
public PersonalDataViewModel value;

@Override
public final void onClick(View view)
{
// executeBindings assigns value before attaching this listener, and onClick dereferences it at
// once.
PersonalDataViewModel viewModel = this.value;
// isLoading is raised before the profile is read. With no profile value nothing is queued, and
// isLoading is not lowered here.
viewModel.isLoading.set(true);
Profile profile = viewModel.profileLiveData.getValue();
if (profile != null)
{
Application application = viewModel.getApplication();
RequestType type = RequestType.ChangeProfile;
Class responseClass = ApiCommonResponse.class;
// ApiRequest gets the profile, ApiCommonResponse as response class, this ParamCallback as listener
// and refreshCallback as error listener, then goes onto the app's shared request queue.
ParamCallback listener = new ParamCallback(5, viewModel, profile);
Response.ErrorListener errorCallback = viewModel.refreshCallback;
ApiRequest request = new ApiRequest<>(application, type, responseClass, profile, listener, errorCallback);
App.AppAccessors.getRequestQueue().add(request);
}
}
}

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to the first-bind bit only, so the next pass refreshes every bound view and
            // reattaches the watcher.
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable id is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((PersonalDataViewModel) variable);
            return true;
        }
        return false;
    }
}
