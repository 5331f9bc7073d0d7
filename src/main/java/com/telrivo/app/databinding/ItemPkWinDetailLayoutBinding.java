/*
 * Binds item_pk_win_detail_layout, rooted in a RelativeLayout, to one ImageView and three
 * TextViews. The one-argument inflate delegates with no parent. The three-argument form inflates,
 * optionally attaches, and hands the root to bind. bind checks the four IDs in field order and
 * stops at the first absent one, so a layout missing two views reports only the earlier of them.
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

public final class ItemPkWinDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItemEncourage;

  @NonNull
  public final TextView tvGrantState;

  @NonNull
  public final TextView tvGrantTime;

  @NonNull
  public final TextView tvPrizeName;

  private ItemPkWinDetailLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivItemEncourage, @NonNull TextView tvGrantState,
      @NonNull TextView tvGrantTime, @NonNull TextView tvPrizeName) {
    this.rootView = rootView;
    this.ivItemEncourage = ivItemEncourage;
    this.tvGrantState = tvGrantState;
    this.tvGrantTime = tvGrantTime;
    this.tvPrizeName = tvPrizeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPkWinDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPkWinDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflate-then-addView pattern: with attachToParent true a null parent is not allowed,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_pk_win_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPkWinDetailLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order ivItemEncourage, tvGrantState, tvGrantTime, tvPrizeName; id keeps
      // the current one so the exception below can name it.
      id = R.id.iv_item_encourage;
      ImageView ivItemEncourage = rootView.findViewById(id);
      if (ivItemEncourage == null) {
        break missingId;
      }

      id = R.id.tv_grant_state;
      TextView tvGrantState = rootView.findViewById(id);
      if (tvGrantState == null) {
        break missingId;
      }

      id = R.id.tv_grant_time;
      TextView tvGrantTime = rootView.findViewById(id);
      if (tvGrantTime == null) {
        break missingId;
      }

      id = R.id.tv_prize_name;
      TextView tvPrizeName = rootView.findViewById(id);
      if (tvPrizeName == null) {
        break missingId;
      }

      return new ItemPkWinDetailLayoutBinding((RelativeLayout) rootView, ivItemEncourage,
          tvGrantState, tvGrantTime, tvPrizeName);
    }
    // Reached only through a break; the resource name of id becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
