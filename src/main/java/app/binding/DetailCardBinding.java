package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import hammer.system.onsport.widgets.ActionCard;

import app.gamedetails.GymPickerViewModel;

/**
 * Base binding for a gym picker card: an action card, a container, two buttons, two images and six
 * text views. Each view field is final and assigned once from the constructor parameter of the
 * same name.
 */
public abstract class DetailCardBinding extends ViewDataBinding
{
public final ActionCard actionCard;

public final FrameLayout containerLayout;

public final MaterialButton firstButton;

public final MaterialButton secondButton;

public final ImageView imageView;

public final ShapeableImageView avatarImage;

public final TextView firstText;

public final TextView secondText;

public final TextView thirdText;

public final TextView fourthText;

public final TextView fifthText;

public final TextView sixthText;

/**
 * Writing this field directly schedules nothing; subclasses implement setViewModel.
 */
public GymPickerViewModel viewModel;

public abstract void setViewModel(GymPickerViewModel viewModel);

public DetailCardBinding(Object bindingComponent, View root, ActionCard actionCard , FrameLayout containerLayout , MaterialButton firstButton , MaterialButton secondButton , ImageView imageView , ShapeableImageView avatarImage , TextView firstText , TextView secondText , TextView thirdText , TextView fourthText , TextView fifthText , TextView sixthText )
{
super(bindingComponent, root, 7);
this.actionCard = actionCard;
this.containerLayout = containerLayout;
this.firstButton = firstButton;
this.secondButton = secondButton;
this.imageView = imageView;
this.avatarImage = avatarImage;
this.firstText = firstText;
this.secondText = secondText;
this.thirdText = thirdText;
this.fourthText = fourthText;
this.fifthText = fifthText;
this.sixthText = sixthText;
}
}
