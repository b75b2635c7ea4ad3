package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import membership.freeze.FreezeViewModel;

/**
 * Binding base taking the button, image, text and list in that constructor order.
 */
public abstract class ButtonImageListBinding extends ViewDataBinding {

    public final MaterialButton button;

    public final ImageView imageView;

    public FreezeViewModel mViewModel;

    public final TextView textView;

    public final RecyclerView recyclerView;

    /**
     * The parameter named textView is the RecyclerView and is stored in recyclerView; textView2 is
     * the TextView.
     */
    public ButtonImageListBinding(Object obj, View view, MaterialButton materialButton, ImageView imageView2, TextView textView2, RecyclerView textView) {
        super(obj, view, 3);
        this.button = materialButton;
        this.imageView = imageView2;
        this.textView = textView2;
        this.recyclerView = textView;
    }

    public abstract void setViewModel(FreezeViewModel freezeViewModel);
}
