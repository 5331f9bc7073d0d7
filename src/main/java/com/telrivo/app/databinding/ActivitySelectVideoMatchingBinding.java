/*
 * Holds the four required children of the activity_select_video_matching layout under a
 * LinearLayout root: an ImageView, two RelativeLayouts and a TextView. Both inflate overloads end
 * in bind, which is also the entry point for an already inflated view. bind checks the children in
 * field order. Each missing one jumps to a single shared error path, so one failure names exactly
 * one ID.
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

import com.telrivo.app.R;

public final class ActivitySelectVideoMatchingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGoBack;

  @NonNull
  public final RelativeLayout rlAgainCamera;

  @NonNull
  public final RelativeLayout rlRandomSelect;

  @NonNull
  public final TextView tvRandomSelect;

  private ActivitySelectVideoMatchingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGoBack, @NonNull RelativeLayout rlAgainCamera,
      @NonNull RelativeLayout rlRandomSelect, @NonNull TextView tvRandomSelect) {
    this.rootView = rootView;
    this.ivGoBack = ivGoBack;
    this.rlAgainCamera = rlAgainCamera;
    this.rlRandomSelect = rlRandomSelect;
    this.tvRandomSelect = tvRandomSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectVideoMatchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectVideoMatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding the root by hand keeps attachment under
    // attachToParent. If it is true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_select_video_matching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectVideoMatchingBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // The labeled block has one normal exit, the return. Every break assigns id first, so the code
    // after the block always has a definitely assigned id to report.
    missingId: {
      ImageView ivGoBack = rootView.findViewById(R.id.iv_go_back);
      if (ivGoBack == null) {
        id = R.id.iv_go_back;
        break missingId;
      }

      // rl_again_camera and rl_random_select are both RelativeLayout. Swapping them in the
      // constructor call would still compile, so the argument order below must match the parameter
      // order.
      RelativeLayout rlAgainCamera = rootView.findViewById(R.id.rl_again_camera);
      if (rlAgainCamera == null) {
        id = R.id.rl_again_camera;
        break missingId;
      }

      RelativeLayout rlRandomSelect = rootView.findViewById(R.id.rl_random_select);
      if (rlRandomSelect == null) {
        id = R.id.rl_random_select;
        break missingId;
      }

      TextView tvRandomSelect = rootView.findViewById(R.id.tv_random_select);
      if (tvRandomSelect == null) {
        id = R.id.tv_random_select;
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivitySelectVideoMatchingBinding((LinearLayout) rootView, ivGoBack,
          rlAgainCamera, rlRandomSelect, tvRandomSelect);
    }
    // For example, a layout lacking only tv_random_select produces "Missing required view with ID:
    // " followed by a name ending in "id/tv_random_select".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
