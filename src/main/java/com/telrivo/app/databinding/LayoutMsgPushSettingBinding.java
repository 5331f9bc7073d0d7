/*
 * Maps the SwitchButton and TextView of layout_msg_push_setting onto typed fields: inflate builds
 * the tree and hands it to bind, which checks both ids, casts the root to RelativeLayout and
 * throws a NullPointerException naming the first missing id, so a returned binding has no null
 * field.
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
import com.telrivo.app.weight.SwitchButton;

public final class LayoutMsgPushSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The lookup in bind assigns to SwitchButton, so a view of another class under R.id.switch_btn
   * fails there with ClassCastException.
   */
  @NonNull
  public final SwitchButton switchBtn;

  @NonNull
  public final TextView txtType;

  private LayoutMsgPushSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchButton switchBtn, @NonNull TextView txtType) {
    this.rootView = rootView;
    this.switchBtn = switchBtn;
    this.txtType = txtType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMsgPushSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMsgPushSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the new root reaches bind; parent must be non-null whenever
    // attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.layout_msg_push_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMsgPushSettingBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Checked first, so when both ids are missing the exception names switch_btn.
      id = R.id.switch_btn;
      SwitchButton switchBtn = rootView.findViewById(id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.txt_type;
      TextView txtType = rootView.findViewById(id);
      if (txtType == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after both lookups, so a missing child is reported before a
      // wrong root type.
      return new LayoutMsgPushSettingBinding((RelativeLayout) rootView, switchBtn, txtType);
    }
    // Reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
