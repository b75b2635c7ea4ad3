/*
 * Binds the membership freezing screen to a MembershipViewModel. It observes six LiveData fields
 * (end date, days left, status, start date, membership days, membership) and writes dates, day
 * counts, colors, visibilities and a tag title into the views. A LiveData change reaches l, which
 * sets one bit in the shared mDirtyFlags; setViewModel sets 0x40, and the constructor or
 * invalidateAll sets 0x80. executeBindings reads and clears these bits under a lock, recomputes
 * only the expressions whose masks overlap them, then updates only the matching views. Six
 * PositionClickListeners send clicks back through onItemClick into Boolean or Screen events on the
 * view model.
 */
package app.binding;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.nfg.fizkult.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.listeners.PositionClickListener;
import app.membership3.MembershipViewModel;
import app.model.FreezeAction;
import app.model.Membership;
import app.model.SubscriptionStatus;
import app.ui.common.DateTime;
import ui.navigation.Screen;

import com.google.android.material.button.MaterialButton;

public final class MembershipFreezeBinding2 extends MainMenuBinding implements PositionClickListener.PositionClickCallback {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Low bits: 0x1 freezeEndDate, 0x2 daysLeft, 0x4 membershipStatus, 0x8 freezeStartDate, 0x10
     * membershipDays, 0x20 membership, 0x40 view model, 0x80 full rebind. executeBindings adds
     * higher bits to its local copy to record which branch each expression took.
     */
    public long mDirtyFlags;
    public final TextView mDaysText;
    public final AppCompatTextView mEndLabel;
    public final AppCompatTextView mStartLabel;
    public final TextView mStatusText;
    public final AppCompatTextView mTagText;
    /**
     * Each callback carries the position passed to onItemClick; the positions do not follow the
     * field suffixes, as the constructor shows.
     */
    public final PositionClickListener mCallback1;
    public final PositionClickListener mCallback3;
    public final PositionClickListener mCallback2;
    public final PositionClickListener mCallback5;
    public final PositionClickListener mCallback6;
    public final PositionClickListener mCallback4;

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The view model is read once into a local, so every expression in this pass uses the same
        // instance.
        MembershipViewModel viewModel = this.viewModel;
        int endDateNull;
        int daysTextColor;
        int daysLeftNotNull;
        Integer membershipDaysValue;
        int membershipDaysNotNull;
        int startDateNull;
        int daysOverLimit;
        int daysLeftNull;
        DateTime startDateValue;
        Integer daysLeftValue;
        int endPlaceholderVisibility;
        int startDateVisibility;
        int endDateVisibility;
        int startPlaceholderVisibility;
        String membershipName;
        int freezeFormVisibility;
        MutableLiveData<DateTime> freezeEndDate;
        DateTime endDateValue;
        int frozenVisibility;
        // Each bit of dirtyFlags marks a LiveData or a derived expression that has to be re-evaluated
        if ((0xffL & dirtyFlags) != 0L) {
            // Starts hidden; it becomes visible further down when the start date is missing.
            startPlaceholderVisibility = View.GONE;
            // 0xc1 covers the end date LiveData, the view model and a full rebind.
            long endDateFlags = dirtyFlags & 0xc1L;
            if (endDateFlags != 0L) {
                if (viewModel != null) {
                    freezeEndDate = viewModel.freezeEndDate;
                } else {
                    freezeEndDate = null;
                }
                // Slot 0 registration: the observer follows the current view model's
                // freezeEndDate, or is dropped when that is null, so later changes arrive through
                // l with fieldId 0.
                this.updateLiveDataRegistration(0, freezeEndDate);
                if (freezeEndDate != null) {
                    endDateValue = freezeEndDate.getValue();
                } else {
                    endDateValue = null;
                }
                if (endDateValue == null) {
                    endDateNull = 1;
                } else {
                    endDateNull = 0;
                }
                int endDateNotNull;
                if (endDateValue != null) {
                    endDateNotNull = 1;
                } else {
                    endDateNotNull = 0;
                }
                // Records the null branch in high bits: 0x8000 and 0x800000 for a missing end
                // date, 0x4000 and 0x400000 for a present one; 0x400000 later allows the end date
                // text to be formatted.
                if (endDateFlags != 0L) {
                    if (endDateNull != 0) {
                        dirtyFlags = dirtyFlags | 0x8000L | 0x800000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x4000L | 0x400000L;
                    }
                }
                if ((dirtyFlags & 0xc1L) != 0L) {
                    dirtyFlags |= endDateNotNull != 0 ? 2147483648L : 1073741824L;
                }
                // A missing end date shows the placeholder (mTagText) and hides tvEndDate; a
                // present one does the reverse.
                if (endDateNull != 0) {
                    endPlaceholderVisibility = View.VISIBLE;
                } else {
                    endPlaceholderVisibility = View.GONE;
                }
                if (endDateNotNull == 0) {
                    endDateVisibility = View.GONE;
                } else {
                    endDateVisibility = View.VISIBLE;
                }
            } else {
                freezeEndDate = null;
                endDateValue = null;
                endPlaceholderVisibility = 0;
                endDateNull = 0;
                endDateVisibility = 0;
            }
            // 0xe2 covers daysLeft, membership, the view model and a full rebind; both LiveData
            // are read together because the limit check needs both values.
            long daysFlags = dirtyFlags & 0xe2L;
            if (daysFlags != 0L) {
                MutableLiveData<Integer> daysLeft;
                MutableLiveData<Membership> membership;
                if (viewModel != null) {
                    daysLeft = viewModel.daysLeft;
                    membership = viewModel.membership;
                } else {
                    daysLeft = null;
                    membership = null;
                }
                // Slots 1 and 5 make the observers follow the current view model's daysLeft and
                // membership.
                this.updateLiveDataRegistration(1, daysLeft);
                this.updateLiveDataRegistration(5, membership);
                if (daysLeft != null) {
                    daysLeftValue = daysLeft.getValue();
                } else {
                    daysLeftValue = null;
                }
                Membership membershipValue;
                if (membership != null) {
                    membershipValue = membership.getValue();
                } else {
                    membershipValue = null;
                }
                if (daysLeftValue == null) {
                    daysLeftNull = 1;
                } else {
                    daysLeftNull = 0;
                }
                // safeUnbox turns a null count into 0, so a missing daysLeft compares as zero
                // here.
                int daysLeftUnboxed = ViewDataBinding.safeUnbox(daysLeftValue);
                if (daysFlags != 0L) {
                    dirtyFlags |= daysLeftNull != 0 ? 131072L : 65536L;
                }
                // Over the limit when the chosen days exceed the membership's freezing allowance:
                // daysLeft 10 with freezing 7 gives 1, while 7 with 7 gives 0; a null membership
                // or allowance counts as 0.
                if (daysLeftUnboxed > ViewDataBinding.safeUnbox(membershipValue != null ? membershipValue.getFreezing() : null)) {
                    daysOverLimit = 1;
                } else {
                    daysOverLimit = 0;
                }
                if ((dirtyFlags & 0xe2L) != 0L) {
                    dirtyFlags |= daysOverLimit != 0 ? 33554432L : 16777216L;
                }
                // Red when over the limit, textDark otherwise. This uses the comparison made
                // before the null-daysLeft override further down, so a null count with an
                // allowance of 0 or more shows in textDark.
                daysTextColor = ViewDataBinding.getColorFromResource(this.mDaysText,
                        daysOverLimit != 0 ? com.nfg.fizkult.R.color.red : com.nfg.fizkult.R.color.textDark);
                // 0xc2 covers only daysLeft-related changes and decides whether the day count text
                // is built; 0x200 marks a non-null count and 0x100 a null one.
                long daysTextFlags = dirtyFlags & 0xc2L;
                if (daysTextFlags != 0L) {
                    if (daysLeftValue != null) {
                        daysLeftNotNull = 1;
                    } else {
                        daysLeftNotNull = 0;
                    }
                    if (daysTextFlags != 0L) {
                        if (daysLeftNotNull != 0) {
                            dirtyFlags |= 0x200L;
                        } else {
                            dirtyFlags |= 0x100L;
                        }
                    }
                } else {
                    daysLeftNotNull = 0;
                }
                // 0xe0 limits the name lookup to membership, view model or full rebind changes.
                if ((dirtyFlags & 0xe0L) != 0L && membershipValue != null) {
                    membershipName = membershipValue.getName();
                } else {
                    membershipName = null;
                }
            } else {
                daysLeftValue = null;
                membershipName = null;
                daysLeftNull = 0;
                daysOverLimit = 0;
                daysTextColor = 0;
                daysLeftNotNull = 0;
            }
            // 0xc4 covers status changes. Frozen shows the frozen actions and mStartLabel and
            // hides the freeze form; any other status, or a null one, does the opposite.
            long statusFlags = dirtyFlags & 0xc4L;
            if (statusFlags != 0L) {
                MutableLiveData<SubscriptionStatus> membershipStatus;
                if (viewModel != null) {
                    membershipStatus = viewModel.membershipStatus;
                } else {
                    membershipStatus = null;
                }
                this.updateLiveDataRegistration(2, membershipStatus);
                int frozen;
                // A null LiveData or a null value compares unequal to frozen, so it counts as not
                // frozen.
                if ((membershipStatus != null ? membershipStatus.getValue() : null) == SubscriptionStatus.frozen) {
                    frozen = 1;
                } else {
                    frozen = 0;
                }
                if (statusFlags != 0L) {
                    long statusDirty;
                    long statusBit;
                    if (frozen != 0) {
                        statusDirty = dirtyFlags | 0x800L;
                        statusBit = 8589934592L;
                    } else {
                        statusDirty = dirtyFlags | 0x400L;
                        statusBit = 4294967296L;
                    }
                    dirtyFlags = statusDirty | statusBit;
                }
                if (frozen != 0) {
                    frozenVisibility = View.VISIBLE;
                } else {
                    frozenVisibility = View.GONE;
                }
                if (frozen != 0) {
                    freezeFormVisibility = View.GONE;
                } else {
                    freezeFormVisibility = View.VISIBLE;
                }
            } else {
                freezeFormVisibility = 0;
                frozenVisibility = 0;
            }
            // 0xc9 covers both dates because the tag title needs the start and end dates together.
            if ((dirtyFlags & 0xc9L) != 0L) {
                MutableLiveData<DateTime> freezeStartDate;
                if (viewModel != null) {
                    freezeStartDate = viewModel.freezeStartDate;
                } else {
                    freezeStartDate = null;
                }
                this.updateLiveDataRegistration(3, freezeStartDate);
                if (freezeStartDate != null) {
                    startDateValue = freezeStartDate.getValue();
                } else {
                    startDateValue = null;
                }
                // 0xc8 covers the start date alone: a present date makes tvStartDate visible, a
                // null one hides it.
                long startDateFlags = dirtyFlags & 0xc8L;
                if (startDateFlags != 0L) {
                    int startDateNotNull;
                    if (startDateValue != null) {
                        startDateNotNull = 1;
                    } else {
                        startDateNotNull = 0;
                    }
                    if (startDateFlags != 0L) {
                        dirtyFlags |= startDateNotNull != 0 ? 536870912L : 268435456L;
                    }
                    if (startDateNotNull == 0) {
                        startDateVisibility = View.GONE;
                    } else {
                        startDateVisibility = View.VISIBLE;
                    }
                } else {
                    startDateVisibility = 0;
                }
                if (startDateValue == null) {
                    startDateNull = 1;
                } else {
                    startDateNull = 0;
                }
                // 0x400000000 marks a present start date and later allows its text to be
                // formatted.
                if ((dirtyFlags & 0xc8L) != 0L) {
                    if (startDateNull != 0) {
                        dirtyFlags = dirtyFlags | 0x2000L | 0x800000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x1000L | 0x400000000L;
                    }
                }
                // Under the combined mask, 0x1000000000 marks a present start date and triggers
                // the end date re-read below.
                if ((dirtyFlags & 0xc9L) != 0L) {
                    if (startDateNull != 0) {
                        dirtyFlags |= 0x2000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000L;
                    }
                }
                // 0 is View.VISIBLE, so mEndLabel is shown when the start date is missing and
                // otherwise keeps GONE from the top of the block; the value is applied only under
                // 0xc8.
                if ((dirtyFlags & 0xc8L) == 0L || startDateNull != 0) {
                    startPlaceholderVisibility = 0;
                }
            } else {
                startDateValue = null;
                startDateVisibility = 0;
                startPlaceholderVisibility = 0;
                startDateNull = 0;
            }
            // 0xd0 covers membership days; 0x200000 marks a non-null value and later allows the
            // plural text to be built.
            long membershipDaysFlags = dirtyFlags & 0xd0L;
            if (membershipDaysFlags != 0L) {
                MutableLiveData<Integer> membershipDays;
                if (viewModel != null) {
                    membershipDays = viewModel.membershipDays;
                } else {
                    membershipDays = null;
                }
                this.updateLiveDataRegistration(4, membershipDays);
                if (membershipDays != null) {
                    membershipDaysValue = membershipDays.getValue();
                } else {
                    membershipDaysValue = null;
                }
                if (membershipDaysValue != null) {
                    membershipDaysNotNull = 1;
                } else {
                    membershipDaysNotNull = 0;
                }
                if (membershipDaysFlags != 0L) {
                    if (membershipDaysNotNull != 0) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
            } else {
                membershipDaysValue = null;
                membershipDaysNotNull = 0;
            }
        } else {
            // No low bit is dirty, so these defaults only satisfy definite assignment; the view
            // updates below are gated by masks built from the low bits.
            membershipDaysValue = null;
            freezeFormVisibility = 0;
            frozenVisibility = 0;
            startPlaceholderVisibility = 0;
            endPlaceholderVisibility = 0;
            daysLeftValue = null;
            startDateValue = null;
            membershipName = null;
            daysLeftNull = 0;
            daysTextColor = 0;
            daysLeftNotNull = 0;
            endDateVisibility = 0;
            freezeEndDate = null;
            endDateValue = null;
            endDateNull = 0;
            startDateVisibility = 0;
            membershipDaysNotNull = 0;
            startDateNull = 0;
            daysOverLimit = 0;
        }
        // Runs when the start date is present under the combined mask. It reloads the end date so
        // the tag test below sees endDateNull for the current value, and records the branch as
        // 0x8000 and 0x800000 or as 0x4000 and 0x400000.
        if ((dirtyFlags & 0x1000000000L) != 0L) {
            if (viewModel != null) {
                freezeEndDate = viewModel.freezeEndDate;
            }
            this.updateLiveDataRegistration(0, freezeEndDate);
            if (freezeEndDate != null) {
                endDateValue = freezeEndDate.getValue();
            }
            if (endDateValue == null) {
                endDateNull = 1;
            } else {
                endDateNull = 0;
            }
            if ((dirtyFlags & 0xc1L) != 0L) {
                long endDateDirty;
                long endDateBit;
                if (endDateNull != 0) {
                    endDateDirty = dirtyFlags | 0x8000L;
                    endDateBit = 8388608L;
                } else {
                    endDateDirty = dirtyFlags | 0x4000L;
                    endDateBit = 4194304L;
                }
                dirtyFlags = endDateDirty | endDateBit;
            }
        }
        // Freeze button alpha is 0.3 when over the limit or when daysLeft is null, otherwise 1.0;
        // for example, daysLeft 5 with freezing 7 gives full opacity.
        long alphaFlags = dirtyFlags & 0xe2L;
        float freezeButtonAlpha;
        if (alphaFlags != 0L) {
            if (daysLeftNull != 0) {
                daysOverLimit = 1;
            }
            if (alphaFlags != 0L) {
                dirtyFlags |= daysOverLimit != 0 ? 134217728L : 67108864L;
            }
            freezeButtonAlpha = daysOverLimit != 0 ? 0.3F : 1.0F;
        } else {
            freezeButtonAlpha = 0.0F;
        }
        String membershipDaysText;
        // The plural form is chosen by the count, which is also the format argument, so 5 picks
        // the form for five and fills in 5. The 0x200000 bit is only set for a non-null value, so
        // intValue has a value to read.
        if ((dirtyFlags & 0x200000L) != 0L) {
            membershipDaysText = this.tvMembershipDays.getResources()
                    .getQuantityString(com.nfg.fizkult.R.plurals.common_plurals_days, membershipDaysValue.intValue(), membershipDaysValue);
        } else {
            membershipDaysText = null;
        }
        // Formatted as a two-digit day, a two-digit month and a four-digit year, and only for a
        // present start date.
        String startDateText = (dirtyFlags & 0x400000000L) != 0L && startDateValue != null ? startDateValue.format2("dd.MM.yyyy") : null;
        String daysLeftText = (dirtyFlags & 0x200L) != 0L
                ? this.mDaysText.getResources()
                .getQuantityString(com.nfg.fizkult.R.plurals.common_plurals_days, daysLeftValue.intValue(), daysLeftValue) : null;
        // An empty string for a missing count clears the view instead of leaving the old value;
        // null when this part isn't dirty, in which case the view isn't touched.
        if ((dirtyFlags & 0xc2L) != 0L) {
            if (daysLeftNotNull == 0) {
                daysLeftText = "";
            }
        } else {
            daysLeftText = null;
        }
        if ((dirtyFlags & 0xd0L) != 0L) {
            if (membershipDaysNotNull == 0) {
                membershipDaysText = "";
            }
        } else {
            membershipDaysText = null;
        }
        if ((dirtyFlags & 0xc8L) != 0L) {
            if (startDateNull != 0) {
                startDateText = "";
            }
        } else {
            startDateText = null;
        }
        // The tag is empty when either date is missing; otherwise 0x40000 requests the formatted
        // tag title.
        long tagFlags = dirtyFlags & 0xc9L;
        int tagEmpty;
        if (tagFlags != 0L) {
            if (startDateNull != 0) {
                tagEmpty = 1;
            } else {
                tagEmpty = endDateNull;
            }
            if (tagFlags != 0L) {
                if (tagEmpty != 0) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
        } else {
            tagEmpty = 0;
        }
        String endDateText;
        String tagTitle;
        // Either 0x400000 (end date present) or 0x40000 (tag needed) triggers reading and
        // formatting the end date.
        if ((0x440000L & dirtyFlags) != 0L) {
            if (viewModel != null) {
                freezeEndDate = viewModel.freezeEndDate;
            }
            this.updateLiveDataRegistration(0, freezeEndDate);
            if (freezeEndDate != null) {
                endDateValue = freezeEndDate.getValue();
            }
            if (endDateValue != null) {
                endDateText = endDateValue.format2("dd.MM.yyyy");
            } else {
                endDateText = null;
            }
            if ((dirtyFlags & 0x40000L) != 0L) {
                // Fills the tag title string resource with the formatted end date as its argument.
                tagTitle = this.mStartLabel.getResources().getString(com.nfg.fizkult.R.string.membership_freezing_tag_title2, endDateText);
            } else {
                tagTitle = null;
            }
        } else {
            endDateText = null;
            tagTitle = null;
        }
        long tagTextFlags = dirtyFlags & 0xc9L;
        if (tagTextFlags != 0L) {
            if (tagEmpty != 0) {
                tagTitle = "";
            }
        } else {
            tagTitle = null;
        }
        long endDateTextFlags = dirtyFlags & 0xc1L;
        // Empty for a missing end date, the formatted date otherwise, and null when the end date
        // isn't dirty.
        String endDateDisplay = endDateTextFlags != 0L ? endDateNull != 0 ? "" : endDateText : null;
        // Listeners depend only on the callbacks, so they are attached only on a full rebind
        // (0x80).
        if ((dirtyFlags & 0x80L) != 0L) {
            this.btnPriceList.setOnClickListener(this.mCallback5);
            this.btnFreeze.setOnClickListener(this.mCallback2);
            this.btnExtendFreezing.setOnClickListener(this.mCallback3);
            this.btnCancel.setOnClickListener(this.mCallback6);
            this.layoutEndDate.setOnClickListener(this.mCallback1);
            this.layoutStartDate.setOnClickListener(this.mCallback4);
        }
        if ((dirtyFlags & 0xe2L) != 0L) {
            // setAlpha needs API level 11; older builds keep the default opacity.
            if (getBuildSdkInt() >= 11) {
                this.btnFreeze.setAlpha(freezeButtonAlpha);
            }
            this.mDaysText.setTextColor(daysTextColor);
        }
        if (endDateTextFlags != 0L) {
            TextViewBindingAdapter.setText(this.tvEndDate, endDateDisplay);
            this.tvEndDate.setVisibility(endDateVisibility);
            this.mTagText.setVisibility(endPlaceholderVisibility);
        }
        if ((dirtyFlags & 0xc4L) != 0L) {
            this.layoutFrozenActions.setVisibility(frozenVisibility);
            this.mStartLabel.setVisibility(frozenVisibility);
            this.layoutFreezeForm.setVisibility(freezeFormVisibility);
        }
        // mStatusText shows the membership name.
        if ((0xe0L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mStatusText, membershipName);
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
            TextViewBindingAdapter.setText(this.mDaysText, daysLeftText);
        }
        if (tagTextFlags != 0L) {
            TextViewBindingAdapter.setText(this.mStartLabel, tagTitle);
        }
        // mEndLabel acts as the start date placeholder, while tvStartDate gets its text and
        // visibility together.
        if ((dirtyFlags & 0xc8L) != 0L) {
            this.mEndLabel.setVisibility(startPlaceholderVisibility);
            TextViewBindingAdapter.setText(this.tvStartDate, startDateText);
            this.tvStartDate.setVisibility(startDateVisibility);
        }
        if ((dirtyFlags & 0xd0L) != 0L) {
            TextViewBindingAdapter.setText(this.tvMembershipDays, membershipDaysText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0x0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean l(int fieldId, int obj0, Object obj1) {
        boolean isUpdating = false;
        // fieldId is the registration slot used in executeBindings. Slot 0 (freezeEndDate) sets
        // 0x1 when obj0 is 0, and slots 1 to 5 delegate to updateRegistration1 to
        // updateRegistration5. Any other slot, or a nonzero obj0 in slot 0, returns false, meaning
        // nothing was marked.
        if (fieldId == 0) {
            final LiveData oldValue = (LiveData) obj1;
            if (obj0 == 0) {
                synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
                    isUpdating = true;
                }
            }
            return isUpdating;
        }
        else if (fieldId == 1) {
             final LiveData oldValue = (LiveData) obj1;
             return updateRegistration1(obj0);
        }
        else if (fieldId == 2) {
             final LiveData oldValue = (LiveData) obj1;
             return updateRegistration2(obj0);
        }
        else if (fieldId == 3) {
             final LiveData oldValue = (LiveData) obj1;
             return updateRegistration3(obj0);
        }
        else if (fieldId == 4) {
             final LiveData oldValue = (LiveData) obj1;
             return updateRegistration4(obj0);
        }
        else if (fieldId == 5) {
             final LiveData oldValue = (LiveData) obj1;
             return updateRegistration5(obj0);
        }
        return false;
    }

    @Override
    public final void onItemClick(View view, int position) {
        int num0 = 0;

        // Positions come from the constructor: 1 start date layout, 2 end date layout, 3 freeze
        // button, 4 cancel, 5 extend freezing, 6 price list.
        switch(position) {
            case 1: {
                MembershipViewModel viewModel = this.viewModel;
                num0 = (viewModel != null? 1: 0);

                if (num0 != 0) {
                    viewModel.startDateClick.setValue(Boolean.TRUE);
                }
                break;
            }
            case 2: {
                MembershipViewModel viewModel = this.viewModel;
                num0 = (viewModel != null? 1: 0);

                if (num0 != 0) {
                    viewModel.endDateClick.setValue(Boolean.TRUE);
                }
                break;
            }
            case 3: {
                MembershipViewModel viewModel = this.viewModel;
                num0 = (viewModel != null? 1: 0);

                if (num0 != 0) {
                    // Freezing is requested only while daysLeft and membership both hold values; a
                    // null daysLeft or membership leaves without any event.
                    LiveData daysLeftLiveData = viewModel.daysLeft;
                    if (daysLeftLiveData != null) {
                        Integer daysLeft = (Integer) daysLeftLiveData.getValue();
                        if (daysLeft == null) {
                            break;
                        }
                        LiveData membershipLiveData = viewModel.membership;
                        if (membershipLiveData != null) {
                            Membership membership = (Membership) membershipLiveData.getValue();
                            if (membership != null) {
                                Integer freezing = membership.getFreezing();
                                // The chosen number of days must not exceed the available freezing days
                                if (daysLeft.intValue() > freezing.intValue()) {
                                    break;
                                }
                                viewModel.freezeDaysClick.setValue(Boolean.TRUE);
                            }
                        }
                    }
                }
                break;
            }
            case 4: {
                MembershipViewModel viewModel = this.viewModel;
                num0 = (viewModel != null? 1: 0);

                if (num0 != 0) {
                    viewModel.showCancel.setValue(Boolean.TRUE);
                }
                break;
            }
            case 5: {
                MembershipViewModel viewModel = this.viewModel;
                num0 = (viewModel != null? 1: 0);

                if (num0 != 0) {
                    // The action is fixed to extendfreezing, so this switch takes that branch,
                    // which raises showConfirm and returns before requestFreeze.
                    FreezeAction freezeAction = FreezeAction.extendfreezing;
                    switch (freezeAction) {
                        case freezing: {
                            int messageRes;
                            if (viewModel.freezeStartDate.getValue() == null) {
                                messageRes = com.nfg.fizkult.R.string.membership_freezing_error_start_date;
                            } else {
                                if (viewModel.freezeEndDate.getValue() != null) {
                                    break;
                                }
                                messageRes = com.nfg.fizkult.R.string.membership_freezing_error_end_date;
                            }
                            viewModel.postError(viewModel.getApplication().getString(messageRes));
                            return;
                        }
                        case unfreezing:
                            break;
                        case extendfreezing:
                            viewModel.showConfirm.setValue(Boolean.TRUE);
                            return;
                        default:
                            return;
                    }
                    viewModel.requestFreeze(freezeAction);
                }
                break;
            }
            case 6: {
                MembershipViewModel viewModel = this.viewModel;
                num0 = (viewModel != null? 1: 0);

                if (num0 != 0) {
                    // Navigates by posting the price list Screen to info.
                    viewModel.info.setValue(Screen.MembershipFreezePriceList);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void setViewModel(MembershipViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x40 is part of every view mask, so each expression that reads the view model is
            // recomputed on the next executeBindings.
            this.mDirtyFlags |= 0x40L;
        }
        e();
        n();
    }

    /**
     * Marks slot 4 (membershipDays) as 0x10 when id is 0, which means a change; it returns true
     * only in that case.
     */
    public final boolean updateRegistration4(int id) {
        if (id == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1 (daysLeft) maps to 0x2.
     */
    public final boolean updateRegistration1(int id) {
        if (id == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 5 (membership) maps to 0x20.
     */
    public final boolean updateRegistration5(int id) {
        if (id == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2 (membershipStatus) maps to 0x4.
     */
    public final boolean updateRegistration2(int id) {
        if (id == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3 (freezeStartDate) maps to 0x8.
     */
    public final boolean updateRegistration3(int id) {
        if (id == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    public MembershipFreezeBinding2(DataBindingComponent bindingComponent, View root) {
        // 26 view slots. Slots 17 to 25 come from sViewsWithIds and are only held as locals,
        // except 18, which still goes to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }

    private MembershipFreezeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
               (MaterialButton) bindings[16],
               (MaterialButton) bindings[12],
               (MaterialButton) bindings[15],
               (MaterialButton) bindings[14],
               (AppCompatTextView) bindings[10],
               (ConstraintLayout) bindings[8],
               (LinearLayout) bindings[13],
               (ImageView) bindings[18],
               (LinearLayout) bindings[4],
               (AppCompatTextView) bindings[7],
               (ConstraintLayout) bindings[5],
               (TextView) bindings[2]);
        // Mapped views that are not bound here
        AppCompatImageView endIcon = (AppCompatImageView) bindings[25];
        AppCompatTextView endLeftText = (AppCompatTextView) bindings[24];
        NestedScrollView scrollView = (NestedScrollView) bindings[20];
        View separator = (View) bindings[23];
        AppCompatImageView startIcon = (AppCompatImageView) bindings[22];
        AppCompatTextView startLeftText = (AppCompatTextView) bindings[21];
        Toolbar toolbar = (Toolbar) bindings[17];
        TextView titleView = (TextView) bindings[19];
        // All bits are set while views are mapped; this is replaced by 0x80 before the first pass.
        this.mDirtyFlags = -0x1L;

        this.btnPriceList.setTag(null);

        this.btnFreeze.setTag(null);

        this.btnExtendFreezing.setTag(null);

        this.btnCancel.setTag(null);

        this.tvEndDate.setTag(null);

        this.layoutEndDate.setTag(null);

        this.layoutFrozenActions.setTag(null);

        ((ConstraintLayout) bindings[0]).setTag(null);

        this.mStatusText = (TextView) bindings[1];
        this.mStatusText.setTag(null);

        this.mDaysText = (TextView) bindings[11];
        this.mDaysText.setTag(null);

        this.mStartLabel = (AppCompatTextView) bindings[3];
        this.mStartLabel.setTag(null);

        this.mEndLabel = (AppCompatTextView) bindings[6];
        this.mEndLabel.setTag(null);

        this.mTagText = (AppCompatTextView) bindings[9];
        this.mTagText.setTag(null);

        this.layoutFreezeForm.setTag(null);

        this.tvStartDate.setTag(null);

        this.layoutStartDate.setTag(null);

        this.tvMembershipDays.setTag(null);

        root.setTag(com.nfg.fizkult.R.id.dataBinding, this);
        // mCallback1 is position 2 (end date layout), mCallback4 is 1 (start date layout),
        // mCallback2 is 3 (freeze button), mCallback6 is 4 (cancel), mCallback3 is 5 (extend
        // freezing) and mCallback5 is 6 (price list).
        this.mCallback1 = new PositionClickListener(this, 2);
        this.mCallback3 = new PositionClickListener(this, 5);
        this.mCallback2 = new PositionClickListener(this, 3);
        this.mCallback5 = new PositionClickListener(this, 6);
        this.mCallback6 = new PositionClickListener(this, 4);
        this.mCallback4 = new PositionClickListener(this, 1);

        synchronized(this) {
            // Every view mask includes 0x80, so the first pass sets every view and attaches the
            // listeners.
            this.mDirtyFlags = 0x80L;
        }
        n();
    }

    static {
        // Maps the ids of views this binding doesn't set to their slots in the array built by
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.nfg.fizkult.R.id.toolbar, 17);
        sViewsWithIds.put(com.nfg.fizkult.R.id.ivBack, 18);
        sViewsWithIds.put(com.nfg.fizkult.R.id.tvTitle, 19);
        sViewsWithIds.put(com.nfg.fizkult.R.id.scrollView, 20);
        sViewsWithIds.put(com.nfg.fizkult.R.id.start_left_text, 21);
        sViewsWithIds.put(com.nfg.fizkult.R.id.start_icon, 22);
        sViewsWithIds.put(com.nfg.fizkult.R.id.separator, 23);
        sViewsWithIds.put(com.nfg.fizkult.R.id.end_left_text, 24);
        sViewsWithIds.put(com.nfg.fizkult.R.id.end_icon, 25);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses the same full-rebind bit as the constructor; requestRebind then schedules
            // executeBindings.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((MembershipViewModel) variable);
            return true;
        }
        return false;
    }
}
