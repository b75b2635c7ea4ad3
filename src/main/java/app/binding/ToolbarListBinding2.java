package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding base for an image, a list and a title, passed to the constructor in that order.
 */
public abstract class ToolbarListBinding2 extends ViewDataBinding {

    public final ImageView imageView;

    public final RecyclerView recyclerView;

    public final TextView tvTitle;

    /**
     * The parameter named recyclerView is the ImageView; recyclerView2 is the list.
     */
    public ToolbarListBinding2(Object obj, View view, ImageView recyclerView, RecyclerView recyclerView2, TextView textView) {
        super(obj, view, 0);
        this.imageView = recyclerView;
        this.recyclerView = recyclerView2;
        this.tvTitle = textView;
    }

    public abstract void setHandler();
}
