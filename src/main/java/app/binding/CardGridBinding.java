package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import hammer.system.onsport.widgets.ActionCard;
import taldenor.TaldeNorViewModel;

/**
 * Base binding with four ActionCard cards, three images, three names and an action button, backed
 * by TaldeNorViewModel.
 */
public abstract class CardGridBinding extends ViewDataBinding {
   public final MaterialButton payButton;
   public final ActionCard dateCard;
   public final ActionCard gymCard;
   public final ActionCard durationCard;
   public final ActionCard roomCard;
   public final ImageView plusButton;
   public final ImageView imageView2;
   public final ImageView minusButton;
   public final TextView itemName;
   public final TextView tvTotal;
   public final TextView itemName3;
   public TaldeNorViewModel viewModel;

   /**
    * The four cards come first and actionButton follows them. Images and names follow in numbered
    * order, and same-typed views swapped here would still compile.
    */
   public CardGridBinding(Object bindingComponent, View root, ActionCard card1, ActionCard card2, ActionCard card3, ActionCard card4, MaterialButton actionButton, ImageView imageView, ImageView imageView2, ImageView imageView3, TextView itemName, TextView itemName2, TextView itemName3) {
      super(bindingComponent, root, 8);
      this.dateCard = card1;
      this.gymCard = card2;
      this.durationCard = card3;
      this.roomCard = card4;
      this.payButton = actionButton;
      this.plusButton = imageView;
      this.imageView2 = imageView2;
      this.minusButton = imageView3;
      this.itemName = itemName;
      this.tvTotal = itemName2;
      this.itemName3 = itemName3;
   }

   public abstract void setViewModel(TaldeNorViewModel viewModel);
}
