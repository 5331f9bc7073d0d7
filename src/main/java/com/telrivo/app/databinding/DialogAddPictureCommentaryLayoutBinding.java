/*
 * Binds the picture commentary dialog: a list, a text input, a cancel text and a ButtonView send
 * button, under a RelativeLayout root. The `inflate` overloads create a new root from
 * `dialog_add_picture_commentary_layout`, attach it only on request, and pass it to `bind`. `bind`
 * finds the four views in order and aborts with the resource name of the first one it cannot find.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;
import com.telrivo.app.weight.ButtonView;

public final class DialogAddPictureCommentaryLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView alternativeRecyclerView;

  @NonNull
  public final EditText editCommentary;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final ButtonView tvSendMsg;

  /**
   * Private; `bind` is the only path in, and it supplies only non-null views.
   */
  private DialogAddPictureCommentaryLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView alternativeRecyclerView, @NonNull EditText editCommentary,
      @NonNull TextView tvCancel, @NonNull ButtonView tvSendMsg) {
    this.rootView = rootView;
    this.alternativeRecyclerView = alternativeRecyclerView;
    this.editCommentary = editCommentary;
    this.tvCancel = tvCancel;
    this.tvSendMsg = tvSendMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddPictureCommentaryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout attributes get no container to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddPictureCommentaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater. Manual `addView` keeps the binding's root the
    // inflated view, and needs a non-null parent when `attachToParent` is true.
    View root = inflater.inflate(R.layout.dialog_add_picture_commentary_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddPictureCommentaryLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list and input use the same IDs as the bottom popup binding. Each binding searches
      // only within its own root, so the two do not conflict.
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

      // Checked after the list and input, so a layout lacking both the input and this view reports
      // only the input's ID.
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_send_msg;
      ButtonView tvSendMsg = rootView.findViewById(id);
      if (tvSendMsg == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new DialogAddPictureCommentaryLayoutBinding((RelativeLayout) rootView,
          alternativeRecyclerView, editCommentary, tvCancel, tvSendMsg);
    }
    // Reached only through a break, with `id` naming the view that was not found under `rootView`.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
