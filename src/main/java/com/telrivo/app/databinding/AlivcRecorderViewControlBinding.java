/*
 * Holds typed references to the twelve views of the recorder control layout so callers reach them
 * through fields instead of repeated lookups. `inflate` puts the layout's contents straight into
 * the given parent and then binds against that same parent, so `getRoot` returns the caller's
 * container rather than a newly created view. `bind` also works on any view that already contains
 * these children. It looks each ID up in a fixed order and stops at the first one that is absent,
 * throwing with that ID's resource name.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;

public final class AlivcRecorderViewControlBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivDeleteRecordVideo;

  @NonNull
  public final ImageView ivRecordBack;

  @NonNull
  public final ImageView ivRecordOk;

  @NonNull
  public final ImageView ivRecordVideo;

  @NonNull
  public final RelativeLayout llBottom;

  @NonNull
  public final LinearLayout llRightLayout;

  @NonNull
  public final TextView tvCameraSwitch;

  @NonNull
  public final TextView tvEditorPhoto;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvLightSwitch;

  @NonNull
  public final TextView tvLocalVideo;

  @NonNull
  public final TextView tvRecordDuration;

  /**
   * Private, so instances come only from `bind`, which has already checked that every argument is
   * non-null.
   */
  private AlivcRecorderViewControlBinding(@NonNull View rootView,
      @NonNull ImageView ivDeleteRecordVideo, @NonNull ImageView ivRecordBack,
      @NonNull ImageView ivRecordOk, @NonNull ImageView ivRecordVideo,
      @NonNull RelativeLayout llBottom, @NonNull LinearLayout llRightLayout,
      @NonNull TextView tvCameraSwitch, @NonNull TextView tvEditorPhoto, @NonNull TextView tvFilter,
      @NonNull TextView tvLightSwitch, @NonNull TextView tvLocalVideo,
      @NonNull TextView tvRecordDuration) {
    this.rootView = rootView;
    this.ivDeleteRecordVideo = ivDeleteRecordVideo;
    this.ivRecordBack = ivRecordBack;
    this.ivRecordOk = ivRecordOk;
    this.ivRecordVideo = ivRecordVideo;
    this.llBottom = llBottom;
    this.llRightLayout = llRightLayout;
    this.tvCameraSwitch = tvCameraSwitch;
    this.tvEditorPhoto = tvEditorPhoto;
    this.tvFilter = tvFilter;
    this.tvLightSwitch = tvLightSwitch;
    this.tvLocalVideo = tvLocalVideo;
    this.tvRecordDuration = tvRecordDuration;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AlivcRecorderViewControlBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is inflated into the parent and has no root of its own to hand back, so a parent
    // is required. A null parent fails here, with the message "parent", before anything is
    // inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument `inflate` attaches the new content to parent. Its return value is ignored
    // because binding runs against parent directly.
    inflater.inflate(R.layout.alivc_recorder_view_control, parent);
    return bind(parent);
  }

  @NonNull
  public static AlivcRecorderViewControlBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each step stores its ID in `id` before searching, so after a break `id` still
    // names the view that was not found. Example: if `iv_record_ok` is absent, the first two
    // lookups succeed, `id` holds `R.id.iv_record_ok`, and that name is what gets reported.
    missingId: {
      id = R.id.iv_delete_record_video;
      ImageView ivDeleteRecordVideo = rootView.findViewById(id);
      if (ivDeleteRecordVideo == null) {
        break missingId;
      }

      id = R.id.iv_record_back;
      ImageView ivRecordBack = rootView.findViewById(id);
      if (ivRecordBack == null) {
        break missingId;
      }

      id = R.id.iv_record_ok;
      ImageView ivRecordOk = rootView.findViewById(id);
      if (ivRecordOk == null) {
        break missingId;
      }

      id = R.id.iv_record_video;
      ImageView ivRecordVideo = rootView.findViewById(id);
      if (ivRecordVideo == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      RelativeLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_right_layout;
      LinearLayout llRightLayout = rootView.findViewById(id);
      if (llRightLayout == null) {
        break missingId;
      }

      id = R.id.tv_camera_switch;
      TextView tvCameraSwitch = rootView.findViewById(id);
      if (tvCameraSwitch == null) {
        break missingId;
      }

      id = R.id.tv_editor_photo;
      TextView tvEditorPhoto = rootView.findViewById(id);
      if (tvEditorPhoto == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = rootView.findViewById(id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_light_switch;
      TextView tvLightSwitch = rootView.findViewById(id);
      if (tvLightSwitch == null) {
        break missingId;
      }

      id = R.id.tv_local_video;
      TextView tvLocalVideo = rootView.findViewById(id);
      if (tvLocalVideo == null) {
        break missingId;
      }

      id = R.id.tv_record_duration;
      TextView tvRecordDuration = rootView.findViewById(id);
      if (tvRecordDuration == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view.
      return new AlivcRecorderViewControlBinding(rootView, ivDeleteRecordVideo, ivRecordBack,
          ivRecordOk, ivRecordVideo, llBottom, llRightLayout, tvCameraSwitch, tvEditorPhoto,
          tvFilter, tvLightSwitch, tvLocalVideo, tvRecordDuration);
    }
    // `getResourceName` turns the numeric ID into its package:type/entry form so the message names
    // the layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
