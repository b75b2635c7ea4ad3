package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.activitydetails.ActivityDetailsViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding base for an activity details card with buttons, chips, images and text views.
 */
public abstract class ChipCardBinding extends ViewDataBinding {

    public final FrameLayout layout;

    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final MaterialButton thirdButton;

    public final ConstraintLayout constraintLayout;

    public final Chip fifthChip;

    public final Chip firstChip;

    public final TextView footerView;

    public final Chip fourthChip;

    public final ImageView icon;

    public final ShapeableImageView image;

    public final TextView labelView;

    public ActivityDetailsViewModel mViewModel;

    public final Chip secondChip;

    public final Chip seventhChip;

    public final Chip sixthChip;

    public final TextView subtitleView;

    public final TextView titleView;

    public final Chip thirdChip;

    public final TextView valueView;

    /**
     * Parameter order: frame layout, three buttons, constraint layout, chips first to seventh,
     * icon, image, then text views as title, subtitle, value, label and footer. This differs from
     * the field declaration order, and callers must follow the parameters.
     */
    public ChipCardBinding(Object obj, View view, FrameLayout frameLayout, MaterialButton materialButton, MaterialButton materialButton2, MaterialButton materialButton3, ConstraintLayout constraintLayout, Chip chip, Chip chip2, Chip chip3, Chip chip4, Chip chip5, Chip chip6, Chip chip7, ImageView imageView, ShapeableImageView shapeableImageView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        super(obj, view, 2);
        this.layout = frameLayout;
        this.firstButton = materialButton;
        this.secondButton = materialButton2;
        this.thirdButton = materialButton3;
        this.constraintLayout = constraintLayout;
        this.firstChip = chip;
        this.secondChip = chip2;
        this.thirdChip = chip3;
        this.fourthChip = chip4;
        this.fifthChip = chip5;
        this.sixthChip = chip6;
        this.seventhChip = chip7;
        this.icon = imageView;
        this.image = shapeableImageView;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.valueView = textView3;
        this.labelView = textView4;
        this.footerView = textView5;
    }

    public abstract void setViewModel(ActivityDetailsViewModel activityDetailsViewModel);
}
