/*
 * Holds the views of a card layout for data binding: the constructor passes the root view and
 * binding component to BaseBinding with a count of 0 and stores each view in a final field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardBinding2 extends BaseBinding {
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final ConstraintLayout container;
    public final TextView titleText;
    public final TextView subtitleText;

    public static final int DEFAULT_STATE = 0;

    /**
     * Parameters are stored by position under new names: profileAvatar to leftIcon, profileBadge
     * to rightIcon, profileCard to container, profileName to titleText, profileStatus to
     * subtitleText.
     */
    public CardBinding2(Object _bindingComponent, View _root, ImageView profileAvatar, ImageView profileBadge,
    ConstraintLayout profileCard, TextView profileName, TextView profileStatus) {
        super(_bindingComponent, _root, 0);
        this.leftIcon = profileAvatar;
        this.rightIcon = profileBadge;
        this.container = profileCard;
        this.titleText = profileName;
        this.subtitleText = profileStatus;
    }

}
