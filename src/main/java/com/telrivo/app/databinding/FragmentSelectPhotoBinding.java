/*
 * Inflates or takes the fragment_select_photo layout and binds its six required views to final
 * fields, with a LinearLayout as the root. Either inflate overload inflates the layout and then
 * calls bind; bind looks up each id in order, throws at the first one missing, and otherwise
 * builds the object through the private constructor. getRoot returns the root the lookups started
 * from.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.telrivo.app.R;

public final class FragmentSelectPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGoBack;

  /**
   * The root must be a LinearLayout and this view a RelativeLayout, so the view under ll_root can
   * never be the root itself and is always one of its descendants.
   */
  @NonNull
  public final RelativeLayout llRoot;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final TextView tvAddTitle;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final ViewPager viewpager;

  private FragmentSelectPhotoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGoBack,
      @NonNull RelativeLayout llRoot, @NonNull TabLayout tablayout, @NonNull TextView tvAddTitle,
      @NonNull TextView tvNext, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.ivGoBack = ivGoBack;
    this.llRoot = llRoot;
    this.tablayout = tablayout;
    this.tvAddTitle = tvAddTitle;
    this.tvNext = tvNext;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root that bind expects; the
    // parent only supplies layout params, and attaching happens on the next line.
    View root = inflater.inflate(R.layout.fragment_select_photo, parent, false);
    // Needs a non-null parent when attachToParent is true; the root is added before bind, so it
    // stays attached if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectPhotoBinding bind(@NonNull View rootView) {
    // Every view is required; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_go_back;
      ImageView ivGoBack = rootView.findViewById(id);
      if (ivGoBack == null) {
        break missingId;
      }

      id = R.id.ll_root;
      RelativeLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = rootView.findViewById(id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.tv_add_title;
      TextView tvAddTitle = rootView.findViewById(id);
      if (tvAddTitle == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The LinearLayout cast means a root of any other class fails with ClassCastException here,
      // after all six lookups have already succeeded.
      return new FragmentSelectPhotoBinding((LinearLayout) rootView, ivGoBack, llRoot, tablayout,
          tvAddTitle, tvNext, viewpager);
    }
    // For an absent tv_next, the message ends in the resource name ending in id/tv_next; an id
    // these resources do not know makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
