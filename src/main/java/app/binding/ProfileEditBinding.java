/*
 * Binds a profile edit screen's views to a ProfileViewModel: the constructor pulls the screen's
 * views out of a 40-slot array, and g() copies the view model's LiveData values into the text
 * fields and shows or hides a rating card. Change notices arrive through l(), which maps each
 * observed field to one bit of dirtyFlags, while setFormState and invalidateAll set wider bits.
 * g() takes and clears the flags under the object's lock, then refreshes only the views whose mask
 * overlaps those bits. Clicks on the photo and manager buttons come back through onItemClick with
 * the position each PositionClickListener was built with.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.listeners.PositionClickListener;
import app.model.ChainSection;
import app.model.Profile;
import app.profile.ProfileViewModel;

import java.util.ArrayList;

/**
 * Implements PositionClickCallback so both button listeners can send their clicks back to this
 * object, told apart by the position they carry.
 */
public final class ProfileEditBinding
        extends FormBinding3
        implements PositionClickListener.PositionClickCallback {
    /**
     * Maps layout view ids to their slot in the bindings array and fills slots 16 to 39; slots 0
     * to 15, which have no entry here, hold the root and the views this binding writes to.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    /**
     * Pending-update bits: 1 permissions list, 2 phone number, 4 profile, 8 birth date, 16 gender,
     * 32 a new formState, 64 full rebind; g() also ORs 128 to 4096 into its local copy while
     * choosing the rating card's visibility. The -1 start value is replaced by 64 in the
     * constructor.
     */
    public long dirtyFlags = -1L;

    /**
     * The views in slots 1, 3 and 4: titleView is shown or hidden together with the rating card,
     * subtitleView shows the rating, and captionView shows the manager's formatted name.
     */
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView captionView;

    /**
     * Built with positions 2 and 1, so onItemClick can tell a manager-button click from a
     * photo-button click.
     */
    public final PositionClickListener managerClickListener;
    public final PositionClickListener photoClickListener;

    static {
        // These slot numbers must agree with the casts in the private constructor, e.g. ivBack at
        // 17 and scrollView at 18; a wrong index would fail the cast or hand over the wrong view.
        viewIndexMap.put(com.nfg.fizkult.R.id.toolbar, 16);
        viewIndexMap.put(com.nfg.fizkult.R.id.ivBack, 17);
        viewIndexMap.put(com.nfg.fizkult.R.id.scrollView, 18);
        viewIndexMap.put(com.nfg.fizkult.R.id.photo, 19);
        viewIndexMap.put(com.nfg.fizkult.R.id.managerLayout, 20);
        viewIndexMap.put(com.nfg.fizkult.R.id.managerPhoto, 21);
        viewIndexMap.put(com.nfg.fizkult.R.id.textInputLayoutManagerPhone, 22);
        viewIndexMap.put(com.nfg.fizkult.R.id.textInputLayoutManagerEmail, 23);
        viewIndexMap.put(com.nfg.fizkult.R.id.textInputLayoutNumber, 24);
        viewIndexMap.put(com.nfg.fizkult.R.id.textInputLayoutEmail, 25);
        viewIndexMap.put(com.nfg.fizkult.R.id.textInputLayoutName, 26);
        viewIndexMap.put(com.nfg.fizkult.R.id.textInputLayoutSurname, 27);
        viewIndexMap.put(com.nfg.fizkult.R.id.textInputLayoutMiddleName, 28);
        viewIndexMap.put(com.nfg.fizkult.R.id.layoutGender, 29);
        viewIndexMap.put(com.nfg.fizkult.R.id.textInputLayoutGender, 30);
        viewIndexMap.put(com.nfg.fizkult.R.id.ivArrow, 31);
        viewIndexMap.put(com.nfg.fizkult.R.id.textInputLayoutDateOfBorn, 32);
        viewIndexMap.put(com.nfg.fizkult.R.id.sms, 33);
        viewIndexMap.put(com.nfg.fizkult.R.id.smsTitle, 34);
        viewIndexMap.put(com.nfg.fizkult.R.id.imgSelectedSms, 35);
        viewIndexMap.put(com.nfg.fizkult.R.id.separatorBottom, 36);
        viewIndexMap.put(com.nfg.fizkult.R.id.email, 37);
        viewIndexMap.put(com.nfg.fizkult.R.id.tvEmail, 38);
        viewIndexMap.put(com.nfg.fizkult.R.id.imgSelectedEmail, 39);
    }

    public ProfileEditBinding(DataBindingComponent dataBindingComponent, View view) {
        // Sizes the array at 40, one past the highest slot in viewIndexMap (39), before
        // delegating.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 40, null, viewIndexMap));
    }

    private ProfileEditBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Most views are passed up by fixed slot; the order of these arguments must match
        // FormBinding3's constructor parameters.
        super(
                dataBindingComponent,
                view,
                (MaterialCardView) bindings[2],
                (TextInputEditText) bindings[6],
                (TextInputEditText) bindings[5],
                (RelativeLayout) bindings[37],
                (TextInputEditText) bindings[13],
                (TextInputEditText) bindings[8],
                (TextInputEditText) bindings[12],
                (TextInputEditText) bindings[11],
                (TextInputEditText) bindings[9],
                (TextInputEditText) bindings[7],
                (TextInputEditText) bindings[10],
                (MaterialButton) bindings[14],
                (ImageView) bindings[39],
                (ImageView) bindings[35],
                (ImageView) bindings[17],
                (MaterialButton) bindings[15],
                (FrameLayout) bindings[20],
                (ImageView) bindings[21],
                (ImageView) bindings[19],
                (NestedScrollView) bindings[18],
                (RelativeLayout) bindings[33]
        );

        this.cardContainer.setTag(null);
        this.managerEmailInput.setTag(null);
        this.managerPhoneInput.setTag(null);
        this.dateOfBirthInput.setTag(null);
        this.emailInput.setTag(null);
        this.genderInput.setTag(null);
        this.middleNameInput.setTag(null);
        this.firstNameInput.setTag(null);
        this.phoneInput.setTag(null);
        this.lastNameInput.setTag(null);
        this.photoButton.setTag(null);
        this.managerButton.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.titleView = ((TextView) bindings[1]);
        this.titleView.setTag(null);
        this.subtitleView = ((TextView) bindings[3]);
        this.subtitleView.setTag(null);
        this.captionView = ((TextView) bindings[4]);
        this.captionView.setTag(null);

        // Stores this binding on the root view under the dataBinding id, so code that holds only
        // the view can reach the binding through getTag.
        view.setTag(com.nfg.fizkult.R.id.dataBinding, this);
        this.managerClickListener = new PositionClickListener(this, 2);
        this.photoClickListener = new PositionClickListener(this, 1);
        // Setting 64 before n() marks every mask in g() as dirty, since each of them (98, 100,
        // 101, 104, 112, 127) includes bit 64.
        synchronized (this) {
            this.dirtyFlags = 64L;
        }
        n();
    }

    /**
     * Copies the flags and zeroes them inside one lock, so changes signalled during the refresh
     * are kept for the next pass, then reads only the LiveData whose bits are set. With a null
     * formState every text stays null and the permissions list counts as missing, so the rating
     * card and title are hidden.
     */
    @Override
    public final void g() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Every branch below reads from this one local reference.
        ProfileViewModel formStateViewModel = this.formState;

        String managerEmail = null;
        MutableLiveData<ArrayList<ChainSection>> nodeViewModelGetChainNodesRawNodes = null;
        String managerProfileName = null;
        MutableLiveData<Profile> nodeViewModelGetProfile = null;
        String phoneText = null;
        String genderText = null;
        String managerPhoneText = null;
        MutableLiveData<Profile> nodeViewModelGetProfile3 = null;
        String birthDateText = null;
        String middleName = null;
        MutableLiveData<String> nodeViewModelGetGenderValue = null;
        String firstName = null;
        String lastName = null;
        String ratingView = null;
        String emailText = null;

        ArrayList<ChainSection> getChainNodesRawNodes = null;
        boolean ratingMissing;
        MutableLiveData<String> formStateGetPhoneNumberValue = null;
        Profile nodeViewModelGetProfileGetValue = null;
        Profile nodeViewModelGetProfileGetValue2 = null;
        MutableLiveData<Profile> formStateGetProfile = null;
        Profile bean = null;
        Profile manager = null;
        MutableLiveData<String> formStateGetDateOfBirthValue = null;
        boolean isRatingRatingEmpty;
        boolean isRatingRatingEmptyIsEmpty;
        int optionTextVisibility;

        // 127 covers bits 1 to 64; when none is set, the whole read block is skipped and
        // ratingMissing defaults to false.
        if ((dirtyFlags & 127) != 0) {

            // Mask 101 = 64 + 32 + 4 + 1: card visibility depends on the permissions list, the
            // profile, a new formState or a full rebind.
            if ((dirtyFlags & 101) != 0) {

                if (formStateViewModel != null) {
                    nodeViewModelGetChainNodesRawNodes = formStateViewModel.permissions;
                }
                // The first argument is the same localFieldId that l() switches on, here 0 for the
                // permissions list.
                x(0, nodeViewModelGetChainNodesRawNodes);

                if (nodeViewModelGetChainNodesRawNodes != null) {
                    getChainNodesRawNodes = nodeViewModelGetChainNodesRawNodes.getValue();
                }

                // A null list counts as missing: null or [] gives ratingMissing true and bit 1024,
                // while a list containing rating gives false and bit 512.
                ratingMissing = !(getChainNodesRawNodes != null
                        ? getChainNodesRawNodes.contains(ChainSection.rating) : false);
                if (ratingMissing) {
                    dirtyFlags |= 1024;
                } else {
                    dirtyFlags |= 512;
                }
            } else {
                ratingMissing = false;
            }

            // 98 = 64 + 32 + 2: the phone bit, a new formState or a full rebind.
            if ((dirtyFlags & 98) != 0) {

                if (formStateViewModel != null) {
                    formStateGetPhoneNumberValue = formStateViewModel.phoneNumber;
                }
                x(1, formStateGetPhoneNumberValue);

                if (formStateGetPhoneNumberValue != null) {
                    phoneText = formStateGetPhoneNumberValue.getValue();
                }
            }
            // 100 = 64 + 32 + 4: reads every profile-derived text, including the rating and the
            // manager's phone, email and LnFnSn-formatted name; a null profile or manager leaves
            // those values null.
            if ((dirtyFlags & 100) != 0) {

                if (formStateViewModel != null) {
                    formStateGetProfile = formStateViewModel.profile;
                }
                x(2, formStateGetProfile);

                if (formStateGetProfile != null) {
                    bean = formStateGetProfile.getValue();
                }
                if (bean != null) {
                    lastName = bean.getLastName();
                    emailText = bean.getEmail();
                    ratingView = bean.getRating();
                    manager = bean.getPersonalManager();
                    firstName = bean.getFirstName();
                    middleName = bean.getSecondName();
                }

                if (manager != null) {
                    managerProfileName = manager.formatName(Profile.NameFormat.LnFnSn);
                    managerPhoneText = manager.getPhone();
                    managerEmail = manager.getEmail();
                }
            }
            // 104 adds bit 8 for the birth date; the next block uses 112, which adds bit 16 for
            // the gender.
            if ((dirtyFlags & 104) != 0) {

                if (formStateViewModel != null) {
                    formStateGetDateOfBirthValue = formStateViewModel.birthDate;
                }
                x(3, formStateGetDateOfBirthValue);

                if (formStateGetDateOfBirthValue != null) {
                    birthDateText = formStateGetDateOfBirthValue.getValue();
                }
            }
            if ((dirtyFlags & 112) != 0) {

                if (formStateViewModel != null) {
                    nodeViewModelGetGenderValue = formStateViewModel.gender;
                }
                x(4, nodeViewModelGetGenderValue);

                if (nodeViewModelGetGenderValue != null) {
                    genderText = nodeViewModelGetGenderValue.getValue();
                }
            }
        } else {
            ratingMissing = false;
        }

        // The rating is only read when the rating section is present
        if ((dirtyFlags & 512) != 0) {
            // Reloads ratingView here because the 100 block may not have run, e.g. when only bit 1
            // for the permissions list changed.
            if (formStateViewModel != null) {
                nodeViewModelGetProfile = formStateViewModel.profile;
            }
            x(2, nodeViewModelGetProfile);

            if (nodeViewModelGetProfile != null) {
                nodeViewModelGetProfileGetValue = nodeViewModelGetProfile.getValue();
            }

            if (nodeViewModelGetProfileGetValue != null) {
                ratingView = nodeViewModelGetProfileGetValue.getRating();
            }

            // Only null counts at this step; an empty rating is handled in the 2048 block.
            isRatingRatingEmpty = ratingView == null;
        } else {
            isRatingRatingEmpty = false;
        }
        // A missing section or a null rating sets 4096 and skips the emptiness check; otherwise
        // 2048 runs it.
        if ((dirtyFlags & 101) != 0) {
            if (ratingMissing) {
                isRatingRatingEmpty = true;
            }
            if (isRatingRatingEmpty) {
                dirtyFlags |= 4096;
            } else {
                dirtyFlags |= 2048;
            }
        } else {
            isRatingRatingEmpty = false;
        }

        if ((dirtyFlags & 2048) != 0) {
            if (formStateViewModel != null) {
                nodeViewModelGetProfile3 = formStateViewModel.profile;
            }
            x(2, nodeViewModelGetProfile3);

            if (nodeViewModelGetProfile3 != null) {
                nodeViewModelGetProfileGetValue2 = nodeViewModelGetProfile3.getValue();
            }

            if (nodeViewModelGetProfileGetValue2 != null) {
                ratingView = nodeViewModelGetProfileGetValue2.getRating();
            }

            // Example: rating "" gives true and ends in bit 256 with visibility 8, while "4.5"
            // gives false, bit 128 and visibility 0.
            isRatingRatingEmptyIsEmpty = ratingView != null ? ratingView.isEmpty() : false;
        } else {
            isRatingRatingEmptyIsEmpty = false;
        }
        if ((dirtyFlags & 101) != 0) {
            if (isRatingRatingEmpty) {
                isRatingRatingEmptyIsEmpty = true;
            }
            if (isRatingRatingEmptyIsEmpty) {
                dirtyFlags |= 256;
            } else {
                dirtyFlags |= 128;
            }
            // 8 and 0 are View.GONE and View.VISIBLE: the card and title are hidden when the
            // section is missing or the rating is null or empty.
            if (isRatingRatingEmptyIsEmpty) {
                optionTextVisibility = 8;
            } else {
                optionTextVisibility = 0;
            }
        } else {
            optionTextVisibility = 0;
        }

        // Uses the same mask as the computation above, so the default 0 from its else branch is
        // never written to the views.
        if ((dirtyFlags & 101) != 0) {
            this.cardContainer.setVisibility(optionTextVisibility);
            this.titleView.setVisibility(optionTextVisibility);
        }
        if ((dirtyFlags & 100) != 0) {
            TextViewBindingAdapter.setText(this.managerEmailInput, managerEmail);
            TextViewBindingAdapter.setText(this.managerPhoneInput, managerPhoneText);
            TextViewBindingAdapter.setText(this.emailInput, emailText);
            TextViewBindingAdapter.setText(this.middleNameInput, middleName);
            TextViewBindingAdapter.setText(this.firstNameInput, firstName);
            TextViewBindingAdapter.setText(this.lastNameInput, lastName);
            // subtitleView receives the rating text from the 100 or later blocks, whichever set
            // ratingView last.
            TextViewBindingAdapter.setText(this.subtitleView, ratingView);
            TextViewBindingAdapter.setText(this.captionView, managerProfileName);
        }
        if ((dirtyFlags & 104) != 0) {
            TextViewBindingAdapter.setText(this.dateOfBirthInput, birthDateText);
        }
        if ((dirtyFlags & 112) != 0) {
            TextViewBindingAdapter.setText(this.genderInput, genderText);
        }
        if ((dirtyFlags & 98) != 0) {
            TextViewBindingAdapter.setText(this.phoneInput, phoneText);
        }
        // Listeners are attached only on bit 64, meaning the constructor pass and passes after
        // invalidateAll, not on every data change.
        if ((dirtyFlags & 64) != 0) {
            this.photoButton.setOnClickListener(photoClickListener);
            this.managerButton.setOnClickListener(managerClickListener);
        }
    }

    /**
     * Turns a change notice into a dirty bit: localFieldId picks the observed LiveData (0
     * permissions, 1 phone, 2 profile, 3 birth date, 4 gender) and only mappedRowId 0 counts.
     * Returns true when a bit was set and false for any other id.
     */
    @Override
    public final boolean l(int localFieldId, int mappedRowId, Object variable) {
        switch (localFieldId) {
            case 0: {
                boolean changed = false;
                if (mappedRowId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1:
                return onChangePhoneNumber(mappedRowId);
            case 2:
                return onChangeProfile(mappedRowId);
            case 3:
                return onChangeDateOfBirth(mappedRowId);
            case 4:
                return onChangeGender(mappedRowId);
            default:
                return false;
        }
    }

    /**
     * Stores the view model before setting bit 32, so the next g() reads from it; bit 32 lies
     * inside every per-field mask, so all texts and the card visibility are refreshed.
     */
    @Override
    public final void setFormState(ProfileViewModel formState) {
        this.formState = formState;
        synchronized (this) {
            dirtyFlags |= 32;
        }
        e();
        n();
    }

    /**
     * Each of these helpers sets its own bit (8, 16, 2 or 4) for fieldId 0 and returns true; any
     * other fieldId leaves the flags unchanged and returns false.
     */
    public final boolean onChangeDateOfBirth(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeGender(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 16L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangePhoneNumber(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeProfile(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Position 1 comes from photoClickListener and calls onButtonClick; position 2 comes from
     * managerClickListener and posts TRUE to emailSent. A null view model or any other position
     * does nothing.
     */
    @Override
    public final void onItemClick(View view, int position) {
        switch (position) {
            case 1: {
                ProfileViewModel viewModel = this.formState;
                if (viewModel != null) {
                    viewModel.onButtonClick();
                }
                break;
            }
            case 2: {
                ProfileViewModel viewModel = this.formState;
                if (viewModel != null) {
                    viewModel.emailSent.setValue(Boolean.TRUE);
                }
                break;
            }
        }
    }

    /**
     * True while any bit is pending; g() clears all of them at the start of its pass.
     */
    @Override
    public final boolean i() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Assigns 64 rather than ORing it in; because every mask in g() includes 64, one pass still
     * refreshes all views and attaches the listeners again.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 64L;
        }
        requestRebind();
    }

    /**
     * Returns false for every id, so formState can only be supplied through setFormState.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
