/*
 * Provides typed references to the item_release_del_image layout, whose root is a CardView holding
 * two ImageView children and a plain View. inflate builds the tree, optionally adds it to a
 * parent, and passes the new root to bind. bind checks the three children in order and throws for
 * the first one missing, so a returned binding has no null fields.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;

public final class ItemReleaseDelImageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivNormalImage;

  @NonNull
  public final View viewDel;

  private ItemReleaseDelImageBinding(@NonNull CardView rootView, @NonNull ImageView ivDel,
      @NonNull ImageView ivNormalImage, @NonNull View viewDel) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.ivNormalImage = ivNormalImage;
    this.viewDel = viewDel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReleaseDelImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the CardView gets no layout params from XML and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReleaseDelImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off here, so the call returns the CardView root instead of parent, and parent
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.item_release_del_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReleaseDelImageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_del;
      ImageView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_normal_image;
      ImageView ivNormalImage = rootView.findViewById(id);
      if (ivNormalImage == null) {
        break missingId;
      }

      id = R.id.view_del;
      View viewDel = rootView.findViewById(id);
      if (viewDel == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless rootView is a CardView.
      return new ItemReleaseDelImageBinding((CardView) rootView, ivDel, ivNormalImage, viewDel);
    }
    // If iv_del exists but iv_normal_image does not, id is left at R.id.iv_normal_image and that
    // name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
