package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.home.HomeViewModel;

import com.google.android.material.button.MaterialButton;
import com.zhpan.indicator.IndicatorView;

/**
 * Holds the home screen's views: a swipe-to-refresh list, a ViewPager2 with its indicator, and
 * numbered layouts and text views.
 */
public abstract class HomeFragmentBinding extends ViewDataBinding {

  public final MaterialButton button;

  public final ConstraintLayout constraintLayout;

  public final FrameLayout frameLayout;

  public final ImageView imageView;

  public final ImageView imageView2;

  public final ImageView imageView3;

  public final LinearLayout linearLayout;

  public final RelativeLayout relativeLayout;

  public final RelativeLayout relativeLayout2;

  public final RelativeLayout relativeLayout3;

  public final RelativeLayout relativeLayout4;

  public final RecyclerView recyclerView;

  public final Space space;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final TextView textView;

  public final TextView textView2;

  public final TextView textView3;

  public final TextView textView4;

  public final TextView textView5;

  public final TextView textView6;

  public final TextView textView7;

  public final TextView textView8;

  public final IndicatorView indicatorView;

  public final ViewPager2 viewPager2;

  /**
   * Set this through setViewModel. Assigning the field directly marks nothing dirty and schedules
   * no rebind.
   */
  public HomeViewModel viewModel;

  /**
   * Arguments must arrive in exactly this order. Many share a type (four RelativeLayouts, eight
   * TextViews, three ImageViews), so a swap still compiles but binds the wrong view to a field.
   */
  public HomeFragmentBinding(Object _bindingComponent, View _root, MaterialButton button,
      ConstraintLayout constraintLayout, FrameLayout frameLayout, ImageView imageView,
      ImageView imageView2, ImageView imageView3, LinearLayout linearLayout,
      RelativeLayout relativeLayout, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3,
      RelativeLayout relativeLayout4, RecyclerView recyclerView, Space space,
      SwipeRefreshLayout swipeRefreshLayout, TextView textView, TextView textView2,
      TextView textView3, TextView textView4, TextView textView5, TextView textView6,
      TextView textView7, TextView textView8, IndicatorView indicatorView, ViewPager2 viewPager2) {
    // 5 is the number of observed local fields; subclasses must keep their registration ids
    // between 0 and 4.
    super(_bindingComponent, _root, 5);
    this.button = button;
    this.constraintLayout = constraintLayout;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.linearLayout = linearLayout;
    this.relativeLayout = relativeLayout;
    this.relativeLayout2 = relativeLayout2;
    this.relativeLayout3 = relativeLayout3;
    this.relativeLayout4 = relativeLayout4;
    this.recyclerView = recyclerView;
    this.space = space;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.indicatorView = indicatorView;
    this.viewPager2 = viewPager2;
  }

  public abstract void setViewModel(HomeViewModel viewModel);

}
