package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of a back button, tabs and pager layout. Concrete bindings map these views from
 * the inflated root and pass them here.
 */
public abstract class TabsPagerBinding extends ViewDataBinding {

    // views
    public final LinearLayout container;
    public final ImageView backButton;
    public final TabLayout tabs;
    public final TextView caption;
    public final ViewPager viewPager;

    public TabsPagerBinding(final Object bindingComponent, final View root, final LinearLayout container, final ImageView backButton, final TabLayout tabs, final TextView caption, final ViewPager viewPager) {
        super(bindingComponent, root, 0);
        this.container = container;
        this.backButton = backButton;
        this.tabs = tabs;
        this.caption = caption;
        this.viewPager = viewPager;
    }
}
