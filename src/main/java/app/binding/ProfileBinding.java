package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.menu.AccountViewModel;

/**
 * Binding for the profile layout. It exposes its views and takes an AccountViewModel through
 * setModel.
 */
public abstract class ProfileBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final LinearLayout itemsLayout;
    public final View divider;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView tvName;
    public final TextView subtitleText;
    public final ConstraintLayout footerLayout;

    public app.menu.AccountViewModel mModel;

    public ProfileBinding(Object _bindingComponent, View _root
            , ConstraintLayout rootLayout, LinearLayout itemsLayout, View divider
            , SwipeRefreshLayout refreshLayout, TextView titleText, TextView subtitleText
            , ConstraintLayout footerLayout) {
        // One observable field is tracked. Keep this count in step with the field indices the
        // concrete binding registers.
        super(_bindingComponent, _root, 1);
        this.rootLayout = rootLayout;
        this.itemsLayout = itemsLayout;
        this.divider = divider;
        this.refreshLayout = refreshLayout;
        this.tvName = titleText;
        this.subtitleText = subtitleText;
        this.footerLayout = footerLayout;
    }

    public abstract void setModel(app.menu.AccountViewModel model);
}
