package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nfg.fizkult.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.listeners.PositionClickListener;
import hammer.system.onsport.widgets.ActionCard;

/**
 * Binds six action cards and an action button. Every click lands in an empty onItemClick, so the
 * listeners have no effect here.
 */
public final class CourseDetailBinding extends app.binding.ActionCardsBinding implements app.listeners.PositionClickListener.PositionClickCallback {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final PositionClickListener firstCardClickListener;
    public final PositionClickListener sixthCardClickListener;
    public final PositionClickListener fifthCardClickListener;
    public final PositionClickListener actionButtonClickListener;
    public final PositionClickListener secondCardClickListener;
    public final PositionClickListener fourthCardClickListener;

    static {
        // Indices 9 to 16 come from this map, and indices 0 to 8 are read directly in the
        // constructor.
        sViewsWithIds.put(R.id.swipeRefresh, 9);
        sViewsWithIds.put(R.id.image, 10);
        sViewsWithIds.put(R.id.tvTitle, 11);
        sViewsWithIds.put(R.id.statusTag, 12);
        sViewsWithIds.put(R.id.acTrainerCategory, 13);
        sViewsWithIds.put(R.id.anchor, 14);
        sViewsWithIds.put(R.id.layoutPayment, 15);
        sViewsWithIds.put(R.id.tvPrice, 16);
    }

    public CourseDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private CourseDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ActionCard) bindings[6], (ActionCard) bindings[4],
                (ActionCard) bindings[5], (ActionCard) bindings[7], (ActionCard) bindings[3],
                (ActionCard) bindings[2], (Button) bindings[8], (TextView) bindings[1]);
        this.fifthCard.setTag(null);
        this.thirdCard.setTag(null);
        this.fourthCard.setTag(null);
        this.sixthCard.setTag(null);
        this.secondCard.setTag(null);
        this.firstCard.setTag(null);
        this.actionButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.textTitle.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The positions do not follow the card names. The fourth card gets 3, the fifth 4, the
        // sixth 5 and the action button 6. The third card gets no listener.
        firstCardClickListener = new PositionClickListener(this, 1);
        sixthCardClickListener = new PositionClickListener(this, 5);
        fifthCardClickListener = new PositionClickListener(this, 4);
        actionButtonClickListener = new PositionClickListener(this, 6);
        secondCardClickListener = new PositionClickListener(this, 2);
        fourthCardClickListener = new PositionClickListener(this, 3);
        synchronized (this) {
            // 0x4 is the initial-bind bit. It gates the listener attachment below.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only slot 0 is registered, so any other local id is ignored.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void onItemClick(View callbackArg_0, int callbackArg_1) {}

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        boolean secondCardHidden = true;
        long bindFlags = dirtyFlags & 0x7L;
        boolean bound;
        if (bindFlags != 0L) {
            // Slot 0 is registered with null, so nothing is observed there after a pass.
            updateLiveDataRegistration(0, null);
            dirtyFlags |= 0x100L;
            if ((dirtyFlags & 0x7L) != 0L) {
                dirtyFlags |= 0x8L;
            }
            bound = true;
        } else {
            bound = false;
        }
        boolean fallbackHidden = (dirtyFlags & 0x80L) != 0L && safeUnbox((Integer) null) == 0;
        long visibilityFlags = dirtyFlags & 0x7L;
        int secondCardVisibility;
        // This branch runs only when bound is true, so secondCardHidden stays true and the second
        // card is always GONE.
        if (visibilityFlags != 0L) {
            if (!bound) {
                secondCardHidden = fallbackHidden;
            }
            dirtyFlags |= secondCardHidden ? 0x40L : 0x20L;
            secondCardVisibility = secondCardHidden ? View.GONE : View.VISIBLE;
        } else {
            secondCardVisibility = 0;
        }
        if ((dirtyFlags & 0x4L) != 0L) {
            this.fifthCard.setOnClickListener(fifthCardClickListener);
            this.fourthCard.setOnClickListener(fourthCardClickListener);
            this.sixthCard.setOnClickListener(sixthCardClickListener);
            this.secondCard.setOnClickListener(secondCardClickListener);
            this.firstCard.setOnClickListener(firstCardClickListener);
            this.actionButton.setOnClickListener(actionButtonClickListener);
        }
        // Any of the three bits rewrites the same fixed values: third card visible, second card
        // hidden, and null texts.
        if ((dirtyFlags & 0x7L) != 0L) {
            this.thirdCard.setVisibility(View.VISIBLE);
            this.thirdCard.setDescriptionText(null);
            this.secondCard.setVisibility(secondCardVisibility);
            this.secondCard.setValueText(null);
            TextViewBindingAdapter.setText(this.textTitle, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
}
