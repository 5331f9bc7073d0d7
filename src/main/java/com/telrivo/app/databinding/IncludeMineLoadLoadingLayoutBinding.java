/*
 * Binds the loading layout include_mine_load_loading_layout, exposing its progress bar and its
 * text view. inflate creates the view tree and forwards the root to bind, which requires
 * progressBar_loading and tv_dialog_content under the root and a LinearLayout root. A missing
 * child ends in a NullPointerException naming that child's resource; a root of another type ends
 * in ClassCastException.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;

public final class IncludeMineLoadLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final TextView tvDialogContent;

  private IncludeMineLoadLoadingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBarLoading, @NonNull TextView tvDialogContent) {
    this.rootView = rootView;
    this.progressBarLoading = progressBarLoading;
    this.tvDialogContent = tvDialogContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMineLoadLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMineLoadLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent but is attached only by addView below, and only when
    // attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.include_mine_load_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMineLoadLoadingLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // progressBar_loading is checked before tv_dialog_content, so when both are absent the message
    // names progressBar_loading.
    missingId: {
      id = R.id.progressBar_loading;
      ProgressBar progressBarLoading = (ProgressBar) rootView.findViewById(id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content;
      TextView tvDialogContent = (TextView) rootView.findViewById(id);
      if (tvDialogContent == null) {
        break missingId;
      }

      // The LinearLayout cast comes only after both children are found, so a missing child is
      // reported ahead of a wrong root type.
      return new IncludeMineLoadLoadingLayoutBinding((LinearLayout) rootView, progressBarLoading,
          tvDialogContent);
    }
    // Builds the message from the resource name of whichever id caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
