/*
 * Binds the delete-commentary dialog layout to typed view references. Both inflate overloads build
 * the tree from R.layout.dialog_delete_commentary and hand its root to bind. bind looks up the
 * cancel ButtonView and four TextViews and passes them to the private constructor, so every
 * instance holds all five views. Callers show getRoot() as the dialog content and attach listeners
 * through the public fields.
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
import com.telrivo.app.weight.ButtonView;

public final class DialogDeleteCommentaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonView btnCancel;

  @NonNull
  public final TextView tvDeleteComment;

  @NonNull
  public final TextView tvEssenceComment;

  @NonNull
  public final TextView tvReportComment;

  @NonNull
  public final TextView tvTopComment;

  private DialogDeleteCommentaryBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonView btnCancel, @NonNull TextView tvDeleteComment,
      @NonNull TextView tvEssenceComment, @NonNull TextView tvReportComment,
      @NonNull TextView tvTopComment) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.tvDeleteComment = tvDeleteComment;
    this.tvEssenceComment = tvEssenceComment;
    this.tvReportComment = tvReportComment;
    this.tvTopComment = tvTopComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteCommentaryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes produce no layout params until some
    // container adds the view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteCommentaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params, and the view is added by
    // hand below. Passing attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.dialog_delete_commentary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteCommentaryBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each miss breaks out with id still set to the failed lookup, so only the first missing view
    // is named. For example, with btn_cancel present but tv_delete_comment absent, the message
    // names tv_delete_comment's resource.
    missingId: {
      id = R.id.btn_cancel;
      ButtonView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.tv_delete_comment;
      TextView tvDeleteComment = rootView.findViewById(id);
      if (tvDeleteComment == null) {
        break missingId;
      }

      id = R.id.tv_essence_comment;
      TextView tvEssenceComment = rootView.findViewById(id);
      if (tvEssenceComment == null) {
        break missingId;
      }

      id = R.id.tv_report_comment;
      TextView tvReportComment = rootView.findViewById(id);
      if (tvReportComment == null) {
        break missingId;
      }

      id = R.id.tv_top_comment;
      TextView tvTopComment = rootView.findViewById(id);
      if (tvTopComment == null) {
        break missingId;
      }

      return new DialogDeleteCommentaryBinding((LinearLayout) rootView, btnCancel,
          tvDeleteComment, tvEssenceComment, tvReportComment, tvTopComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
