package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.faq.FaqViewModel;

/**
 * Holds an image and a list view, both assigned once, plus the FaqViewModel set by subclasses.
 */
public abstract class ImageListBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final RecyclerView itemList;
    public FaqViewModel viewModel;

    public ImageListBinding(Object bindingComponent, View root, ImageView imageView, RecyclerView itemList) {
        super(bindingComponent, root, 1);
        this.imageView = imageView;
        this.itemList = itemList;
    }

    public abstract void setViewModel(FaqViewModel viewModel);
}
