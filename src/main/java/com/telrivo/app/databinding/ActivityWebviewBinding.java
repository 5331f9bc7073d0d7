/*
 * Wraps the activity_webview layout, a LinearLayout root holding an included header, a progress
 * bar and a divider view, as typed final fields. The inflate overloads build the view tree and
 * pass its root to bind. bind finds each required child by ID and returns the binding, or throws
 * naming the first ID it could not find.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeCommonHeaderBinding headerView;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View viewLine;

  private ActivityWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeCommonHeaderBinding headerView, @NonNull LinearLayout layoutRoot,
      @NonNull ProgressBar progressBar, @NonNull View viewLine) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.layoutRoot = layoutRoot;
    this.progressBar = progressBar;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the inflated root comes back rather than the parent;
    // attaching is done by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the missing view for the
    // exception below.
    missingId: {
      id = R.id.headerView;
      View headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }
      // The header is an included layout, so its own binding class binds it from the found view.
      IncludeCommonHeaderBinding binding_headerView = IncludeCommonHeaderBinding.bind(headerView);

      // layoutRoot is the root itself, not a child lookup, so it is the same object getRoot
      // returns.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new ActivityWebviewBinding((LinearLayout) rootView, binding_headerView, layoutRoot,
          progressBar, viewLine);
    }
    // getResourceName gives the full package:type/entry name, which goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
