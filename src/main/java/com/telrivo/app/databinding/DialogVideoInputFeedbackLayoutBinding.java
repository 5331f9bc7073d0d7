/*
 * Holds typed references to the five child views of the dialog_video_input_feedback_layout layout
 * and to its ConstraintLayout root. The inflate overloads build the tree and pass its root to
 * bind. bind looks each child up by id in a fixed order and throws on the first one that is
 * absent, so a returned binding has no null fields.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;

public final class DialogVideoInputFeedbackLayoutBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so a root of any other type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSumbit;

  @NonNull
  public final EditText editInputContent;

  @NonNull
  public final ConstraintLayout layoutInput;

  @NonNull
  public final TextView tvInputLength;

  private DialogVideoInputFeedbackLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnSumbit, @NonNull EditText editInputContent,
      @NonNull ConstraintLayout layoutInput, @NonNull TextView tvInputLength) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSumbit = btnSumbit;
    this.editInputContent = editInputContent;
    this.layoutInput = layoutInput;
    this.tvInputLength = tvInputLength;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoInputFeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoInputFeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params. Attachment happens below, so the
    // inflated view, not parent, reaches bind.
    View root = inflater.inflate(R.layout.dialog_video_input_feedback_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoInputFeedbackLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it holding the missing view's id. With
    // btn_cancel present and btn_sumbit absent, the message names btn_sumbit and no later view is
    // searched.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_sumbit;
      Button btnSumbit = rootView.findViewById(id);
      if (btnSumbit == null) {
        break missingId;
      }

      id = R.id.edit_input_content;
      EditText editInputContent = rootView.findViewById(id);
      if (editInputContent == null) {
        break missingId;
      }

      id = R.id.layout_input;
      // layoutInput is a second ConstraintLayout besides the root, reached by its own id lookup.
      ConstraintLayout layoutInput = rootView.findViewById(id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.tv_input_length;
      TextView tvInputLength = rootView.findViewById(id);
      if (tvInputLength == null) {
        break missingId;
      }

      return new DialogVideoInputFeedbackLayoutBinding((ConstraintLayout) rootView, btnCancel,
          btnSumbit, editInputContent, layoutInput, tvInputLength);
    }
    // getResourceName gives the full resource name of that id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
