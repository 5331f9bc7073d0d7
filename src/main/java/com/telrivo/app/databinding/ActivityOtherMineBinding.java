/*
 * Gives typed access to the twenty child views of the activity_other_mine layout, among them a
 * FlowLayout, a SmartRefreshLayout and a RecyclerView. inflate produces the view tree, attaching
 * it only when asked. bind then looks up each child in the order listed and stops at the first
 * absent one. Only when all twenty are found does the private constructor store them alongside the
 * RelativeLayout root that getRoot returns.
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
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cy.cyflowlayoutlibrary.FlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrivo.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityOtherMineBinding implements ViewBinding {
  /**
   * Unlike the public child fields, the root is private and typed RelativeLayout; getRoot narrows
   * its return type to match.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FlowLayout flowlayout;

  @NonNull
  public final ImageView ivBlockUser;

  @NonNull
  public final CircleImageView ivCircleHeader;

  @NonNull
  public final ImageView ivGoBack;

  @NonNull
  public final ConstraintLayout layoutBlockUserHint;

  @NonNull
  public final LinearLayout llDynamic;

  @NonNull
  public final LinearLayout llMineAttention;

  @NonNull
  public final LinearLayout llMineFans;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlMiddle;

  /**
   * rlRoot is a separate field from rootView and is typed LinearLayout, while the root itself is
   * the RelativeLayout passed to bind.
   */
  @NonNull
  public final LinearLayout rlRoot;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Typed ImageView despite its tv prefix: the view under tv_add_attention must be an ImageView or
   * a subclass, otherwise bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvAddAttention;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvLikeTotal;

  @NonNull
  public final TextView tvMineNickName;

  /**
   * viewMiddle, viewOne and viewTwo are kept as plain View, so any widget class under their IDs
   * satisfies the lookup.
   */
  @NonNull
  public final View viewMiddle;

  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewTwo;

  /**
   * Private, so bind is the only path that builds an instance with these twenty references.
   */
  private ActivityOtherMineBinding(@NonNull RelativeLayout rootView, @NonNull FlowLayout flowlayout,
      @NonNull ImageView ivBlockUser, @NonNull CircleImageView ivCircleHeader,
      @NonNull ImageView ivGoBack, @NonNull ConstraintLayout layoutBlockUserHint,
      @NonNull LinearLayout llDynamic, @NonNull LinearLayout llMineAttention,
      @NonNull LinearLayout llMineFans, @NonNull RecyclerView recyclerview,
      @NonNull RelativeLayout rlMiddle, @NonNull LinearLayout rlRoot,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull ImageView tvAddAttention,
      @NonNull TextView tvAttention, @NonNull TextView tvFans, @NonNull TextView tvLikeTotal,
      @NonNull TextView tvMineNickName, @NonNull View viewMiddle, @NonNull View viewOne,
      @NonNull View viewTwo) {
    this.rootView = rootView;
    this.flowlayout = flowlayout;
    this.ivBlockUser = ivBlockUser;
    this.ivCircleHeader = ivCircleHeader;
    this.ivGoBack = ivGoBack;
    this.layoutBlockUserHint = layoutBlockUserHint;
    this.llDynamic = llDynamic;
    this.llMineAttention = llMineAttention;
    this.llMineFans = llMineFans;
    this.recyclerview = recyclerview;
    this.rlMiddle = rlMiddle;
    this.rlRoot = rlRoot;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvAddAttention = tvAddAttention;
    this.tvAttention = tvAttention;
    this.tvFans = tvFans;
    this.tvLikeTotal = tvLikeTotal;
    this.tvMineNickName = tvMineNickName;
    this.viewMiddle = viewMiddle;
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtherMineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind casts to
    // RelativeLayout; attaching, if requested, follows as a separate step.
    View root = inflater.inflate(R.layout.activity_other_mine, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherMineBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in field order and the first absent ID ends the search, so any later missing
      // views go unreported in the same failure.
      id = R.id.flowlayout;
      FlowLayout flowlayout = rootView.findViewById(id);
      if (flowlayout == null) {
        break missingId;
      }

      id = R.id.iv_block_user;
      ImageView ivBlockUser = rootView.findViewById(id);
      if (ivBlockUser == null) {
        break missingId;
      }

      id = R.id.iv_circle_header;
      CircleImageView ivCircleHeader = rootView.findViewById(id);
      if (ivCircleHeader == null) {
        break missingId;
      }

      id = R.id.iv_go_back;
      ImageView ivGoBack = rootView.findViewById(id);
      if (ivGoBack == null) {
        break missingId;
      }

      id = R.id.layout_block_user_hint;
      // A ConstraintLayout is required under this ID; a view of another class throws
      // ClassCastException rather than the missing-view error.
      ConstraintLayout layoutBlockUserHint = rootView.findViewById(id);
      if (layoutBlockUserHint == null) {
        break missingId;
      }

      id = R.id.ll_dynamic;
      LinearLayout llDynamic = rootView.findViewById(id);
      if (llDynamic == null) {
        break missingId;
      }

      id = R.id.ll_mine_attention;
      LinearLayout llMineAttention = rootView.findViewById(id);
      if (llMineAttention == null) {
        break missingId;
      }

      id = R.id.ll_mine_fans;
      LinearLayout llMineFans = rootView.findViewById(id);
      if (llMineFans == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rl_middle;
      RelativeLayout rlMiddle = rootView.findViewById(id);
      if (rlMiddle == null) {
        break missingId;
      }

      id = R.id.rl_root;
      LinearLayout rlRoot = rootView.findViewById(id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_add_attention;
      ImageView tvAddAttention = rootView.findViewById(id);
      if (tvAddAttention == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      TextView tvAttention = rootView.findViewById(id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_fans;
      TextView tvFans = rootView.findViewById(id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tv_like_total;
      TextView tvLikeTotal = rootView.findViewById(id);
      if (tvLikeTotal == null) {
        break missingId;
      }

      id = R.id.tv_mine_nick_name;
      TextView tvMineNickName = rootView.findViewById(id);
      if (tvMineNickName == null) {
        break missingId;
      }

      id = R.id.view_middle;
      View viewMiddle = rootView.findViewById(id);
      if (viewMiddle == null) {
        break missingId;
      }

      id = R.id.view_one;
      View viewOne = rootView.findViewById(id);
      if (viewOne == null) {
        break missingId;
      }

      id = R.id.view_two;
      View viewTwo = rootView.findViewById(id);
      if (viewTwo == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed; the root must be a RelativeLayout, or this
      // cast throws.
      return new ActivityOtherMineBinding((RelativeLayout) rootView, flowlayout, ivBlockUser,
          ivCircleHeader, ivGoBack, layoutBlockUserHint, llDynamic, llMineAttention, llMineFans,
          recyclerview, rlMiddle, rlRoot, smartRefreshLayout, tvAddAttention, tvAttention, tvFans,
          tvLikeTotal, tvMineNickName, viewMiddle, viewOne, viewTwo);
    }
    // Example: if rl_middle is missing, the nine lookups before it pass, id stays R.id.rl_middle,
    // and getResourceName turns it into a name of the form package:id/rl_middle for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
