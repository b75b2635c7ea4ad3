/*
 * Wraps one inflated fragment_photo layout: a FrameLayout root holding an ImageView and a
 * PhotoView. inflate builds the tree and calls bind, which finds both children by id and returns
 * the binding or throws naming whichever id is missing first.
 */
package systems.belsalio.chats_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.chrisbanes.photoview.PhotoView;

import androidx.viewbinding.ViewBindings;

import systems.belsalio.chats_core.R;

public final class FragmentPhotoBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView chatsIvBack;

  /**
   * A PhotoView from the chrisbanes photoview library rather than a plain ImageView; the layout
   * must declare that class or bind's cast fails.
   */
  @NonNull
  public final PhotoView chatsIvImage;

  public FragmentPhotoBinding(@NonNull FrameLayout rootView, @NonNull ImageView chatsIvBack,
      @NonNull PhotoView chatsIvImage) {
    this.rootView = rootView;
    this.chatsIvBack = chatsIvBack;
    this.chatsIvImage = chatsIvImage;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chatsIvBack;
      ImageView chatsIvBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (chatsIvBack == null) {
        break missingId;
      }

      id = R.id.chatsIvImage;
      PhotoView chatsIvImage = (PhotoView) ViewBindings.findChildViewById(rootView, id);
      if (chatsIvImage == null) {
        break missingId;
      }

      // The root must be a FrameLayout; another root type throws ClassCastException here after
      // both children were found.
      return new FragmentPhotoBinding((FrameLayout) rootView, chatsIvBack, chatsIvImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
