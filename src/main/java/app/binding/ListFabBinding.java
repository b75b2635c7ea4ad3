package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.EmployeesViewModel;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Holds a toolbar, list, progress bar and FAB screen bound to an EmployeesViewModel. Each concrete
 * binding implements setViewModel.
 */
public abstract class ListFabBinding extends ViewDataBinding {

    // views
    public final ConstraintLayout root;
    public final ExtendedFloatingActionButton fab;
    public final ImageView ivBack;
    public final ProgressBar progress;
    public final RecyclerView list;
    public final Toolbar toolbar;
    public final TextView title;

    /**
     * root2 is the layout's ConstraintLayout, stored as the root field. The View named root goes
     * to the superclass.
     */
    public ListFabBinding(final Object bindingComponent, final View root, final ConstraintLayout root2, final ExtendedFloatingActionButton fab, final ImageView icon, final ProgressBar progress, final RecyclerView list, final Toolbar toolbar, final TextView title) {
        super(bindingComponent, root, 5);
        this.root = root2;
        this.fab = fab;
        this.ivBack = icon;
        this.progress = progress;
        this.list = list;
        this.toolbar = toolbar;
        this.title = title;
    }

    // variables
    public EmployeesViewModel viewModel;

    public	abstract void setViewModel (EmployeesViewModel viewModel);
}
