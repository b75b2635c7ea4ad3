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

    public final FrameLayout backgroundPink;

    public final MaterialButton buttonPlus;
    public final MaterialButton buttonMinus;
    public final MaterialButton btnStatus;

    public final ConstraintLayout constraintLayout;

    public final Chip chipDuration;

    public final Chip firstChip;

    public final TextView chipTrainer;

    public final Chip chipRoom;

    public final ImageView icon;

    public final ShapeableImageView image;

    public final TextView chipService;

    public ActivityDetailsViewModel mViewModel;

    public final Chip buttonStatus;

    public final Chip chipOnlyParents;

    public final Chip chipOnlyMembers;

    public final TextView chipGym;

    public final TextView titleView;

    public final Chip layoutButtons;

    public final TextView chipTime;

    /**
     * Parameter order: frame layout, three buttons, constraint layout, chips first to seventh,
     * icon, image, then text views as title, subtitle, value, label and footer. This differs from
     * the field declaration order, and callers must follow the parameters.
     */
    public ChipCardBinding(Object obj, View view, FrameLayout frameLayout, MaterialButton materialButton, MaterialButton materialButton2, MaterialButton materialButton3, ConstraintLayout constraintLayout, Chip chip, Chip chip2, Chip chip3, Chip chip4, Chip chip5, Chip chip6, Chip chip7, ImageView imageView, ShapeableImageView shapeableImageView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        super(obj, view, 2);
        this.backgroundPink = frameLayout;
        this.buttonPlus = materialButton;
        this.buttonMinus = materialButton2;
        this.btnStatus = materialButton3;
        this.constraintLayout = constraintLayout;
        this.firstChip = chip;
        this.buttonStatus = chip2;
        this.layoutButtons = chip3;
        this.chipRoom = chip4;
        this.chipDuration = chip5;
        this.chipOnlyMembers = chip6;
        this.chipOnlyParents = chip7;
        this.icon = imageView;
        this.image = shapeableImageView;
        this.titleView = textView;
        this.chipGym = textView2;
        this.chipTime = textView3;
        this.chipService = textView4;
        this.chipTrainer = textView5;
    }

    public abstract void setViewModel(ActivityDetailsViewModel activityDetailsViewModel);
}
