package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import hammer.system.onsport.widgets.ActionCard;

/**
 * Base of the package details binding (fragment_package_details): six action cards, the action
 * button and the title. The constructor takes the cards in the order the binding passes them.
 */
public abstract class PackageDetailsBinding extends BaseBinding {
    public final ActionCard firstCard;
    public final ActionCard secondCard;
    public final ActionCard thirdCard;
    public final ActionCard fourthCard;
    public final ActionCard fifthCard;
    public final ActionCard sixthCard;
    public final Button actionButton;
    public final TextView textTitle;

    protected PackageDetailsBinding(Object bindingComponent, View root, ActionCard fifthCard,
            ActionCard thirdCard, ActionCard fourthCard, ActionCard sixthCard, ActionCard secondCard,
            ActionCard firstCard, Button actionButton, TextView textTitle) {
        super(bindingComponent, root, 0);
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.fourthCard = fourthCard;
        this.fifthCard = fifthCard;
        this.sixthCard = sixthCard;
        this.actionButton = actionButton;
        this.textTitle = textTitle;
    }
}
