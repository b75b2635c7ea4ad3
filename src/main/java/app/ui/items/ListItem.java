/*
 * Abstract row for lists built in a LinearLayout: subclasses inflate their view in createView and
 * return it from getView, while viewType and data are fixed at construction.
 */
package app.ui.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import app.listitems.ItemType;

import kotlin.jvm.internal.Intrinsics;

public abstract class ListItem {

    public final int viewType;

    public final Object data;

    /**
     * Removes the view from its ViewGroup parent so it can be added elsewhere; with no view or
     * parent, it does nothing.
     */
    public final void detachFromParent() {
        View view = getView();
        ViewGroup viewGroup = null;
        ViewParent parent = view == null ? null : view.getParent();
        if (parent instanceof ViewGroup) {
            viewGroup = (ViewGroup) parent;
        }
        if (viewGroup != null) {
            viewGroup.removeView(this.getView());
        }
    }

    public abstract View createView(LayoutInflater inflater, LinearLayout parent);

    public abstract View getView();

    /** The view that takes the row's click; null when the row takes none. */
    public View getClickableView() {
        return null;
    }

    public ListItem(int viewType, ItemType type, Object data) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.viewType = viewType;
        this.data = data;
    }
}
