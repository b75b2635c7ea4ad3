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

  public final MaterialButton btnDebts;

  public final ConstraintLayout clAuthorized;

  public final FrameLayout flPaymentPackage;

  public final ImageView ivServices;

  public final ImageView ivNotifications;

  public final ImageView ivServiceImage;

  public final LinearLayout llNearestService;

  public final RelativeLayout rlBookEvent;

  public final RelativeLayout rlPersonalBooking;

  public final RelativeLayout rlAuth;

  public final RelativeLayout rlDebts;

  public final RecyclerView recyclerView;

  public final Space spaceAuth;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final TextView tvServices;

  public final TextView tvPaymentPackagePrice;

  public final TextView tvNearestServiceDate;

  public final TextView tvSectionTitle;

  public final TextView tvNearestServiceInfo;

  public final TextView tvServiceName;

  public final TextView tvEndTime;

  public final TextView tvStartTime;

  public final IndicatorView indicatorBanners;

  public final ViewPager2 vpBanners;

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
    this.btnDebts = button;
    this.clAuthorized = constraintLayout;
    this.flPaymentPackage = frameLayout;
    this.ivServices = imageView;
    this.ivNotifications = imageView2;
    this.ivServiceImage = imageView3;
    this.llNearestService = linearLayout;
    this.rlBookEvent = relativeLayout;
    this.rlPersonalBooking = relativeLayout2;
    this.rlAuth = relativeLayout3;
    this.rlDebts = relativeLayout4;
    this.recyclerView = recyclerView;
    this.spaceAuth = space;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvServices = textView;
    this.tvPaymentPackagePrice = textView2;
    this.tvNearestServiceDate = textView3;
    this.tvSectionTitle = textView4;
    this.tvNearestServiceInfo = textView5;
    this.tvServiceName = textView6;
    this.tvEndTime = textView7;
    this.tvStartTime = textView8;
    this.indicatorBanners = indicatorView;
    this.vpBanners = viewPager2;
  }

  public abstract void setViewModel(HomeViewModel viewModel);

}
