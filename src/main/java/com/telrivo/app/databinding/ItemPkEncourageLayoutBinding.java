/*
 * Binds the item_pk_encourage_layout layout, a RelativeLayout root with two required TextView
 * children, either through inflate, which creates the tree and then calls bind, or by passing an
 * already inflated root straight to bind.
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

public final class ItemPkEncourageLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvEvcourageCount;

  @NonNull
  public final TextView tvEvcourageName;

  private ItemPkEncourageLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvEvcourageCount, @NonNull TextView tvEvcourageName) {
    this.rootView = rootView;
    this.tvEvcourageCount = tvEvcourageCount;
    this.tvEvcourageName = tvEvcourageName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPkEncourageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout params are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPkEncourageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent here only shapes the root's layout params; inflate still returns the
    // RelativeLayout root, which bind casts below.
    View root = inflater.inflate(R.layout.item_pk_encourage_layout, parent, false);
    // A true flag with a null parent throws when addView is called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPkEncourageLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.tv_evcourage_count;
      TextView tvEvcourageCount = rootView.findViewById(id);
      if (tvEvcourageCount == null) {
        break missingId;
      }

      id = R.id.tv_evcourage_name;
      TextView tvEvcourageName = rootView.findViewById(id);
      if (tvEvcourageName == null) {
        break missingId;
      }

      // Any root that is not a RelativeLayout throws ClassCastException here.
      return new ItemPkEncourageLayoutBinding((RelativeLayout) rootView, tvEvcourageCount,
          tvEvcourageName);
    }
    // tv_evcourage_count is checked first, so when both children are absent the message names
    // tv_evcourage_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
