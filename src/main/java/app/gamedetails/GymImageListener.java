/*
 * Connects a Glide image request to the game details card. If the load fails, it shows
 * containerLayout (visibility 0, VISIBLE). If the load succeeds, it hides containerLayout (8,
 * GONE) and puts the drawable into avatarImage itself. Both callbacks read the binding from the
 * fragment and throw if it has not been set yet. Both return true, so Glide treats the event as
 * handled.
 */
package app.gamedetails;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.binding.DetailCardBinding;

import kotlin.jvm.internal.Intrinsics;

public final class GymImageListener implements RequestListener {
    public GymImageListener(GameDetailsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public final GameDetailsFragment fragment;

    @Override
    public final boolean onLoadFailed(GlideException exception, Object obj, Target target, boolean repeatLoad) {
        DetailCardBinding binding = this.fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        binding.containerLayout.setVisibility(0);
        // Returning true stops Glide from passing the failure on to the target's own error
        // handling.
        return true;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object obj, Target target, DataSource load, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        DetailCardBinding binding = this.fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        binding.containerLayout.setVisibility(8);
        binding = this.fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // The drawable is set by hand because returning true on the next line stops Glide from
        // putting the resource into the target.
        binding.avatarImage.setImageDrawable(drawable);
        return true;
    }
}
