/*
 * Binds the nine required views of the item_pk_records_layout layout to final fields under a
 * RelativeLayout root. The inflate overloads inflate the layout without attaching it through
 * LayoutInflater, optionally add it to a parent, and then call bind. bind looks up each id in a
 * fixed order, throws a NullPointerException naming the first id it cannot find, and otherwise
 * passes the views to the private constructor. The object keeps no other state; getRoot returns
 * the root that bind received.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemPkRecordsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivLeftHeader;

  @NonNull
  public final CircleImageView ivRightHeader;

  /**
   * This field and the root are both RelativeLayouts, so if the root itself carries the id
   * rl_pk_history, findViewById returns the root and the two references point to the same view.
   */
  @NonNull
  public final RelativeLayout rlPkHistory;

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

  /**
   * Private and free of checks; only bind calls it here, after confirming that each of the nine
   * views is non-null.
   */
  private ItemPkRecordsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivLeftHeader, @NonNull CircleImageView ivRightHeader,
      @NonNull RelativeLayout rlPkHistory, @NonNull TextView tvLeftPkName,
      @NonNull TextView tvLeftPkNumber, @NonNull TextView tvPkResult, @NonNull TextView tvPkTime,
      @NonNull TextView tvRightPkName, @NonNull TextView tvRightPkNumber) {
    this.rootView = rootView;
    this.ivLeftHeader = ivLeftHeader;
    this.ivRightHeader = ivRightHeader;
    this.rlPkHistory = rlPkHistory;
    this.tvLeftPkName = tvLeftPkName;
    this.tvLeftPkNumber = tvLeftPkNumber;
    this.tvPkResult = tvPkResult;
    this.tvPkTime = tvPkTime;
    this.tvRightPkName = tvRightPkName;
    this.tvRightPkNumber = tvRightPkNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPkRecordsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPkRecordsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the item's own root, which bind then casts to
    // RelativeLayout; with true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.item_pk_records_layout, parent, false);
    // attachToParent set to true requires a non-null parent because addView is called on it
    // directly, and the root is added before bind can throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes any inflated tree whose root is a RelativeLayout; findViewById searches the root and all
   * its descendants, so nested ids are found.
   */
  @NonNull
  public static ItemPkRecordsLayoutBinding bind(@NonNull View rootView) {
    // Every view is required; the first one missing is reported by its resource name.
    int id;
    // Breaking out of the label leaves id set to the lookup that failed. With tv_pk_result and
    // tv_pk_time both absent, tv_pk_result is checked first and is the one named, and the five
    // views found before it are discarded.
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

      id = R.id.rl_pk_history;
      RelativeLayout rlPkHistory = rootView.findViewById(id);
      if (rlPkHistory == null) {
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

      // Runs only after all nine lookups succeed; a root that is not a RelativeLayout fails the
      // cast here with ClassCastException.
      return new ItemPkRecordsLayoutBinding((RelativeLayout) rootView, ivLeftHeader, ivRightHeader,
          rlPkHistory, tvLeftPkName, tvLeftPkNumber, tvPkResult, tvPkTime, tvRightPkName,
          tvRightPkNumber);
    }
    // getResourceName rebuilds the package:type/entry name from the numeric id, so an absent
    // tv_right_pk_number is reported by a name ending in id/tv_right_pk_number; an id these
    // resources do not know throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
