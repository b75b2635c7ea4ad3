/*
 * Abstract binding for a screen driven by a MembershipViewModel. It stores a header, an action
 * button, four labels, three icons, two value texts, a price text, four RecyclerViews and six
 * footer texts as final fields from its constructor. The view model lives in a public field that
 * this class never writes, and setting it is left to the abstract setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import membership2.MembershipViewModel;

public abstract class DetailScreenBinding extends BaseBinding {
   public final MaterialButton actionButton;
   public final TextView footerOne;
   public final TextView footerTwo;
   public final TextView footerThree;
   public final TextView footerFour;
   public final TextView footerFive;
   public final TextView footerSix;
   public final TextView headerText;
   public final ImageView iconOne;
   public final ImageView icon2;
   public final ImageView iconThree;
   public final TextView labelOne;
   public final TextView labelTwo;
   public final TextView labelThree;
   public final TextView labelFour;
   public final RecyclerView listOne;
   public final RecyclerView listTwo;
   public final RecyclerView listThree;
   public final RecyclerView listFour;
   public final TextView valueOne;
   public final TextView valueTwo;
   public final TextView priceText;
   public MembershipViewModel viewModel;

   /**
    * Arguments follow parameter order, not field order: icon3 sits between valueText2 and
    * valueText3 and lands in iconThree, valueText3 becomes priceText, and listView1 to listView4
    * and footerText1 to footerText6 fill the numbered fields one to one.
    */
   public DetailScreenBinding(Object bindingComponent, View root, TextView headerText, MaterialButton actionButton, TextView label1, TextView label2, TextView label3, TextView label4, ImageView icon1, ImageView icon2, TextView valueText1, TextView valueText2, ImageView icon3, TextView valueText3, RecyclerView listView1, RecyclerView listView2, RecyclerView listView3, RecyclerView listView4, TextView footerText1, TextView footerText2, TextView footerText3, TextView footerText4, TextView footerText5, TextView footerText6) {
      super(6, root, bindingComponent);
      this.headerText = headerText;
      this.actionButton = actionButton;
      this.labelOne = label1;
      this.labelTwo = label2;
      this.labelThree = label3;
      this.labelFour = label4;
      this.iconOne = icon1;
      this.icon2 = icon2;
      this.valueOne = valueText1;
      this.valueTwo = valueText2;
      this.iconThree = icon3;
      this.priceText = valueText3;
      this.listOne = listView1;
      this.listTwo = listView2;
      this.listThree = listView3;
      this.listFour = listView4;
      this.footerOne = footerText1;
      this.footerTwo = footerText2;
      this.footerThree = footerText3;
      this.footerFour = footerText4;
      this.footerFive = footerText5;
      this.footerSix = footerText6;
   }

   /**
    * Declared abstract, so how the view model reaches the layout is defined by the subclass.
    */
   public abstract void setViewModel(MembershipViewModel viewModel);
}
