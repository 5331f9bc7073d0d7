/*
 * Binds the dialog_add_video_commentary_layout tree, rooted in a RelativeLayout, to typed fields.
 * The inflate overloads inflate the layout, optionally attach it, and then hand it to bind. bind
 * resolves eleven ids under the root. One of them, loading_view, is not kept as a plain view; it
 * is wrapped in a nested DialogLoadDialogBinding. A missing id stops the lookup and throws a
 * NullPointerException that carries the resource name of that id.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;
import com.telrivo.app.weight.ButtonView;

public final class DialogAddVideoCommentaryLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView alternativeRecyclerView;

  @NonNull
  public final ImageView ivCommentaryColse;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Unlike the other fields, this holds a nested binding rather than a view; bind builds it from
   * the view found at loading_view.
   */
  @NonNull
  public final DialogLoadDialogBinding loadingView;

  @NonNull
  public final RelativeLayout rlEdit;

  @NonNull
  public final RelativeLayout rlTopView;

  @NonNull
  public final TextView tvCommemtContent;

  @NonNull
  public final TextView tvCommentaryTotal;

  @NonNull
  public final ButtonView tvSendMsg;

  /**
   * Typed as a plain View, so any view class declared at view_line in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final View viewLine;

  private DialogAddVideoCommentaryLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView alternativeRecyclerView, @NonNull ImageView ivCommentaryColse,
      @NonNull ImageView ivEdit, @NonNull LinearLayout llBottom,
      @NonNull DialogLoadDialogBinding loadingView, @NonNull RelativeLayout rlEdit,
      @NonNull RelativeLayout rlTopView, @NonNull TextView tvCommemtContent,
      @NonNull TextView tvCommentaryTotal, @NonNull ButtonView tvSendMsg, @NonNull View viewLine) {
    this.rootView = rootView;
    this.alternativeRecyclerView = alternativeRecyclerView;
    this.ivCommentaryColse = ivCommentaryColse;
    this.ivEdit = ivEdit;
    this.llBottom = llBottom;
    this.loadingView = loadingView;
    this.rlEdit = rlEdit;
    this.rlTopView = rlTopView;
    this.tvCommemtContent = tvCommemtContent;
    this.tvCommentaryTotal = tvCommentaryTotal;
    this.tvSendMsg = tvSendMsg;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddVideoCommentaryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddVideoCommentaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; when it is true, the root is added below
    // with addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_add_video_commentary_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddVideoCommentaryLayoutBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so after a break it identifies the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.alternative_recyclerView;
      RecyclerView alternativeRecyclerView = rootView.findViewById(id);
      if (alternativeRecyclerView == null) {
        break missingId;
      }

      id = R.id.iv_commentary_colse;
      ImageView ivCommentaryColse = rootView.findViewById(id);
      if (ivCommentaryColse == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      // The include is first looked up as a plain View, because only its presence is checked here
      // before it is handed to the nested binding.
      id = R.id.loading_view;
      View loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }
      // This call runs before rl_edit and the later ids are looked up, so anything it does with
      // the included view happens before those views are checked.
      DialogLoadDialogBinding binding_loadingView = DialogLoadDialogBinding.bind(loadingView);

      id = R.id.rl_edit;
      RelativeLayout rlEdit = rootView.findViewById(id);
      if (rlEdit == null) {
        break missingId;
      }

      id = R.id.rl_top_view;
      RelativeLayout rlTopView = rootView.findViewById(id);
      if (rlTopView == null) {
        break missingId;
      }

      id = R.id.tv_commemt_content;
      TextView tvCommemtContent = rootView.findViewById(id);
      if (tvCommemtContent == null) {
        break missingId;
      }

      id = R.id.tv_commentary_total;
      TextView tvCommentaryTotal = rootView.findViewById(id);
      if (tvCommentaryTotal == null) {
        break missingId;
      }

      id = R.id.tv_send_msg;
      ButtonView tvSendMsg = rootView.findViewById(id);
      if (tvSendMsg == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // rootView must be the RelativeLayout root of this layout; any other view type throws a
      // ClassCastException at this cast.
      return new DialogAddVideoCommentaryLayoutBinding((RelativeLayout) rootView,
          alternativeRecyclerView, ivCommentaryColse, ivEdit, llBottom, binding_loadingView,
          rlEdit, rlTopView, tvCommemtContent, tvCommentaryTotal, tvSendMsg, viewLine);
    }
    // Reached only through a break, so id is always one of the ids assigned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
