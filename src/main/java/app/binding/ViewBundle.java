package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Groups a container, an action view, an image and a content view from two different layouts.
 */
public final class ViewBundle {
    public final ViewGroup container;
    public final View action;
    public final ImageView image;
    public final View content;

    /**
     * Here action holds loader and image holds clickableIcon.
     */
    public ViewBundle(LinearLayout parent, ImageView clickableIcon, ImageView loader, TextView label) {
        this.container = parent;
        this.image = clickableIcon;
        this.action = loader;
        this.content = label;
    }

    /**
     * Here action holds the FAB, image holds loader and content is the pager.
     */
    public ViewBundle(ConstraintLayout parent, ExtendedFloatingActionButton fab, ImageView loader, ViewPager2 pager) {
        this.container = parent;
        this.action = fab;
        this.image = loader;
        this.content = pager;
    }
}
