package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.data.lists.EmployeeListViewModel;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Base binding for a list screen with a floating action button, an image and a toolbar. Views are
 * fixed at construction, and each subclass implements setViewModel.
 */
public abstract class FabListBinding extends ViewDataBinding {

    public final ExtendedFloatingActionButton fab;
    public final ImageView image;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    public EmployeeListViewModel mVModel;

    public FabListBinding(
            Object bindingComponent,
            View view,
            ExtendedFloatingActionButton fab,
            ImageView image,
            RecyclerView recyclerView,
            Toolbar toolbar
    ) {
        super(bindingComponent, view, 2);
        this.fab = fab;
        this.image = image;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(
            EmployeeListViewModel viewModel
    );

}
