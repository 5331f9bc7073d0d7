/*
 * Binds the dialog_pk_match_video_layout layout to twelve typed child views, including two
 * CircleImageViews from the circleimageview library, under a LinearLayout root. inflate builds the
 * view tree and may attach it to a parent; bind resolves each id in a fixed order and builds the
 * binding only if all twelve are found. The first missing id ends the lookups and is named in the
 * thrown NullPointerException.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogPkMatchVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind casts to CircleImageView, so a plain ImageView under iv_left_header fails with
   * ClassCastException rather than the missing-id error.
   */
  @NonNull
  public final CircleImageView ivLeftHeader;

  @NonNull
  public final ImageView ivMatchLeft;

  @NonNull
  public final ImageView ivMatchRight;

  @NonNull
  public final ImageView ivRectBg;

  /**
   * Cast in the same way as ivLeftHeader, so it needs a CircleImageView in the layout.
   */
  @NonNull
  public final CircleImageView ivRightHeader;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ImageView ivUpdateClose;

  @NonNull
  public final TextView tvLeftName;

  @NonNull
  public final TextView tvMatchShowContent;

  @NonNull
  public final TextView tvMathchResult;

  @NonNull
  public final TextView tvRightName;

  @NonNull
  public final Button tvSure;

  /**
   * Arguments are positional and many share a type, so swapping two ImageView or TextView
   * arguments in bind's call would still compile but bind the wrong views to fields.
   */
  private DialogPkMatchVideoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivLeftHeader, @NonNull ImageView ivMatchLeft,
      @NonNull ImageView ivMatchRight, @NonNull ImageView ivRectBg,
      @NonNull CircleImageView ivRightHeader, @NonNull ImageView ivTop,
      @NonNull ImageView ivUpdateClose, @NonNull TextView tvLeftName,
      @NonNull TextView tvMatchShowContent, @NonNull TextView tvMathchResult,
      @NonNull TextView tvRightName, @NonNull Button tvSure) {
    this.rootView = rootView;
    this.ivLeftHeader = ivLeftHeader;
    this.ivMatchLeft = ivMatchLeft;
    this.ivMatchRight = ivMatchRight;
    this.ivRectBg = ivRectBg;
    this.ivRightHeader = ivRightHeader;
    this.ivTop = ivTop;
    this.ivUpdateClose = ivUpdateClose;
    this.tvLeftName = tvLeftName;
    this.tvMatchShowContent = tvMatchShowContent;
    this.tvMathchResult = tvMathchResult;
    this.tvRightName = tvRightName;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPkMatchVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, so the root gets default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPkMatchVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view as the LinearLayout root; any attaching happens
    // below, after inflation.
    View root = inflater.inflate(R.layout.dialog_pk_match_video_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPkMatchVideoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Twelve lookups share this exit: any null breaks to the throw, and id is left holding the id
    // that failed.
    missingId: {
      id = R.id.iv_left_header;
      // The first lookup; a missing iv_left_header stops bind before any other id is checked.
      CircleImageView ivLeftHeader = (CircleImageView) rootView.findViewById(id);
      if (ivLeftHeader == null) {
        break missingId;
      }

      id = R.id.iv_match_left;
      ImageView ivMatchLeft = (ImageView) rootView.findViewById(id);
      if (ivMatchLeft == null) {
        break missingId;
      }

      id = R.id.iv_match_right;
      ImageView ivMatchRight = (ImageView) rootView.findViewById(id);
      if (ivMatchRight == null) {
        break missingId;
      }

      id = R.id.iv_rect_bg;
      ImageView ivRectBg = (ImageView) rootView.findViewById(id);
      if (ivRectBg == null) {
        break missingId;
      }

      id = R.id.iv_right_header;
      CircleImageView ivRightHeader = (CircleImageView) rootView.findViewById(id);
      if (ivRightHeader == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = (ImageView) rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.iv_update_close;
      ImageView ivUpdateClose = (ImageView) rootView.findViewById(id);
      if (ivUpdateClose == null) {
        break missingId;
      }

      id = R.id.tv_left_name;
      TextView tvLeftName = (TextView) rootView.findViewById(id);
      if (tvLeftName == null) {
        break missingId;
      }

      id = R.id.tv_match_show_content;
      TextView tvMatchShowContent = (TextView) rootView.findViewById(id);
      if (tvMatchShowContent == null) {
        break missingId;
      }

      id = R.id.tv_mathch_result;
      TextView tvMathchResult = (TextView) rootView.findViewById(id);
      if (tvMathchResult == null) {
        break missingId;
      }

      id = R.id.tv_right_name;
      TextView tvRightName = (TextView) rootView.findViewById(id);
      if (tvRightName == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      Button tvSure = (Button) rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the root cast throws ClassCastException if
      // the layout's top element is not a LinearLayout.
      return new DialogPkMatchVideoLayoutBinding((LinearLayout) rootView, ivLeftHeader, ivMatchLeft,
          ivMatchRight, ivRectBg, ivRightHeader, ivTop, ivUpdateClose, tvLeftName,
          tvMatchShowContent, tvMathchResult, tvRightName, tvSure);
    }
    // For example, if every view through tv_match_show_content is found but tv_mathch_result is
    // not, id equals R.id.tv_mathch_result and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
