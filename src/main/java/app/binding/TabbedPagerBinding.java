package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.training.TrainingViewModel;

import com.google.android.material.tabs.TabLayout;

/**
 * Base for a screen with a tab strip over a pager, an image, a title and subtitle, and one action
 * button. Subclasses supply the binding logic.
 */
public abstract class TabbedPagerBinding extends ViewDataBinding {

  public final Button actionButton;

  public final ImageView imageView;

  public final LinearLayout contentLayout;

  public final TabLayout tabLayout;

  public final TextView titleView;

  public final TextView subtitleView;

  public final ViewPager viewPager;

  public TrainingViewModel viewModel;

  public TabbedPagerBinding(Object _bindingComponent, View _root, Button actionButton,
      ImageView imageView, LinearLayout contentLayout, TabLayout tabLayout, TextView titleView,
      TextView subtitleView, ViewPager viewPager) {
    // The 2 is the number of observed local fields; CourseDetailsBinding registers ids 0 and 1.
    super(_bindingComponent, _root, 2);
    this.actionButton = actionButton;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.tabLayout = tabLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(TrainingViewModel viewModel);

}
