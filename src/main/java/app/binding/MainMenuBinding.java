package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.membership3.MembershipViewModel;

/**
 * Holds the menu's four buttons, header, list, logo, footer and bottom areas. Its
 * MembershipViewModel comes from app.membership3, a different type from the one in
 * ButtonImageBinding.
 */
public abstract class MainMenuBinding extends ViewDataBinding {
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final MaterialButton thirdButton;
    public final MaterialButton fourthButton;
    public final AppCompatTextView titleText;
    public final ConstraintLayout headerLayout;
    public final LinearLayout listLayout;
    public final ImageView logoImage;
    public final LinearLayout footerLayout;
    public final AppCompatTextView footerText;
    public final ConstraintLayout bottomLayout;
    public final TextView bottomText;
    public MembershipViewModel viewModel;

    /**
     * Arguments are assigned in order to same-named fields. Several share a type (four
     * MaterialButton, two LinearLayout, two ConstraintLayout, two AppCompatTextView), so swapped
     * arguments still compile and bind the wrong views.
     */
    public MainMenuBinding(final Object bindingComponent, final View view, final MaterialButton firstButton, final MaterialButton secondButton, final MaterialButton thirdButton, final MaterialButton fourthButton, final AppCompatTextView titleText, final ConstraintLayout headerLayout, final LinearLayout listLayout, final ImageView logoImage, final LinearLayout footerLayout, final AppCompatTextView footerText, final ConstraintLayout bottomLayout, final TextView bottomText) {
        super(bindingComponent, view, 6);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.listLayout = listLayout;
        this.logoImage = logoImage;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.bottomLayout = bottomLayout;
        this.bottomText = bottomText;
    }

    public abstract void setViewModel(final MembershipViewModel viewModel);

}
