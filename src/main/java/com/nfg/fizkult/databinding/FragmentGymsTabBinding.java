/*
 * Inflates layout fragment_gyms_tab and keeps its FrameLayout root and the MapView mapView; bind
 * looks the map up by id and throws NullPointerException naming the id when it is absent.
 */
package com.nfg.fizkult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.nfg.fizkult.R;

/**
 * Holds the views of layout fragment_gyms_tab, the clubs tab's map.
 */
public final class FragmentGymsTabBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MapView mapView;

  public FragmentGymsTabBinding(@NonNull FrameLayout rootView, @NonNull MapView mapView) {
    this.rootView = rootView;
    this.mapView = mapView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGymsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the root by hand keeps the returned view the layout's root, not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_gyms_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGymsTabBinding bind(@NonNull View rootView) {
    // findChildViewById searches only the children of rootView, not rootView itself.
    MapView mapView = (MapView) ViewBindings.findChildViewById(rootView, R.id.mapView);
    if (mapView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.mapView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A root of another type throws ClassCastException here.
    return new FragmentGymsTabBinding((FrameLayout) rootView, mapView);
  }
}
