/*
 * Binds the activity_video_details layout: a FrameLayout root with seventeen required children,
 * among them a SurfaceView, a CircleImageView, a ProgressBarView, several ImageViews, eight
 * TextViews, a nested FrameLayout and a plain View. inflate always delegates to bind. bind looks
 * each child up in field order, returns early to a shared error path on the first null, and
 * otherwise passes all seventeen to the private constructor with the cast root. The fields are
 * final and set once, so the holder keeps those exact view instances for its lifetime.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;
import com.telrivo.app.weight.ProgressBarView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityVideoDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SurfaceView aliyunVideoSurfaceview;

  @NonNull
  public final CircleImageView circleimageviewHeader;

  /**
   * frameContainer is a separate FrameLayout found by ID. findViewById also tests the root itself,
   * so a root carrying frame_container would be returned for this field.
   */
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView imgThumb;

  @NonNull
  public final ImageView ivAddAttention;

  @NonNull
  public final ImageView ivPlayIcon;

  /**
   * Although the name starts with "layout", the view with ID layout_go_back must be an ImageView,
   * or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView layoutGoBack;

  @NonNull
  public final ProgressBarView loadingPbar;

  @NonNull
  public final TextView tvHomeCollect;

  @NonNull
  public final TextView tvHomeCommentary;

  @NonNull
  public final TextView tvHomeLike;

  @NonNull
  public final TextView tvHomeMore;

  @NonNull
  public final TextView tvHomeShare;

  @NonNull
  public final TextView tvMusicTitle;

  @NonNull
  public final TextView tvTitleContent;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View viewBg;

  /**
   * Eight consecutive TextView parameters and four ImageView ones mean a reordered argument in
   * bind still compiles but binds the wrong view. The call in bind must keep exactly this order.
   */
  private ActivityVideoDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull SurfaceView aliyunVideoSurfaceview, @NonNull CircleImageView circleimageviewHeader,
      @NonNull FrameLayout frameContainer, @NonNull ImageView imgThumb,
      @NonNull ImageView ivAddAttention, @NonNull ImageView ivPlayIcon,
      @NonNull ImageView layoutGoBack, @NonNull ProgressBarView loadingPbar,
      @NonNull TextView tvHomeCollect, @NonNull TextView tvHomeCommentary,
      @NonNull TextView tvHomeLike, @NonNull TextView tvHomeMore, @NonNull TextView tvHomeShare,
      @NonNull TextView tvMusicTitle, @NonNull TextView tvTitleContent, @NonNull TextView tvUserName,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.aliyunVideoSurfaceview = aliyunVideoSurfaceview;
    this.circleimageviewHeader = circleimageviewHeader;
    this.frameContainer = frameContainer;
    this.imgThumb = imgThumb;
    this.ivAddAttention = ivAddAttention;
    this.ivPlayIcon = ivPlayIcon;
    this.layoutGoBack = layoutGoBack;
    this.loadingPbar = loadingPbar;
    this.tvHomeCollect = tvHomeCollect;
    this.tvHomeCommentary = tvHomeCommentary;
    this.tvHomeLike = tvHomeLike;
    this.tvHomeMore = tvHomeMore;
    this.tvHomeShare = tvHomeShare;
    this.tvMusicTitle = tvMusicTitle;
    this.tvTitleContent = tvTitleContent;
    this.tvUserName = tvUserName;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent contribute layout params without attaching. addView then attaches
    // the root only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoDetailsBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Each lookup narrows the result to its declared type at assignment. For example, a view
      // with ID aliyun_video_surfaceview that is not a SurfaceView throws ClassCastException here
      // instead of reaching the missing-ID path.
      SurfaceView aliyunVideoSurfaceview = rootView.findViewById(R.id.aliyun_video_surfaceview);
      if (aliyunVideoSurfaceview == null) {
        id = R.id.aliyun_video_surfaceview;
        break missingId;
      }

      // CircleImageView comes from the de.hdodenhof library, so the view with this ID must be that
      // class or a subclass of it.
      CircleImageView circleimageviewHeader = rootView.findViewById(R.id.circleimageview_header);
      if (circleimageviewHeader == null) {
        id = R.id.circleimageview_header;
        break missingId;
      }

      FrameLayout frameContainer = rootView.findViewById(R.id.frame_container);
      if (frameContainer == null) {
        id = R.id.frame_container;
        break missingId;
      }

      ImageView imgThumb = rootView.findViewById(R.id.img_thumb);
      if (imgThumb == null) {
        id = R.id.img_thumb;
        break missingId;
      }

      ImageView ivAddAttention = rootView.findViewById(R.id.iv_add_attention);
      if (ivAddAttention == null) {
        id = R.id.iv_add_attention;
        break missingId;
      }

      ImageView ivPlayIcon = rootView.findViewById(R.id.iv_play_icon);
      if (ivPlayIcon == null) {
        id = R.id.iv_play_icon;
        break missingId;
      }

      ImageView layoutGoBack = rootView.findViewById(R.id.layout_go_back);
      if (layoutGoBack == null) {
        id = R.id.layout_go_back;
        break missingId;
      }

      // The view with this ID must be the app's ProgressBarView or a subclass. Another progress
      // class would fail the implicit cast rather than be reported as missing.
      ProgressBarView loadingPbar = rootView.findViewById(R.id.loading_pbar);
      if (loadingPbar == null) {
        id = R.id.loading_pbar;
        break missingId;
      }

      // The five tv_home_* lookups run collect, commentary, like, more, share. If several are
      // absent, the first in this sequence is named.
      TextView tvHomeCollect = rootView.findViewById(R.id.tv_home_collect);
      if (tvHomeCollect == null) {
        id = R.id.tv_home_collect;
        break missingId;
      }

      TextView tvHomeCommentary = rootView.findViewById(R.id.tv_home_commentary);
      if (tvHomeCommentary == null) {
        id = R.id.tv_home_commentary;
        break missingId;
      }

      TextView tvHomeLike = rootView.findViewById(R.id.tv_home_like);
      if (tvHomeLike == null) {
        id = R.id.tv_home_like;
        break missingId;
      }

      TextView tvHomeMore = rootView.findViewById(R.id.tv_home_more);
      if (tvHomeMore == null) {
        id = R.id.tv_home_more;
        break missingId;
      }

      TextView tvHomeShare = rootView.findViewById(R.id.tv_home_share);
      if (tvHomeShare == null) {
        id = R.id.tv_home_share;
        break missingId;
      }

      TextView tvMusicTitle = rootView.findViewById(R.id.tv_music_title);
      if (tvMusicTitle == null) {
        id = R.id.tv_music_title;
        break missingId;
      }

      TextView tvTitleContent = rootView.findViewById(R.id.tv_title_content);
      if (tvTitleContent == null) {
        id = R.id.tv_title_content;
        break missingId;
      }

      TextView tvUserName = rootView.findViewById(R.id.tv_user_name);
      if (tvUserName == null) {
        id = R.id.tv_user_name;
        break missingId;
      }

      // viewBg is typed as View, so any view class with ID view_bg passes. This is the last
      // lookup, and it is reported only if all sixteen earlier ones succeeded.
      View viewBg = rootView.findViewById(R.id.view_bg);
      if (viewBg == null) {
        id = R.id.view_bg;
        break missingId;
      }

      // Every child is non-null at this point. The only failure left is the root cast, which
      // throws ClassCastException unless the layout root is a FrameLayout.
      return new ActivityVideoDetailsBinding((FrameLayout) rootView, aliyunVideoSurfaceview,
          circleimageviewHeader, frameContainer, imgThumb, ivAddAttention, ivPlayIcon, layoutGoBack,
          loadingPbar, tvHomeCollect, tvHomeCommentary, tvHomeLike, tvHomeMore, tvHomeShare,
          tvMusicTitle, tvTitleContent, tvUserName, viewBg);
    }
    // getResourceName converts the recorded id into "package:type/entry" form. A missing
    // img_thumb, for example, yields a message ending in "id/img_thumb".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
