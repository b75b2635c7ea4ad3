/*
 * A list item that shows a fixed 1dp divider and keeps its inflated binding, so getView can return
 * the same root later.
 */
package app.listitems;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import app.binding.EmptyBinding2;
import app.ui.items.ListItem;

import com.nfg.fizkult.R;

import kotlin.jvm.internal.Intrinsics;

public final class DividerItem extends ListItem {

    public EmptyBinding2 binding;

    public DividerItem() {
        super(-1, ItemType.Divider1Dp, null);
    }

    @Override
    public final View createView(LayoutInflater inflater, LinearLayout layout) {
        // Inflated without attaching to layout, so the caller adds the returned root; fails if
        // inflation yields no binding.
        binding = (EmptyBinding2) DataBindingUtil.inflate(inflater, R.layout.item_divider_1dp, layout, false);
        View root = binding != null ? binding.getRoot() : null;
        Intrinsics.checkNotNull(root);
        return root;
    }

    @Override
    public final View getView() {
        // Null until createView has run.
        return binding != null ? binding.getRoot() : null;
    }

}
