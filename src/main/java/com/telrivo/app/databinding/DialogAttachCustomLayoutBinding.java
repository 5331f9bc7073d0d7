/*
 * Binds the single tv_already_finish TextView of the dialog_attach_custom_layout layout, whose
 * root is a ConstraintLayout. The inflate overloads and direct callers all go through bind, which
 * throws with the resource name when that view is absent.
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

public final class DialogAttachCustomLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAlreadyFinish;

  private DialogAttachCustomLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAlreadyFinish) {
    this.rootView = rootView;
    this.tvAlreadyFinish = tvAlreadyFinish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAttachCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attach, so the root's layout_ attributes are not applied until
    // the view is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAttachCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_attach_custom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAttachCustomLayoutBinding bind(@NonNull View rootView) {
    // With only one lookup, id at the throw is always tv_already_finish.
    int id;
    missingId: {
      id = R.id.tv_already_finish;
      TextView tvAlreadyFinish = rootView.findViewById(id);
      if (tvAlreadyFinish == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new DialogAttachCustomLayoutBinding((ConstraintLayout) rootView, tvAlreadyFinish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
