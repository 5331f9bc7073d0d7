/*
 * Maps the views of layout_list_player_recyclerview_item onto typed final fields so callers can
 * reach them without repeated lookups. Both inflate overloads end in bind, and bind is the only
 * path to the private constructor. bind finds each required child by id, casts the root to
 * FrameLayout, and hands every reference to the constructor in one call. A missing child stops
 * construction with a NullPointerException naming the resource, so a returned binding never holds
 * a null field. Each inflate call builds a new view tree and a new binding; instances keep no
 * other state.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.telrivo.app.R;
import com.telrivo.app.weight.AutoScrollRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds references only and does no lookups after construction, so views added to or replaced in
 * the tree later are not reflected in these final fields.
 */
public final class LayoutListPlayerRecyclerviewItemBinding implements ViewBinding {
  /**
   * Backing value for getRoot; it is the same FrameLayout object as the public rootView field,
   * since bind passes the root view for both.
   */
  @NonNull
  private final FrameLayout rootView_;

  /**
   * The lookup in bind assigns to AutoScrollRecyclerView, so a view of another class under
   * R.id.autoRecycleview fails there with ClassCastException instead of reaching this field.
   */
  @NonNull
  public final AutoScrollRecyclerView autoRecycleview;

  @NonNull
  public final CircleImageView circleimageviewHeader;

  @NonNull
  public final ImageView imgRightThumb;

  @NonNull
  public final ImageView imgThumb;

  @NonNull
  public final ImageView ivAddAttention;

  @NonNull
  public final ImageView ivGoBack;

  @NonNull
  public final ImageView ivLeftAdd;

  @NonNull
  public final ImageView ivLeftBlueHelp;

  @NonNull
  public final CircleImageView ivLeftHeader;

  /**
   * Both Lottie fields hold LottieAnimationView instances from the Lottie library; bind only finds
   * them and does not start or configure any animation.
   */
  @NonNull
  public final LottieAnimationView ivPkHelpPower;

  @NonNull
  public final LottieAnimationView ivPkProgress;

  @NonNull
  public final ImageView ivPkingLeftRecf;

  @NonNull
  public final ImageView ivPkingRightRecf;

  @NonNull
  public final ImageView ivRightAdd;

  @NonNull
  public final ImageView ivRightBlueHelp;

  @NonNull
  public final CircleImageView ivRightHeader;

  @NonNull
  public final ImageView ivWhiteGoBack;

  @NonNull
  public final ImageView ivWhitePkVideo;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RelativeLayout rlHidePk;

  @NonNull
  public final RelativeLayout rlLeftGoBack;

  @NonNull
  public final RelativeLayout rlLeftHeader;

  @NonNull
  public final RelativeLayout rlLeftPkVideo;

  @NonNull
  public final RelativeLayout rlRightHeader;

  @NonNull
  public final RelativeLayout rlRightMoreVideo;

  @NonNull
  public final RelativeLayout rlShowPk;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * Public alias of the root; bind fills it from rootView2, the same object stored in rootView_,
   * so this field and getRoot() return one instance.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvHomeCollect;

  @NonNull
  public final TextView tvHomeCommentary;

  @NonNull
  public final TextView tvHomeLike;

  @NonNull
  public final TextView tvHomeShare;

  @NonNull
  public final TextView tvLeftHotNumber;

  @NonNull
  public final TextView tvLeftName;

  @NonNull
  public final TextView tvMoreVideo;

  @NonNull
  public final TextView tvMusicTitle;

  @NonNull
  public final TextView tvPkShare;

  @NonNull
  public final TextView tvRightHotNumber;

  @NonNull
  public final TextView tvRightName;

  @NonNull
  public final TextView tvTitleContent;

  @NonNull
  public final TextView tvUserName;

  /**
   * Typed as plain View, so any view class under R.id.view_start_help satisfies bind; only its
   * presence is checked.
   */
  @NonNull
  public final View viewStartHelp;

  /**
   * Private, so bind is the only way to get an instance; many neighbouring parameters share a
   * type, so a swapped pair of arguments would still compile and put the wrong view in a field.
   */
  private LayoutListPlayerRecyclerviewItemBinding(@NonNull FrameLayout rootView_,
      @NonNull AutoScrollRecyclerView autoRecycleview,
      @NonNull CircleImageView circleimageviewHeader, @NonNull ImageView imgRightThumb,
      @NonNull ImageView imgThumb, @NonNull ImageView ivAddAttention, @NonNull ImageView ivGoBack,
      @NonNull ImageView ivLeftAdd, @NonNull ImageView ivLeftBlueHelp,
      @NonNull CircleImageView ivLeftHeader, @NonNull LottieAnimationView ivPkHelpPower,
      @NonNull LottieAnimationView ivPkProgress, @NonNull ImageView ivPkingLeftRecf,
      @NonNull ImageView ivPkingRightRecf, @NonNull ImageView ivRightAdd,
      @NonNull ImageView ivRightBlueHelp, @NonNull CircleImageView ivRightHeader,
      @NonNull ImageView ivWhiteGoBack, @NonNull ImageView ivWhitePkVideo,
      @NonNull ProgressBar progressLoading, @NonNull RelativeLayout rlHidePk,
      @NonNull RelativeLayout rlLeftGoBack, @NonNull RelativeLayout rlLeftHeader,
      @NonNull RelativeLayout rlLeftPkVideo, @NonNull RelativeLayout rlRightHeader,
      @NonNull RelativeLayout rlRightMoreVideo, @NonNull RelativeLayout rlShowPk,
      @NonNull RelativeLayout rlTop, @NonNull FrameLayout rootView, @NonNull TextView tvHomeCollect,
      @NonNull TextView tvHomeCommentary, @NonNull TextView tvHomeLike,
      @NonNull TextView tvHomeShare, @NonNull TextView tvLeftHotNumber,
      @NonNull TextView tvLeftName, @NonNull TextView tvMoreVideo, @NonNull TextView tvMusicTitle,
      @NonNull TextView tvPkShare, @NonNull TextView tvRightHotNumber,
      @NonNull TextView tvRightName, @NonNull TextView tvTitleContent,
      @NonNull TextView tvUserName, @NonNull View viewStartHelp) {
    // Plain assignments with no null checks; the non-null guarantee comes from bind having
    // rejected every missing view before this runs.
    this.rootView_ = rootView_;
    this.autoRecycleview = autoRecycleview;
    this.circleimageviewHeader = circleimageviewHeader;
    this.imgRightThumb = imgRightThumb;
    this.imgThumb = imgThumb;
    this.ivAddAttention = ivAddAttention;
    this.ivGoBack = ivGoBack;
    this.ivLeftAdd = ivLeftAdd;
    this.ivLeftBlueHelp = ivLeftBlueHelp;
    this.ivLeftHeader = ivLeftHeader;
    this.ivPkHelpPower = ivPkHelpPower;
    this.ivPkProgress = ivPkProgress;
    this.ivPkingLeftRecf = ivPkingLeftRecf;
    this.ivPkingRightRecf = ivPkingRightRecf;
    this.ivRightAdd = ivRightAdd;
    this.ivRightBlueHelp = ivRightBlueHelp;
    this.ivRightHeader = ivRightHeader;
    this.ivWhiteGoBack = ivWhiteGoBack;
    this.ivWhitePkVideo = ivWhitePkVideo;
    this.progressLoading = progressLoading;
    this.rlHidePk = rlHidePk;
    this.rlLeftGoBack = rlLeftGoBack;
    this.rlLeftHeader = rlLeftHeader;
    this.rlLeftPkVideo = rlLeftPkVideo;
    this.rlRightHeader = rlRightHeader;
    this.rlRightMoreVideo = rlRightMoreVideo;
    this.rlShowPk = rlShowPk;
    this.rlTop = rlTop;
    this.rootView = rootView;
    this.tvHomeCollect = tvHomeCollect;
    this.tvHomeCommentary = tvHomeCommentary;
    this.tvHomeLike = tvHomeLike;
    this.tvHomeShare = tvHomeShare;
    this.tvLeftHotNumber = tvLeftHotNumber;
    this.tvLeftName = tvLeftName;
    this.tvMoreVideo = tvMoreVideo;
    this.tvMusicTitle = tvMusicTitle;
    this.tvPkShare = tvPkShare;
    this.tvRightHotNumber = tvRightHotNumber;
    this.tvRightName = tvRightName;
    this.tvTitleContent = tvTitleContent;
    this.tvUserName = tvUserName;
    this.viewStartHelp = viewStartHelp;
  }

  /**
   * Returns the root typed as FrameLayout rather than View, so callers need no cast to use it as a
   * container.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to build LayoutParams
   * from and are dropped; the caller must add the root to a container itself.
   */
  @NonNull
  public static LayoutListPlayerRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because it is dereferenced for addView
   * otherwise.
   */
  @NonNull
  public static LayoutListPlayerRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater returns the new root rather than parent,
    // while parent still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.layout_list_player_recyclerview_item, parent, false);
    // Adding the view here after inflation keeps root as the value handed to bind, which needs the
    // item's own root and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws for a missing child, a root added to parent above stays attached, since
    // nothing removes it.
    return bind(root);
  }

  /**
   * Accepts an already inflated tree; the root must be a FrameLayout and contain every required
   * id, otherwise a ClassCastException or NullPointerException is thrown and no binding is
   * returned.
   */
  @NonNull
  public static LayoutListPlayerRecyclerviewItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // id is set before each lookup so that at any break it holds exactly the id not found; for
      // example, if autoRecycleview exists but circleimageview_header does not, id ends as
      // R.id.circleimageview_header and no later lookup runs.
      id = R.id.autoRecycleview;
      // findViewById searches the root and all its descendants and returns a single match, so if
      // an id appears twice in the layout only the view found first is bound.
      AutoScrollRecyclerView autoRecycleview = rootView.findViewById(id);
      if (autoRecycleview == null) {
        break missingId;
      }

      id = R.id.circleimageview_header;
      CircleImageView circleimageviewHeader = rootView.findViewById(id);
      if (circleimageviewHeader == null) {
        break missingId;
      }

      id = R.id.img_right_thumb;
      ImageView imgRightThumb = rootView.findViewById(id);
      if (imgRightThumb == null) {
        break missingId;
      }

      id = R.id.img_thumb;
      ImageView imgThumb = rootView.findViewById(id);
      if (imgThumb == null) {
        break missingId;
      }

      id = R.id.iv_add_attention;
      ImageView ivAddAttention = rootView.findViewById(id);
      if (ivAddAttention == null) {
        break missingId;
      }

      id = R.id.iv_go_back;
      ImageView ivGoBack = rootView.findViewById(id);
      if (ivGoBack == null) {
        break missingId;
      }

      id = R.id.iv_left_add;
      ImageView ivLeftAdd = rootView.findViewById(id);
      if (ivLeftAdd == null) {
        break missingId;
      }

      id = R.id.iv_left_blue_help;
      ImageView ivLeftBlueHelp = rootView.findViewById(id);
      if (ivLeftBlueHelp == null) {
        break missingId;
      }

      id = R.id.iv_left_header;
      CircleImageView ivLeftHeader = rootView.findViewById(id);
      if (ivLeftHeader == null) {
        break missingId;
      }

      id = R.id.iv_pk_help_power;
      LottieAnimationView ivPkHelpPower = rootView.findViewById(id);
      if (ivPkHelpPower == null) {
        break missingId;
      }

      id = R.id.iv_pk_progress;
      LottieAnimationView ivPkProgress = rootView.findViewById(id);
      if (ivPkProgress == null) {
        break missingId;
      }

      id = R.id.iv_pking_left_recf;
      ImageView ivPkingLeftRecf = rootView.findViewById(id);
      if (ivPkingLeftRecf == null) {
        break missingId;
      }

      id = R.id.iv_pking_right_recf;
      ImageView ivPkingRightRecf = rootView.findViewById(id);
      if (ivPkingRightRecf == null) {
        break missingId;
      }

      id = R.id.iv_right_add;
      ImageView ivRightAdd = rootView.findViewById(id);
      if (ivRightAdd == null) {
        break missingId;
      }

      id = R.id.iv_right_blue_help;
      ImageView ivRightBlueHelp = rootView.findViewById(id);
      if (ivRightBlueHelp == null) {
        break missingId;
      }

      id = R.id.iv_right_header;
      CircleImageView ivRightHeader = rootView.findViewById(id);
      if (ivRightHeader == null) {
        break missingId;
      }

      id = R.id.iv_white_go_back;
      ImageView ivWhiteGoBack = rootView.findViewById(id);
      if (ivWhiteGoBack == null) {
        break missingId;
      }

      id = R.id.iv_white_pk_video;
      ImageView ivWhitePkVideo = rootView.findViewById(id);
      if (ivWhitePkVideo == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ProgressBar progressLoading = rootView.findViewById(id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.rl_hide_pk;
      RelativeLayout rlHidePk = rootView.findViewById(id);
      if (rlHidePk == null) {
        break missingId;
      }

      id = R.id.rl_left_go_back;
      RelativeLayout rlLeftGoBack = rootView.findViewById(id);
      if (rlLeftGoBack == null) {
        break missingId;
      }

      id = R.id.rl_left_header;
      RelativeLayout rlLeftHeader = rootView.findViewById(id);
      if (rlLeftHeader == null) {
        break missingId;
      }

      id = R.id.rl_left_pk_video;
      RelativeLayout rlLeftPkVideo = rootView.findViewById(id);
      if (rlLeftPkVideo == null) {
        break missingId;
      }

      id = R.id.rl_right_header;
      RelativeLayout rlRightHeader = rootView.findViewById(id);
      if (rlRightHeader == null) {
        break missingId;
      }

      id = R.id.rl_right_more_video;
      RelativeLayout rlRightMoreVideo = rootView.findViewById(id);
      if (rlRightMoreVideo == null) {
        break missingId;
      }

      id = R.id.rl_show_pk;
      RelativeLayout rlShowPk = rootView.findViewById(id);
      if (rlShowPk == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      // The root cast sits between the RelativeLayout and TextView lookups, so a root that is not
      // a FrameLayout throws ClassCastException here, before any missing TextView could be
      // reported.
      FrameLayout rootView2 = (FrameLayout) rootView;

      // The remaining lookups still search from rootView; the cast above only produces a
      // FrameLayout reference for the constructor.
      id = R.id.tv_home_collect;
      TextView tvHomeCollect = rootView.findViewById(id);
      if (tvHomeCollect == null) {
        break missingId;
      }

      id = R.id.tv_home_commentary;
      TextView tvHomeCommentary = rootView.findViewById(id);
      if (tvHomeCommentary == null) {
        break missingId;
      }

      id = R.id.tv_home_like;
      TextView tvHomeLike = rootView.findViewById(id);
      if (tvHomeLike == null) {
        break missingId;
      }

      id = R.id.tv_home_share;
      TextView tvHomeShare = rootView.findViewById(id);
      if (tvHomeShare == null) {
        break missingId;
      }

      id = R.id.tv_left_hot_number;
      TextView tvLeftHotNumber = rootView.findViewById(id);
      if (tvLeftHotNumber == null) {
        break missingId;
      }

      id = R.id.tv_left_name;
      TextView tvLeftName = rootView.findViewById(id);
      if (tvLeftName == null) {
        break missingId;
      }

      id = R.id.tv_more_video;
      TextView tvMoreVideo = rootView.findViewById(id);
      if (tvMoreVideo == null) {
        break missingId;
      }

      id = R.id.tv_music_title;
      TextView tvMusicTitle = rootView.findViewById(id);
      if (tvMusicTitle == null) {
        break missingId;
      }

      id = R.id.tv_pk_share;
      TextView tvPkShare = rootView.findViewById(id);
      if (tvPkShare == null) {
        break missingId;
      }

      id = R.id.tv_right_hot_number;
      TextView tvRightHotNumber = rootView.findViewById(id);
      if (tvRightHotNumber == null) {
        break missingId;
      }

      id = R.id.tv_right_name;
      TextView tvRightName = rootView.findViewById(id);
      if (tvRightName == null) {
        break missingId;
      }

      id = R.id.tv_title_content;
      TextView tvTitleContent = rootView.findViewById(id);
      if (tvTitleContent == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Last required lookup; reaching the return below means every view has been found.
      id = R.id.view_start_help;
      View viewStartHelp = rootView.findViewById(id);
      if (viewStartHelp == null) {
        break missingId;
      }

      // Both FrameLayout arguments are the root: the first cast fills rootView_, and rootView2
      // fills the public rootView field.
      return new LayoutListPlayerRecyclerviewItemBinding((FrameLayout) rootView, autoRecycleview,
          circleimageviewHeader, imgRightThumb, imgThumb, ivAddAttention, ivGoBack, ivLeftAdd,
          ivLeftBlueHelp, ivLeftHeader, ivPkHelpPower, ivPkProgress, ivPkingLeftRecf,
          ivPkingRightRecf, ivRightAdd, ivRightBlueHelp, ivRightHeader, ivWhiteGoBack,
          ivWhitePkVideo, progressLoading, rlHidePk, rlLeftGoBack, rlLeftHeader, rlLeftPkVideo,
          rlRightHeader, rlRightMoreVideo, rlShowPk, rlTop, rootView2, tvHomeCollect,
          tvHomeCommentary, tvHomeLike, tvHomeShare, tvLeftHotNumber, tvLeftName, tvMoreVideo,
          tvMusicTitle, tvPkShare, tvRightHotNumber, tvRightName, tvTitleContent, tvUserName,
          viewStartHelp);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind and both inflate overloads never hand back a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
