/*
 * Binds an order-details form to an OfferDataViewModel. executeBindings copies the first, last and
 * second name, address and email of the model's orderData into the edit texts, and two inverse
 * listeners write first and last name edits back into that OfferData. The submit button reaches
 * onItemClick through clickListener, which validates the data and either queues a ChangeOfferData
 * request or sets submitEvent to TRUE. A dirtyFlags bit mask, guarded by synchronizing on this,
 * records what changed: setters and l set bits, and executeBindings clears the mask and applies
 * only the flagged parts.
 */
package app.binding;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.nfg.fizkult.BR;
import kotlin.jvm.internal.Intrinsics;
import android.app.Application;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.nfg.fizkult.R;

import app.callbacks.ResponseCallback;
import app.listeners.PositionClickListener;
import app.model.ApiCommonResponse;
import app.model.OfferData;
import app.model.OfferDataDocument;
import app.model.OfferDataDocumentField;
import app.model.Profile;
import app.offer.ui.OfferDataViewModel;

import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;

import java.util.ArrayList;

public final class OfferDataBinding extends FormInputBinding implements PositionClickListener.PositionClickCallback {
    /**
     * Filled in the static block with slots 7 to 26; the slots below 7 that the constructor reads
     * are not listed here.
     */
    public static final SparseIntArray viewIndexMap;
    /**
     * Created in the constructor with this as callback and id 1, and attached to the submit button
     * on a full rebind so clicks reach onItemClick.
     */
    public final PositionClickListener clickListener;
    /**
     * Bits: 0x1 means the orderData value changed (set in l), 0x2 means the view model was
     * replaced (setViewModel), and 0x4 means a full rebind with listener setup (constructor,
     * invalidateAll). The constructor replaces the -1 start value with 0x4.
     */
    public long dirtyFlags = -1;
    /**
     * Runs on each first-name text change and writes the text into the current OfferData; if the
     * view model, orderData or its value is null, the edit is dropped.
     */
    public final InverseBindingListener nameListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String address = TextViewBindingAdapter.getTextString(firstNameEditText);
            OfferDataViewModel orderDataViewModel = mViewModel;
            if (orderDataViewModel != null) {
                LiveData<OfferData> orderData = orderDataViewModel.orderData;
                if (orderData != null) {
                    OfferData data = orderData.getValue();
                    if (data != null) {
                        data.setFirstName(address);
                    }
                }
            }
        }
    };

    /**
     * Same as nameListener, but for lastNameEditText and setLastName.
     */
    public final InverseBindingListener surnameListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String address = TextViewBindingAdapter.getTextString(lastNameEditText);
            OfferDataViewModel orderDataViewModel = mViewModel;
            if (orderDataViewModel != null) {
                LiveData<OfferData> orderData = orderDataViewModel.orderData;
                if (orderData != null) {
                    OfferData data = orderData.getValue();
                    if (data != null) {
                        data.setLastName(address);
                    }
                }
            }
        }
    };

    public OfferDataBinding(DataBindingComponent bindingComponent, View view) {
        // 27 is the slot count, matching the indices 0 to 26 that the private constructor casts.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 27, null, viewIndexMap));
    }

    // objArray holds the views mapped from the layout, indexed as in viewIndexMap
    private OfferDataBinding(DataBindingComponent bindingComponent, View view, Object[] objArray) {
        // Passes the fourteen views the base class keeps; a view of another type at any slot makes
        // these casts throw ClassCastException.
        super(bindingComponent, view,
                (MaterialButton) objArray[6],
                (TextInputEditText) objArray[5],
                (TextInputEditText) objArray[18],
                (AutoCompleteTextView) objArray[23],
                (TextInputEditText) objArray[4],
                (TextInputEditText) objArray[15],
                (TextInputEditText) objArray[3],
                (TextInputEditText) objArray[1],
                (TextInputEditText) objArray[2],
                (ImageView) objArray[16],
                (ImageView) objArray[9],
                (RecyclerView) objArray[24],
                (TextInputLayout) objArray[17],
                (TextInputLayout) objArray[14]);
        LinearLayout linearLayout1 = (LinearLayout) objArray[26];
        View view1 = (View) objArray[25];
        MaterialButton materialButton1 = (MaterialButton) objArray[6];
        TextInputEditText textInputEditText1 = (TextInputEditText) objArray[5];
        TextInputEditText textInputEditText2 = (TextInputEditText) objArray[18];
        AutoCompleteTextView autoCompleteTextView1 = (AutoCompleteTextView) objArray[23];
        TextInputEditText textInputEditText3 = (TextInputEditText) objArray[4];
        TextInputEditText textInputEditText4 = (TextInputEditText) objArray[15];
        TextInputEditText textInputEditText5 = (TextInputEditText) objArray[3];
        TextInputEditText textInputEditText6 = (TextInputEditText) objArray[1];
        TextInputEditText textInputEditText7 = (TextInputEditText) objArray[2];
        ImageView imageView1 = (ImageView) objArray[16];
        ImageView imageView2 = (ImageView) objArray[9];
        ConstraintLayout constraintLayout1 = (ConstraintLayout) objArray[21];
        ConstraintLayout constraintLayout2 = (ConstraintLayout) objArray[13];
        RecyclerView recyclerView1 = (RecyclerView) objArray[24];
        TextInputLayout textInputLayout1 = (TextInputLayout) objArray[20];
        TextInputLayout textInputLayout2 = (TextInputLayout) objArray[17];
        TextInputLayout textInputLayout3 = (TextInputLayout) objArray[22];
        TextInputLayout textInputLayout4 = (TextInputLayout) objArray[19];
        TextInputLayout textInputLayout5 = (TextInputLayout) objArray[14];
        TextInputLayout textInputLayout6 = (TextInputLayout) objArray[12];
        TextInputLayout textInputLayout7 = (TextInputLayout) objArray[10];
        TextInputLayout textInputLayout8 = (TextInputLayout) objArray[11];
        Toolbar toolbar1 = (Toolbar) objArray[7];
        TextView textView1 = (TextView) objArray[8];
        submitButton.setTag(null);
        addressEditText.setTag(null);
        emailEditText.setTag(null);
        secondNameEditText.setTag(null);
        firstNameEditText.setTag(null);
        lastNameEditText.setTag(null);
        ((RelativeLayout) objArray[0]).setTag(null);
        // Stores this binding on the root view under R.id.dataBinding.
        view.setTag(R.id.dataBinding, this);
        // Id 1 comes back with each click, but onItemClick ignores both the id and the view.
        clickListener = new PositionClickListener(this, 1);
        // 0x4 alone satisfies both tests in executeBindings, so the first pass attaches the
        // listeners and pushes texts, which are null if no view model is set yet.
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(View view, int position) {
        // Nothing happens without a view model. submitEvent is set to FALSE first and to TRUE on
        // any failed check, so a rejected submit gives FALSE then TRUE and an accepted one gives
        // only FALSE.
        OfferDataViewModel orderDataViewModel = mViewModel;
        if (orderDataViewModel != null) {
            androidx.lifecycle.MutableLiveData<Boolean> submitEvent = orderDataViewModel.submitEvent;
            submitEvent.setValue(Boolean.FALSE);
            OfferDataDocument selectedDocument = orderDataViewModel.selectedItem.getValue();
            // A missing selected document or null fields list skips this check. A field counts as
            // required only when getRequired is exactly TRUE (null is not required). Example: a
            // required field whose value is "" sets TRUE and returns before the contact data is
            // read.
            if (selectedDocument != null) {
                ArrayList<OfferDataDocumentField> fields = selectedDocument.getFields();
                if (fields != null) {
                    for (OfferDataDocumentField field : (ArrayList<OfferDataDocumentField>) kotlin.collections.CollectionsKt.toMutableList(fields)) {
                        if (Intrinsics.areEqual(field.getRequired(), Boolean.TRUE)) {
                            String fieldValue = field.getValue();
                            boolean condition = fieldValue == null || fieldValue.length() == 0;
                            if (condition) {
                                submitEvent.setValue(Boolean.TRUE);
                                return;
                            }
                        }
                    }
                }
            }
            // Checks address, first name, last name, email, birth date and gender in turn, calling
            // getValue again for each. Any null or empty value falls through to the TRUE at the
            // end.
            LiveData<OfferData> orderData = orderDataViewModel.orderData;
            OfferData data = orderData.getValue();
            String address = data != null ? data.getAddress() : null;
            boolean condition = address == null || address.length() == 0;
            if (!condition) {
                data = orderData.getValue();
                String firstName = data != null ? data.getFirstName() : null;
                condition = firstName == null || firstName.length() == 0;
                if (!condition) {
                    data = orderData.getValue();
                    String lastName = data != null ? data.getLastName() : null;
                    condition = lastName == null || lastName.length() == 0;
                    if (!condition) {
                        data = orderData.getValue();
                        String email = data != null ? data.getEmail() : null;
                        condition = email == null || email.length() == 0;
                        if (!condition) {
                            data = orderData.getValue();
                            String agencyId = data != null ? data.getAddress() : null;
                            condition = agencyId == null || agencyId.length() == 0;
                            if (!condition) {
                                data = orderData.getValue();
                                Object eventDate = data != null ? data.getBirthDate() : null;
                                if (eventDate != null) {
                                    data = orderData.getValue();
                                    Profile.Gender requiresPassport = data != null ? data.getGender() : null;
                                    if (requiresPassport != null) {
                                        // When every check passes, isLoading is set, the request
                                        // is queued with the current OfferData, a ResponseCallback
                                        // on the view model and its refreshCallback, and the
                                        // method returns without setting TRUE.
                                        orderDataViewModel.isLoading.set(true);
                                        Application appContext = orderDataViewModel.getApplication();
                                        ApiRequest apiRequest = new ApiRequest(
                                                appContext, RequestType.ChangeOfferData, ApiCommonResponse.class,
                                                orderData.getValue(), new ResponseCallback(16, (Object) orderDataViewModel),
                                                orderDataViewModel.refreshCallback);
                                        App.AppAccessors.getRequestQueue().add(apiRequest);
                                        Log.e("OfferDataVM", "Data to send: " + orderData.getValue());
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            submitEvent.setValue(Boolean.TRUE);
        }
    }

    @Override
    public final void executeBindings() {
        // Takes and clears the mask under the lock, so changes that arrive during this pass set
        // fresh bits for the next pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OfferDataViewModel orderDataViewModel = mViewModel;
        String address = null;
        String email = null;
        String secondName = null;
        String firstName = null;
        String lastName = null;

        // Any of the three bits means the LiveData or its value may differ. It is registered again
        // under local id 0, the id that l accepts. With no view model or no value, all five
        // strings stay null and the fields are cleared.
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<OfferData> orderData = orderDataViewModel != null ? orderDataViewModel.orderData : null;
            updateLiveDataRegistration(0, orderData);

            OfferData data = orderData != null ? orderData.getValue() : null;
            if (data != null) {
                address = data.getAddress();
                lastName = data.getLastName();
                secondName = data.getSecondName();
                firstName = data.getFirstName();
                email = data.getEmail();
            }
        }

        // Apply listeners and bindings
        if ((dirtyFlags & 0x4L) != 0) {
            submitButton.setOnClickListener(clickListener);
            TextViewBindingAdapter.setTextWatcher(firstNameEditText, null, null, null, nameListener);
            TextViewBindingAdapter.setTextWatcher(lastNameEditText, null, null, null, surnameListener);
        }

        // secondName, address and email have no inverse listener, so edits to them are not written
        // back by this binding.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(addressEditText, address);
            TextViewBindingAdapter.setText(emailEditText, email);
            TextViewBindingAdapter.setText(secondNameEditText, secondName);
            TextViewBindingAdapter.setText(firstNameEditText, firstName);
            TextViewBindingAdapter.setText(lastNameEditText, lastName);
        }
    }

    @Override
    public final boolean l(int localFieldId, int fieldId, Object object) {
        if (localFieldId != 0) {
            return false;
        }

        androidx.lifecycle.MutableLiveData orderData = (androidx.lifecycle.MutableLiveData) object;

        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }

        return false;
    }

    @Override
    public final void setViewModel(OfferDataViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        e();
        requestRebind();
    }

    static {
        // Slots must match the constructor's casts; for example, R.id.rvFields at 24 is the
        // RecyclerView passed to the base class.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.toolbar, 7);
        viewIndexMap.put(R.id.tvTitle, 8);
        viewIndexMap.put(R.id.ivBack, 9);
        viewIndexMap.put(R.id.textInputLayoutName, 10);
        viewIndexMap.put(R.id.textInputLayoutSurname, 11);
        viewIndexMap.put(R.id.textInputLayoutMiddleName, 12);
        viewIndexMap.put(R.id.layoutGender, 13);
        viewIndexMap.put(R.id.textInputLayoutGender, 14);
        viewIndexMap.put(R.id.etGender, 15);
        viewIndexMap.put(R.id.ivArrow, 16);
        viewIndexMap.put(R.id.textInputLayoutDateOfBorn, 17);
        viewIndexMap.put(R.id.etDateOfBorn, 18);
        viewIndexMap.put(R.id.textInputLayoutEmail, 19);
        viewIndexMap.put(R.id.textInputLayoutAddress, 20);
        viewIndexMap.put(R.id.layoutDocument, 21);
        viewIndexMap.put(R.id.textInputLayoutDocument, 22);
        viewIndexMap.put(R.id.etDocument, 23);
        viewIndexMap.put(R.id.rvFields, 24);
        viewIndexMap.put(R.id.anchor, 25);
        viewIndexMap.put(R.id.actionLayout, 26);
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any bit is set, including after the constructor sets 0x4.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing pending bits with 0x4, which alone triggers every
            // part of executeBindings.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel is accepted, and the value is cast, so a non-OfferDataViewModel throws
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((OfferDataViewModel) variable);
            return true;
        }
        return false;
    }
}
