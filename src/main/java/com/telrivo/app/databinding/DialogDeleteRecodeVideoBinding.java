/*
 * Wraps the delete-recode-video dialog layout, whose LinearLayout root holds a cancel ButtonView
 * and the tv_exit and tv_reset_record TextViews. inflate builds the tree from
 * R.layout.dialog_delete_recode_video and defers to bind, which resolves the three children and
 * builds the binding. A missing child aborts with a NullPointerException instead of yielding a
 * partial binding.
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

public final class DialogDeleteRecodeVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonView btnCancel;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvResetRecord;

  private DialogDeleteRecodeVideoBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonView btnCancel, @NonNull TextView tvExit, @NonNull TextView tvResetRecord) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.tvExit = tvExit;
    this.tvResetRecord = tvResetRecord;
  }

  /**
   * Returns the same root that bind received, typed as LinearLayout rather than the plain View the
   * ViewBinding interface declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteRecodeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteRecodeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_delete_recode_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteRecodeVideoBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      // findViewById searches the root and its descendants. A view found under this id but of
      // another class fails the implied cast with ClassCastException rather than reaching the null
      // check.
      ButtonView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = rootView.findViewById(id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_reset_record;
      TextView tvResetRecord = rootView.findViewById(id);
      if (tvResetRecord == null) {
        break missingId;
      }

      return new DialogDeleteRecodeVideoBinding((LinearLayout) rootView, btnCancel, tvExit,
          tvResetRecord);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
