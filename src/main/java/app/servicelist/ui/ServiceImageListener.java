/*
 * Glide listener for the package photo in PackageDetailsFragment. It shows the overlay when the
 * load fails, and it hides the overlay when the image arrives.
 */
package app.servicelist.ui;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ServiceImageListener implements RequestListener {
    public final PackageDetailsFragment owner;

    public ServiceImageListener(PackageDetailsFragment packageDetailsFragment) {
        this.owner = packageDetailsFragment;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
        // 0 is View.VISIBLE. Returning true stops Glide from passing the failure on to the target.
        this.owner.binding.overlay.setVisibility(0);
        return true;
    }

    @Override
    public final boolean onResourceReady(Object resourceObject, Object model, Target target, DataSource source, boolean isFirstResource) {
        Drawable resource = (Drawable) resourceObject;
        // 8 is View.GONE. Because true is returned, Glide does not set the drawable on the target,
        // so it is placed on iconLeft here.
        this.owner.binding.overlay.setVisibility(8);
        this.owner.binding.iconLeft.setImageDrawable(resource);
        return true;
    }
}
