/*
 * Wraps the add-comment bottom popup: a list, a text input, an edit icon, the row around it and a
 * send button of the app's ButtonView type. `inflate` creates the layout, attaches it only when
 * asked, and always binds against the new root. `bind` can also be given a view inflated
 * elsewhere. Lookups run in a fixed order, and the first view not found stops binding with its
 * resource name.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;
import com.telrivo.app.weight.ButtonView;

public final class DialogAddCommentBottomPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView alternativeRecyclerView;

  @NonNull
  public final EditText editCommentary;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final RelativeLayout rlEdit;

  @NonNull
  public final ButtonView tvSendMsg;

  /**
   * Private, so every instance comes from `bind` after all five views were found.
   */
  private DialogAddCommentBottomPopupBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView alternativeRecyclerView, @NonNull EditText editCommentary,
      @NonNull ImageView ivEdit, @NonNull RelativeLayout rlEdit, @NonNull ButtonView tvSendMsg) {
    this.rootView = rootView;
    this.alternativeRecyclerView = alternativeRecyclerView;
    this.editCommentary = editCommentary;
    this.ivEdit = ivEdit;
    this.rlEdit = rlEdit;
    this.tvSendMsg = tvSendMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddCommentBottomPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout parameters, for example when the caller
    // sets the view as dialog content itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddCommentBottomPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when `attachToParent` is true, the view is added below instead,
    // so the binding's root is the inflated view and not the parent.
    View root = inflater.inflate(R.layout.dialog_add_comment_bottom_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddCommentBottomPopupBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to `id` happens before its lookup, so a break leaves `id` on the ID that
    // failed. Example: if `rl_edit` is missing, the list, input and icon succeed, and
    // `R.id.rl_edit` is reported.
    missingId: {
      id = R.id.alternative_recyclerView;
      RecyclerView alternativeRecyclerView = rootView.findViewById(id);
      if (alternativeRecyclerView == null) {
        break missingId;
      }

      id = R.id.edit_commentary;
      EditText editCommentary = rootView.findViewById(id);
      if (editCommentary == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.rl_edit;
      RelativeLayout rlEdit = rootView.findViewById(id);
      if (rlEdit == null) {
        break missingId;
      }

      id = R.id.tv_send_msg;
      // The generic `findViewById` result is cast to ButtonView. A view of another class under
      // this ID throws ClassCastException rather than returning null.
      ButtonView tvSendMsg = rootView.findViewById(id);
      if (tvSendMsg == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout.
      return new DialogAddCommentBottomPopupBinding((LinearLayout) rootView,
          alternativeRecyclerView, editCommentary, ivEdit, rlEdit, tvSendMsg);
    }
    // Turns the failing numeric ID into its resource name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
