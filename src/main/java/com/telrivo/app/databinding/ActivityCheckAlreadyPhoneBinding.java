/*
 * Binds R.layout.activity_check_already_phone under a LinearLayout root, holding a button, a
 * RelativeLayout, a LinearLayout group, one EditText and two TextViews. inflate builds the layout
 * and hands its top view to bind, which finds the six views in a fixed order before building the
 * object. A missing view makes bind throw with that id's resource name, so a returned binding
 * always has all fields set.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;

public final class ActivityCheckAlreadyPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFinish;

  /**
   * Typed as TextView, not EditText, so only TextView methods are available through it; an
   * EditText under this id still fits, because EditText extends TextView.
   */
  @NonNull
  public final TextView etPhone;

  @NonNull
  public final EditText etVerfityCode;

  @NonNull
  public final RelativeLayout layoutPhone;

  @NonNull
  public final LinearLayout layoutVerifyCode;

  @NonNull
  public final TextView tvGetSms;

  /**
   * Private; bind is its only caller and passes views already checked for null.
   */
  private ActivityCheckAlreadyPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnFinish, @NonNull TextView etPhone, @NonNull EditText etVerfityCode,
      @NonNull RelativeLayout layoutPhone, @NonNull LinearLayout layoutVerifyCode,
      @NonNull TextView tvGetSms) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.etPhone = etPhone;
    this.etVerfityCode = etVerfityCode;
    this.layoutPhone = layoutPhone;
    this.layoutVerifyCode = layoutVerifyCode;
    this.tvGetSms = tvGetSms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckAlreadyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckAlreadyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so root is the layout's own top view; a true flag is honoured by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_check_already_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckAlreadyPhoneBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // e.g. if layout_phone is absent, the block leaves after three successful lookups with id set
    // to R.id.layout_phone, and later ids are never checked.
    missingId: {
      id = R.id.btn_finish;
      Button btnFinish = rootView.findViewById(id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.et_phone;
      TextView etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_verfity_code;
      EditText etVerfityCode = rootView.findViewById(id);
      if (etVerfityCode == null) {
        break missingId;
      }

      id = R.id.layout_phone;
      RelativeLayout layoutPhone = rootView.findViewById(id);
      if (layoutPhone == null) {
        break missingId;
      }

      id = R.id.layout_verify_code;
      LinearLayout layoutVerifyCode = rootView.findViewById(id);
      if (layoutVerifyCode == null) {
        break missingId;
      }

      id = R.id.tv_get_sms;
      TextView tvGetSms = rootView.findViewById(id);
      if (tvGetSms == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityCheckAlreadyPhoneBinding((LinearLayout) rootView, btnFinish, etPhone,
          etVerfityCode, layoutPhone, layoutVerifyCode, tvGetSms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
