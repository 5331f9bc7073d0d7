/*
 * Maps the two required children of layout_list_player_view onto typed fields: inflate builds the
 * tree and hands it to bind, which checks both ids, casts the root to FrameLayout and throws a
 * NullPointerException naming the first missing id.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;

public final class LayoutListPlayerViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPlayIcon;

  /**
   * The lookup assigns to SurfaceView, so a view of any other class under
   * R.id.list_player_textureview throws ClassCastException in bind.
   */
  @NonNull
  public final SurfaceView listPlayerTextureview;

  private LayoutListPlayerViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPlayIcon,
      @NonNull SurfaceView listPlayerTextureview) {
    this.rootView = rootView;
    this.ivPlayIcon = ivPlayIcon;
    this.listPlayerTextureview = listPlayerTextureview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the new root as the inflater's result; parent, if given, is used only
    // for the root's LayoutParams, and addView runs only when attachToParent is true, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.layout_list_player_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListPlayerViewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // If iv_play_icon is missing, the break leaves id at this value and the SurfaceView lookup
      // never runs.
      id = R.id.iv_play_icon;
      ImageView ivPlayIcon = rootView.findViewById(id);
      if (ivPlayIcon == null) {
        break missingId;
      }

      id = R.id.list_player_textureview;
      SurfaceView listPlayerTextureview = rootView.findViewById(id);
      if (listPlayerTextureview == null) {
        break missingId;
      }

      // The root is cast here, after both lookups, so a wrong root type is reported only when both
      // children exist.
      return new LayoutListPlayerViewBinding((FrameLayout) rootView, ivPlayIcon,
          listPlayerTextureview);
    }
    // getResourceName gives the readable name of the id the break left behind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
