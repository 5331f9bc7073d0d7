/*
 * Holds direct references to the views of the fragment_mine layout so callers can skip repeated
 * findViewById calls. Either inflate overload builds the view tree from the layout and hands its
 * root to bind. bind looks up each required child by id and creates the instance through the
 * private constructor. bind can also be called on a tree that was inflated somewhere else. Every
 * field is final and set once, so the object does not change after it is built. A missing child
 * stops binding with a NullPointerException that names its id, and a root that is not a
 * ConstraintLayout fails the cast in bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.cy.cyflowlayoutlibrary.FlowLayout;
import com.google.android.material.tabs.TabLayout;
import com.telrivo.app.R;
import com.telrivo.app.weight.ButtonView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; instances come only
 * from the static factories, because the constructor is private.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Root of the bound tree and the same object that bind received; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper that only positions other views, yet it is required like any visible
   * child, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline bottomLine;

  @NonNull
  public final ButtonView bvPersonInfo;

  @NonNull
  public final FlowLayout flowlayout;

  @NonNull
  public final CircleImageView ivCircleHeader;

  @NonNull
  public final ImageView ivFunctionMenu;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final ImageView ivSet;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llCoinCount;

  @NonNull
  public final LinearLayout llLikeTotal;

  @NonNull
  public final LinearLayout llMineAttention;

  @NonNull
  public final LinearLayout llMineFans;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Guideline topLine;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvCoinCount;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvLikeTotal;

  @NonNull
  public final TextView tvMineNickName;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewMsg;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private so that a binding exists only after bind has found every view; it stores the
   * references and checks nothing itself.
   */
  private FragmentMineBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline bottomLine,
      @NonNull ButtonView bvPersonInfo, @NonNull FlowLayout flowlayout,
      @NonNull CircleImageView ivCircleHeader, @NonNull ImageView ivFunctionMenu,
      @NonNull ImageView ivMsg, @NonNull ImageView ivSet, @NonNull ImageView ivTop,
      @NonNull LinearLayout llCoinCount, @NonNull LinearLayout llLikeTotal,
      @NonNull LinearLayout llMineAttention, @NonNull LinearLayout llMineFans,
      @NonNull TabLayout tabLayout, @NonNull Guideline topLine, @NonNull TextView tvAttention,
      @NonNull TextView tvCoinCount, @NonNull TextView tvFans, @NonNull TextView tvLikeTotal,
      @NonNull TextView tvMineNickName, @NonNull View viewLine, @NonNull View viewMsg,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.bvPersonInfo = bvPersonInfo;
    this.flowlayout = flowlayout;
    this.ivCircleHeader = ivCircleHeader;
    this.ivFunctionMenu = ivFunctionMenu;
    this.ivMsg = ivMsg;
    this.ivSet = ivSet;
    this.ivTop = ivTop;
    this.llCoinCount = llCoinCount;
    this.llLikeTotal = llLikeTotal;
    this.llMineAttention = llMineAttention;
    this.llMineFans = llMineFans;
    this.tabLayout = tabLayout;
    this.topLine = topLine;
    this.tvAttention = tvAttention;
    this.tvCoinCount = tvCoinCount;
    this.tvFans = tvFans;
    this.tvLikeTotal = tvLikeTotal;
    this.tvMineNickName = tvMineNickName;
    this.viewLine = viewLine;
    this.viewMsg = viewMsg;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching
    // through the inflater would return the parent instead of the inflated root, and bind needs
    // the root, so attaching is done in the next step.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // A true attachToParent needs a real parent; with a null parent, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the root and all of its descendants, so nested views are found at any
   * depth and the order of lookups does not depend on layout nesting.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // A break leaves this block with id still set to the view that was not found. For example, if
    // tv_fans is absent, bottomLine through tv_coin_count succeed, id holds R.id.tv_fans, and the
    // message below names it.
    missingId: {
      id = R.id.bottomLine;
      Guideline bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.bv_person_info;
      ButtonView bvPersonInfo = rootView.findViewById(id);
      if (bvPersonInfo == null) {
        break missingId;
      }

      id = R.id.flowlayout;
      FlowLayout flowlayout = rootView.findViewById(id);
      if (flowlayout == null) {
        break missingId;
      }

      id = R.id.iv_circle_header;
      CircleImageView ivCircleHeader = rootView.findViewById(id);
      if (ivCircleHeader == null) {
        break missingId;
      }

      id = R.id.iv_function_menu;
      ImageView ivFunctionMenu = rootView.findViewById(id);
      if (ivFunctionMenu == null) {
        break missingId;
      }

      id = R.id.iv_msg;
      ImageView ivMsg = rootView.findViewById(id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.iv_set;
      ImageView ivSet = rootView.findViewById(id);
      if (ivSet == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_coin_count;
      LinearLayout llCoinCount = rootView.findViewById(id);
      if (llCoinCount == null) {
        break missingId;
      }

      id = R.id.ll_like_total;
      LinearLayout llLikeTotal = rootView.findViewById(id);
      if (llLikeTotal == null) {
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

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.topLine;
      Guideline topLine = rootView.findViewById(id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      TextView tvAttention = rootView.findViewById(id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_coin_count;
      TextView tvCoinCount = rootView.findViewById(id);
      if (tvCoinCount == null) {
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

      id = R.id.viewLine;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_msg;
      View viewMsg = rootView.findViewById(id);
      if (viewMsg == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new FragmentMineBinding((ConstraintLayout) rootView, bottomLine, bvPersonInfo,
          flowlayout, ivCircleHeader, ivFunctionMenu, ivMsg, ivSet, ivTop, llCoinCount, llLikeTotal,
          llMineAttention, llMineFans, tabLayout, topLine, tvAttention, tvCoinCount, tvFans,
          tvLikeTotal, tvMineNickName, viewLine, viewMsg, viewPager);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // This line is reached only through a break, so id holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
