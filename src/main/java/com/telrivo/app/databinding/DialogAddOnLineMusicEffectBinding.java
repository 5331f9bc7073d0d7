/*
 * Exposes the music effect dialog's views: a music list, two SwitchButton toggles and three text
 * labels. Both `inflate` overloads inflate `dialog_add_on_line_music_effect` detached, add it to
 * the parent only when `attachToParent` is true, then bind the new root. `bind` checks the six IDs
 * in a fixed order and throws on the first missing one, so a returned binding always has every
 * field set.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;
import com.telrivo.app.weight.SwitchButton;

public final class DialogAddOnLineMusicEffectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * List of music entries; filling it with an adapter is left to the caller.
   */
  @NonNull
  public final RecyclerView rvMusic;

  @NonNull
  public final SwitchButton switchMusicVolume;

  @NonNull
  public final SwitchButton switchVideoVolume;

  @NonNull
  public final TextView tvMusicVoice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoVolume;

  private DialogAddOnLineMusicEffectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMusic, @NonNull SwitchButton switchMusicVolume,
      @NonNull SwitchButton switchVideoVolume, @NonNull TextView tvMusicVoice,
      @NonNull TextView tvTitle, @NonNull TextView tvVideoVolume) {
    this.rootView = rootView;
    this.rvMusic = rvMusic;
    this.switchMusicVolume = switchMusicVolume;
    this.switchVideoVolume = switchVideoVolume;
    this.tvMusicVoice = tvMusicVoice;
    this.tvTitle = tvTitle;
    this.tvVideoVolume = tvVideoVolume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddOnLineMusicEffectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the full overload with a null parent and no attaching; the root then carries
    // no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddOnLineMusicEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling `addView` keeps the returned root equal to the inflated
    // view in both cases. Passing true with a null parent throws when `addView` is reached.
    View root = inflater.inflate(R.layout.dialog_add_on_line_music_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddOnLineMusicEffectBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with `id` still
    // holding that lookup's ID.
    missingId: {
      id = R.id.rv_music;
      RecyclerView rvMusic = rootView.findViewById(id);
      if (rvMusic == null) {
        break missingId;
      }

      id = R.id.switch_music_volume;
      // Both toggles are the app's SwitchButton. A different view class under these IDs fails with
      // ClassCastException, not the missing-view error.
      SwitchButton switchMusicVolume = rootView.findViewById(id);
      if (switchMusicVolume == null) {
        break missingId;
      }

      id = R.id.switch_video_volume;
      SwitchButton switchVideoVolume = rootView.findViewById(id);
      if (switchVideoVolume == null) {
        break missingId;
      }

      id = R.id.tv_music_voice;
      TextView tvMusicVoice = rootView.findViewById(id);
      if (tvMusicVoice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_volume;
      TextView tvVideoVolume = rootView.findViewById(id);
      if (tvVideoVolume == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must be a LinearLayout for this cast.
      return new DialogAddOnLineMusicEffectBinding((LinearLayout) rootView, rvMusic,
          switchMusicVolume, switchVideoVolume, tvMusicVoice, tvTitle, tvVideoVolume);
    }
    // For example, a layout without `tv_title` reports the resource name of `R.id.tv_title`, since
    // the earlier four lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
