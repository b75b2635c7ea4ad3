package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.history.CourseViewModel;

public abstract class RecyclerViewBinding extends ViewDataBinding {
              public final RecyclerView recyclerView;
        public CourseViewModel viewModel;

    /**
     * Passes 2 to the superclass. The view model field is left for a subclass to assign in
     * setViewModel.
     */
    public RecyclerViewBinding(Object obj, View view, RecyclerView recyclerView) {
        super(obj, view, 2);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(CourseViewModel courseViewModel);
}
