/*
 * Binds the activity_register layout, which has a RelativeLayout root, to typed fields for its
 * button, checkbox, two text inputs, included header, images, containers and text views. Either
 * inflate overload inflates the layout without attaching it, adds it to the given parent if asked,
 * and passes the root to bind. bind looks up the fourteen child IDs in a fixed order, binding the
 * header through IncludeCommonHeaderBinding. It builds the binding only when every lookup
 * succeeds, and otherwise throws a NullPointerException that names the first missing ID.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVerfityCode;

  /**
   * A nested binding for the included header, built from the view found under R.id.headerView.
   */
  @NonNull
  public final IncludeCommonHeaderBinding headerView;

  @NonNull
  public final ImageView ivAppLogo;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final RelativeLayout layoutPhone;

  @NonNull
  public final RelativeLayout layoutVerifyCode;

  @NonNull
  public final TextView tvGetSms;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvLine2;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvVerifyCode;

  /**
   * The constructor is private, so bind is the only source of instances and every field holds a
   * view it located.
   */
  private ActivityRegisterBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLogin,
      @NonNull CheckBox checkbox, @NonNull EditText etPhone, @NonNull EditText etVerfityCode,
      @NonNull IncludeCommonHeaderBinding headerView, @NonNull ImageView ivAppLogo,
      @NonNull ImageView ivDown, @NonNull RelativeLayout layoutPhone,
      @NonNull RelativeLayout layoutVerifyCode, @NonNull TextView tvGetSms, @NonNull TextView tvLine,
      @NonNull TextView tvLine2, @NonNull TextView tvNumber, @NonNull TextView tvVerifyCode) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.checkbox = checkbox;
    this.etPhone = etPhone;
    this.etVerfityCode = etVerfityCode;
    this.headerView = headerView;
    this.ivAppLogo = ivAppLogo;
    this.ivDown = ivDown;
    this.layoutPhone = layoutPhone;
    this.layoutVerifyCode = layoutVerifyCode;
    this.tvGetSms = tvGetSms;
    this.tvLine = tvLine;
    this.tvLine2 = tvLine2;
    this.tvNumber = tvNumber;
    this.tvVerifyCode = tvVerifyCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the root is added with
    // parent.addView after an unattached inflate.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in declaration order and each one records its ID in id first, so a break leaves
    // id pointing at the first view that was not found.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_verfity_code;
      EditText etVerfityCode = rootView.findViewById(id);
      if (etVerfityCode == null) {
        break missingId;
      }

      id = R.id.headerView;
      View headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }
      // The header's children are bound by IncludeCommonHeaderBinding at this point, before the
      // image lookups that follow.
      IncludeCommonHeaderBinding binding_headerView = IncludeCommonHeaderBinding.bind(headerView);

      id = R.id.iv_app_logo;
      ImageView ivAppLogo = rootView.findViewById(id);
      if (ivAppLogo == null) {
        break missingId;
      }

      id = R.id.iv_down;
      ImageView ivDown = rootView.findViewById(id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.layout_phone;
      RelativeLayout layoutPhone = rootView.findViewById(id);
      if (layoutPhone == null) {
        break missingId;
      }

      id = R.id.layout_verify_code;
      RelativeLayout layoutVerifyCode = rootView.findViewById(id);
      if (layoutVerifyCode == null) {
        break missingId;
      }

      id = R.id.tv_get_sms;
      TextView tvGetSms = rootView.findViewById(id);
      if (tvGetSms == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = rootView.findViewById(id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_line2;
      TextView tvLine2 = rootView.findViewById(id);
      if (tvLine2 == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_verify_code;
      TextView tvVerifyCode = rootView.findViewById(id);
      if (tvVerifyCode == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root is cast to RelativeLayout
      // without a check.
      return new ActivityRegisterBinding((RelativeLayout) rootView, btnLogin, checkbox, etPhone,
          etVerfityCode, binding_headerView, ivAppLogo, ivDown, layoutPhone, layoutVerifyCode,
          tvGetSms, tvLine, tvLine2, tvNumber, tvVerifyCode);
    }
    // For a missing login button the message reads "Missing required view with ID:
    // com.telrivo.app:id/btn_login".
    String missingId = rootView.getResources().getResourceName(id);
    // If both et_phone and tv_number are missing, the search stops at et_phone, and only that ID
    // appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
