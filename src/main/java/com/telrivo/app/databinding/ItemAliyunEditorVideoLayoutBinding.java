/*
 * Wraps one inflated video item, a LinearLayout root holding an image and a name text, in typed
 * fields. inflate creates the tree from its layout and hands the root to bind; bind finds
 * resource_image_view and resource_name under it and throws, naming the first missing id, if
 * either lookup returns null. The root type is checked only at the final cast, after both children
 * were found.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;

public final class ItemAliyunEditorVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView resourceImageView;

  @NonNull
  public final TextView resourceName;

  private ItemAliyunEditorVideoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView resourceImageView, @NonNull TextView resourceName) {
    this.rootView = rootView;
    this.resourceImageView = resourceImageView;
    this.resourceName = resourceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAliyunEditorVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAliyunEditorVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so attaching happens in one place, the addView below; parent only
    // shapes the root's layout params and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_aliyun_editor_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAliyunEditorVideoLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // If resource_image_view is missing, id still holds its value at the break and resource_name
    // is never searched.
    missingId: {
      id = R.id.resource_image_view;
      ImageView resourceImageView = (ImageView) rootView.findViewById(id);
      if (resourceImageView == null) {
        break missingId;
      }

      id = R.id.resource_name;
      TextView resourceName = (TextView) rootView.findViewById(id);
      if (resourceName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the inflated or supplied tree is not a
      // LinearLayout.
      return new ItemAliyunEditorVideoLayoutBinding((LinearLayout) rootView, resourceImageView,
          resourceName);
    }
    // getResourceName converts the stored int id into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
