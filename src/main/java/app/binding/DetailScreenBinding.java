package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import membership2.MembershipViewModel;

/**
 * Base binding for a detail layout with a header, four labels, three icons, three values, four
 * lists and six footer texts, backed by MembershipViewModel.
 */
public abstract class DetailScreenBinding extends ViewDataBinding {
   public final MaterialButton actionButton;
   public final TextView footerText1;
   public final TextView footerText2;
   public final TextView footerText3;
   public final TextView footerText4;
   public final TextView footerText5;
   public final TextView footerText6;
   public final TextView headerText;
   public final ImageView icon1;
   public final ImageView icon2;
   public final ImageView icon3;
   public final TextView label1;
   public final TextView label2;
   public final TextView label3;
   public final TextView label4;
   public final RecyclerView listView1;
   public final RecyclerView listView2;
   public final RecyclerView listView3;
   public final RecyclerView listView4;
   public final TextView valueText1;
   public final TextView valueText2;
   public final TextView valueText3;
   public MembershipViewModel viewModel;

   /**
    * Parameters follow their own order, not the field order. icon3 sits between valueText2 and
    * valueText3, and the lists come before the footers. Many parameters share a type, so a swapped
    * pair compiles silently; check call sites when this list changes.
    */
   public DetailScreenBinding(Object bindingComponent, View root, TextView headerText, MaterialButton actionButton, TextView label1, TextView label2, TextView label3, TextView label4, ImageView icon1, ImageView icon2, TextView valueText1, TextView valueText2, ImageView icon3, TextView valueText3, RecyclerView listView1, RecyclerView listView2, RecyclerView listView3, RecyclerView listView4, TextView footerText1, TextView footerText2, TextView footerText3, TextView footerText4, TextView footerText5, TextView footerText6) {
      super(bindingComponent, root, 6);
      this.headerText = headerText;
      this.actionButton = actionButton;
      this.label1 = label1;
      this.label2 = label2;
      this.label3 = label3;
      this.label4 = label4;
      this.icon1 = icon1;
      this.icon2 = icon2;
      this.valueText1 = valueText1;
      this.valueText2 = valueText2;
      this.icon3 = icon3;
      this.valueText3 = valueText3;
      this.listView1 = listView1;
      this.listView2 = listView2;
      this.listView3 = listView3;
      this.listView4 = listView4;
      this.footerText1 = footerText1;
      this.footerText2 = footerText2;
      this.footerText3 = footerText3;
      this.footerText4 = footerText4;
      this.footerText5 = footerText5;
      this.footerText6 = footerText6;
   }

   public abstract void setViewModel(MembershipViewModel viewModel);
}
