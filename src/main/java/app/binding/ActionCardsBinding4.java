package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hammer.system.onsport.widgets.ActionCard;

/**
 * Six ActionCards of one type plus a button and a title. The constructor takes them by position,
 * so swapping two card arguments still compiles and binds the wrong view.
 */
abstract public class ActionCardsBinding4 extends ViewDataBinding {

    public final ActionCard  cardFirst;

    public final ActionCard  cardSecond;

    public final ActionCard  cardThird;

    public final ActionCard  cardFourth;

    public final ActionCard  cardFifth;

    public final ActionCard  cardSixth;

    public final Button  buttonAction;

    public final TextView  textTitle;

    public ActionCardsBinding4(Object _bindingComponent, View _root
        , ActionCard  cardFirst, ActionCard  cardSecond, ActionCard  cardThird
        , ActionCard  cardFourth, ActionCard  cardFifth, ActionCard  cardSixth
        , Button  buttonAction, TextView  textTitle
    ) {
        super(_bindingComponent, _root, 1);
        this.cardFirst = cardFirst;
        this.cardSecond = cardSecond;
        this.cardThird = cardThird;
        this.cardFourth = cardFourth;
        this.cardFifth = cardFifth;
        this.cardSixth = cardSixth;
        this.buttonAction = buttonAction;
        this.textTitle = textTitle;
    }

}
