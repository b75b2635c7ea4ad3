package app.activitydetails;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.binding.ChipCardBinding;

import e2.e;

import f2.g_2;

import m1.a_2;

import o1.r;

import kotlin.jvm.internal.Intrinsics;

/**
 * Attached to the photo request made for kind 0 in ActivityDetailsObserver.
 */
public final class ImageLoadListener implements e {
    public final UserActivityDetailsFragment fragment;

    public ImageLoadListener(UserActivityDetailsFragment userActivityDetailsFragment) {
        this.fragment = userActivityDetailsFragment;
    }

    @Override
    public final boolean onLoadFailed(r glideException, Object obj, g_2 target, boolean isFirstResource) {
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
    public final boolean onResourceReady(Object obj, Object model, g_2 target, a_2 dataSource, boolean isFirstResource) {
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
