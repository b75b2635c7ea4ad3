/*
 * Builds a clickable card row with a title, a subtitle, optional colours and background, a left
 * icon and a right image loaded through Glide. Fields are read only inside createView, so set them
 * before the view is created; later changes do not reach an existing view. The inflated binding is
 * kept so that getView and getClickableView return the same root.
 */
package app.listitems;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.binding.CardBinding2;
import app.ui.common.ImageLoadListener;
import app.ui.items.ListItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.nfg.fizkult.R;

import kotlin.jvm.internal.Intrinsics;

public final class TwoTextItem extends ListItem {

    public CardBinding2 binding;

    /**
     * Empty defaults mean setText never receives null.
     */
    public String title = "";
    public String subtitle = "";
    public int imageResId;
    /**
     * Null keeps the layout's own background; likewise a null textColor keeps the layout's text
     * colours.
     */
    public Drawable background;
    public Integer textColor;
    public final boolean iconVisible;
    /**
     * Fixed to UnitProvider by the constructor, so a tap runs nothing.
     */
    public final UnitProvider arrowAction;

    public TwoTextItem(int id) {
        super(id, ItemType.TwoTextWithIconAndArrow, null);
        this.arrowAction = UnitProvider.INSTANCE;
        this.iconVisible = true;
    }

    @Override
    public final View createView(LayoutInflater inflater, LinearLayout layout) {
        binding = (CardBinding2) DataBindingUtil.inflate(inflater, R.layout.item_two_text_with_24dp_icon_and_arrow, layout, false);

        View root = binding != null ? binding.getRoot() : null;
        if (root != null) {
            root.setOnClickListener(new ClickHandler(0, this));
        }

        if (binding != null) {
            if (background != null) {
                binding.getRoot().setBackground(background);
            }

            View ivIcon = binding.leftIcon;
            Intrinsics.checkNotNullExpressionValue(ivIcon, "icon");

            // Always visible for the shown constructor; GONE would also give up the icon's space.
            ivIcon.setVisibility(iconVisible ? View.VISIBLE : View.GONE);

            TextView tvTitle = binding.titleText;
            tvTitle.setText(title);

            TextView tvSubtitle = binding.subtitleText;
            tvSubtitle.setText(subtitle);

            if (textColor != null) {
                int color = textColor;
                tvTitle.setTextColor(color);
                tvSubtitle.setTextColor(color);
            }

            // On tap, ClickHandler2 kind 0 calls arrowAction.
            binding.getRoot().setOnClickListener(new ClickHandler2(0, this));

            ImageView ivImage = binding.rightIcon;
            Intrinsics.checkNotNullExpressionValue(ivImage, "ivImage");
            // A bitmap request, as ImageLoadListener reads one.
            // Boxed so Glide treats it as a drawable resource id. imageResId is 0 unless it was
            // set.
            Integer image = imageResId;
            RequestBuilder request = ((RequestBuilder) Glide.with(ivImage.getContext()).asBitmap().load(image).priority(Priority.NORMAL))
                    .listener(new ImageLoadListener(null, false, ivImage));
            Intrinsics.checkNotNullExpressionValue(request, "ImageView.loadImage(\n   \u2026            }\n\n        })");
            // Loads asynchronously; into() cancels any earlier request on this ImageView before
            // starting.
            request.into(ivImage);
        }

        // Throws if inflation produced no binding, so callers never get a null root.
        View view = binding != null ? binding.getRoot() : null;
        Intrinsics.checkNotNull(view);
        return view;
    }

    @Override
    public final View getView() {
        return binding != null ? binding.getRoot() : null;
    }

    @Override
    public final View getClickableView() {
        return getView();
    }

}
