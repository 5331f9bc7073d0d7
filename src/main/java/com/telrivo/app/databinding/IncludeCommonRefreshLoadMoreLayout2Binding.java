/*
 * Binds include_common_refresh_load_more_layout2, whose root is a SmartRefreshLayout holding a
 * Guideline, a RecyclerView and a TextView. inflate hands the root to bind, which looks up
 * guideLine and recyclerView, takes the root itself as smartRefreshLayout, and then looks up
 * tv_add_new_idea. As a result, rootView and smartRefreshLayout refer to the same object.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrivo.app.R;

public final class IncludeCommonRefreshLoadMoreLayout2Binding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvAddNewIdea;

  /**
   * Receives the root twice, as rootView and as smartRefreshLayout, both coming from the same cast
   * in bind.
   */
  private IncludeCommonRefreshLoadMoreLayout2Binding(@NonNull SmartRefreshLayout rootView,
      @NonNull Guideline guideLine, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvAddNewIdea) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvAddNewIdea = tvAddNewIdea;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCommonRefreshLoadMoreLayout2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCommonRefreshLoadMoreLayout2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the view afterwards keeps the layout root, not the parent,
    // as the view passed to bind.
    View root = inflater.inflate(R.layout.include_common_refresh_load_more_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCommonRefreshLoadMoreLayout2Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.guideLine;
      Guideline guideLine = rootView.findViewById(id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // This cast sits between lookups and does not set id. A wrong root type therefore throws
      // ClassCastException here, after guideLine and recyclerView were found but before
      // tv_add_new_idea is checked.
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.tv_add_new_idea;
      TextView tvAddNewIdea = rootView.findViewById(id);
      if (tvAddNewIdea == null) {
        break missingId;
      }

      return new IncludeCommonRefreshLoadMoreLayout2Binding((SmartRefreshLayout) rootView, guideLine,
          recyclerView, smartRefreshLayout, tvAddNewIdea);
    }
    // id here is one of guideLine, recyclerView or tv_add_new_idea; a failed root cast never
    // reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
