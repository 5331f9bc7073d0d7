/*
 * Binds the five required child views of item_feedback_customer_right_not_pic (a guideline, a
 * CircleImageView and three TextViews) to typed final fields on a ConstraintLayout root. Unlike
 * the other customer-right bindings it requires neither lineLayout nor lineLayoutPic. inflate
 * builds the tree and passes its root to bind, which either returns a binding or throws, naming
 * the first missing id.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemFeedbackCustomerRightNotPicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final CircleImageView ivHeader;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemFeedbackCustomerRightNotPicBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLine, @NonNull CircleImageView ivHeader,
      @NonNull TextView tvContent, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.ivHeader = ivHeader;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackCustomerRightNotPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent for layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackCustomerRightNotPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root for bind; attaching, if
    // asked for, is done on the next line.
    View root = inflater.inflate(R.layout.item_feedback_customer_right_not_pic, parent, false);
    // parent must be non-null here, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackCustomerRightNotPicBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that is missing.
    int id;
    missingId: {
      // Each id is assigned before its lookup so that the break leaves it on the first missing
      // view; if all five are absent, guideLine is the one reported.
      id = R.id.guideLine;
      Guideline guideLine = rootView.findViewById(id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.iv_header;
      CircleImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new ItemFeedbackCustomerRightNotPicBinding((ConstraintLayout) rootView, guideLine,
          ivHeader, tvContent, tvName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
