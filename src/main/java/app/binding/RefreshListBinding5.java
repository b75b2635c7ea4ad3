package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.membership7.MembershipPriceListViewModel;

import com.google.android.material.button.MaterialButton;

/**
 * A swipe-to-refresh list with two buttons, bound to a MembershipPriceListViewModel.
 */
public abstract class RefreshListBinding5 extends ViewDataBinding {

    // views
    public final ConstraintLayout root;
    public final TextView label;
    public final ImageView imageFirst;
    public final ImageView imageSecond;
    public final MaterialButton buttonPrimary;
    public final MaterialButton buttonSecondary;
    public final RecyclerView list;
    public final SwipeRefreshLayout refresh;
    public final TextView message;

    /**
     * root2 is the layout's ConstraintLayout and is stored as the root field. The View parameter
     * named root is passed to the superclass instead.
     */
    public RefreshListBinding5(final Object bindingComponent, final View root, final ConstraintLayout root2, final TextView label, final ImageView imageFirst, final ImageView imageSecond, final MaterialButton buttonPrimary, final MaterialButton buttonSecondary, final RecyclerView list, final SwipeRefreshLayout refresh, final TextView message) {
        super(bindingComponent, root, 4);
        this.root = root2;
        this.label = label;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.buttonPrimary = buttonPrimary;
        this.buttonSecondary = buttonSecondary;
        this.list = list;
        this.refresh = refresh;
        this.message = message;
    }

    // variables
    public MembershipPriceListViewModel viewModel;

    public	abstract void setViewModel (MembershipPriceListViewModel viewModel);
}
