/*
 * Looks up the views of the fragment_pk_pet layout once and keeps them as typed final fields, so
 * callers read views from this object instead of calling findViewById again. Control enters
 * through either inflate overload, which inflates the layout and hands its root to bind, or
 * through bind directly with a root that is already inflated. bind fetches each required view in a
 * fixed order and stops at the first one it cannot find; otherwise it passes every view to the
 * private constructor. The object holds nothing beyond these references, and getRoot returns the
 * root that the lookups started from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrivo.app.R;
import com.telrivo.app.weight.ButtonView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentPkPetBinding implements ViewBinding {
  /**
   * Root that every lookup in bind started from; it is private and reached from outside only
   * through getRoot, which satisfies the ViewBinding interface.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivCurrentHeader;

  @NonNull
  public final CircleImageView ivHeaderOne;

  @NonNull
  public final CircleImageView ivHeaderThree;

  @NonNull
  public final CircleImageView ivHeaderTwo;

  @NonNull
  public final CircleImageView ivPrizeOne;

  @NonNull
  public final CircleImageView ivPrizeThree;

  /**
   * Typed as a plain ImageView, unlike the other image fields, so bind accepts any ImageView under
   * iv_prize_top, not only a CircleImageView.
   */
  @NonNull
  public final ImageView ivPrizeTop;

  @NonNull
  public final CircleImageView ivPrizeTwo;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlMiddleLayout;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * Typed as LinearLayout, so the view under rl_top_layout must be a LinearLayout or a subclass of
   * it for bind to succeed.
   */
  @NonNull
  public final LinearLayout rlTopLayout;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvBottomNumberOne;

  @NonNull
  public final TextView tvBottomNumberThree;

  @NonNull
  public final TextView tvBottomNumberTwo;

  @NonNull
  public final TextView tvBottomRight;

  @NonNull
  public final TextView tvCat;

  @NonNull
  public final TextView tvCurrentChart;

  @NonNull
  public final TextView tvCurrentHotNumber;

  @NonNull
  public final TextView tvDog;

  /**
   * Typed with the app's ButtonView, so bind only accepts a ButtonView or a subclass of it under
   * tv_list_two.
   */
  @NonNull
  public final ButtonView tvListTwo;

  @NonNull
  public final TextView tvMyRank;

  @NonNull
  public final TextView tvNameOne;

  @NonNull
  public final TextView tvNameThree;

  @NonNull
  public final TextView tvNameTwo;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvPrizeOne;

  @NonNull
  public final TextView tvPrizeThree;

  @NonNull
  public final TextView tvPrizeTwo;

  /**
   * Private, so instances within this class come only from bind, which has already checked each
   * argument for null; the constructor stores them without checking again.
   */
  private FragmentPkPetBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivCurrentHeader, @NonNull CircleImageView ivHeaderOne,
      @NonNull CircleImageView ivHeaderThree, @NonNull CircleImageView ivHeaderTwo,
      @NonNull CircleImageView ivPrizeOne, @NonNull CircleImageView ivPrizeThree,
      @NonNull ImageView ivPrizeTop, @NonNull CircleImageView ivPrizeTwo,
      @NonNull RecyclerView recyclerview, @NonNull RelativeLayout rlBottom,
      @NonNull RelativeLayout rlMiddleLayout, @NonNull RelativeLayout rlTop,
      @NonNull LinearLayout rlTopLayout, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView tvBottomNumberOne, @NonNull TextView tvBottomNumberThree,
      @NonNull TextView tvBottomNumberTwo, @NonNull TextView tvBottomRight, @NonNull TextView tvCat,
      @NonNull TextView tvCurrentChart, @NonNull TextView tvCurrentHotNumber, @NonNull TextView tvDog,
      @NonNull ButtonView tvListTwo, @NonNull TextView tvMyRank, @NonNull TextView tvNameOne,
      @NonNull TextView tvNameThree, @NonNull TextView tvNameTwo, @NonNull TextView tvOther,
      @NonNull TextView tvPrizeOne, @NonNull TextView tvPrizeThree, @NonNull TextView tvPrizeTwo) {
    this.rootView = rootView;
    this.ivCurrentHeader = ivCurrentHeader;
    this.ivHeaderOne = ivHeaderOne;
    this.ivHeaderThree = ivHeaderThree;
    this.ivHeaderTwo = ivHeaderTwo;
    this.ivPrizeOne = ivPrizeOne;
    this.ivPrizeThree = ivPrizeThree;
    this.ivPrizeTop = ivPrizeTop;
    this.ivPrizeTwo = ivPrizeTwo;
    this.recyclerview = recyclerview;
    this.rlBottom = rlBottom;
    this.rlMiddleLayout = rlMiddleLayout;
    this.rlTop = rlTop;
    this.rlTopLayout = rlTopLayout;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvBottomNumberOne = tvBottomNumberOne;
    this.tvBottomNumberThree = tvBottomNumberThree;
    this.tvBottomNumberTwo = tvBottomNumberTwo;
    this.tvBottomRight = tvBottomRight;
    this.tvCat = tvCat;
    this.tvCurrentChart = tvCurrentChart;
    this.tvCurrentHotNumber = tvCurrentHotNumber;
    this.tvDog = tvDog;
    this.tvListTwo = tvListTwo;
    this.tvMyRank = tvMyRank;
    this.tvNameOne = tvNameOne;
    this.tvNameThree = tvNameThree;
    this.tvNameTwo = tvNameTwo;
    this.tvOther = tvOther;
    this.tvPrizeOne = tvPrizeOne;
    this.tvPrizeThree = tvPrizeThree;
    this.tvPrizeTwo = tvPrizeTwo;
  }

  /**
   * Returns the same root that bind received, typed as RelativeLayout rather than View, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so LayoutInflater has nothing to build layout params from and ignores the
   * layout_ attributes on the root; the caller attaches the returned root itself.
   */
  @NonNull
  public static FragmentPkPetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPkPetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that LayoutInflater builds the root's layout params from it, but
    // attachToRoot stays false so that inflate returns the layout's own root and not the parent;
    // with true, bind would receive the parent and cast it to RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_pk_pet, parent, false);
    // The view is attached by hand after inflating, and attachToParent set to true needs a
    // non-null parent because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so when a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any inflated tree whose root is a RelativeLayout; findViewById checks the root and
   * then its descendants, so each id may sit at any depth.
   */
  @NonNull
  public static FragmentPkPetBinding bind(@NonNull View rootView) {
    // Every view is required; the first one missing is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block while id still holds the id just tried, so
    // the code after the block knows which view was missing; only a full pass reaches the return
    // inside. If iv_header_one and tv_cat are both absent, iv_header_one is checked first and is
    // the one reported, and views found before it are dropped.
    missingId: {
      id = R.id.iv_current_header;
      CircleImageView ivCurrentHeader = rootView.findViewById(id);
      if (ivCurrentHeader == null) {
        break missingId;
      }

      id = R.id.iv_header_one;
      CircleImageView ivHeaderOne = rootView.findViewById(id);
      if (ivHeaderOne == null) {
        break missingId;
      }

      id = R.id.iv_header_three;
      CircleImageView ivHeaderThree = rootView.findViewById(id);
      if (ivHeaderThree == null) {
        break missingId;
      }

      id = R.id.iv_header_two;
      CircleImageView ivHeaderTwo = rootView.findViewById(id);
      if (ivHeaderTwo == null) {
        break missingId;
      }

      id = R.id.iv_prize_one;
      CircleImageView ivPrizeOne = rootView.findViewById(id);
      if (ivPrizeOne == null) {
        break missingId;
      }

      id = R.id.iv_prize_three;
      CircleImageView ivPrizeThree = rootView.findViewById(id);
      if (ivPrizeThree == null) {
        break missingId;
      }

      id = R.id.iv_prize_top;
      ImageView ivPrizeTop = rootView.findViewById(id);
      if (ivPrizeTop == null) {
        break missingId;
      }

      id = R.id.iv_prize_two;
      CircleImageView ivPrizeTwo = rootView.findViewById(id);
      if (ivPrizeTwo == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_middle_layout;
      RelativeLayout rlMiddleLayout = rootView.findViewById(id);
      if (rlMiddleLayout == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rl_top_layout;
      // findViewById is generic, so its result is cast to LinearLayout on assignment; a view of
      // another class under rl_top_layout throws ClassCastException here rather than taking the
      // missing-view path.
      LinearLayout rlTopLayout = rootView.findViewById(id);
      if (rlTopLayout == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_bottom_number_one;
      TextView tvBottomNumberOne = rootView.findViewById(id);
      if (tvBottomNumberOne == null) {
        break missingId;
      }

      id = R.id.tv_bottom_number_three;
      TextView tvBottomNumberThree = rootView.findViewById(id);
      if (tvBottomNumberThree == null) {
        break missingId;
      }

      id = R.id.tv_bottom_number_two;
      TextView tvBottomNumberTwo = rootView.findViewById(id);
      if (tvBottomNumberTwo == null) {
        break missingId;
      }

      id = R.id.tv_bottom_right;
      TextView tvBottomRight = rootView.findViewById(id);
      if (tvBottomRight == null) {
        break missingId;
      }

      id = R.id.tv_cat;
      TextView tvCat = rootView.findViewById(id);
      if (tvCat == null) {
        break missingId;
      }

      id = R.id.tv_current_chart;
      TextView tvCurrentChart = rootView.findViewById(id);
      if (tvCurrentChart == null) {
        break missingId;
      }

      id = R.id.tv_current_hot_number;
      TextView tvCurrentHotNumber = rootView.findViewById(id);
      if (tvCurrentHotNumber == null) {
        break missingId;
      }

      id = R.id.tv_dog;
      TextView tvDog = rootView.findViewById(id);
      if (tvDog == null) {
        break missingId;
      }

      id = R.id.tv_list_two;
      // The same implicit cast applies here: a view under tv_list_two that is not a ButtonView
      // fails with ClassCastException, not with the missing-view message.
      ButtonView tvListTwo = rootView.findViewById(id);
      if (tvListTwo == null) {
        break missingId;
      }

      id = R.id.tv_my_rank;
      TextView tvMyRank = rootView.findViewById(id);
      if (tvMyRank == null) {
        break missingId;
      }

      id = R.id.tv_name_one;
      TextView tvNameOne = rootView.findViewById(id);
      if (tvNameOne == null) {
        break missingId;
      }

      id = R.id.tv_name_three;
      TextView tvNameThree = rootView.findViewById(id);
      if (tvNameThree == null) {
        break missingId;
      }

      id = R.id.tv_name_two;
      TextView tvNameTwo = rootView.findViewById(id);
      if (tvNameTwo == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = rootView.findViewById(id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_prize_one;
      TextView tvPrizeOne = rootView.findViewById(id);
      if (tvPrizeOne == null) {
        break missingId;
      }

      id = R.id.tv_prize_three;
      TextView tvPrizeThree = rootView.findViewById(id);
      if (tvPrizeThree == null) {
        break missingId;
      }

      id = R.id.tv_prize_two;
      TextView tvPrizeTwo = rootView.findViewById(id);
      if (tvPrizeTwo == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the root itself to be a
      // RelativeLayout, so a root of another type fails here even when every child was found.
      return new FragmentPkPetBinding((RelativeLayout) rootView, ivCurrentHeader, ivHeaderOne,
          ivHeaderThree, ivHeaderTwo, ivPrizeOne, ivPrizeThree, ivPrizeTop, ivPrizeTwo, recyclerview,
          rlBottom, rlMiddleLayout, rlTop, rlTopLayout, smartRefreshLayout, tvBottomNumberOne,
          tvBottomNumberThree, tvBottomNumberTwo, tvBottomRight, tvCat, tvCurrentChart,
          tvCurrentHotNumber, tvDog, tvListTwo, tvMyRank, tvNameOne, tvNameThree, tvNameTwo,
          tvOther, tvPrizeOne, tvPrizeThree, tvPrizeTwo);
    }
    // getResourceName turns the numeric id back into the package:type/entry form, ending in
    // id/tv_cat for that view, and throws Resources.NotFoundException if these resources do not
    // know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException with that name appended, for example
    // "Missing required view with ID: " followed by the name ending in id/tv_cat. Nothing is
    // returned, so a caller never receives a binding with some views unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
