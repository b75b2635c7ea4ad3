package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

import app.servicelist.ui.ServicePackViewModel;

import hammer.system.onsport.widgets.ActionCard;

public abstract class HomeBinding extends ViewDataBinding {
    public final ActionCard cardFirst;
    public final ActionCard cardSecond;
    public final ActionCard cardThird;
    public final ConstraintLayout contentLayout;
    public final View divider;
    public final TextView footerText;
    public final ImageView iconLeft;
    public final ImageView iconRight;
    public final FrameLayout overlay;
    public final MaterialButton primaryButton;
    public final RecyclerView recyclerView;
    public final MaterialButton secondaryButton;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView subtitleText;
    public final TextView titleText;
    /**
     * Left unassigned here; a subclass sets it through setViewModel.
     */
    public ServicePackViewModel viewModel;

    /**
     * Arguments are assigned by position, not in field order: three ActionCards, primaryButton
     * then secondaryButton, contentLayout, divider, overlay, iconLeft then iconRight,
     * recyclerView, swipeRefresh, then titleText, subtitleText and footerText. If a subclass swaps
     * two arguments of the same type, the code still compiles but binds the wrong view.
     */
    public HomeBinding(Object obj, View view, ActionCard actionCard, ActionCard actionCard2, ActionCard actionCard3, MaterialButton materialButton, MaterialButton materialButton2, ConstraintLayout constraintLayout, View view2, FrameLayout frameLayout, ImageView imageView, ImageView imageView2, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, 0);
        this.cardFirst = actionCard;
        this.cardSecond = actionCard2;
        this.cardThird = actionCard3;
        this.primaryButton = materialButton;
        this.secondaryButton = materialButton2;
        this.contentLayout = constraintLayout;
        this.divider = view2;
        this.overlay = frameLayout;
        this.iconLeft = imageView;
        this.iconRight = imageView2;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefreshLayout;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.footerText = textView3;
    }

    public abstract void setViewModel(ServicePackViewModel servicePackViewModel);
}
