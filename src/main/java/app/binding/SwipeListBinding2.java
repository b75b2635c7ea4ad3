package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.certificate.CertificateViewModel;

/**
 * Base binding for a swipe-refresh list with an icon and title, bound to a certificate view model.
 * View fields are fixed at construction.
 */
public abstract class SwipeListBinding2 extends ViewDataBinding
{
public final ConstraintLayout rootLayout;

public final ImageView icon;

public final RecyclerView recyclerView;

public final SwipeRefreshLayout refreshLayout;

public final TextView titleView;

public CertificateViewModel viewModel;

public abstract void setViewModel(CertificateViewModel viewModel);

public SwipeListBinding2(Object bindingComponent, View root, ConstraintLayout rootLayout , ImageView icon , RecyclerView recyclerView , SwipeRefreshLayout refreshLayout , TextView titleView )
{
super(bindingComponent, root, 3);
this.rootLayout = rootLayout;
this.icon = icon;
this.recyclerView = recyclerView;
this.refreshLayout = refreshLayout;
this.titleView = titleView;
}

}
