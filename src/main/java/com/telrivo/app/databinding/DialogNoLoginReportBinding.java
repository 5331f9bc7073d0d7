/*
 * Binds the no-login report dialog, whose ConstraintLayout root holds a cancel ButtonView and a
 * user-report TextView. inflate creates R.layout.dialog_no_login_report, and bind resolves both
 * children, failing with a NullPointerException that names the first absent id.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;
import com.telrivo.app.weight.ButtonView;

public final class DialogNoLoginReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonView btnCancel;

  @NonNull
  public final TextView tvUserReport;

  private DialogNoLoginReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonView btnCancel, @NonNull TextView tvUserReport) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.tvUserReport = tvUserReport;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout so callers can use the root without
   * a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoLoginReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoLoginReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_no_login_report, parent, false);
    // Adding the view here rather than through inflate keeps the inflated root, not the parent, as
    // inflate's return value, which bind needs. This branch needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoLoginReportBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      ButtonView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.tv_user_report;
      TextView tvUserReport = rootView.findViewById(id);
      if (tvUserReport == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogNoLoginReportBinding((ConstraintLayout) rootView, btnCancel, tvUserReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
