/*
 * Binds the alivc_common_dialog_circle_progress layout, whose FrameLayout root holds one required
 * ImageView. inflate creates the view tree and passes its root to bind. bind finds the image by ID
 * and builds the binding, or throws a NullPointerException carrying that ID's resource name.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;

public final class AlivcCommonDialogCircleProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDialogProgress;

  private AlivcCommonDialogCircleProgressBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivDialogProgress) {
    this.rootView = rootView;
    this.ivDialogProgress = ivDialogProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlivcCommonDialogCircleProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlivcCommonDialogCircleProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below and then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.alivc_common_dialog_circle_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlivcCommonDialogCircleProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so the failure path after the labeled block can report it.
      id = R.id.iv_dialog_progress;
      ImageView ivDialogProgress = (ImageView) rootView.findViewById(id);
      if (ivDialogProgress == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new AlivcCommonDialogCircleProgressBinding((FrameLayout) rootView, ivDialogProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
