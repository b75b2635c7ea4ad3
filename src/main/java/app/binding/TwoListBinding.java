package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import locker.LockerViewModel;

/**
 * Base binding holding two lists, two relative layouts and an image for the locker screen. Views
 * are fixed at construction, and each subclass implements setViewModel.
 */
public abstract class TwoListBinding extends ViewDataBinding {

    public final ImageView image;
    public final RelativeLayout leftLayout;
    public final RelativeLayout rightLayout;
    public final RecyclerView firstList;
    public final RecyclerView secondList;
    public LockerViewModel mVModel;

    public TwoListBinding(
            Object bindingComponent,
            View view,
            ImageView image,
            RelativeLayout leftLayout,
            RelativeLayout rightLayout,
            RecyclerView firstList,
            RecyclerView secondList
    ) {
        super(bindingComponent, view, 0);
        this.image = image;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.firstList = firstList;
        this.secondList = secondList;
    }

    public abstract void setViewModel(
            LockerViewModel viewModel
    );

}
