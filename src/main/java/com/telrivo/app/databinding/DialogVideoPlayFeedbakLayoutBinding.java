/*
 * Binds the dialog_video_play_feedbak_layout layout: the ConstraintLayout root plus six child
 * views, among them a RecyclerView and a SmartRefreshLayout from the SmartRefresh library. The
 * inflate overloads create the tree and pass its root to bind, which resolves each child by id in
 * a fixed order. A binding is returned only when all six are found; otherwise bind throws with the
 * name of the first missing id, so the fields never need null checks.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrivo.app.R;

public final class DialogVideoPlayFeedbakLayoutBinding implements ViewBinding {
  /**
   * Kept as the view bind was given and cast to ConstraintLayout, so the layout's top element must
   * be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSumbit;

  @NonNull
  public final ImageView ivCommentaryColse;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvSelectHint;

  @NonNull
  public final TextView tvTitle;

  private DialogVideoPlayFeedbakLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSumbit, @NonNull ImageView ivCommentaryColse,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView tvSelectHint, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSumbit = btnSumbit;
    this.ivCommentaryColse = ivCommentaryColse;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvSelectHint = tvSelectHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoPlayFeedbakLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoPlayFeedbakLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching here would make inflate return parent, and
    // bind would then cast and search parent instead of the new tree.
    View root = inflater.inflate(R.layout.dialog_video_play_feedbak_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoPlayFeedbakLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Because id is written ahead of each findViewById, a break leaves the failing id in place.
    // For example, if iv_commentary_colse is missing, recyclerView and the later ids are never
    // searched.
    missingId: {
      id = R.id.btn_sumbit;
      Button btnSumbit = rootView.findViewById(id);
      if (btnSumbit == null) {
        break missingId;
      }

      id = R.id.iv_commentary_colse;
      ImageView ivCommentaryColse = rootView.findViewById(id);
      if (ivCommentaryColse == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      // The lookup result is cast to SmartRefreshLayout on assignment, so a view of another type
      // under this id throws ClassCastException here.
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_select_hint;
      TextView tvSelectHint = rootView.findViewById(id);
      if (tvSelectHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogVideoPlayFeedbakLayoutBinding((ConstraintLayout) rootView, btnSumbit,
          ivCommentaryColse, recyclerView, smartRefreshLayout, tvSelectHint, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
