/*
 * Wraps item_more_pk_layout, whose root is a CardView holding an ImageView and three TextViews.
 * inflate creates the root detached, optionally adds it to the parent, and passes it to bind. bind
 * finds the four children in order and throws a NullPointerException with the resource name of the
 * first one that is missing.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;

public final class ItemMorePkLayoutBinding implements ViewBinding {
  /**
   * The root is a CardView, so getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivPublishCover;

  @NonNull
  public final TextView tvPkHotNumber;

  @NonNull
  public final TextView tvPkName;

  @NonNull
  public final TextView tvPkTitle;

  private ItemMorePkLayoutBinding(@NonNull CardView rootView, @NonNull ImageView ivPublishCover,
      @NonNull TextView tvPkHotNumber, @NonNull TextView tvPkName, @NonNull TextView tvPkTitle) {
    this.rootView = rootView;
    this.ivPublishCover = ivPublishCover;
    this.tvPkHotNumber = tvPkHotNumber;
    this.tvPkName = tvPkName;
    this.tvPkTitle = tvPkTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMorePkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no layout params until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMorePkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. The parent is used only for layout params unless attachToParent
    // asks for the addView below.
    View root = inflater.inflate(R.layout.item_more_pk_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMorePkLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // If ivPublishCover resolves but tv_pk_hot_number does not, id holds R.id.tv_pk_hot_number
    // when the block exits, and that name is reported.
    missingId: {
      id = R.id.iv_publish_cover;
      ImageView ivPublishCover = rootView.findViewById(id);
      if (ivPublishCover == null) {
        break missingId;
      }

      id = R.id.tv_pk_hot_number;
      TextView tvPkHotNumber = rootView.findViewById(id);
      if (tvPkHotNumber == null) {
        break missingId;
      }

      id = R.id.tv_pk_name;
      TextView tvPkName = rootView.findViewById(id);
      if (tvPkName == null) {
        break missingId;
      }

      id = R.id.tv_pk_title;
      TextView tvPkTitle = rootView.findViewById(id);
      if (tvPkTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a CardView.
      return new ItemMorePkLayoutBinding((CardView) rootView, ivPublishCover, tvPkHotNumber,
          tvPkName, tvPkTitle);
    }
    // Looks up the name of the ID that failed so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
