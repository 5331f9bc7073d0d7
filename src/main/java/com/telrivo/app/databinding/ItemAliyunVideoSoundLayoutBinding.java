/*
 * Wraps one sound item view, a LinearLayout root with an image and a name text, in typed fields.
 * inflate creates the tree from its layout and hands the root to bind, which looks up
 * resource_image_view then resource_name and throws a NullPointerException naming the first one
 * that is absent. It uses the same ids and field names as the video item binding, but inflates its
 * own layout.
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

public final class ItemAliyunVideoSoundLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView resourceImageView;

  @NonNull
  public final TextView resourceName;

  private ItemAliyunVideoSoundLayoutBinding(@NonNull LinearLayout rootView,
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
  public static ItemAliyunVideoSoundLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAliyunVideoSoundLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the addView below does, only when asked, and then parent must not
    // be null.
    View root = inflater.inflate(R.layout.item_aliyun_video_sound_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAliyunVideoSoundLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The image is looked up first, so with both children missing the message names
    // resource_image_view.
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

      // ClassCastException here if the root is not a LinearLayout; it is checked only after both
      // lookups succeed.
      return new ItemAliyunVideoSoundLayoutBinding((LinearLayout) rootView, resourceImageView,
          resourceName);
    }
    // Turns the stored int id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
