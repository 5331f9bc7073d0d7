/*
 * Holds typed references to the views of R.layout.activity_add_report_content. Its included header
 * is wrapped in IncludeCommonHeaderBinding rather than exposed as a raw view. bind looks up each
 * id in order and hands the header's root to IncludeCommonHeaderBinding.bind as soon as it is
 * found. It constructs the object only after the last text view is found, and any missing view
 * stops bind with an exception naming that id.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;

public final class ActivityAddReportContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSumbit;

  @NonNull
  public final EditText editContent;

  /**
   * Holds the nested binding, so callers reach the header's inner views through this field instead
   * of searching from the root.
   */
  @NonNull
  public final IncludeCommonHeaderBinding headerView;

  @NonNull
  public final ImageView ivTongzhi;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvInputLength;

  @NonNull
  public final TextView tvReportDesc;

  @NonNull
  public final TextView tvReportType;

  private ActivityAddReportContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSumbit, @NonNull EditText editContent,
      @NonNull IncludeCommonHeaderBinding headerView, @NonNull ImageView ivTongzhi,
      @NonNull RecyclerView recyclerview, @NonNull TextView tvHint, @NonNull TextView tvInputLength,
      @NonNull TextView tvReportDesc, @NonNull TextView tvReportType) {
    this.rootView = rootView;
    this.btnSumbit = btnSumbit;
    this.editContent = editContent;
    this.headerView = headerView;
    this.ivTongzhi = ivTongzhi;
    this.recyclerview = recyclerview;
    this.tvHint = tvHint;
    this.tvInputLength = tvInputLength;
    this.tvReportDesc = tvReportDesc;
    this.tvReportType = tvReportType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddReportContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddReportContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, which bind expects; attaching is
    // left to addView, used only when asked and only with a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_report_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddReportContentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      // Lookups run in this order, and only the first absent view is reported; e.g. with
      // edit_content absent, the block breaks after btn_sumbit with id holding R.id.edit_content.
      id = R.id.btn_sumbit;
      Button btnSumbit = rootView.findViewById(id);
      if (btnSumbit == null) {
        break missingId;
      }

      id = R.id.edit_content;
      EditText editContent = rootView.findViewById(id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.headerView;
      // Fetched as a plain View because it only serves as the root for the nested bind call below.
      View headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so if a later view is missing, this
      // header binding is dropped along with the rest.
      IncludeCommonHeaderBinding binding_headerView = IncludeCommonHeaderBinding.bind(headerView);

      id = R.id.iv_tongzhi;
      ImageView ivTongzhi = rootView.findViewById(id);
      if (ivTongzhi == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_input_length;
      TextView tvInputLength = rootView.findViewById(id);
      if (tvInputLength == null) {
        break missingId;
      }

      id = R.id.tv_report_desc;
      TextView tvReportDesc = rootView.findViewById(id);
      if (tvReportDesc == null) {
        break missingId;
      }

      id = R.id.tv_report_type;
      TextView tvReportType = rootView.findViewById(id);
      if (tvReportType == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast, and the header is passed as its
      // binding, not as the View found above.
      return new ActivityAddReportContentBinding((ConstraintLayout) rootView, btnSumbit, editContent,
          binding_headerView, ivTongzhi, recyclerview, tvHint, tvInputLength, tvReportDesc,
          tvReportType);
    }
    // The message carries the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
