/*
 * Gives typed access to the fragment_home layout: a FrameLayout root and five children, including
 * an AliyunListPlayerView and a ButtonView from this app's own packages. The inflate overloads
 * build the tree and hand its root to bind. bind finds each child by id in a fixed order and
 * throws with the name of the first missing one, so a returned binding has every field set.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;
import com.telrivo.app.aliyun.weight.AliyunListPlayerView;
import com.telrivo.app.weight.ButtonView;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to FrameLayout; a root of another type makes bind throw
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivShowHint;

  @NonNull
  public final AliyunListPlayerView listPlayerView;

  @NonNull
  public final RelativeLayout rlShowTip;

  @NonNull
  public final TextView tvHintContent;

  @NonNull
  public final ButtonView tvHintOk;

  private FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivShowHint,
      @NonNull AliyunListPlayerView listPlayerView, @NonNull RelativeLayout rlShowTip,
      @NonNull TextView tvHintContent, @NonNull ButtonView tvHintOk) {
    this.rootView = rootView;
    this.ivShowHint = ivShowHint;
    this.listPlayerView = listPlayerView;
    this.rlShowTip = rlShowTip;
    this.tvHintContent = tvHintContent;
    this.tvHintOk = tvHintOk;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params from parent, while
    // inflate still returns the new view for bind.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Because id is updated before every lookup, a break leaves the failing id behind. If
    // list_player_view is absent, rl_show_tip and the rest are never searched.
    missingId: {
      id = R.id.iv_show_hint;
      ImageView ivShowHint = rootView.findViewById(id);
      if (ivShowHint == null) {
        break missingId;
      }

      id = R.id.list_player_view;
      // The result of findViewById is cast to the declared type on assignment. A view of another
      // class under list_player_view or tv_hint_ok therefore throws ClassCastException rather than
      // reaching the null check.
      AliyunListPlayerView listPlayerView = rootView.findViewById(id);
      if (listPlayerView == null) {
        break missingId;
      }

      id = R.id.rl_show_tip;
      RelativeLayout rlShowTip = rootView.findViewById(id);
      if (rlShowTip == null) {
        break missingId;
      }

      id = R.id.tv_hint_content;
      TextView tvHintContent = rootView.findViewById(id);
      if (tvHintContent == null) {
        break missingId;
      }

      id = R.id.tv_hint_ok;
      ButtonView tvHintOk = rootView.findViewById(id);
      if (tvHintOk == null) {
        break missingId;
      }

      return new FragmentHomeBinding((FrameLayout) rootView, ivShowHint, listPlayerView, rlShowTip,
          tvHintContent, tvHintOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
