package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.solnevik.CardItemLayout;

/**
 * Holds two CardItemLayout containers with a list each, plus an image. There is no view model
 * field; subclasses implement updateViews instead of a setter.
 */
public abstract class DualListBinding extends ViewDataBinding {
    public final CardItemLayout containerFirst;
    public final CardItemLayout containerSecond;
    public final ImageView imageView;
    public final RecyclerView itemListFirst;
    public final RecyclerView itemListSecond;

    public DualListBinding(Object bindingComponent, View root, CardItemLayout containerFirst, CardItemLayout containerSecond, ImageView imageView, RecyclerView itemListFirst, RecyclerView itemListSecond) {
        super(bindingComponent, root, 0);
        this.containerFirst = containerFirst;
        this.containerSecond = containerSecond;
        this.imageView = imageView;
        this.itemListFirst = itemListFirst;
        this.itemListSecond = itemListSecond;
    }

    public abstract void updateViews();
}
