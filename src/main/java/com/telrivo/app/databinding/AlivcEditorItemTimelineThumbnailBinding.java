/*
 * Wraps the alivc_editor_item_timeline_thumbnail layout, whose root is a SquareFrameLayout holding
 * one ImageView, ivThumbnail. bind checks for that single child and, if present, returns a binding
 * typed to the SquareFrameLayout root, so callers of getRoot need no cast.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;
import com.telrivo.app.aliyun.weight.SquareFrameLayout;

public final class AlivcEditorItemTimelineThumbnailBinding implements ViewBinding {
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final ImageView ivThumbnail;

  private AlivcEditorItemTimelineThumbnailBinding(@NonNull SquareFrameLayout rootView,
      @NonNull ImageView ivThumbnail) {
    this.rootView = rootView;
    this.ivThumbnail = ivThumbnail;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlivcEditorItemTimelineThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlivcEditorItemTimelineThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root. With true the inflater would return
    // the parent instead, and the cast in bind would act on the wrong view.
    View root = inflater.inflate(R.layout.alivc_editor_item_timeline_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlivcEditorItemTimelineThumbnailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = (ImageView) rootView.findViewById(id);
      // A null here means no view with this ID exists under the root. The code after the block
      // turns that into a NullPointerException carrying the resource name.
      if (ivThumbnail == null) {
        break missingId;
      }

      return new AlivcEditorItemTimelineThumbnailBinding((SquareFrameLayout) rootView, ivThumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
