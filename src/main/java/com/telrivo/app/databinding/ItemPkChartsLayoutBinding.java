/*
 * Binds the four views of the item_pk_charts_layout layout under a RelativeLayout root to final
 * fields. inflate produces the root and passes it to bind, which looks up each id in order and
 * builds the object only when all four are found; getRoot hands back that root. bind also accepts
 * a root that is already inflated, such as one that is being reused.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemPkChartsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivItemHeader;

  @NonNull
  public final TextView tvChartsName;

  @NonNull
  public final TextView tvItemHotNumber;

  @NonNull
  public final TextView tvItemNumber;

  /**
   * Private, so the only way to get an instance here is through bind, which has already rejected
   * null views.
   */
  private ItemPkChartsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivItemHeader, @NonNull TextView tvChartsName,
      @NonNull TextView tvItemHotNumber, @NonNull TextView tvItemNumber) {
    this.rootView = rootView;
    this.ivItemHeader = ivItemHeader;
    this.tvChartsName = tvChartsName;
    this.tvItemHotNumber = tvItemHotNumber;
    this.tvItemNumber = tvItemNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPkChartsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPkChartsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can create layout params for the root;
    // attachToRoot is false so the returned view is the item root itself and not the parent.
    View root = inflater.inflate(R.layout.item_pk_charts_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPkChartsLayoutBinding bind(@NonNull View rootView) {
    // Every view is required; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_item_header;
      CircleImageView ivItemHeader = rootView.findViewById(id);
      if (ivItemHeader == null) {
        break missingId;
      }

      id = R.id.tv_charts_name;
      TextView tvChartsName = rootView.findViewById(id);
      if (tvChartsName == null) {
        break missingId;
      }

      id = R.id.tv_item_hot_number;
      TextView tvItemHotNumber = rootView.findViewById(id);
      if (tvItemHotNumber == null) {
        break missingId;
      }

      id = R.id.tv_item_number;
      TextView tvItemNumber = rootView.findViewById(id);
      if (tvItemNumber == null) {
        break missingId;
      }

      // Reached after all four lookups succeed; if the root is not a RelativeLayout, the cast
      // throws ClassCastException here.
      return new ItemPkChartsLayoutBinding((RelativeLayout) rootView, ivItemHeader, tvChartsName,
          tvItemHotNumber, tvItemNumber);
    }
    // The id left by the last break names the missing view; if tv_charts_name is absent, the
    // exception message ends with its resource name ending in id/tv_charts_name, and lookups after
    // it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
