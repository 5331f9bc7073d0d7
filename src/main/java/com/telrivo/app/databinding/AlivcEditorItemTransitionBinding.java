/*
 * Wraps the alivc_editor_item_transition layout, exposing two ImageViews, ivThumbnail and
 * ivTransition, under a LinearLayout root. bind finds them in that order, so when both are absent
 * the error names iv_thumbnail. Only when both are found does it construct the instance.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;

public final class AlivcEditorItemTransitionBinding implements ViewBinding {
  /**
   * The root and both fields are final and set once by the private constructor. A different view
   * tree needs a new inflate or bind call.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final ImageView ivTransition;

  private AlivcEditorItemTransitionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivThumbnail, @NonNull ImageView ivTransition) {
    this.rootView = rootView;
    this.ivThumbnail = ivThumbnail;
    this.ivTransition = ivTransition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlivcEditorItemTransitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlivcEditorItemTransitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alivc_editor_item_transition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlivcEditorItemTransitionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = (ImageView) rootView.findViewById(id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.iv_transition;
      ImageView ivTransition = (ImageView) rootView.findViewById(id);
      if (ivTransition == null) {
        break missingId;
      }

      return new AlivcEditorItemTransitionBinding((LinearLayout) rootView, ivThumbnail,
          ivTransition);
    }
    // Reached only through a break, with id set to the missing view's ID. The exception type is
    // NullPointerException even though the cause is a layout without that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
