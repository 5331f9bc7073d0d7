/*
 * Maps the dialog_change_music_voice layout, a LinearLayout root, onto typed fields. The layout
 * holds a cancel image, two SeekBars and their two TextViews. The inflate overloads inflate the
 * layout, attach it if asked, and then call bind. bind checks the five ids in declaration order
 * and throws on the first one that is absent, so a binding exists only when every control is
 * present.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;

public final class DialogChangeMusicVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVoiceCancel;

  /**
   * This SeekBar and seekOriginalVoice share a type, so a layout that swaps their ids still binds
   * without error; only the id decides which field gets which bar.
   */
  @NonNull
  public final SeekBar seekChangeMusicVoice;

  @NonNull
  public final SeekBar seekOriginalVoice;

  /**
   * Paired with seekChangeMusicVoice in the layout; this binding only locates the view and leaves
   * its text untouched.
   */
  @NonNull
  public final TextView tvChangeMusicVoice;

  @NonNull
  public final TextView tvOriginalVoice;

  /**
   * Private, so callers obtain an instance through bind or inflate, both of which guarantee
   * non-null arguments.
   */
  private DialogChangeMusicVoiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivVoiceCancel, @NonNull SeekBar seekChangeMusicVoice,
      @NonNull SeekBar seekOriginalVoice, @NonNull TextView tvChangeMusicVoice,
      @NonNull TextView tvOriginalVoice) {
    this.rootView = rootView;
    this.ivVoiceCancel = ivVoiceCancel;
    this.seekChangeMusicVoice = seekChangeMusicVoice;
    this.seekOriginalVoice = seekOriginalVoice;
    this.tvChangeMusicVoice = tvChangeMusicVoice;
    this.tvOriginalVoice = tvOriginalVoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeMusicVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeMusicVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled separately from the inflater call, so the root is added to parent
    // only after inflation succeeds.
    View root = inflater.inflate(R.layout.dialog_change_music_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeMusicVoiceBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the throw with id still set to that view's id, so later lookups
    // are skipped.
    missingId: {
      id = R.id.iv_voice_cancel;
      ImageView ivVoiceCancel = rootView.findViewById(id);
      if (ivVoiceCancel == null) {
        break missingId;
      }

      id = R.id.seek_change_music_voice;
      SeekBar seekChangeMusicVoice = rootView.findViewById(id);
      if (seekChangeMusicVoice == null) {
        break missingId;
      }

      id = R.id.seek_original_voice;
      SeekBar seekOriginalVoice = rootView.findViewById(id);
      if (seekOriginalVoice == null) {
        break missingId;
      }

      id = R.id.tv_change_music_voice;
      TextView tvChangeMusicVoice = rootView.findViewById(id);
      if (tvChangeMusicVoice == null) {
        break missingId;
      }

      id = R.id.tv_original_voice;
      TextView tvOriginalVoice = rootView.findViewById(id);
      if (tvOriginalVoice == null) {
        break missingId;
      }

      // The cast requires rootView to be this layout's LinearLayout root; binding a child view
      // fails here with a ClassCastException.
      return new DialogChangeMusicVoiceBinding((LinearLayout) rootView, ivVoiceCancel,
          seekChangeMusicVoice, seekOriginalVoice, tvChangeMusicVoice, tvOriginalVoice);
    }
    // getResourceName converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
