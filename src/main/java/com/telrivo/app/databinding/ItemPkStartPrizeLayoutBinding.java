/*
 * Binds item_pk_start_prize_layout, which has a RelativeLayout root, to its one ImageView and one
 * TextView. Both inflate paths hand the root to bind. bind either returns the holder with both
 * views or throws NullPointerException naming the first ID it could not find.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;

public final class ItemPkStartPrizeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPrizeName;

  @NonNull
  public final TextView tvEvcourageName;

  private ItemPkStartPrizeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPrizeName, @NonNull TextView tvEvcourageName) {
    this.rootView = rootView;
    this.ivPrizeName = ivPrizeName;
    this.tvEvcourageName = tvEvcourageName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPkStartPrizeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPkStartPrizeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added afterwards only when attachToParent is true, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_pk_start_prize_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPkStartPrizeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; a break leaves it on the absent view for the message
    // below.
    missingId: {
      id = R.id.iv_prize_name;
      ImageView ivPrizeName = rootView.findViewById(id);
      if (ivPrizeName == null) {
        break missingId;
      }

      id = R.id.tv_evcourage_name;
      TextView tvEvcourageName = rootView.findViewById(id);
      if (tvEvcourageName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws.
      return new ItemPkStartPrizeLayoutBinding((RelativeLayout) rootView, ivPrizeName,
          tvEvcourageName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
