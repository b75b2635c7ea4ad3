package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Objects;

import com.nfg.fizkult.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.listeners.PositionClickListener;
import app.model.SubscriptionStatus;
import hammer.system.onsport.widgets.ActionCard;
import hammer.system.onsport.widgets.StatusTagView;

/**
 * Binds the membership screen. Bits 0x1 to 0x20 of mDirtyFlags stand for the six observed fields
 * (local ids 0 to 5). Every view group's mask also holds 0x40 and 0x80, so a pass that has either
 * of those bits set refreshes every group.
 */
public final class MembershipBinding extends ActionCardsBinding3 implements PositionClickListener.Listener {
    /**
     * Starts with every bit set. The constructor narrows it to the single 0x80 bit before the
     * first pass.
     */
    public long mDirtyFlags = -1L;
    public final TextView mboundView1;
    public final StatusTagView mboundView3;
    public final TextView membershipDaysRemainingTextView;
    public final PositionClickListener mCallback2;
    public final PositionClickListener mCallback6;
    public final PositionClickListener mCallback7;
    public final PositionClickListener mCallback8;
    public final PositionClickListener mCallback9;

    public MembershipBinding(DataBindingComponent dataBindingComponent, View view) {
        // There are 12 view slots, indices 0 to 11, and each one is read in the constructor below.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 12, null, null));
    }

    private MembershipBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (ActionCard) bindings[6], (ActionCard) bindings[5], (Button) bindings[11],
                (Button) bindings[8], (Button) bindings[10], (LinearLayout) bindings[9], (LinearLayout) bindings[4],
                (TextView) bindings[2]);
        this.actionCardFreezing.setTag(null);
        this.actionCardFreezingCancel.setTag(null);
        this.buttonSend.setTag(null);
        this.buttonSend2.setTag(null);
        this.icRenew.setTag(null);
        this.ivAskForDates.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (StatusTagView) bindings[3];
        this.mboundView3.setTag(null);
        this.membershipDaysRemainingTextView = (TextView) bindings[7];
        this.membershipDaysRemainingTextView.setTag(null);
        this.ivAutomaticRenewal.setTag(null);
        this.tvMembershipInfo.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The position numbers tell the views apart in onItemClick: 1 is the cancel card, 2 the
        // freezing card, 3 icRenew, 4 buttonSend2 and 5 buttonSend.
        this.mCallback2 = new PositionClickListener(this, 3);
        this.mCallback6 = new PositionClickListener(this, 1);
        this.mCallback7 = new PositionClickListener(this, 5);
        this.mCallback8 = new PositionClickListener(this, 4);
        this.mCallback9 = new PositionClickListener(this, 2);
        synchronized (this) {
            // 0x80 is the only bit tested at the listener step. Setting only it here means click
            // listeners are attached on the first pass alone, while every other group still
            // refreshes because each mask contains 0x80.
            this.mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under the lock. A field change that lands during the pass
        // then sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int freezingHasPlaceholder;
        String tagTitle;
        int cancelHasPlaceholder;
        int limitValue;
        int limitExceeded;
        int daysTextColor;
        int dimmedByDays;
        int automaticRenewalVisibility;
        int askForDatesVisibility;
        if ((0xffL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0xc9L) != 0L) {
                // Registering null leaves ids 0 and 3 with no observed source.
                updateLiveDataRegistration(0, null);
                updateLiveDataRegistration(3, null);
                long freezingMask = dirtyFlags & 0xc1L;
                if (freezingMask != 0L) {
                    if (freezingMask != 0L) {
                        dirtyFlags |= 0x2000L;
                    }
                    freezingHasPlaceholder = 1;
                } else {
                    freezingHasPlaceholder = 0;
                }
                tagTitle = this.mboundView3.getResources().getString(R.string.membership_freezing_tag_title, null, null);
                long cancelMask = dirtyFlags & 0xc8L;
                if (cancelMask != 0L) {
                    if (cancelMask != 0L) {
                        dirtyFlags |= 0x80000000L;
                    }
                    cancelHasPlaceholder = 1;
                } else {
                    cancelHasPlaceholder = 0;
                }
            } else {
                tagTitle = null;
                freezingHasPlaceholder = 0;
                cancelHasPlaceholder = 0;
            }
            long daysMask = dirtyFlags & 0xe2L;
            if (daysMask != 0L) {
                updateLiveDataRegistration(1, null);
                updateLiveDataRegistration(5, null);
                int currentValue = safeUnbox((Integer) null);
                if (daysMask != 0L) {
                    dirtyFlags |= 0x80000L;
                }
                limitValue = safeUnbox((Integer) null);
                if (currentValue > limitValue) {
                    limitExceeded = 1;
                } else {
                    limitExceeded = 0;
                }
                if ((dirtyFlags & 0xe2L) != 0L) {
                    dirtyFlags |= limitExceeded != 0 ? 536870912L : 268435456L;
                }
                // The text colour is picked here from the real comparison, red when current is
                // above limit. This must stay ahead of the alpha step, which overwrites
                // limitExceeded.
                daysTextColor = ViewDataBinding.getColorFromResource(this.membershipDaysRemainingTextView,
                        limitExceeded != 0 ? R.color.red : R.color.textDark);
                long daysTextMask = dirtyFlags & 0xc2L;
                if (daysTextMask != 0L && daysTextMask != 0L) {
                    dirtyFlags |= 0x100L;
                }
                dimmedByDays = 1;
            } else {
                daysTextColor = 0;
                dimmedByDays = 0;
                limitExceeded = 0;
                limitValue = 0;
            }
            long statusMask = dirtyFlags & 0xc4L;
            if (statusMask != 0L) {
                updateLiveDataRegistration(2, null);
                int statusMissing;
                // Only SubscriptionStatus.frozen decides the status group. When it is null,
                // ivAskForDates is shown (0) and ivAutomaticRenewal is hidden (8). Otherwise the
                // two are reversed.
                if (SubscriptionStatus.frozen == null) {
                    statusMissing = 1;
                } else {
                    statusMissing = 0;
                }
                if (statusMask != 0L) {
                    long visibilityFlags;
                    long extraFlag;
                    if (statusMissing != 0) {
                        visibilityFlags = dirtyFlags | 0x8000L | 0x800000L;
                        extraFlag = 134217728L;
                    } else {
                        visibilityFlags = dirtyFlags | 0x4000L | 0x400000L;
                        extraFlag = 67108864L;
                    }
                    dirtyFlags = visibilityFlags | extraFlag;
                }
                automaticRenewalVisibility = 8;
                askForDatesVisibility = statusMissing != 0 ? 0 : 8;
                if (statusMissing == 0) {
                    automaticRenewalVisibility = 0;
                }
                if ((dirtyFlags & 0xc4L) != 0L) {
                    dirtyFlags |= 0x800L;
                }
            } else {
                automaticRenewalVisibility = 0;
                askForDatesVisibility = 0;
            }
            long infoMask = dirtyFlags & 0xd0L;
            if (infoMask != 0L) {
                updateLiveDataRegistration(4, null);
                if (infoMask != 0L) {
                    dirtyFlags |= 0x100000L;
                }
            }
        } else {
            tagTitle = null;
            freezingHasPlaceholder = 0;
            automaticRenewalVisibility = 0;
            cancelHasPlaceholder = 0;
            askForDatesVisibility = 0;
            daysTextColor = 0;
            dimmedByDays = 0;
            limitExceeded = 0;
            limitValue = 0;
        }
        if ((dirtyFlags & 0x200000L) != 0L) {
            this.tvMembershipInfo.getResources();
            throw null;
        }
        int dimmed;
        // dimmed starts at 1 only when bit 0x40000 is set and limitValue is 0.
        if ((dirtyFlags & 0x40000L) != 0L && limitValue == 0) {
            dimmed = 1;
        } else {
            dimmed = 0;
        }
        if ((dirtyFlags & 0x200L) != 0L) {
            this.membershipDaysRemainingTextView.getResources();
            throw null;
        }
        // When its group is dirty the days text is set to "", which clears the view rather than
        // leaving old text.
        String daysText = (dirtyFlags & 0xc2L) != 0L ? "" : null;
        String freezingValueText = (dirtyFlags & 0xc1L) != 0L && freezingHasPlaceholder != 0
                ? this.actionCardFreezing.getResources().getString(R.string.personal_data_text_input_placeholder) : null;
        long dimMask = dirtyFlags & 0xe2L;
        if (dimMask != 0L) {
            if (dimmedByDays != 0) {
                dimmed = 1;
            }
            if (dimMask != 0L) {
                dirtyFlags |= dimmed != 0 ? 33554432L : 16777216L;
            }
        } else {
            dimmed = 0;
        }
        String infoText = (dirtyFlags & 0xd0L) != 0L ? "" : null;
        String cancelValueText = (dirtyFlags & 0xc8L) != 0L && cancelHasPlaceholder != 0
                ? this.actionCardFreezingCancel.getResources().getString(R.string.personal_data_text_input_placeholder) : null;
        long alphaMask = dirtyFlags & 0xe2L;
        float buttonAlpha;
        if (alphaMask != 0L) {
            if (dimmed != 0) {
                limitExceeded = 1;
            }
            if (alphaMask != 0L) {
                dirtyFlags |= limitExceeded != 0 ? 131072L : 65536L;
            }
            buttonAlpha = limitExceeded != 0 ? 0.5F : 1.0F;
        } else {
            buttonAlpha = 0.0F;
        }
        if ((dirtyFlags & 0x80L) != 0L) {
            this.actionCardFreezing.setOnClickListener(this.mCallback9);
            this.actionCardFreezingCancel.setOnClickListener(this.mCallback6);
            this.buttonSend.setOnClickListener(this.mCallback7);
            this.buttonSend2.setOnClickListener(this.mCallback8);
            this.icRenew.setOnClickListener(this.mCallback2);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            this.actionCardFreezing.setValueText(freezingValueText);
        }
        if ((dirtyFlags & 0xc8L) != 0L) {
            this.actionCardFreezingCancel.setValueText(cancelValueText);
        }
        if ((dirtyFlags & 0xe2L) != 0L) {
            if (getBuildSdkInt() >= 11) {
                this.buttonSend2.setAlpha(buttonAlpha);
            }
            this.membershipDaysRemainingTextView.setTextColor(daysTextColor);
        }
        if ((dirtyFlags & 0xc4L) != 0L) {
            this.ivAskForDates.setVisibility(askForDatesVisibility);
            // The status tag is made visible on every refresh of its group, whatever the status.
            this.mboundView3.setVisibility(0);
            this.ivAutomaticRenewal.setVisibility(automaticRenewalVisibility);
        }
        if ((0xe0L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, null);
        }
        if ((0xc9L & dirtyFlags) != 0L) {
            StatusTagView statusTagView = this.mboundView3;
            // The tag text is set only when it differs, so an unchanged title is not written
            // again.
            if (!Objects.equals(statusTagView.getTitle().getText().toString(), tagTitle)) {
                statusTagView.getTitle().setText(tagTitle);
            }
        }
        if ((0xc2L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.membershipDaysRemainingTextView, daysText);
        }
        if ((dirtyFlags & 0xd0L) != 0L) {
            TextViewBindingAdapter.setText(this.tvMembershipInfo, infoText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial 0x80, counts as pending.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            if (localFieldId != 5) {
                                return false;
                            }
                            return onChangeField5(fieldId);
                        }
                        return onChangeField4(fieldId);
                    }
                    return onChangeField3(fieldId);
                }
                return onChangeField2(fieldId);
            }
            return onChangeField1(fieldId);
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    public final boolean onChangeField4(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeField1(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeField5(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeField2(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeField3(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onItemClick(View view, int position) {}

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
