/*
 * Gives typed access to the dialog_block_user layout, a ConstraintLayout root with a cancel
 * ButtonView and two TextViews. Inflation goes through the inflate overloads into bind, which
 * looks up the three ids in order. If any is missing, bind throws a NullPointerException naming
 * it.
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

public final class DialogBlockUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as the app's ButtonView, so the view at btn_cancel must be of that class, or the
   * assignment from findViewById throws a ClassCastException.
   */
  @NonNull
  public final ButtonView btnCancel;

  @NonNull
  public final TextView tvTopOne;

  @NonNull
  public final TextView tvUserReport;

  private DialogBlockUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonView btnCancel, @NonNull TextView tvTopOne, @NonNull TextView tvUserReport) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.tvTopOne = tvTopOne;
    this.tvUserReport = tvUserReport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBlockUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBlockUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens in the next step, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_block_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBlockUserBinding bind(@NonNull View rootView) {
    // id holds the last id tried, which is the one reported if a lookup comes back null.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      ButtonView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.tv_top_one;
      TextView tvTopOne = rootView.findViewById(id);
      if (tvTopOne == null) {
        break missingId;
      }

      id = R.id.tv_user_report;
      TextView tvUserReport = rootView.findViewById(id);
      if (tvUserReport == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views; the cast requires the bound view to be
      // a ConstraintLayout.
      return new DialogBlockUserBinding((ConstraintLayout) rootView, btnCancel, tvTopOne,
          tvUserReport);
    }
    // Builds the message from the id name rather than the number, so, for example, a missing
    // tv_user_report is reported under that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
