package app.binding;

import androidx.databinding.Observable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.listeners.PositionClickListener;

import com.nfg.fizkult.R;

import hammer.system.onsport.widgets.ActionCard;

public final class ProductDetailBinding extends ActionCardSummaryBinding implements PositionClickListener.PositionClickCallback {

    public final PositionClickListener clickListener;

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Index 0 of the bindings array is the root FrameLayout, 1 the scroll view and 2 to 6 the
        // bound cards and texts. These entries give the remaining views indices 7 to 12.
        viewIds.put(R.id.vpImages, 7);
        viewIds.put(R.id.tabs, 8);
        viewIds.put(R.id.rvTags, 9);
        viewIds.put(R.id.acServicePacks, 10);
        viewIds.put(R.id.infoLayout, 11);
        viewIds.put(R.id.tvFullDescription, 12);
    }

    // views
    public final ScrollView scrollView;

    // dirty flags of changed variables and expressions
    public long dirtyFlags = -1;

    public ProductDetailBinding(final DataBindingComponent bindingComponent, final View rootView) {
        // The array size of 13 must stay one above the highest index in viewIds (12), or the casts
        // in the private constructor go out of range.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 13, null, viewIds));
    }

    // maps the layout's views once and hands them to the superclass
    private ProductDetailBinding(final DataBindingComponent bindingComponent, final View rootView, final Object[] bindings) {
        super(bindingComponent, rootView,
            (ActionCard) bindings[6],
            (ActionCard) bindings[4],
            (ActionCard) bindings[3],
            (TextView) bindings[5],
            (TextView) bindings[2]
        );
        this.cardOne.setTag(null);
        this.cardTwo.setTag(null);
        this.cardThree.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.scrollView = (ScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.valueText.setTag(null);
        this.labelText.setTag(null);
        // Storing the binding under R.id.dataBinding on the root lets it be looked up from the
        // view later.
        rootView.setTag(R.id.dataBinding, this);
        clickListener = new PositionClickListener(this, 1);
        synchronized(this) {
            // 0x20 marks the first bind. Every mask tested in g() includes 0x20, so the first pass
            // runs every block.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local fields 0 to 3 set dirty bits 0x1, 0x2, 0x4 and 0x8. Only fieldId 0 marks a bit;
        // any other id reports no change.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                return onCardThreeVisibleChanged(fieldId);
            case 2:
                return onCardTwoVisibleChanged(fieldId);
            case 3:
                return onLabelsChanged(fieldId);
            default:
                return false;
        }
    }

    public final boolean onLabelsChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    public final boolean onCardThreeVisibleChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onCardTwoVisibleChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    // clicks need no handling here
    @Override
    public final void onPositionClick(final View view, final int sourceId) {}

    @Override
    public final void executeBindings() {
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int cardThreeVisibility;
        int cardTwoVisibility;
        // Each mask is a variable's own bit plus 0x30. For example, 0x32 is the cardThree bit
        // (0x2) plus 0x10 and 0x20.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                updateRegistration(0, (Observable) null);
                if ((dirtyFlags & 0x31L) != 0) {
                    // Bits 0x40 and above are set only on the local copy and are never tested
                    // later in this method.
                    dirtyFlags |= 0x100L;
                }
            }
            // cardTwo stays GONE unless cardTwoVisible is true. cardThree sets both branches
            // explicitly.
            cardTwoVisibility = View.GONE;
            if ((dirtyFlags & 0x32L) != 0) {
                updateLiveDataRegistration(1, null);
                boolean cardThreeVisible = safeUnbox((Boolean) null);
                if ((dirtyFlags & 0x32L) != 0) {
                    dirtyFlags |= cardThreeVisible ? 0x800L : 0x400L;
                }
                if (!cardThreeVisible) {
                    cardThreeVisibility = View.GONE;
                } else {
                    cardThreeVisibility = View.VISIBLE;
                }
            } else {
                cardThreeVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                updateLiveDataRegistration(2, null);
                boolean cardTwoVisible = safeUnbox((Boolean) null);
                if ((dirtyFlags & 0x34L) != 0) {
                    dirtyFlags |= cardTwoVisible ? 0x80L : 0x40L;
                }
                if (cardTwoVisible) {
                    cardTwoVisibility = View.VISIBLE;
                }
            } else {
                cardTwoVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                updateLiveDataRegistration(3, null);
            }
        } else {
            cardThreeVisibility = View.VISIBLE;
            cardTwoVisibility = View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {
            this.cardOne.setOnClickListener(null);
            this.cardThree.setOnClickListener(null);
        }
        // The click listener never changes, so it is attached only on the first bind.
        if ((dirtyFlags & 0x20L) != 0) {
            this.cardTwo.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.cardTwo.setVisibility(cardTwoVisibility);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.cardThree.setVisibility(cardThreeVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.scrollView.setVisibility(View.VISIBLE);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.valueText, null);
            TextViewBindingAdapter.setText(this.labelText, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
