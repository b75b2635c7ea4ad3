package app.binding;

import androidx.databinding.Observable;
import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.formatting.PriceFormatter;
import app.listeners.PositionClickListener;
import app.model.EntryType;

import com.nfg.fizkult.R;

import hammer.system.onsport.widgets.ActionCard;

/**
 * Binds the activity details card views. It is also the callback for its own
 * PositionClickListeners, which it creates with ids 1 to 5.
 */
public final class ActivityDetailsBindingImpl extends ActionCardDetailBinding implements PositionClickListener.PositionClickCallback {

    /**
     * Maps layout ids to slots 16 to 22 of the 23-slot view array. Slots 0 to 15 hold the views
     * passed to the superclass or kept in the fields below.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so i() reports pending work until the constructor replaces the
     * value with 16.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout mboundView1;
    public final Button mboundView13;
    public final PositionClickListener mCallback48;
    public final PositionClickListener mCallback49;
    public final PositionClickListener mCallback50;
    public final PositionClickListener mCallback51;
    public final PositionClickListener mCallback47;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgService, 16);
        sViewsWithIds.put(R.id.tvQuantity, 17);
        sViewsWithIds.put(R.id.tvTitle, 18);
        sViewsWithIds.put(R.id.tvAge, 19);
        sViewsWithIds.put(R.id.statusTag, 20);
        sViewsWithIds.put(R.id.anchor, 21);
        sViewsWithIds.put(R.id.paymentLayout, 22);
    }

    public ActivityDetailsBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 23, null, sViewsWithIds));
    }

    private ActivityDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objArr) {
        super(bindingComponent, root, (ActionCard) objArr[6], (TextView) objArr[2], (ActionCard) objArr[8], (ActionCard) objArr[7], (TextView) objArr[9], (TextView) objArr[10], (TextView) objArr[12], (TextView) objArr[11], (Button) objArr[15], (Button) objArr[5], (TextView) objArr[4], (TextView) objArr[14], (TextView) objArr[3]);
        dateCard.setTag(null);
        durationView.setTag(null);
        firstCard.setTag(null);
        secondCard.setTag(null);
        firstInfoView.setTag(null);
        secondInfoView.setTag(null);
        thirdInfoView.setTag(null);
        fourthInfoView.setTag(null);
        actionButton.setTag(null);
        onlineButton.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        mboundView1 = (LinearLayout) objArr[1];
        mboundView1.setTag(null);
        mboundView13 = (Button) objArr[13];
        mboundView13.setTag(null);
        labelView.setTag(null);
        priceView.setTag(null);
        captionView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Click ids do not follow the field names: onlineButton gets 1, secondCard 2, firstCard 3,
        // mboundView13 4 and actionButton 5.
        mCallback48 = new PositionClickListener(this, 2);
        mCallback49 = new PositionClickListener(this, 3);
        mCallback50 = new PositionClickListener(this, 5);
        mCallback51 = new PositionClickListener(this, 4);
        mCallback47 = new PositionClickListener(this, 1);
        // Bit 16 (0x10) is in every mask g() tests, so the first g() updates every view and
        // attaches the click listeners.
        synchronized (this) {
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared under the same lock the change handlers take. A change
        // flagged while g() runs therefore stays set for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String durationText;
        String dateRangeText;
        String onlineText;
        int firstCardVisibility;
        int hasDetails;
        String priceText;
        int fourthInfoVisibility;
        int secondInfoVisibility;
        int thirdInfoVisibility;
        int firstInfoVisibility;
        int buttonVisibility;
        // 0x1f covers bits 1, 2, 4, 8 and 16. If none of them is dirty, no view is touched.
        if ((dirtyFlags & 0x1fL) != 0L) {
            // 0x19 is bits 1, 8 and 16, so a change on local field 0 (bit 1) refreshes this part.
            // 0x1a (bits 2, 8, 16) and 0x1c (bits 4, 8, 16) do the same for local fields 1 and 2.
            long itemFlags = dirtyFlags & 0x19L;
            if (itemFlags != 0L) {
                updateRegistration(0, (Observable) null);
                if (itemFlags != 0L) {
                    dirtyFlags |= 0x2000000L;
                }
            }
            long detailsFlags = dirtyFlags & 0x1aL;
            if (detailsFlags != 0L) {
                updateLiveDataRegistration(1, null);
                if (detailsFlags != 0L) {
                    dirtyFlags |= 0x20000L;
                }
                if ((dirtyFlags & 0x1aL) != 0L) {
                    dirtyFlags |= 0x800L;
                }
                if ((dirtyFlags & 0x1aL) != 0L) {
                    dirtyFlags |= 0x8000L;
                }
                if ((dirtyFlags & 0x1aL) != 0L) {
                    dirtyFlags |= 0x2000L;
                }
                if ((dirtyFlags & 0x1aL) != 0L) {
                    dirtyFlags |= 0x80L;
                }
                durationView.getResources()
                        .getQuantityString(R.plurals.common_plural_minute, 0, Integer.valueOf(0));
                durationText = durationView.getResources()
                        .getQuantityString(R.plurals.common_plural_minute, 0, Integer.valueOf(0));
                if ((dirtyFlags & 0x1aL) != 0L) {
                    dirtyFlags |= 0x400L;
                }
                if ((dirtyFlags & 0x1aL) != 0L) {
                    dirtyFlags |= 0x400000L;
                }
                dateRangeText = dateCard.getResources().getString(R.string.common_date_range, null, null);
                if ((dirtyFlags & 0x1aL) != 0L) {
                    dirtyFlags |= 0x20L;
                }
                int isTraining;
                if (EntryType.personal == null) {
                    isTraining = 1;
                } else {
                    isTraining = 0;
                }
                if ((dirtyFlags & 0x1aL) != 0L) {
                    dirtyFlags |= isTraining != 0 ? 16777216L : 8388608L;
                }
                Resources resources;
                int textRes;
                if (isTraining != 0) {
                    resources = onlineButton.getResources();
                    textRes = R.string.user_activity_details_online_training;
                } else {
                    resources = onlineButton.getResources();
                    textRes = R.string.user_activity_details_online_broadcast;
                }
                onlineText = resources.getString(textRes);
                // 8 is View.GONE and 0 is View.VISIBLE.
                firstCardVisibility = 8;
                fourthInfoVisibility = 8;
                secondInfoVisibility = 8;
                thirdInfoVisibility = 8;
                firstInfoVisibility = 8;
                buttonVisibility = 8;
                hasDetails = 1;
            } else {
                durationText = null;
                dateRangeText = null;
                onlineText = null;
                firstCardVisibility = 0;
                fourthInfoVisibility = 0;
                secondInfoVisibility = 0;
                thirdInfoVisibility = 0;
                firstInfoVisibility = 0;
                buttonVisibility = 0;
                hasDetails = 0;
            }
            if ((dirtyFlags & 0x1cL) != 0L) {
                updateLiveDataRegistration(2, null);
                priceText = PriceFormatter.format(safeUnbox((Float) null), getRoot().getContext(), true);
            } else {
                priceText = null;
            }
        } else {
            durationText = null;
            dateRangeText = null;
            priceText = null;
            onlineText = null;
            thirdInfoVisibility = 0;
            fourthInfoVisibility = 0;
            secondInfoVisibility = 0;
            firstCardVisibility = 0;
            hasDetails = 0;
            firstInfoVisibility = 0;
            buttonVisibility = 0;
        }
        long detailsFlags = dirtyFlags & 0x1aL;
        // The online button is hidden when bit 0x200 is set, or on a details refresh when
        // hasDetails is nonzero.
        int hideOnline = (dirtyFlags & 0x200L) != 0L ? 1 : 0;
        int onlineVisibility;
        if (detailsFlags != 0L) {
            if (hasDetails != 0) {
                hideOnline = 1;
            }
            if (detailsFlags != 0L) {
                dirtyFlags |= hideOnline != 0 ? 1048576L : 524288L;
            }
            onlineVisibility = hideOnline != 0 ? 8 : 0;
        } else {
            onlineVisibility = 0;
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            dateCard.setDescriptionText(dateRangeText);
            TextViewBindingAdapter.setText(durationView, durationText);
            firstCard.setVisibility(firstCardVisibility);
            firstCard.setDescriptionText(null);
            secondCard.setDescriptionText(null);
            firstInfoView.setVisibility(firstInfoVisibility);
            secondInfoView.setVisibility(secondInfoVisibility);
            thirdInfoView.setVisibility(thirdInfoVisibility);
            fourthInfoView.setVisibility(fourthInfoVisibility);
            TextViewBindingAdapter.setText(onlineButton, onlineText);
            onlineButton.setVisibility(onlineVisibility);
            mboundView13.setVisibility(buttonVisibility);
            TextViewBindingAdapter.setText(labelView, null);
            TextViewBindingAdapter.setText(captionView, null);
        }
        // Listeners are attached only in a pass where bit 16 is dirty, which the constructor sets.
        // Ordinary data changes do not reattach them.
        if ((dirtyFlags & 0x10L) != 0L) {
            firstCard.setOnClickListener(mCallback49);
            secondCard.setOnClickListener(mCallback48);
            actionButton.setOnClickListener(mCallback50);
            onlineButton.setOnClickListener(mCallback47);
            mboundView13.setOnClickListener(mCallback51);
        }
        // Once bits 1, 8 or 16 are dirty, mboundView1 is made visible; nothing here hides it.
        if ((dirtyFlags & 0x19L) != 0L) {
            mboundView1.setVisibility(0);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            TextViewBindingAdapter.setText(priceView, priceText);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                return onChangePrice(fieldId);
            }
            return onChangeItem(fieldId);
        }
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    public final boolean onChangeItem(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangePrice(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onItemClick(View v, int position) {}

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
