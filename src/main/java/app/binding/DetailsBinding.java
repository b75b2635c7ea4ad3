/*
 * Abstract binding for a schedule detail screen. It exposes a frame layout, three buttons, three
 * chips, a plain and a shaped image, a swipe-to-refresh container and five text views as final
 * fields fixed in the constructor. The ScheduleDetailViewModel is held in mVModel, which
 * getViewModel returns and whose value reaches implementations through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.screens.order.ScheduleDetailViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class DetailsBinding extends BaseBinding {

    public final FrameLayout frameLayout;
    public final MaterialButton button;
    public final MaterialButton button1;
    public final MaterialButton button2;
    public final Chip chip;
    public final Chip chip1;
    public final Chip chip2;
    public final ImageView image;
    public final ShapeableImageView shapeImage;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView textView;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    /**
     * Spelled mVModel rather than mViewModel as in the sibling bindings, so code that touches it
     * by name must use this spelling; nothing in this class assigns it, so it stays null until
     * set.
     */
    public ScheduleDetailViewModel mVModel;

    public ScheduleDetailViewModel getViewModel() {
        return mVModel;
    }

    /**
     * Views sharing a base name, such as button, button1 and button2 or textView to textView4, are
     * told apart only by parameter position, so callers must pass them in the declared order.
     */
    public DetailsBinding(
            Object bindingComponent,
            View view,
            FrameLayout frameLayout,
            MaterialButton button,
            MaterialButton button1,
            MaterialButton button2,
            Chip chip,
            Chip chip1,
            Chip chip2,
            ImageView image,
            ShapeableImageView shapeImage,
            SwipeRefreshLayout refreshLayout,
            TextView textView,
            TextView textView1,
            TextView textView2,
            TextView textView3,
            TextView textView4
    ) {
        super(4, view, bindingComponent);
        this.frameLayout = frameLayout;
        this.button = button;
        this.button1 = button1;
        this.button2 = button2;
        this.chip = chip;
        this.chip1 = chip1;
        this.chip2 = chip2;
        this.image = image;
        this.shapeImage = shapeImage;
        this.refreshLayout = refreshLayout;
        this.textView = textView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
    }

    public abstract void setViewModel(
            ScheduleDetailViewModel viewModel
    );

}
