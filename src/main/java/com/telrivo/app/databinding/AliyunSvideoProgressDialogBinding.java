/*
 * Gives typed access to the message text and the progress bar of the progress dialog layout. Both
 * are found by the framework IDs `android.R.id.message` and `android.R.id.progress`, not by app
 * IDs. Either `inflate` overload builds a fresh root and passes it to `bind`, which expects that
 * root to be a FrameLayout.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;

public final class AliyunSvideoProgressDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final ProgressBar progress;

  private AliyunSvideoProgressDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView message, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.message = message;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AliyunSvideoProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AliyunSvideoProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent supply the layout parameters without
    // attaching. Attaching is done by hand afterwards, so the returned root is always the inflated
    // view. With `attachToParent` true, parent must be non-null or `addView` throws.
    View root = inflater.inflate(R.layout.aliyun_svideo_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AliyunSvideoProgressDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The message is checked first, so if both views are missing, only the message ID is
      // reported.
      id = android.R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = android.R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout. A root of another type throws
      // ClassCastException here.
      return new AliyunSvideoProgressDialogBinding((FrameLayout) rootView, message, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
