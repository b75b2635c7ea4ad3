/*
 * A Glide listener for the event photo on the details card. A failed load shows the pink
 * background, and a loaded image is put into the card's image view by the listener itself.
 */
package app.activitydetails;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.binding.ChipCardBinding;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.load.engine.GlideException;

import kotlin.jvm.internal.Intrinsics;

public final class ImageLoadListener implements RequestListener {
    public final UserActivityDetailsFragment fragment;

    public ImageLoadListener(UserActivityDetailsFragment userActivityDetailsFragment) {
        this.fragment = userActivityDetailsFragment;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object obj, Target target, boolean isFirstResource) {
        UserActivityDetailsFragment owner = this.fragment;
        ChipCardBinding chipCardBinding = owner.binding;
        if (chipCardBinding != null) {
            View view = chipCardBinding.backgroundPink;
            Intrinsics.checkNotNullExpressionValue(view, "binding.backgroundPink");
            view.setVisibility(0);
            return false;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final boolean onResourceReady(Object obj, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable resource = (Drawable) obj;
        UserActivityDetailsFragment owner = this.fragment;
        ChipCardBinding chipCardBinding = owner.binding;
        if (chipCardBinding != null) {
            chipCardBinding.image.setImageDrawable(resource);
            return true;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
