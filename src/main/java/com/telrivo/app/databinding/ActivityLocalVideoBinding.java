/*
 * Gives typed access to the views of the activity_local_video layout, so callers do not have to
 * look them up themselves. Both inflate overloads end in bind, and bind can also be called on a
 * root that was inflated elsewhere. bind finds each required view by id and wraps the included
 * header in its own binding. It builds the instance only when all seven are present; otherwise it
 * throws with the first missing id.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;

public final class ActivityLocalVideoBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it typed as the layout's outer
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkSelect;

  /**
   * A nested binding for the included header rather than a plain view, so the header's own
   * children are reached through this object.
   */
  @NonNull
  public final IncludeCommonHeaderBinding headerView;

  @NonNull
  public final LinearLayout llTranscoderProgress;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTranscoderProgress;

  private ActivityLocalVideoBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkSelect,
      @NonNull IncludeCommonHeaderBinding headerView, @NonNull LinearLayout llTranscoderProgress,
      @NonNull ProgressBar progressBarLoading, @NonNull RecyclerView recyclerview,
      @NonNull TextView tvNext, @NonNull TextView tvTranscoderProgress) {
    this.rootView = rootView;
    this.checkSelect = checkSelect;
    this.headerView = headerView;
    this.llTranscoderProgress = llTranscoderProgress;
    this.progressBarLoading = progressBarLoading;
    this.recyclerview = recyclerview;
    this.tvNext = tvNext;
    this.tvTranscoderProgress = tvTranscoderProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so LayoutInflater can still build the parent's
    // layout params for the root. The root is then added separately through addView, and only when
    // asked. When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_local_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalVideoBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    // id is set before each lookup. When a break leaves this block, id still holds the lookup that
    // failed, and the code after the block turns that id into its resource name.
    missingId: {
      id = R.id.check_select;
      CheckBox checkSelect = (CheckBox) rootView.findViewById(id);
      if (checkSelect == null) {
        break missingId;
      }

      id = R.id.headerView;
      View headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }
      // Reached only after the header view was found, so the nested bind never receives null.
      IncludeCommonHeaderBinding binding_headerView = IncludeCommonHeaderBinding.bind(headerView);

      id = R.id.ll_transcoder_progress;
      LinearLayout llTranscoderProgress = (LinearLayout) rootView.findViewById(id);
      if (llTranscoderProgress == null) {
        break missingId;
      }

      id = R.id.progressBar_loading;
      ProgressBar progressBarLoading = (ProgressBar) rootView.findViewById(id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = (RecyclerView) rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = (TextView) rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_transcoder_progress;
      TextView tvTranscoderProgress = (TextView) rootView.findViewById(id);
      if (tvTranscoderProgress == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of another type fails with
      // ClassCastException even when every child view is present.
      return new ActivityLocalVideoBinding((LinearLayout) rootView, checkSelect,
          binding_headerView, llTranscoderProgress, progressBarLoading, recyclerview, tvNext,
          tvTranscoderProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
