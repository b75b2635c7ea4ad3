package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import account.picker.PackagePriceViewModel;

/**
 * Binding base holding an image and a list, plus the PackagePriceViewModel set through
 * setViewModel.
 */
public abstract class ImageRecyclerBinding extends ViewDataBinding {

    public PackagePriceViewModel mViewModel;

    public final ImageView imageView;

    public final RecyclerView recyclerView;

    public ImageRecyclerBinding(Object obj, View view, ImageView imageView2, RecyclerView recyclerView2) {
        super(obj, view, 1);
        this.imageView = imageView2;
        this.recyclerView = recyclerView2;
    }

    public abstract void setViewModel(PackagePriceViewModel packagePriceViewModel);
}
