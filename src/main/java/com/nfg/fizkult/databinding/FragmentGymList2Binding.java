/*
 * Inflates layout fragment_gym_list2 and keeps its FrameLayout root and the RecyclerView rvGyms;
 * inflate delegates to bind, which looks the list up by id and fails fast if it is missing.
 */
package com.nfg.fizkult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import androidx.recyclerview.widget.RecyclerView;
import com.nfg.fizkult.R;

/**
 * Holds the views of layout fragment_gym_list2, the cached club list (app.gym.GymListFragment).
 */
public final class FragmentGymList2Binding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvGyms;

  public FragmentGymList2Binding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvGyms) {
    this.rootView = rootView;
    this.rvGyms = rvGyms;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGymList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout's own root; with attachToParent the root is
    // added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_gym_list2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGymList2Binding bind(@NonNull View rootView) {
    RecyclerView rvGyms = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvGyms);
    if (rvGyms == null) {
      // The id's resource name goes into the message so the missing view can be found.
      String missingId = rootView.getResources().getResourceName(R.id.rvGyms);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a FrameLayout, else the cast throws ClassCastException.
    return new FragmentGymList2Binding((FrameLayout) rootView, rvGyms);
  }
}
