/*
 * Wraps the item_idea_back_detais_image layout, whose root is itself an ImageView. The binding
 * therefore exposes that single view both through getRoot and as ivNormalImage, and bind performs
 * no child lookups at all.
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

public final class ItemIdeaBackDetaisImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivNormalImage;

  private ItemIdeaBackDetaisImageBinding(@NonNull ImageView rootView,
      @NonNull ImageView ivNormalImage) {
    this.rootView = rootView;
    this.ivNormalImage = ivNormalImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIdeaBackDetaisImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIdeaBackDetaisImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_idea_back_detais_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIdeaBackDetaisImageBinding bind(@NonNull View rootView) {
    // This explicit check throws a NullPointerException naming the argument before the cast can
    // run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not an ImageView. On success, rootView and
    // ivNormalImage refer to the same object.
    ImageView rootImageView = (ImageView) rootView;

    return new ItemIdeaBackDetaisImageBinding((ImageView) rootView, rootImageView);
  }
}
