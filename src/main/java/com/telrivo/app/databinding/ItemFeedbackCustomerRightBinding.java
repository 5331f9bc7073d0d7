/*
 * Binds the seven required child views of item_feedback_customer_right to typed final fields on a
 * ConstraintLayout root. The inflate overloads build the tree and pass its root to bind. bind
 * checks each id in order and either builds the binding or throws, naming the first absent id. It
 * needs lineLayout and lineLayoutPic but not roundSquareView, which
 * ItemFeedbackCustomerRightAllPicBinding also requires.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemFeedbackCustomerRightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final CircleImageView ivHeader;

  @NonNull
  public final LinearLayout lineLayout;

  @NonNull
  public final LinearLayout lineLayoutPic;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Private and called only from bind, after every view has been found, so none of the fields can
   * hold null.
   */
  private ItemFeedbackCustomerRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLine, @NonNull CircleImageView ivHeader,
      @NonNull LinearLayout lineLayout, @NonNull LinearLayout lineLayoutPic,
      @NonNull TextView tvContent, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.ivHeader = ivHeader;
    this.lineLayout = lineLayout;
    this.lineLayoutPic = lineLayoutPic;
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
  public static ItemFeedbackCustomerRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackCustomerRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false gives the root layout params for that
    // parent and still returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.item_feedback_customer_right, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackCustomerRightBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, and a null result breaks out with id still set to that
      // view. For example, id is R.id.lineLayout if guideLine and iv_header exist but lineLayout
      // does not.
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

      id = R.id.lineLayout;
      LinearLayout lineLayout = rootView.findViewById(id);
      if (lineLayout == null) {
        break missingId;
      }

      id = R.id.lineLayoutPic;
      LinearLayout lineLayoutPic = rootView.findViewById(id);
      if (lineLayoutPic == null) {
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

      return new ItemFeedbackCustomerRightBinding((ConstraintLayout) rootView, guideLine, ivHeader,
          lineLayout, lineLayoutPic, tvContent, tvName, tvTime);
    }
    // Turns the id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
