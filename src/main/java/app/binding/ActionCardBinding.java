package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.roomrent.RoomRentViewModel;

import hammer.system.onsport.widgets.ActionCard;

/**
 * Holds the room-rent screen: an ActionCard, a button, two lists with a refresh layout, and two
 * text views.
 */
public abstract class ActionCardBinding extends ViewDataBinding {

  public final ActionCard actionCard;

  public final Button actionButton;

  public final TextView priceText;

  public final RecyclerView primaryList;

  public final RecyclerView secondaryList;

  public final SwipeRefreshLayout swipeRefresh;

  public final TextView subtitleText;

  public RoomRentViewModel viewModel;

  /**
   * Two RecyclerViews and two TextViews share a type, so argument order alone decides which view
   * each field gets.
   */
  public ActionCardBinding(Object _bindingComponent, View _root, ActionCard actionCard,
      Button button, TextView textView, RecyclerView recyclerView, RecyclerView recyclerView2,
      SwipeRefreshLayout swipeRefreshLayout, TextView textView2) {
    // 4 observed local fields, so registration ids 0 to 3.
    super(_bindingComponent, _root, 4);
    this.actionCard = actionCard;
    this.actionButton = button;
    this.priceText = textView;
    this.primaryList = recyclerView;
    this.secondaryList = recyclerView2;
    this.swipeRefresh = swipeRefreshLayout;
    this.subtitleText = textView2;
  }

  public abstract void setViewModel(RoomRentViewModel viewModel);

}
