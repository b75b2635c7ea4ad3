/*
 * Binds a feedback form to a FeedbackViewModel. Three ActionCards show the chosen recipient, gym
 * and request type. An EditText is kept in two-way sync with the message LiveData, and a save
 * button validates the form and queues a SendFeedback API request. Changes from the five watched
 * LiveData values and from setEditState set bits in dirtyFlags through l() and the onChange
 * helpers. g() snapshots and clears those bits, then rewrites only the views whose inputs changed.
 * Card and button clicks reach onItemClick through PositionClickListener instances, each built
 * with a fixed position number.
 */
package app.binding;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.jvm.internal.Intrinsics;
import android.app.Application;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.nfg.fizkult.R;

import app.callbacks.ResponseCallback;
import app.feedback.form.FeedbackViewModel;
import app.listeners.PositionClickListener;
import app.model.Profile;
import app.model.SendFeedBackRequestObject;
import app.model.SendFeedbackResponse;
import app.model.GymId;

import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;
import hammer.system.onsport.widgets.ActionCard;

import java.util.ArrayList;
import java.util.Collection;

public final class FeedbackActivityBinding extends ActionCardEditBinding implements PositionClickListener.PositionClickCallback {
    /**
     * Maps four layout view ids to slots 6–9 of the 10-entry array that mapBindings fills. Slot 8
     * is handed to the superclass as an ImageView.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Two-way path from the EditText back to the model: on a text change it copies the current
     * text into editState.message. With no view model or no message LiveData, the edit is dropped.
     * It is attached in g() only when bit 64 is pending.
     */
    public final androidx.databinding.InverseBindingListener textCallback;
    /**
     * Pending-change bits, always touched under synchronized(this). Bits 1, 2, 4, 8 and 16 stand
     * for message, selectedGym, recipients, selectedRecipient and selectedRequestType, matching
     * local field ids 0–4 as used in g(). Bit 32 means a new editState and bit 64 a full rebind.
     * Bits 0x80–0x4000 are set only on g()'s local copy, to record which null branch a value took.
     */
    public long dirtyFlags;
    /**
     * Each listener forwards clicks to onItemClick with the position it was built with: h=1 opens
     * the gym picker, i=2 the recipient picker, g=3 the request type picker, and j=4 submits.
     */
    public final PositionClickListener gClickListener;
    public final PositionClickListener hClickListener;
    public final PositionClickListener iClickListener;
    public final PositionClickListener jClickListener;

    static {
        viewIds.put(R.id.toolbar, 6);
        viewIds.put(R.id.tvTitle, 7);
        viewIds.put(R.id.ivBack, 8);
        viewIds.put(R.id.llInfo, 9);
    }

    public FeedbackActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the inflated view tree into a 10-entry array using viewIds. The
        // private constructor then picks the typed views out of that array by index.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, null, FeedbackActivityBinding.viewIds));
    }

    private FeedbackActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ActionCard) bindings[3], (ActionCard) bindings[1], (ActionCard) bindings[2], (MaterialButton) bindings[5], (EditText) bindings[4], (ImageView) bindings[8]);
        this.textCallback = new androidx.databinding.InverseBindingListener() {
            @Override
            public final void onChange() {
                String text = TextViewBindingAdapter.getTextString(FeedbackActivityBinding.this.editText);
                FeedbackViewModel viewModel = FeedbackActivityBinding.this.editState;
                if (viewModel != null) {
                    androidx.lifecycle.MutableLiveData<String> message = viewModel.message;
                    if (message != null) {
                        message.setValue(text);
                    }
                }
            }
        };
        // Starts with every bit set. The synchronized block below narrows it to 64, which every
        // mask in g() includes, so the first pass rewrites each view and wires the listeners.
        this.dirtyFlags = -1;
        // Clears the tags on the bound views and the root layout; the root then carries this
        // binding under R.id.dataBinding.
        this.cardFirst.setTag(null);
        this.cardSecond.setTag(null);
        this.cardThird.setTag(null);
        this.buttonSave.setTag(null);
        this.editText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The listeners must exist before the first g() pass, because that pass attaches them
        // under bit 64.
        this.iClickListener = new PositionClickListener(this, 2);
        this.jClickListener = new PositionClickListener(this, 4);
        this.gClickListener = new PositionClickListener(this, 3);
        this.hClickListener = new PositionClickListener(this, 1);
        synchronized(this) {
            this.dirtyFlags = 64;
        }

        this.n();
    }

    @Override
    public final void onItemClick(View view, int position) {
        switch(position) {
            case 1: {
                FeedbackViewModel viewModel = this.editState;
                if(viewModel != null) {
                    viewModel.openGymPicker.setValue(Boolean.TRUE);
                }

                return;
            }
            case 2: {
                FeedbackViewModel viewModel = this.editState;
                if(viewModel != null) {
                    viewModel.openRecipientPicker.setValue(Boolean.TRUE);
                }

                return;
            }
            case 3: {
                FeedbackViewModel viewModel = this.editState;
                if(viewModel != null) {
                    viewModel.openRequestTypePicker.setValue(Boolean.TRUE);
                }

                return;
            }
            case 4: {
                FeedbackViewModel viewModel = this.editState;
                if(viewModel == null) {
                    return;
                }

                // Submission needs a Profile in user; without one the click returns before errors
                // are cleared or shown.
                Profile profile = (Profile) viewModel.user.getValue();
                if(profile == null) {
                    return;
                }

                // Errors go into the existing list held by fieldErrors, cleared first so errors
                // from an earlier attempt do not linger. If fieldErrors holds no list, the checks
                // still run but nothing is recorded.
                ArrayList errors = (ArrayList) viewModel.fieldErrors.getValue();
                if(errors != null) {
                    errors.clear();
                }

                // The form is sent only when every required field is filled in.
                boolean valid = false;
                Profile currentUser = (Profile) viewModel.user.getValue();
                if(currentUser != null) {
                    boolean complete = true;
                    if(viewModel.selectedGym.getValue() == null) {
                        ArrayList gymErrors = (ArrayList) viewModel.fieldErrors.getValue();
                        if(gymErrors != null) {
                            gymErrors.add(FeedbackViewModel.FieldError.Gym);
                        }

                        complete = false;
                    }

                    // A request type is required only once the list of request types has been
                    // loaded (is non-null).
                    if(viewModel.requestTypes.getValue() != null && viewModel.selectedRequestType.getValue() == null) {
                        ArrayList requestTypeErrors = (ArrayList) viewModel.fieldErrors.getValue();
                        if(requestTypeErrors != null) {
                            requestTypeErrors.add(FeedbackViewModel.FieldError.RequestType);
                        }

                        complete = false;
                    }

                    Collection recipients = viewModel.recipients.getValue();
                    // A recipient is required only when the recipients list has at least one
                    // entry; a null or empty list skips the check.
                    boolean noRecipients = recipients == null || recipients.isEmpty();
                    if(!noRecipients && viewModel.selectedRecipient.getValue() == null) {
                        ArrayList recipientErrors = (ArrayList) viewModel.fieldErrors.getValue();
                        if(recipientErrors != null) {
                            recipientErrors.add(FeedbackViewModel.FieldError.Direction);
                        }

                        complete = false;
                    }

                    CharSequence message = viewModel.message.getValue();
                    // An empty message adds its error and leaves valid false; otherwise valid
                    // takes the result of the three checks above. For example, with a gym chosen,
                    // no request types loaded, an empty recipients list and the message "hi",
                    // complete stays true and valid becomes true.
                    if(message == null || message.length() == 0) {
                        ArrayList messageErrors = (ArrayList) viewModel.fieldErrors.getValue();
                        if(messageErrors != null) {
                            messageErrors.add(FeedbackViewModel.FieldError.Message);
                        }
                    }
                    else {
                        valid = complete;
                    }
                }

                // Setting the same list again makes LiveData notify its observers, so the form can
                // show the new errors even though the list object is unchanged.
                viewModel.fieldErrors.setValue(viewModel.fieldErrors.getValue());
                if(!valid) {
                    return;
                }

                // Missing name or phone values are sent as empty strings rather than null.
                String lastName = profile.getLastName();
                if(lastName == null) {
                    lastName = "";
                }

                String firstName = profile.getFirstName();
                if(firstName == null) {
                    firstName = "";
                }

                String phone = profile.getPhone();
                if(phone == null) {
                    phone = "";
                }

                SendFeedBackRequestObject requestObject = new SendFeedBackRequestObject(lastName, firstName, phone);
                // Optional ids are copied only when a value is selected; the checks above have
                // already enforced the selections that are required.
                GymId gym = viewModel.selectedGym.getValue();
                if(gym != null) {
                    requestObject.setGymId(gym.getUid());
                }

                GymId requestType = viewModel.selectedRequestType.getValue();
                if(requestType != null) {
                    requestObject.setRequestTypeId(requestType.getUid());
                }

                GymId recipient = viewModel.selectedRecipient.getValue();
                if(recipient != null) {
                    requestObject.setDepartmentId(recipient.getUid());
                }

                String content = viewModel.message.getValue();
                if(content != null) {
                    requestObject.setContent(content);
                }

                viewModel.isLoading.set(true);
                Application application = viewModel.getApplication();
                // checkNotNullExpressionValue throws if getApplication() returned null, so in that
                // case no request is built or queued, although isLoading is already true.
                Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
                ApiRequest apiRequest = new ApiRequest(application, RequestType.SendFeedback, SendFeedbackResponse.class, requestObject, new ResponseCallback(5, viewModel), viewModel.refreshCallback);
                App.AppAccessors.getRequestQueue().add(apiRequest);
            }
        }
    }

    @Override
    public final boolean l(int localFieldId, int fieldId, Object object) {
        switch(localFieldId) {
            case 0: {
                boolean changed = false;
                if(fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 1;
                        changed = true;
                    }
                }

                return changed;
            }
            case 1: {
                return this.onChangeLiveDataMessage(fieldId);
            }
            case 2: {
                return this.onChangeLiveDataList(fieldId);
            }
            case 3: {
                return this.onChangeLiveDataOutbound(fieldId);
            }
            case 4: {
                return this.onChangeLiveDataInbound(fieldId);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final boolean i() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void g() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        FeedbackViewModel viewModel = this.editState;
        String messageText;
        GymId gym;
        boolean hasGym;
        int recipientsVisibility;
        GymId recipient;
        boolean hasRecipient;
        GymId requestType;
        boolean hasRequestType;
        // 0x7f covers all seven input bits. When none is set, every local keeps its default, and
        // no view is written because each write below is guarded by its own mask.
        if((dirtyFlags & 0x7f) != 0) {
            // Each field mask is that field's bit plus 32 and 64, so a new view model or a full
            // rebind re-reads every LiveData. For example, a change to selectedGym alone sets bit
            // 2: only the 0x62 block runs, and only cardSecond gets a new description.
            if((dirtyFlags & 0x61) != 0) {
                androidx.lifecycle.MutableLiveData<String> message = viewModel != null ? viewModel.message : null;
                // The index given with each LiveData here matches the localFieldId handled in l():
                // 0 here pairs with bit 1, which is part of 0x61.
                this.x(0, message);
                messageText = message != null ? message.getValue() : null;
            }
            else {
                messageText = null;
            }

            if((dirtyFlags & 0x62) != 0) {
                androidx.lifecycle.MutableLiveData<GymId> selectedGym = viewModel != null ? viewModel.selectedGym : null;
                this.x(1, selectedGym);
                gym = selectedGym != null ? selectedGym.getValue() : null;
                hasGym = gym != null;
                // The extra bit records the branch taken: 0x400 lets gymName be read below, while
                // 0x200 marks no selection.
                dirtyFlags |= hasGym ? 0x400 : 0x200;
            }
            else {
                gym = null;
                hasGym = false;
            }

            if((dirtyFlags & 0x64) != 0) {
                androidx.lifecycle.MutableLiveData<ArrayList<GymId>> recipients = viewModel != null ? viewModel.recipients : null;
                this.x(2, recipients);
                boolean hasRecipients = (recipients != null ? recipients.getValue() : null) != null;
                dirtyFlags |= hasRecipients ? 0x100 : 0x80;
                // The recipient card is shown (0, View.VISIBLE) whenever recipients holds a list,
                // even an empty one. It is hidden with GONE (8) when the list is null.
                recipientsVisibility = hasRecipients ? 0 : 8;
            }
            else {
                recipientsVisibility = 0;
            }

            if((dirtyFlags & 0x68) != 0) {
                androidx.lifecycle.MutableLiveData<GymId> selectedRecipient = viewModel != null ? viewModel.selectedRecipient : null;
                this.x(3, selectedRecipient);
                recipient = selectedRecipient != null ? selectedRecipient.getValue() : null;
                hasRecipient = recipient != null;
                dirtyFlags |= hasRecipient ? 0x4000 : 0x2000;
            }
            else {
                recipient = null;
                hasRecipient = false;
            }

            if((dirtyFlags & 0x70) != 0) {
                androidx.lifecycle.MutableLiveData<GymId> selectedRequestType = viewModel != null ? viewModel.selectedRequestType : null;
                this.x(4, selectedRequestType);
                requestType = selectedRequestType != null ? selectedRequestType.getValue() : null;
                hasRequestType = requestType != null;
                dirtyFlags |= hasRequestType ? 0x1000 : 0x800;
            }
            else {
                requestType = null;
                hasRequestType = false;
            }
        }
        else {
            requestType = null;
            messageText = null;
            recipientsVisibility = 0;
            recipient = null;
            hasRecipient = false;
            gym = null;
            hasRequestType = false;
            hasGym = false;
        }

        // Names are read only when the matching has-value bit was set above. The blocks below then
        // replace null with an empty string, so a cleared selection blanks the card text.
        String recipientName = (dirtyFlags & 0x4000) != 0 && recipient != null ? recipient.getName() : null;
        String gymName = (dirtyFlags & 0x400) != 0 && gym != null ? gym.getName() : null;
        String requestTypeName = (dirtyFlags & 0x1000) != 0 && requestType != null ? requestType.getName() : null;
        // When the gym was not re-read, gymName becomes null and the cardSecond write below is
        // skipped; the other two cards follow the same pattern with their own masks.
        long gymFlags = dirtyFlags & 0x62;
        if(gymFlags != 0) {
            if(!hasGym) {
                gymName = "";
            }
        }
        else {
            gymName = null;
        }

        long requestTypeFlags = dirtyFlags & 0x70;
        if(requestTypeFlags != 0) {
            if(!hasRequestType) {
                requestTypeName = "";
            }
        }
        else {
            requestTypeName = null;
        }

        long recipientFlags = dirtyFlags & 0x68;
        String recipientText = recipientFlags != 0 ? (hasRecipient ? recipientName : "") : null;
        // Listeners are wired only on the first bind.
        if((dirtyFlags & 0x40) != 0) {
            this.cardFirst.setOnClickListener(this.iClickListener);
            this.cardSecond.setOnClickListener(this.hClickListener);
            this.cardThird.setOnClickListener(this.gClickListener);
            this.buttonSave.setOnClickListener(this.jClickListener);
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, this.textCallback);
        }

        // Each view write uses the same mask as the block that computed its value, so a value left
        // at its default is never applied.
        if((dirtyFlags & 0x64) != 0) {
            this.cardFirst.setVisibility(recipientsVisibility);
        }

        if(recipientFlags != 0) {
            this.cardFirst.setDescriptionText(recipientText);
        }

        if(gymFlags != 0) {
            this.cardSecond.setDescriptionText(gymName);
        }

        if(requestTypeFlags != 0) {
            this.cardThird.setDescriptionText(requestTypeName);
        }

        if((dirtyFlags & 0x61) != 0) {
            // Pushing the message into the EditText pairs with textCallback, which carries edits
            // back into the same LiveData.
            TextViewBindingAdapter.setText(this.editText, messageText);
        }
    }

    /**
     * Called by l() for local field 4, the index g() gives selectedRequestType. It sets bit 16,
     * which the 0x70 mask tests.
     */
    public final boolean onChangeLiveDataInbound(int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 16;
                return true;
            }
        }

        return false;
    }

    /**
     * Called by l() for local field 2, the index g() gives recipients. It sets bit 4, which the
     * 0x64 mask tests.
     */
    public final boolean onChangeLiveDataList(int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 4;
                return true;
            }
        }

        return false;
    }

    /**
     * Called by l() for local field 1, the index g() gives selectedGym. It sets bit 2, which the
     * 0x62 mask tests.
     */
    public final boolean onChangeLiveDataMessage(int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 2;
                return true;
            }
        }

        return false;
    }

    /**
     * Called by l() for local field 3, the index g() gives selectedRecipient. It sets bit 8, which
     * the 0x68 mask tests.
     */
    public final boolean onChangeLiveDataOutbound(int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 8;
                return true;
            }
        }

        return false;
    }

    @Override
    public final void setEditState(FeedbackViewModel viewModel) {
        this.editState = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 32;
        }

        this.e();
        this.n();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
