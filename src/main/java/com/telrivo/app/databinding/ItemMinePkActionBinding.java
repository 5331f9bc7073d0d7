/*
 * Wraps item_mine_pk_action, a LinearLayout root holding two CircleImageViews, two nested
 * LinearLayouts and six TextViews, all exposed as final fields. inflate creates the root detached,
 * attaches it only on request, and hands it to bind. bind resolves the ten child IDs one after
 * another and constructs the binding only after all are non-null. Otherwise it throws a
 * NullPointerException naming the first unresolved ID, so any change to these IDs in the layout
 * must be matched in this class.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemMinePkActionBinding implements ViewBinding {
  /**
   * getRoot returns this same instance, the inflated LinearLayout itself.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivLeftHeader;

  @NonNull
  public final CircleImageView ivRightHeader;

  /**
   * llMiddle and llTop are typed LinearLayout. The layout must declare ll_middle and ll_top with a
   * compatible class, or the typed assignment from findViewById in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llMiddle;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvLeftPkName;

  @NonNull
  public final TextView tvLeftPkNumber;

  @NonNull
  public final TextView tvPkResult;

  @NonNull
  public final TextView tvPkTime;

  @NonNull
  public final TextView tvRightPkName;

  @NonNull
  public final TextView tvRightPkNumber;

  private ItemMinePkActionBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivLeftHeader, @NonNull CircleImageView ivRightHeader,
      @NonNull LinearLayout llMiddle, @NonNull LinearLayout llTop,
      @NonNull TextView tvLeftPkName, @NonNull TextView tvLeftPkNumber,
      @NonNull TextView tvPkResult, @NonNull TextView tvPkTime,
      @NonNull TextView tvRightPkName, @NonNull TextView tvRightPkNumber) {
    this.rootView = rootView;
    this.ivLeftHeader = ivLeftHeader;
    this.ivRightHeader = ivRightHeader;
    this.llMiddle = llMiddle;
    this.llTop = llTop;
    this.tvLeftPkName = tvLeftPkName;
    this.tvLeftPkNumber = tvLeftPkNumber;
    this.tvPkResult = tvPkResult;
    this.tvPkTime = tvPkTime;
    this.tvRightPkName = tvRightPkName;
    this.tvRightPkNumber = tvRightPkNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMinePkActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMinePkActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false means inflate returns the item root itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_mine_pk_action, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when asked to attach without a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMinePkActionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // There are ten sequential lookups. For example, if only tv_pk_result is missing, the first
    // six succeed, id is R.id.tv_pk_result at the break, and the last three are never searched.
    missingId: {
      id = R.id.iv_left_header;
      CircleImageView ivLeftHeader = rootView.findViewById(id);
      if (ivLeftHeader == null) {
        break missingId;
      }

      id = R.id.iv_right_header;
      CircleImageView ivRightHeader = rootView.findViewById(id);
      if (ivRightHeader == null) {
        break missingId;
      }

      id = R.id.ll_middle;
      LinearLayout llMiddle = rootView.findViewById(id);
      if (llMiddle == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_left_pk_name;
      TextView tvLeftPkName = rootView.findViewById(id);
      if (tvLeftPkName == null) {
        break missingId;
      }

      id = R.id.tv_left_pk_number;
      TextView tvLeftPkNumber = rootView.findViewById(id);
      if (tvLeftPkNumber == null) {
        break missingId;
      }

      id = R.id.tv_pk_result;
      TextView tvPkResult = rootView.findViewById(id);
      if (tvPkResult == null) {
        break missingId;
      }

      id = R.id.tv_pk_time;
      TextView tvPkTime = rootView.findViewById(id);
      if (tvPkTime == null) {
        break missingId;
      }

      id = R.id.tv_right_pk_name;
      TextView tvRightPkName = rootView.findViewById(id);
      if (tvRightPkName == null) {
        break missingId;
      }

      id = R.id.tv_right_pk_number;
      TextView tvRightPkNumber = rootView.findViewById(id);
      if (tvRightPkNumber == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; otherwise it throws ClassCastException.
      return new ItemMinePkActionBinding((LinearLayout) rootView, ivLeftHeader, ivRightHeader,
          llMiddle, llTop, tvLeftPkName, tvLeftPkNumber, tvPkResult, tvPkTime, tvRightPkName,
          tvRightPkNumber);
    }
    // Converts the failing integer ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
