/*
 * Gives typed access to the save button, nickname field, count text and included header of the
 * activity_modify_nick_name layout. inflate builds the view tree, and bind resolves the four
 * children, nesting the header in its own binding, before the private constructor stores them.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;

public final class ActivityModifyNickNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etNickName;

  @NonNull
  public final IncludeCommonHeaderBinding headerView;

  @NonNull
  public final TextView tvTotalNum;

  private ActivityModifyNickNameBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull EditText etNickName, @NonNull IncludeCommonHeaderBinding headerView,
      @NonNull TextView tvTotalNum) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etNickName = etNickName;
    this.headerView = headerView;
    this.tvTotalNum = tvTotalNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyNickNameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is inflated detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // then casts; attaching is handled separately.
    View root = inflater.inflate(R.layout.activity_modify_nick_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyNickNameBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_save;
      // findViewById checks the root itself and its descendants, returning the first view that
      // carries this ID.
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_nick_name;
      EditText etNickName = rootView.findViewById(id);
      if (etNickName == null) {
        break missingId;
      }

      id = R.id.headerView;
      View headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }
      IncludeCommonHeaderBinding binding_headerView = IncludeCommonHeaderBinding.bind(headerView);

      id = R.id.tv_total_num;
      TextView tvTotalNum = rootView.findViewById(id);
      if (tvTotalNum == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ActivityModifyNickNameBinding((LinearLayout) rootView, btnSave, etNickName,
          binding_headerView, tvTotalNum);
    }
    // Example: in a layout lacking et_nick_name, the btn_save lookup passes, id is left at
    // R.id.et_nick_name, and the exception carries that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
