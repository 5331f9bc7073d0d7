/*
 * Holds typed references to the views of the dialog_add_selected_music_effect layout, whose root
 * is a LinearLayout. Callers either inflate the layout through one of the two inflate methods,
 * which both end in bind, or pass an already inflated view straight to bind. bind looks up each of
 * the ten required child views by id and builds an instance only when all of them are found.
 * Otherwise it throws, naming the first id it could not find.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;
import com.telrivo.app.aliyun.music.widget.MusicHorizontalScrollView;
import com.telrivo.app.aliyun.music.widget.MusicWaveView;

public final class DialogAddSelectedMusicEffectBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is set once, in the constructor, from a lookup that bind has already
   * null-checked, so none of them is null on a constructed binding.
   */
  @NonNull
  public final TextView aliyunMusicEndTxt;

  @NonNull
  public final TextView aliyunMusicMiddle;

  @NonNull
  public final ImageView aliyunMusicSelcetBg;

  @NonNull
  public final TextView aliyunMusicStartTxt;

  @NonNull
  public final MusicHorizontalScrollView aliyunScrollBar;

  @NonNull
  public final MusicWaveView aliyunWaveView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivComplete;

  @NonNull
  public final TextView tvMusicShowDurtion;

  @NonNull
  public final TextView tvMusicTitle;

  /**
   * Private so that bind is the only way to build an instance; it stores the checked views with no
   * further validation.
   */
  private DialogAddSelectedMusicEffectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aliyunMusicEndTxt, @NonNull TextView aliyunMusicMiddle,
      @NonNull ImageView aliyunMusicSelcetBg, @NonNull TextView aliyunMusicStartTxt,
      @NonNull MusicHorizontalScrollView aliyunScrollBar, @NonNull MusicWaveView aliyunWaveView,
      @NonNull ImageView ivCancel, @NonNull ImageView ivComplete,
      @NonNull TextView tvMusicShowDurtion, @NonNull TextView tvMusicTitle) {
    this.rootView = rootView;
    this.aliyunMusicEndTxt = aliyunMusicEndTxt;
    this.aliyunMusicMiddle = aliyunMusicMiddle;
    this.aliyunMusicSelcetBg = aliyunMusicSelcetBg;
    this.aliyunMusicStartTxt = aliyunMusicStartTxt;
    this.aliyunScrollBar = aliyunScrollBar;
    this.aliyunWaveView = aliyunWaveView;
    this.ivCancel = ivCancel;
    this.ivComplete = ivComplete;
    this.tvMusicShowDurtion = tvMusicShowDurtion;
    this.tvMusicTitle = tvMusicTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the XML root are not resolved against
   * any container; use the three-argument form when the future parent is known.
   */
  @NonNull
  public static DialogAddSelectedMusicEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddSelectedMusicEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout parameters; attaching is
    // left to the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_add_selected_music_effect, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddSelectedMusicEffectBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after any break it still holds the id of
    // the lookup that failed.
    int id;
    // The lookups run in a fixed order and the first null breaks out of the block, so if several
    // views are absent only the first one is reported.
    missingId: {
      id = R.id.aliyun_music_end_txt;
      TextView aliyunMusicEndTxt = rootView.findViewById(id);
      if (aliyunMusicEndTxt == null) {
        break missingId;
      }

      id = R.id.aliyun_music_middle;
      TextView aliyunMusicMiddle = rootView.findViewById(id);
      if (aliyunMusicMiddle == null) {
        break missingId;
      }

      id = R.id.aliyun_music_selcet_bg;
      ImageView aliyunMusicSelcetBg = rootView.findViewById(id);
      if (aliyunMusicSelcetBg == null) {
        break missingId;
      }

      id = R.id.aliyun_music_start_txt;
      TextView aliyunMusicStartTxt = rootView.findViewById(id);
      if (aliyunMusicStartTxt == null) {
        break missingId;
      }

      id = R.id.aliyun_scroll_bar;
      MusicHorizontalScrollView aliyunScrollBar = rootView.findViewById(id);
      if (aliyunScrollBar == null) {
        break missingId;
      }

      id = R.id.aliyun_wave_view;
      MusicWaveView aliyunWaveView = rootView.findViewById(id);
      if (aliyunWaveView == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_complete;
      ImageView ivComplete = rootView.findViewById(id);
      if (ivComplete == null) {
        break missingId;
      }

      id = R.id.tv_music_show_durtion;
      TextView tvMusicShowDurtion = rootView.findViewById(id);
      if (tvMusicShowDurtion == null) {
        break missingId;
      }

      id = R.id.tv_music_title;
      TextView tvMusicTitle = rootView.findViewById(id);
      if (tvMusicTitle == null) {
        break missingId;
      }

      // The cast assumes the passed view is the layout's LinearLayout root; a view of another type
      // fails here with a ClassCastException rather than the missing-id exception.
      return new DialogAddSelectedMusicEffectBinding((LinearLayout) rootView, aliyunMusicEndTxt,
          aliyunMusicMiddle, aliyunMusicSelcetBg, aliyunMusicStartTxt, aliyunScrollBar,
          aliyunWaveView, ivCancel, ivComplete, tvMusicShowDurtion, tvMusicTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // absent view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
