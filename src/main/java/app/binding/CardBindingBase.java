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

    public final TextView titleView;
    public final ActionCard firstCard;
    public final TextView subtitleView;
    public final ActionCard secondCard;
    public final TextView valueView;
    public final TextView labelView;
    public final TextView amountView;
    public final TextView dateView;
    public final TextView statusView;
    public final ActionCard thirdCard;
    public final TextView footerView;
    public final TextView footerLabel;
    public final ConstraintLayout contentLayout;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final CardView cardContainer;
    public final TextView detailView;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView headerView;
    public final TextView hintView;
    public final TextView actionHint;
    public final TextView actionSubhint;

    /**
     * Subclasses pass views by position. Many parameters share a type, so two TextViews swapped in
     * a call still compile and silently bind the wrong view.
     */
    public CardBindingBase(Object _bindingComponent, View _root, TextView titleView, ActionCard firstCard, TextView subtitleView, ActionCard secondCard, TextView valueView, TextView labelView, TextView amountView, TextView dateView, TextView statusView, ActionCard thirdCard, TextView footerView, TextView footerLabel, ConstraintLayout contentLayout, Button primaryButton, Button secondaryButton, CardView cardContainer, TextView detailView, SwipeRefreshLayout refreshLayout, TextView headerView, TextView hintView, TextView actionHint, TextView actionSubhint) {
        // Passes 5 up, where bindings here with one observed slot pass 1.
        super(_bindingComponent, _root, 5);
        this.titleView = titleView;
        this.firstCard = firstCard;
        this.subtitleView = subtitleView;
        this.secondCard = secondCard;
        this.valueView = valueView;
        this.labelView = labelView;
        this.amountView = amountView;
        this.dateView = dateView;
        this.statusView = statusView;
        this.thirdCard = thirdCard;
        this.footerView = footerView;
        this.footerLabel = footerLabel;
        this.contentLayout = contentLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.cardContainer = cardContainer;
        this.detailView = detailView;
        this.refreshLayout = refreshLayout;
        this.headerView = headerView;
        this.hintView = hintView;
        this.actionHint = actionHint;
        this.actionSubhint = actionSubhint;
    }

}
