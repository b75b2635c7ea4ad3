/*
 * Holds the membership main menu views: four action buttons, start and end date texts with their
 * layouts, the frozen-actions and freeze-form layouts, a logo and a membership days text. A
 * MembershipViewModel slot is filled by a subclass through setViewModel.
 */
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

public abstract class MainMenuBinding extends BaseBinding {
    public final MaterialButton btnPriceList;
    public final MaterialButton btnFreeze;
    public final MaterialButton btnExtendFreezing;
    public final MaterialButton btnCancel;
    public final AppCompatTextView tvEndDate;
    public final ConstraintLayout layoutEndDate;
    public final LinearLayout layoutFrozenActions;
    public final ImageView logoImage;
    public final LinearLayout layoutFreezeForm;
    public final AppCompatTextView tvStartDate;
    public final ConstraintLayout layoutStartDate;
    public final TextView tvMembershipDays;
    public MembershipViewModel viewModel;

    /**
     * Arguments are matched by position, not by their generic names. The four buttons become price
     * list, freeze, extend freezing and cancel. titleText and headerLayout are the end date pair,
     * listLayout is the frozen actions, footerLayout is the freeze form, footerText and
     * bottomLayout are the start date pair, and bottomText is the membership days.
     */
    public MainMenuBinding(final Object bindingComponent, final View view, final MaterialButton firstButton, final MaterialButton secondButton, final MaterialButton thirdButton, final MaterialButton fourthButton, final AppCompatTextView titleText, final ConstraintLayout headerLayout, final LinearLayout listLayout, final ImageView logoImage, final LinearLayout footerLayout, final AppCompatTextView footerText, final ConstraintLayout bottomLayout, final TextView bottomText) {
        super(6, view, bindingComponent);
        this.btnPriceList = firstButton;
        this.btnFreeze = secondButton;
        this.btnExtendFreezing = thirdButton;
        this.btnCancel = fourthButton;
        this.tvEndDate = titleText;
        this.layoutEndDate = headerLayout;
        this.layoutFrozenActions = listLayout;
        this.logoImage = logoImage;
        this.layoutFreezeForm = footerLayout;
        this.tvStartDate = footerText;
        this.layoutStartDate = bottomLayout;
        this.tvMembershipDays = bottomText;
    }

    public abstract void setViewModel(final MembershipViewModel viewModel);

}
