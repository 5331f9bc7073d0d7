/*
 * Binds the loading dialog layout: inflate creates R.layout.dialog_load_dialog, and bind resolves
 * a ProgressBar and a content TextView beneath its LinearLayout root. The fields stay fixed for
 * the binding's life. Callers change the message through tvDialogContent and the progress
 * indicator through progressBarLoading without looking either up again.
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

public final class DialogLoadDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final TextView tvDialogContent;

  private DialogLoadDialogBinding(@NonNull LinearLayout rootView,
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
  public static DialogLoadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to place getRoot() in a dialog
    // window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_load_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadDialogBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // The labelled block acts as a shared failure exit: any null lookup jumps past the return to
    // the code that names the id still held in id. For example, if the first lookup fails, the
    // message names progressBar_loading.
    missingId: {
      id = R.id.progressBar_loading;
      ProgressBar progressBarLoading = rootView.findViewById(id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content;
      TextView tvDialogContent = rootView.findViewById(id);
      if (tvDialogContent == null) {
        break missingId;
      }

      return new DialogLoadDialogBinding((LinearLayout) rootView, progressBarLoading,
          tvDialogContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
