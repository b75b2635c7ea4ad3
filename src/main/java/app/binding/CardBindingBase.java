package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import hammer.system.onsport.widgets.ActionCard;

/**
 * Base holding three ActionCards, two buttons, a refresh layout and many text views. It has no
 * view model field or setter, so whatever these views show is written by the subclass or by code
 * holding the binding.
 */
public abstract class CardBindingBase extends ViewDataBinding {

    public final TextView textView;
    public final ActionCard actionCard;
    public final TextView textView2;
    public final ActionCard actionCard2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView textView6;
    public final TextView textView7;
    public final ActionCard actionCard3;
    public final TextView textView8;
    public final TextView textView9;
    public final ConstraintLayout textView10;
    public final Button button;
    public final Button button1;
    public final CardView cardView;
    public final TextView textView11;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView textView12;
    public final TextView textView13;
    public final TextView textView14;
    public final TextView textView15;

    /**
     * Subclasses pass views by position. Many parameters share a type, so two TextViews swapped in
     * a call still compile and silently bind the wrong view.
     */
    public CardBindingBase(Object _bindingComponent, View _root, TextView titleView, ActionCard firstCard, TextView subtitleView, ActionCard secondCard, TextView valueView, TextView labelView, TextView amountView, TextView dateView, TextView statusView, ActionCard thirdCard, TextView footerView, TextView footerLabel, ConstraintLayout contentLayout, Button primaryButton, Button secondaryButton, CardView cardContainer, TextView detailView, SwipeRefreshLayout refreshLayout, TextView headerView, TextView hintView, TextView actionHint, TextView actionSubhint) {
        // Passes 5 up, where bindings here with one observed slot pass 1.
        super(_bindingComponent, _root, 5);
        this.textView = titleView;
        this.actionCard = firstCard;
        this.textView2 = subtitleView;
        this.actionCard2 = secondCard;
        this.textView3 = valueView;
        this.textView4 = labelView;
        this.textView5 = amountView;
        this.textView6 = dateView;
        this.textView7 = statusView;
        this.actionCard3 = thirdCard;
        this.textView8 = footerView;
        this.textView9 = footerLabel;
        this.textView10 = contentLayout;
        this.button = primaryButton;
        this.button1 = secondaryButton;
        this.cardView = cardContainer;
        this.textView11 = detailView;
        this.refreshLayout = refreshLayout;
        this.textView12 = headerView;
        this.textView13 = hintView;
        this.textView14 = actionHint;
        this.textView15 = actionSubhint;
    }

}
