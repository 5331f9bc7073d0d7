/*
 * Gives typed access to the seven named children of the item_music_effect_layout layout and to its
 * RelativeLayout root. inflate builds the layout and passes the new root to bind, and bind can
 * also be called on a root that was inflated elsewhere. bind looks the children up in a fixed
 * order and throws on the first one that is absent, so a returned binding has every field set.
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
import com.telrivo.app.weight.ProgressBarView;

public final class ItemMusicEffectLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icMusicPause;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ProgressBarView loadingPbar;

  @NonNull
  public final RelativeLayout rlMusic;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvMusicPublish;

  @NonNull
  public final TextView tvMusicTitle;

  private ItemMusicEffectLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icMusicPause, @NonNull ImageView ivCover,
      @NonNull ProgressBarView loadingPbar, @NonNull RelativeLayout rlMusic,
      @NonNull TextView tvDuration, @NonNull TextView tvMusicPublish,
      @NonNull TextView tvMusicTitle) {
    this.rootView = rootView;
    this.icMusicPause = icMusicPause;
    this.ivCover = ivCover;
    this.loadingPbar = loadingPbar;
    this.rlMusic = rlMusic;
    this.tvDuration = tvDuration;
    this.tvMusicPublish = tvMusicPublish;
    this.tvMusicTitle = tvMusicTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicEffectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicEffectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachment turned off lets the inflater build the root's layout params
    // from parent. It also makes inflate return the layout's own root, which is what bind needs,
    // rather than parent.
    View root = inflater.inflate(R.layout.item_music_effect_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicEffectLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.ic_music_pause;
      ImageView icMusicPause = rootView.findViewById(id);
      if (icMusicPause == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.loading_pbar;
      ProgressBarView loadingPbar = rootView.findViewById(id);
      if (loadingPbar == null) {
        break missingId;
      }

      id = R.id.rl_music;
      RelativeLayout rlMusic = rootView.findViewById(id);
      if (rlMusic == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_music_publish;
      TextView tvMusicPublish = rootView.findViewById(id);
      if (tvMusicPublish == null) {
        break missingId;
      }

      id = R.id.tv_music_title;
      TextView tvMusicTitle = rootView.findViewById(id);
      if (tvMusicTitle == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout; any other view type fails here
      // with ClassCastException, even after all seven lookups have passed.
      return new ItemMusicEffectLayoutBinding((RelativeLayout) rootView, icMusicPause, ivCover,
          loadingPbar, rlMusic, tvDuration, tvMusicPublish, tvMusicTitle);
    }
    // Reached only through a break, so id holds the first child that was not found. If iv_cover is
    // missing, the ic_music_pause check passes, the next one fails, and the message carries the
    // package:type/entry name that getResourceName returns for iv_cover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
