/*
 * Binds the release-image dialog layout, a LinearLayout holding two TextViews, tv_cancel and
 * tv_clear_data, and no ButtonView. inflate creates R.layout.dialog_release_image_layout, and bind
 * resolves both children before the private constructor stores them.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;

public final class DialogReleaseImageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvClearData;

  private DialogReleaseImageLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvClearData) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvClearData = tvClearData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReleaseImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from its layout_ attributes, so its sizing
    // depends on where the caller later adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReleaseImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_release_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReleaseImageLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // If tv_cancel is missing, the block exits before tv_clear_data is looked up, so the message
    // names tv_cancel even when both are absent.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_clear_data;
      TextView tvClearData = rootView.findViewById(id);
      if (tvClearData == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new DialogReleaseImageLayoutBinding((LinearLayout) rootView, tvCancel, tvClearData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
