/*
 * Wraps the alivc_editor_item_paster layout: a LinearLayout root holding a FrameLayout
 * resourceImage and a CircularImageView resourceImageView. bind looks up the FrameLayout first and
 * then the image view, returning an instance only when both are found. Otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;
import com.telrivo.app.aliyun.weight.CircularImageView;

/**
 * rootView and the two public children are all set once by the private constructor, so a binding
 * stays tied to the view tree it was built from.
 */
public final class AlivcEditorItemPasterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout resourceImage;

  @NonNull
  public final CircularImageView resourceImageView;

  private AlivcEditorItemPasterBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout resourceImage, @NonNull CircularImageView resourceImageView) {
    this.rootView = rootView;
    this.resourceImage = resourceImage;
    this.resourceImageView = resourceImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlivcEditorItemPasterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlivcEditorItemPasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alivc_editor_item_paster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlivcEditorItemPasterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.resource_image;
      FrameLayout resourceImage = (FrameLayout) rootView.findViewById(id);
      if (resourceImage == null) {
        break missingId;
      }

      id = R.id.resource_image_view;
      // findViewById searches the root and all its descendants, so this view may sit inside
      // resourceImage. If the view with this ID is not a CircularImageView, the cast throws
      // ClassCastException.
      CircularImageView resourceImageView = (CircularImageView) rootView.findViewById(id);
      if (resourceImageView == null) {
        break missingId;
      }

      return new AlivcEditorItemPasterBinding((LinearLayout) rootView, resourceImage,
          resourceImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
