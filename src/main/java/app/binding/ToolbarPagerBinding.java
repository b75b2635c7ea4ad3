package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.nfg.fizkult.R;

public final class ToolbarPagerBinding extends TabsPagerBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Index 0 is the root ConstraintLayout. These ids take 1 to 8, so the array size passed
        // below is 9.
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.tvTitle, 2);
        viewIds.put(R.id.ivBack, 3);
        viewIds.put(R.id.tvCaption, 4);
        viewIds.put(R.id.viewPager, 5);
        viewIds.put(R.id.tabDots, 6);
        viewIds.put(R.id.emptyView, 7);
        viewIds.put(R.id.tvEmptyHint, 8);
    }

    // dirty flags of changed variables and expressions
    public long dirtyFlags = -1;

    public ToolbarPagerBinding(final DataBindingComponent bindingComponent, final View rootView) {
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 9, null, viewIds));
    }

    // maps the layout's views once and hands them to the superclass
    private ToolbarPagerBinding(final DataBindingComponent bindingComponent, final View rootView, final Object[] bindings) {
        // The superclass's container and caption receive the emptyView and tvEmptyHint entries
        // (indices 7 and 8).
        super(bindingComponent, rootView,
            (LinearLayout) bindings[7],
            (ImageView) bindings[3],
            (TabLayout) bindings[6],
            (TextView) bindings[8],
            (ViewPager) bindings[5]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // 0x1 marks the first bind. With no expressions, g() only clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // Reset all dirty flags to 0
    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observed fields exist, so no change is ever reported.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
