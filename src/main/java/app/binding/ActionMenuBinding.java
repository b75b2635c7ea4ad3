package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import hammer.system.onsport.widgets.ActionCard;

import schedule.filter.ScheduleFilterViewModel;

/**
 * Base for a layout of ten action cards bound to a schedule filter view model. Subclasses supply
 * the cards and implement setViewModel.
 */
public abstract class ActionMenuBinding extends ViewDataBinding
{
public final ActionCard firstCard;

public final ActionCard secondCard;

public final ActionCard thirdCard;

public final ActionCard fourthCard;

public final ActionCard fifthCard;

public final ActionCard sixthCard;

public final ActionCard seventhCard;

public final ActionCard eighthCard;

public final ActionCard ninthCard;

public final ActionCard tenthCard;

/**
 * Writing this field directly schedules nothing; views change only after a bind pass.
 */
public ScheduleFilterViewModel viewModel;

public abstract void setViewModel(ScheduleFilterViewModel viewModel);

public ActionMenuBinding(Object bindingComponent, View root, ActionCard firstCard , ActionCard secondCard , ActionCard thirdCard , ActionCard fourthCard , ActionCard fifthCard , ActionCard sixthCard , ActionCard seventhCard , ActionCard eighthCard , ActionCard ninthCard , ActionCard tenthCard )
{
super(bindingComponent, root, 4);
this.firstCard = firstCard;
this.secondCard = secondCard;
this.thirdCard = thirdCard;
this.fourthCard = fourthCard;
this.fifthCard = fifthCard;
this.sixthCard = sixthCard;
this.seventhCard = seventhCard;
this.eighthCard = eighthCard;
this.ninthCard = ninthCard;
this.tenthCard = tenthCard;
}
}
