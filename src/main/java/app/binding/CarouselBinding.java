package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.trainingdetail.TrainingInfoViewModel;

import com.google.android.material.chip.ChipGroup;
import com.zhpan.indicator.IndicatorView;

/**
 * A refreshable image carousel with a pager indicator and chips, bound to a TrainingInfoViewModel.
 * Concrete bindings implement setViewModel and store the model in viewModel.
 */
public abstract class CarouselBinding extends ViewDataBinding {

    // views
    public final FrameLayout frame;
    public final ChipGroup chips;
    public final ImageView image;
    public final LinearLayout container;
    public final RelativeLayout panel;
    public final SwipeRefreshLayout refresh;
    public final TextView title;
    public final TextView subtitle;
    public final TextView counter;
    public final IndicatorView indicator;
    public final ViewPager2 pager;

    public CarouselBinding(final Object bindingComponent, final View root, final FrameLayout frame, final ChipGroup chips, final ImageView image, final LinearLayout container, final RelativeLayout panel, final SwipeRefreshLayout refresh, final TextView title, final TextView subtitle, final TextView counter, final IndicatorView indicator, final ViewPager2 pager) {
        super(bindingComponent, root, 4);
        this.frame = frame;
        this.chips = chips;
        this.image = image;
        this.container = container;
        this.panel = panel;
        this.refresh = refresh;
        this.title = title;
        this.subtitle = subtitle;
        this.counter = counter;
        this.indicator = indicator;
        this.pager = pager;
    }

    // variables
    public TrainingInfoViewModel viewModel;

    public	abstract void setViewModel (TrainingInfoViewModel viewModel);
}
