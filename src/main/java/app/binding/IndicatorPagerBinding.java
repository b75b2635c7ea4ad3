package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.zhpan.indicator.IndicatorView;

import app.viewmodel3.EmployeeViewModel;

/**
 * Base binding for a paged section with an indicator, a list, two texts and an action button,
 * backed by EmployeeViewModel.
 */
public abstract class IndicatorPagerBinding extends ViewDataBinding {
   public final MaterialButton actionButton;
   public final FrameLayout frameContainer;
   public final TextView valueText;
   public final IndicatorView indicator;
   public final RecyclerView recyclerView;
   public final TextView subtitleText;
   public final ViewPager2 vpPhotos;
   public EmployeeViewModel viewModel;

   /**
    * recyclerView is passed before valueText, unlike the field order. subtitleText and valueText
    * share a type, so a swap still compiles.
    */
   public IndicatorPagerBinding(Object bindingComponent, View root, MaterialButton actionButton, FrameLayout frameContainer, RecyclerView recyclerView, TextView valueText, TextView subtitleText, IndicatorView indicator, ViewPager2 viewPager) {
      super(bindingComponent, root, 1);
      this.actionButton = actionButton;
      this.frameContainer = frameContainer;
      this.recyclerView = recyclerView;
      this.valueText = valueText;
      this.subtitleText = subtitleText;
      this.indicator = indicator;
      this.vpPhotos = viewPager;
   }

   public abstract void setViewModel(EmployeeViewModel viewModel);
}
