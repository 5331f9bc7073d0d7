/*
 * Binds the item_release_fail_layout layout, a ConstraintLayout root with one ImageView and two
 * TextView children. A binding comes from inflate, which creates the tree, attaches it to parent
 * only on request and forwards the root to bind, or from bind on a root inflated elsewhere.
 * Lookups run in field order and stop at the first absent child, which is named in a
 * NullPointerException.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;

public final class ItemReleaseFailLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStartMsg;

  @NonNull
  public final TextView tvPushContent;

  @NonNull
  public final TextView tvPushTime;

  private ItemReleaseFailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivStartMsg, @NonNull TextView tvPushContent,
      @NonNull TextView tvPushTime) {
    this.rootView = rootView;
    this.ivStartMsg = ivStartMsg;
    this.tvPushContent = tvPushContent;
    this.tvPushTime = tvPushTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReleaseFailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params are ignored and the caller attaches
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReleaseFailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the ConstraintLayout root and gives it
    // layout params built by parent.
    View root = inflater.inflate(R.layout.item_release_fail_layout, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReleaseFailLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_start_msg;
      ImageView ivStartMsg = rootView.findViewById(id);
      if (ivStartMsg == null) {
        break missingId;
      }

      id = R.id.tv_push_content;
      TextView tvPushContent = rootView.findViewById(id);
      if (tvPushContent == null) {
        break missingId;
      }

      id = R.id.tv_push_time;
      TextView tvPushTime = rootView.findViewById(id);
      if (tvPushTime == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new ItemReleaseFailLayoutBinding((ConstraintLayout) rootView, ivStartMsg,
          tvPushContent, tvPushTime);
    }
    // If only tv_push_time is absent, the first two checks pass, id stays R.id.tv_push_time, and
    // getResourceName turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
