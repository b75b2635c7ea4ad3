/*
 * Abstract binding for a header made of three divider views and an optional label text. The two
 * constructors differ in the views they take and in the count they pass to BaseBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderBinding extends BaseBinding{
    public TextView labelText;
    public final View leftDivider;
    public final View rightDivider;
    public final View bottomDivider;


    /**
     * Maps topRow to leftDivider, statusText to rightDivider and bottomRow to bottomDivider, and
     * fixes the count at 0.
     */
    public HeaderBinding(Object _bindingComponent, View _root
            , ImageView bottomRow, ConstraintLayout topRow, TextView statusText, TextView labelText) {
        super(_bindingComponent, _root, 0);
        this.leftDivider = topRow;
        this.rightDivider = statusText;
        this.bottomDivider = bottomRow;
        this.labelText = labelText;
    }
    /**
     * Lets the caller choose the count. labelText is not assigned here, so it stays null.
     */
    public HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View leftDivider, View rightDivider, View bottomDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftDivider = leftDivider;
        this.rightDivider = rightDivider;
        this.bottomDivider = bottomDivider;
    }

}
