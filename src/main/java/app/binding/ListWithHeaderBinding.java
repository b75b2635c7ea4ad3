package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder for an icon, a list and a header text. It declares no view model field or setter.
 */
public abstract class ListWithHeaderBinding extends ViewDataBinding {
    public final ImageView icon;
    public final RecyclerView recyclerView;
    public final TextView headerText;

    public ListWithHeaderBinding(final Object component, final View view, final ImageView icon, final RecyclerView recyclerView, final TextView headerText) {
        super(component, view, 2);
        this.icon = icon;
        this.recyclerView = recyclerView;
        this.headerText = headerText;
    }

}
