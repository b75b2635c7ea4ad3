/*
 * Concrete binding for a schedule details screen that turns change notifications into bits of
 * mDirtyFlags and applies them to the views in g(). The method l maps observed local fields 0 to 4
 * onto bits 0x1 to 0x10, while the constructor and invalidateAll set 0x40, which lies inside every
 * group mask and so forces a full pass. g() takes the bits under the object's lock, computes
 * texts, visibilities and the price icon only for dirty groups, then writes them to the views
 * under the same masks.
 */
package app.binding;

import androidx.databinding.Observable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listeners.PositionClickListener;

import com.nfg.fizkult.R;

import hammer.system.onsport.widgets.ActionCard;

import app.model.Profile;

import androidx.appcompat.content.res.AppCompatResources;

import util.PriceFormatter;

import java.util.LinkedHashMap;

public final class ScheduleDetailsBinding extends CardBindingBase implements PositionClickListener.PositionClickCallback {

    /**
     * Only three ids are listed, at indexes 23, 24 and 25; the constructor casts indexes 0 to 22
     * and never reads these three, so those views are not kept as fields.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits 0x1 to 0x10 come from l, and 0x40 requests a full pass; 0x20 is part of every group
     * mask, but no method in this class sets it.
     */
    public long mDirtyFlags = -1L;
    public final Button actionButton;
    public final PositionClickListener mCallback5;
    public final PositionClickListener mCallback4;
    public final PositionClickListener mCallback1;
    public final PositionClickListener mCallback3;
    public final PositionClickListener mCallback2;

    static {
        sViewsWithIds.put(R.id.imgService, 23);
        sViewsWithIds.put(R.id.acLevel, 24);
        sViewsWithIds.put(R.id.anchor, 25);
    }

    public ScheduleDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 26, null, sViewsWithIds));
    }

    private ScheduleDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The bindings array is unpacked by position into the base class's 22 view parameters, so
        // each index must match the order that constructor expects; index 18 is left out and kept
        // here as actionButton.
        super(bindingComponent, view, (TextView) bindings[6], (ActionCard) bindings[11], (TextView) bindings[5],
                (ActionCard) bindings[12], (TextView) bindings[9], (TextView) bindings[14], (TextView) bindings[15],
                (TextView) bindings[8], (TextView) bindings[7], (ActionCard) bindings[13], (TextView) bindings[17],
                (TextView) bindings[16], (ConstraintLayout) bindings[19], (Button) bindings[22],
                (Button) bindings[1], (CardView) bindings[2], (TextView) bindings[21],
                (SwipeRefreshLayout) bindings[0], (TextView) bindings[10], (TextView) bindings[20],
                (TextView) bindings[4], (TextView) bindings[3]);
        this.textView.setTag(null);
        this.actionCard.setTag(null);
        this.textView2.setTag(null);
        this.actionCard2.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        this.textView5.setTag(null);
        this.textView6.setTag(null);
        this.textView7.setTag(null);
        this.actionCard3.setTag(null);
        this.textView8.setTag(null);
        this.textView9.setTag(null);
        this.textView10.setTag(null);
        this.button.setTag(null);
        this.button1.setTag(null);
        this.cardView.setTag(null);
        this.actionButton = (Button) bindings[18];
        this.actionButton.setTag(null);
        this.textView11.setTag(null);
        this.refreshLayout.setTag(null);
        this.textView12.setTag(null);
        this.textView13.setTag(null);
        this.textView14.setTag(null);
        this.textView15.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Listener ids do not follow field order: in g(), mCallback1 goes to button1, 2 to
        // cardView, 3 to actionCard3, 4 to actionButton and 5 to button.
        this.mCallback5 = new PositionClickListener(this, 5);
        this.mCallback4 = new PositionClickListener(this, 4);
        this.mCallback1 = new PositionClickListener(this, 1);
        this.mCallback3 = new PositionClickListener(this, 3);
        this.mCallback2 = new PositionClickListener(this, 2);
        // Starting at 0x40 makes the first g() run every group, including attaching the click
        // listeners, which happens only under that bit.
        synchronized (this) {
            this.mDirtyFlags = 64L;
        }
        n();
    }

    @Override
    public final void g() {
        // Take and clear the pending change bits in one step.
        long dirtyFlags;
        // Because the copy is taken and cleared under the lock, a bit flagged by l during the pass
        // stays in mDirtyFlags for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean buttonEnabled;
        String durationText;
        String dateRangeText;
        String amountText;
        Drawable priceIcon;
        int button1Gone;
        int textView3Gone;
        boolean showArrow;
        String buttonTitle;
        int textView5Visibility;
        int textView8Visibility;
        int textView9Visibility;
        int textView10Visibility;
        int textView4Visibility;
        int amountVisibility;
        // Each group mask below combines its own bit with 0x20 and 0x40; for example, 0x62 is the
        // title bit 0x2 plus 0x20 plus 0x40.
        if ((0x7fL & dirtyFlags) != 0L) {
            // A change to local field 0, or a full pass, gives true; the false branch is never
            // applied, because the setter near the end tests the same 0x61 mask.
            if ((dirtyFlags & 0x61L) != 0L) {
                y(0, null);
                buttonEnabled = true;
            } else {
                buttonEnabled = false;
            }
            long titleDirty = dirtyFlags & 0x62L;
            if (titleDirty != 0L) {
                x(1, null);
                if (titleDirty != 0L) {
                    // The high bits OR-ed into the local copy throughout this method only record
                    // which branch was taken; none of them overlaps 0x2000 or any mask tested
                    // later, so they do not change which views are written.
                    dirtyFlags |= 0x800000000L;
                }
                if ((dirtyFlags & 0x62L) != 0L) {
                    dirtyFlags |= 0x800L;
                }
                if ((dirtyFlags & 0x62L) != 0L) {
                    dirtyFlags |= 0x80L;
                }
                if ((dirtyFlags & 0x62L) != 0L) {
                    dirtyFlags |= 0x8000000L;
                }
                if ((dirtyFlags & 0x62L) != 0L) {
                    dirtyFlags |= 0x80000000L;
                }
                if ((dirtyFlags & 0x62L) != 0L) {
                    dirtyFlags |= 0x8000L;
                }
                // safeUnbox turns the null Float into 0f, so amountText below is the formatted
                // price for zero.
                float amount = safeUnbox((Float) null);
                this.textView2.getResources()
                        .getQuantityString(R.plurals.common_plural_minute, 0, Integer.valueOf(0));
                durationText = this.textView2.getResources()
                        .getQuantityString(R.plurals.common_plural_minute, 0, Integer.valueOf(0));
                if ((dirtyFlags & 0x62L) != 0L) {
                    dirtyFlags |= 0x400000000L;
                }
                if ((dirtyFlags & 0x62L) != 0L) {
                    dirtyFlags = dirtyFlags | 0x200L | 0x800000L | 0x2000000L;
                }
                if ((dirtyFlags & 0x62L) != 0L) {
                    dirtyFlags |= 0x4000L;
                }
                dateRangeText = this.actionCard.getResources().getString(R.string.common_date_range, null, null);
                amountText = PriceFormatter.formatPrice(amount, getRoot().getContext(), true);
                priceIcon = AppCompatResources.getDrawable(this.textView6.getContext(), R.drawable.ic_debt_blue);
                if ((dirtyFlags & 0x62L) != 0L) {
                    dirtyFlags |= 0x80000L;
                }
                // With the title group dirty, 8 (View.GONE) hides textView4, 5, 8, 9 and 10 and
                // the amount views, and the two Gone flags and showArrow are raised for the
                // visibility step after this block.
                textView5Visibility = 8;
                textView8Visibility = 8;
                textView9Visibility = 8;
                button1Gone = 1;
                textView10Visibility = 8;
                amountVisibility = 8;
                textView4Visibility = 8;
                textView3Gone = 1;
                showArrow = true;
            } else {
                // These defaults are never written to views: every setter that reads them sits
                // under the same 0x62 test, which is false on this path.
                durationText = null;
                amountText = null;
                dateRangeText = null;
                priceIcon = null;
                textView5Visibility = 0;
                textView8Visibility = 0;
                textView9Visibility = 0;
                button1Gone = 0;
                textView10Visibility = 0;
                amountVisibility = 0;
                textView4Visibility = 0;
                textView3Gone = 0;
                showArrow = false;
            }
            long priceDirty = dirtyFlags & 0x64L;
            if (priceDirty != 0L) {
                x(2, null);
                int signInRequired;
                // When the status constant is null the sign-in title is chosen; otherwise the
                // record title is.
                if (Profile.ProfileStatus.unauthorized == null) {
                    signInRequired = 1;
                } else {
                    signInRequired = 0;
                }
                if (priceDirty != 0L) {
                    dirtyFlags |= signInRequired != 0 ? 1073741824L : 536870912L;
                }
                buttonTitle = this.button.getResources()
                        .getString(signInRequired != 0 ? R.string.schedule_details_sign_in_button_title
                        : R.string.schedule_details_record_button_title);
            } else {
                buttonTitle = null;
            }
            // The state (0x8) and total (0x10) groups compute nothing here; their effects are the
            // null text on textView and the null description on actionCard3 further down.
            if ((dirtyFlags & 0x68L) != 0L) {
                x(3, null);
            }
            if ((dirtyFlags & 0x70L) != 0L) {
                x(4, null);
            }
        } else {
            durationText = null;
            amountText = null;
            dateRangeText = null;
            priceIcon = null;
            buttonTitle = null;
            buttonEnabled = false;
            textView4Visibility = 0;
            textView5Visibility = 0;
            button1Gone = 0;
            textView3Gone = 0;
            showArrow = false;
            textView8Visibility = 0;
            textView9Visibility = 0;
            textView10Visibility = 0;
            amountVisibility = 0;
        }
        long titleChanged = dirtyFlags & 0x62L;
        String freeText = titleChanged != 0L
                ? this.textView6.getResources().getString(R.string.schedule_details_price_free) : null;
        int button1Hidden;
        // Bit 0x2000 of the local copy seeds button1Hidden; in the title group button1Gone is
        // always 1, so button1Hidden ends up 1 either way.
        if ((dirtyFlags & 0x2000L) != 0L) {
            button1Hidden = 1;
        } else {
            button1Hidden = 0;
        }
        int button1Visibility;
        int textView3Visibility;
        int actionButtonVisibility;
        if (titleChanged != 0L) {
            if (button1Gone != 0) {
                button1Hidden = 1;
            }
            if (titleChanged != 0L) {
                dirtyFlags |= 0x20000L;
            }
            if ((dirtyFlags & 0x62L) != 0L) {
                dirtyFlags |= button1Hidden != 0 ? 274877906944L : 137438953472L;
            }
            if ((dirtyFlags & 0x62L) != 0L) {
                dirtyFlags |= textView3Gone != 0 ? 4194304L : 2097152L;
            }
            // Example: with the title bit 0x2 set, button1Gone and textView3Gone are 1, so
            // button1Visibility and textView3Visibility are both 8, and actionButton gets 8 as
            // well.
            button1Visibility = button1Hidden != 0 ? 8 : 0;
            textView3Visibility = textView3Gone != 0 ? 8 : 0;
            actionButtonVisibility = 8;
        } else {
            button1Visibility = 0;
            textView3Visibility = 0;
            actionButtonVisibility = 0;
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            TextViewBindingAdapter.setText(this.textView, null);
        }
        // All title-derived values are applied together here, so a new view that depends on the
        // title must be computed under 0x62 above and set in this block.
        if ((dirtyFlags & 0x62L) != 0L) {
            this.actionCard.setDescriptionText(dateRangeText);
            TextViewBindingAdapter.setText(this.textView2, durationText);
            this.actionCard2.setDescriptionText(null);
            this.textView3.setVisibility(textView3Visibility);
            TextViewBindingAdapter.setText(this.textView3, null);
            this.textView4.setVisibility(textView4Visibility);
            this.textView5.setVisibility(textView5Visibility);
            TextView priceView = this.textView6;
            if (priceIcon != null) {
                // setCompoundDrawablesRelative expects bounds to be set already, so the icon is
                // sized to its intrinsic width and height first.
                priceIcon.setBounds(0, 0, priceIcon.getIntrinsicWidth(), priceIcon.getIntrinsicHeight());
            }
            // Only the start drawable is replaced; the top, end and bottom drawables already on
            // textView6 are passed back unchanged.
            Drawable[] compoundDrawablesRelative = priceView.getCompoundDrawablesRelative();
            priceView.setCompoundDrawablesRelative(priceIcon, compoundDrawablesRelative[1],
                    compoundDrawablesRelative[2], compoundDrawablesRelative[3]);
            TextViewBindingAdapter.setText(this.textView6, freeText);
            TextViewBindingAdapter.setText(this.textView7, null);
            ActionCard card = this.actionCard3;
            // showArrow is always true when this block runs, so the arrow branch is taken; the
            // else branch would hide the card description instead.
            Boolean arrowVisible = showArrow;
            if (arrowVisible != null && arrowVisible) {
                // The arrow is the card's iconRight (@id/arrowRight).
                View arrow = card.getIconRight();
                ((ImageView) arrow).setVisibility(0);
            } else {
                card.getDescription().setVisibility(8);
            }
            this.textView8.setVisibility(textView8Visibility);
            this.textView9.setVisibility(textView9Visibility);
            this.textView10.setVisibility(textView10Visibility);
            this.button1.setVisibility(button1Visibility);
            this.actionButton.setVisibility(actionButtonVisibility);
            TextViewBindingAdapter.setText(this.textView11, amountText);
            this.textView11.setVisibility(amountVisibility);
            TextViewBindingAdapter.setText(this.textView12, null);
            this.textView13.setVisibility(amountVisibility);
            TextViewBindingAdapter.setText(this.textView14, null);
            TextViewBindingAdapter.setText(this.textView15, null);
        }
        if ((0x60L & dirtyFlags) != 0L) {
            this.actionCard2.setOnClickListener(null);
        }
        // Listeners are attached only on a full pass, because they are final and do not change
        // between passes.
        if ((0x40L & dirtyFlags) != 0L) {
            this.actionCard3.setOnClickListener(this.mCallback3);
            this.button.setOnClickListener(this.mCallback5);
            this.button1.setOnClickListener(this.mCallback1);
            this.cardView.setOnClickListener(this.mCallback2);
            this.actionButton.setOnClickListener(this.mCallback4);
        }
        if ((0x70L & dirtyFlags) != 0L) {
            this.actionCard3.setDescriptionText(null);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            this.button.setEnabled(buttonEnabled);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            TextViewBindingAdapter.setText(this.button, buttonTitle);
        }
    }

    @Override
    public final boolean l(int localFieldId, int fieldId, Object object) {
        // Field 0 sets bit 0x1 directly, fields 1 to 4 go to the title, price, state and total
        // handlers, and any other id returns false; only fieldId 0 counts as a change. Example:
        // l(3, 0, x) sets 0x8, so the next g() runs the 0x68 group and clears textView's text.
        switch (localFieldId) {
            case 0: {
                boolean changed = false;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1:
                return this.onChangeTitle(fieldId);
            case 2:
                return this.onChangePrice(fieldId);
            case 3:
                return this.onChangeState(fieldId);
            case 4:
                return this.onChangeTotal(fieldId);
            default:
                return false;
        }
    }

    /**
     * Each onChange handler ORs in its own bit (state 0x8, total 0x10, title 0x2, price 0x4) under
     * the lock and returns true only for fieldId 0.
     */
    public final boolean onChangeState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeTotal(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangePrice(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onItemClick(View view, int sourceId) {
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x40 rather than OR-ing drops other pending bits, which loses nothing,
            // because 0x40 is inside every group mask and g() then runs all groups.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
