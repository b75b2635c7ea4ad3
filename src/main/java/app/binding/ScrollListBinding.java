package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import loyalty2.LoyaltyViewModel;

/**
 * Holds a scrolling screen with three lists and top and bottom panels, bound to a
 * LoyaltyViewModel. Concrete bindings implement setViewModel.
 */
public abstract class ScrollListBinding extends ViewDataBinding {

    // views
    public final LinearLayout topPanel;
    public final LinearLayout bottomPanel;
    public final ImageView iconLeft;
    public final ImageView iconRight;
    public final NestedScrollView scroll;
    public final RecyclerView listFirst;
    public final RecyclerView listSecond;
    public final RecyclerView listThird;
    public final TextView subtitle;

    public ScrollListBinding(final Object bindingComponent, final View root, final LinearLayout topPanel, final LinearLayout bottomPanel, final ImageView iconLeft, final ImageView iconRight, final NestedScrollView scroll, final RecyclerView listFirst, final RecyclerView listSecond, final RecyclerView listThird, final TextView subtitle) {
        super(bindingComponent, root, 1);
        this.topPanel = topPanel;
        this.bottomPanel = bottomPanel;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.scroll = scroll;
        this.listFirst = listFirst;
        this.listSecond = listSecond;
        this.listThird = listThird;
        this.subtitle = subtitle;
    }

    // variables
    public LoyaltyViewModel viewModel;

    public	abstract void setViewModel (LoyaltyViewModel viewModel);
}
