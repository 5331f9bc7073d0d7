/*
 * Wraps the activity_select_report_type layout in a holder that exposes the included common
 * header, layoutRoot and nestedScrollView under a ConstraintLayout root. inflate always goes
 * through bind. bind resolves the three children in declaration order and stops at the first
 * absent one. So if several are missing, only the earliest in that order is named.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;

public final class ActivitySelectReportTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeCommonHeaderBinding headerView;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final NestedScrollView nestedScrollView;

  private ActivitySelectReportTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeCommonHeaderBinding headerView, @NonNull LinearLayout layoutRoot,
      @NonNull NestedScrollView nestedScrollView) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.layoutRoot = layoutRoot;
    this.nestedScrollView = nestedScrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectReportTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectReportTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView only when asked lets parent shape the layout params
    // without forcing attachment. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_select_report_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectReportTypeBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The header comes from an include, so it is found as a plain View. After the null check it
      // is handed to IncludeCommonHeaderBinding.bind, which never receives null. The nested holder
      // is built before layoutRoot is looked up.
      View headerView = rootView.findViewById(R.id.headerView);
      if (headerView == null) {
        id = R.id.headerView;
        break missingId;
      }
      IncludeCommonHeaderBinding _headerView = IncludeCommonHeaderBinding.bind(headerView);

      // Each typed lookup casts the found view to its declared type. A view with this ID but of
      // another class throws ClassCastException rather than reaching the missing-ID path.
      LinearLayout layoutRoot = rootView.findViewById(R.id.layoutRoot);
      if (layoutRoot == null) {
        id = R.id.layoutRoot;
        break missingId;
      }

      NestedScrollView nestedScrollView = rootView.findViewById(R.id.nestedScrollView);
      if (nestedScrollView == null) {
        id = R.id.nestedScrollView;
        break missingId;
      }

      // All three children are non-null here, and the root cast requires a ConstraintLayout.
      return new ActivitySelectReportTypeBinding((ConstraintLayout) rootView, _headerView,
          layoutRoot, nestedScrollView);
    }
    // The message names the ID in "package:type/entry" form, for example ending in
    // "id/nestedScrollView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
