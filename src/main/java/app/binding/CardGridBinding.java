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
   public final MaterialButton actionButton;
   public final ActionCard card_1;
   public final ActionCard card_2;
   public final ActionCard card_3;
   public final ActionCard card_4;
   public final ImageView imageView;
   public final ImageView imageView2;
   public final ImageView imageView3;
   public final TextView itemName;
   public final TextView itemName2;
   public final TextView itemName3;
   public TaldeNorViewModel viewModel;

   /**
    * The four cards come first and actionButton follows them. Images and names follow in numbered
    * order, and same-typed views swapped here would still compile.
    */
   public CardGridBinding(Object bindingComponent, View root, ActionCard card1, ActionCard card2, ActionCard card3, ActionCard card4, MaterialButton actionButton, ImageView imageView, ImageView imageView2, ImageView imageView3, TextView itemName, TextView itemName2, TextView itemName3) {
      super(bindingComponent, root, 8);
      this.card_1 = card1;
      this.card_2 = card2;
      this.card_3 = card3;
      this.card_4 = card4;
      this.actionButton = actionButton;
      this.imageView = imageView;
      this.imageView2 = imageView2;
      this.imageView3 = imageView3;
      this.itemName = itemName;
      this.itemName2 = itemName2;
      this.itemName3 = itemName3;
   }

   public abstract void setViewModel(TaldeNorViewModel viewModel);
}
