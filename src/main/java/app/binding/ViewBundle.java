/*
 * Groups four views of a screen under the roles container, action, image and content, so callers
 * can handle different layouts the same way. Two constructors fill these roles from different view
 * sets, and inflate builds a bundle from the loyalty details layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.nfg.fizkult.R;

public final class ViewBundle {
    public final ViewGroup container;
    public final View action;
    public final ImageView image;
    public final View content;

    /**
     * The parameter order differs from the roles: clickableIcon fills image and loader fills
     * action.
     */
    public ViewBundle(LinearLayout parent, ImageView clickableIcon, ImageView loader, TextView label) {
        this.container = parent;
        this.image = clickableIcon;
        this.action = loader;
        this.content = label;
    }

    /**
     * Inflates the loyalty details layout: action is its back button, image its info icon and
     * content its title.
     */
    public static ViewBundle inflate(LayoutInflater inflater) {
        // Inflated without a parent and not attached; the cast fails if the top view is not a
        // LinearLayout, and an id that is not found leaves its role null.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.fragment_loyalty_detail, null, false);
        return new ViewBundle(root, root.findViewById(R.id.ivInfo), root.findViewById(R.id.ivBack),
                root.findViewById(R.id.tvTitle));
    }

    /**
     * Here the extended FAB fills action, the ImageView fills image and the ViewPager2 fills
     * content.
     */
    public ViewBundle(ConstraintLayout parent, ExtendedFloatingActionButton fab, ImageView loader, ViewPager2 pager) {
        this.container = parent;
        this.action = fab;
        this.image = loader;
        this.content = pager;
    }
}
