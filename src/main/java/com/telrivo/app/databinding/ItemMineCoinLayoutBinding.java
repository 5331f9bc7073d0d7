/*
 * Wraps item_mine_coin_layout, binding three TextViews inside a RelativeLayout root. Both inflate
 * overloads inflate the root detached, optionally add it to the parent, and then call bind. bind
 * checks each ID in turn and fails with the name of the first missing one.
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

public final class ItemMineCoinLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCoinCount;

  @NonNull
  public final TextView tvCoinType;

  @NonNull
  public final TextView tvTime;

  private ItemMineCoinLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvCoinCount, @NonNull TextView tvCoinType, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvCoinCount = tvCoinCount;
    this.tvCoinType = tvCoinType;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineCoinLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root has no container layout params until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineCoinLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Because attachToRoot is false, the root is
    // added at most once, below.
    View root = inflater.inflate(R.layout.item_mine_coin_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineCoinLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Order matters only for the error message. If tv_coin_count and tv_time are both missing, the
    // message names tv_coin_count.
    missingId: {
      id = R.id.tv_coin_count;
      TextView tvCoinCount = rootView.findViewById(id);
      if (tvCoinCount == null) {
        break missingId;
      }

      id = R.id.tv_coin_type;
      TextView tvCoinType = rootView.findViewById(id);
      if (tvCoinType == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ItemMineCoinLayoutBinding((RelativeLayout) rootView, tvCoinCount, tvCoinType,
          tvTime);
    }
    // id is the last ID assigned before the break, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
