/*
 * Binds the views of the activity_history_grades layout to typed final fields, so callers need no
 * findViewById calls of their own. Either inflate overload inflates the layout and passes its root
 * to bind. bind looks up each required child by ID in a fixed order and builds the binding only
 * when all of them are found; the first missing ID ends the lookups and raises a
 * NullPointerException that names it. The root itself must be a SmartRefreshLayout, and it is
 * exposed both through getRoot and through the smartRefreshLayout field.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ActivityHistoryGradesBinding implements ViewBinding {
  /**
   * The root of the inflated layout, returned by getRoot; bind passes this same object as
   * smartRefreshLayout.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final FrameLayout frameSeason;

  @NonNull
  public final ImageView ivSeasonSelected;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final LinearLayout llShowPop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlMiddle;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rlSeasons;

  /**
   * This is a separate view from recyclerView, found under its own rv_season_hot ID.
   */
  @NonNull
  public final RecyclerView rvSeasonHot;

  /**
   * It is not looked up by ID: bind casts the root view to this type, so it always refers to the
   * same view as rootView.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvBottomTitle;

  @NonNull
  public final TextView tvMiddleTitle;

  @NonNull
  public final TextView tvPkVersusNumber;

  @NonNull
  public final TextView tvPkWinNumber;

  @NonNull
  public final TextView tvPkWinStreakNumber;

  @NonNull
  public final TextView tvSeasonOne;

  @NonNull
  public final TextView tvTopTitle;

  /**
   * The constructor is private, so instances come only from bind, which passes a view it has
   * already found for every argument.
   */
  private ActivityHistoryGradesBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull FrameLayout frameSeason, @NonNull ImageView ivSeasonSelected,
      @NonNull LinearLayout llOne, @NonNull LinearLayout llShowPop,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlMiddle,
      @NonNull RelativeLayout rlRoot, @NonNull RelativeLayout rlSeasons,
      @NonNull RecyclerView rvSeasonHot, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView tvBottomTitle, @NonNull TextView tvMiddleTitle,
      @NonNull TextView tvPkVersusNumber, @NonNull TextView tvPkWinNumber,
      @NonNull TextView tvPkWinStreakNumber, @NonNull TextView tvSeasonOne,
      @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.frameSeason = frameSeason;
    this.ivSeasonSelected = ivSeasonSelected;
    this.llOne = llOne;
    this.llShowPop = llShowPop;
    this.recyclerView = recyclerView;
    this.rlMiddle = rlMiddle;
    this.rlRoot = rlRoot;
    this.rlSeasons = rlSeasons;
    this.rvSeasonHot = rvSeasonHot;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvBottomTitle = tvBottomTitle;
    this.tvMiddleTitle = tvMiddleTitle;
    this.tvPkVersusNumber = tvPkVersusNumber;
    this.tvPkWinNumber = tvPkWinNumber;
    this.tvPkWinStreakNumber = tvPkWinStreakNumber;
    this.tvSeasonOne = tvSeasonOne;
    this.tvTopTitle = tvTopTitle;
  }

  /**
   * Narrows the View return type of ViewBinding to the concrete SmartRefreshLayout root.
   */
  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryGradesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root element's layout attributes are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryGradesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, which lets bind receive the layout's own root and
    // not the parent; passing attachToParent true needs a non-null parent, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_history_grades, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryGradesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its ID in id before searching, so when a break leaves this block, id holds
    // exactly the ID that was missing.
    missingId: {
      id = R.id.frame_season;
      FrameLayout frameSeason = rootView.findViewById(id);
      if (frameSeason == null) {
        break missingId;
      }

      id = R.id.iv_season_selected;
      ImageView ivSeasonSelected = rootView.findViewById(id);
      if (ivSeasonSelected == null) {
        break missingId;
      }

      id = R.id.ll_one;
      LinearLayout llOne = rootView.findViewById(id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.ll_show_pop;
      LinearLayout llShowPop = rootView.findViewById(id);
      if (llShowPop == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_middle;
      RelativeLayout rlMiddle = rootView.findViewById(id);
      if (rlMiddle == null) {
        break missingId;
      }

      id = R.id.rl_root;
      RelativeLayout rlRoot = rootView.findViewById(id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.rl_seasons;
      RelativeLayout rlSeasons = rootView.findViewById(id);
      if (rlSeasons == null) {
        break missingId;
      }

      id = R.id.rv_season_hot;
      RecyclerView rvSeasonHot = rootView.findViewById(id);
      if (rvSeasonHot == null) {
        break missingId;
      }

      // The cast is unchecked: a root of any other type throws ClassCastException here and not the
      // missing-view NullPointerException.
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.tv_bottom_title;
      TextView tvBottomTitle = rootView.findViewById(id);
      if (tvBottomTitle == null) {
        break missingId;
      }

      id = R.id.tv_middle_title;
      TextView tvMiddleTitle = rootView.findViewById(id);
      if (tvMiddleTitle == null) {
        break missingId;
      }

      id = R.id.tv_pk_versus_number;
      TextView tvPkVersusNumber = rootView.findViewById(id);
      if (tvPkVersusNumber == null) {
        break missingId;
      }

      id = R.id.tv_pk_win_number;
      TextView tvPkWinNumber = rootView.findViewById(id);
      if (tvPkWinNumber == null) {
        break missingId;
      }

      id = R.id.tv_pk_win_streak_number;
      TextView tvPkWinStreakNumber = rootView.findViewById(id);
      if (tvPkWinStreakNumber == null) {
        break missingId;
      }

      id = R.id.tv_season_one;
      TextView tvSeasonOne = rootView.findViewById(id);
      if (tvSeasonOne == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = rootView.findViewById(id);
      if (tvTopTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen ID lookups have returned a view.
      return new ActivityHistoryGradesBinding((SmartRefreshLayout) rootView, frameSeason,
          ivSeasonSelected, llOne, llShowPop, recyclerView, rlMiddle, rlRoot, rlSeasons,
          rvSeasonHot, smartRefreshLayout, tvBottomTitle, tvMiddleTitle, tvPkVersusNumber,
          tvPkWinNumber, tvPkWinStreakNumber, tvSeasonOne, tvTopTitle);
    }
    // getResourceName turns the numeric ID into package:type/entry form, for example
    // com.telrivo.app:id/tv_top_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first gap is reported; if both ll_one and tv_top_title are absent, the break at
    // ll_one stops the search, and the message names ll_one alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
