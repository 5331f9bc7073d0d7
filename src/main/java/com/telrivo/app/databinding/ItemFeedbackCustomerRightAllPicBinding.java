/*
 * Binds the eight required child views of item_feedback_customer_right_all_pic to typed final
 * fields on a ConstraintLayout root. inflate builds the tree and hands its root to bind. bind
 * checks the ids in a fixed order and either builds the binding or throws, naming the first
 * missing id. Compared with ItemFeedbackCustomerRightBinding it requires one more view,
 * roundSquareView, so a layout lacking only that view binds there but fails here.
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
import com.telrivo.app.aliyun.weight.RoundSquareView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemFeedbackCustomerRightAllPicBinding implements ViewBinding {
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

  /**
   * Of the app's RoundSquareView type; bind requires it like the others, so this field is never
   * null on a built binding.
   */
  @NonNull
  public final RoundSquareView roundSquareView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemFeedbackCustomerRightAllPicBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLine, @NonNull CircleImageView ivHeader,
      @NonNull LinearLayout lineLayout, @NonNull LinearLayout lineLayoutPic,
      @NonNull RoundSquareView roundSquareView, @NonNull TextView tvContent,
      @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.ivHeader = ivHeader;
    this.lineLayout = lineLayout;
    this.lineLayoutPic = lineLayoutPic;
    this.roundSquareView = roundSquareView;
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
  public static ItemFeedbackCustomerRightAllPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackCustomerRightAllPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted, since a true value would make the
    // inflater return the parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.item_feedback_customer_right_all_pic, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackCustomerRightAllPicBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that is missing.
    int id;
    missingId: {
      // id is set before every lookup so that a break leaves it on the view that was missing. With
      // both tv_name and tv_time absent, only tv_name is reported because it is checked first.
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

      id = R.id.roundSquareView;
      RoundSquareView roundSquareView = rootView.findViewById(id);
      if (roundSquareView == null) {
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

      // Reached only after all eight lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException on this cast.
      return new ItemFeedbackCustomerRightAllPicBinding((ConstraintLayout) rootView, guideLine,
          ivHeader, lineLayout, lineLayoutPic, roundSquareView, tvContent, tvName, tvTime);
    }
    // The message carries the package:type/entry resource name, for example ending in
    // lineLayoutPic when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
