package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.zhpan.indicator.IndicatorView;

import gym.GymDetailViewModel;
import hammer.system.onsport.widgets.ActionCard2;

/**
 * Base binding for a screen with two ActionCard2 cards, a paged section with an indicator, a list
 * and an action button.
 */
public abstract class ActionCardsPagerBinding extends ViewDataBinding {
   public final MaterialButton buttonMap;
   public final ActionCard2 actionCardService;
   public final ActionCard2 actionCardStartTraining;
   public final IndicatorView indicator;
   public final LinearLayout departmentHeaderLayout;
   public final LinearLayout layoutTop;
   public final RecyclerView recyclerView;
   public final TextView subtitle;
   public final FrameLayout topSection;
   public final AppCompatTextView title;
   public final ViewPager2 vpPhotos;
   public GymDetailViewModel viewModel;

   /**
    * Parameters run in a different order than the fields. The cards come before actionButton and
    * txtTitle comes before topSection, so callers must follow this signature.
    */
   public ActionCardsPagerBinding(Object bindingComponent, View root, ActionCard2 card1, ActionCard2 card2, MaterialButton actionButton, LinearLayout layoutBottom, LinearLayout layoutTop, AppCompatTextView txtTitle, FrameLayout topSection, RecyclerView recyclerView, TextView subtitleText, IndicatorView indicator, ViewPager2 viewPager) {
      super(bindingComponent, root, 3);
      this.actionCardService = card1;
      this.actionCardStartTraining = card2;
      this.buttonMap = actionButton;
      this.departmentHeaderLayout = layoutBottom;
      this.layoutTop = layoutTop;
      this.title = txtTitle;
      this.topSection = topSection;
      this.recyclerView = recyclerView;
      this.subtitle = subtitleText;
      this.indicator = indicator;
      this.vpPhotos = viewPager;
   }

   /**
    * Abstract, so each subclass decides how a GymDetailViewModel is stored and bound.
    */
   public abstract void setViewModel(GymDetailViewModel viewModel);
}
