/*
 * Binds the activity_update_phone layout: a LinearLayout root holding a Button, two EditText
 * fields, a RelativeLayout, a nested LinearLayout and a TextView. Both inflate overloads funnel
 * into bind. bind resolves the six children in field order and builds the holder only when all are
 * found. The first absent ID is reported through one shared NullPointerException path.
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

public final class ActivityUpdatePhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVerfityCode;

  @NonNull
  public final RelativeLayout layoutPhone;

  @NonNull
  public final LinearLayout layoutVerifyCode;

  @NonNull
  public final TextView tvGetSms;

  /**
   * etPhone and etVerfityCode are adjacent parameters of the same type. Exchanging them at the
   * call in bind compiles but swaps which field refers to which input, so the argument order there
   * must track this list.
   */
  private ActivityUpdatePhoneBinding(@NonNull LinearLayout rootView, @NonNull Button btnFinish,
      @NonNull EditText etPhone, @NonNull EditText etVerfityCode,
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
  public static ActivityUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, parent only shapes layout params. The root joins parent through addView
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_update_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePhoneBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Checks run btn_finish, et_phone, et_verfity_code, layout_phone, layout_verify_code,
      // tv_get_sms. When several are missing, the earliest in this order is the one named.
      Button btnFinish = rootView.findViewById(R.id.btn_finish);
      if (btnFinish == null) {
        id = R.id.btn_finish;
        break missingId;
      }

      // findViewById also matches the root itself and returns the first view with the ID in a
      // depth-first search. If an ID appears twice, only the first match is held.
      EditText etPhone = rootView.findViewById(R.id.et_phone);
      if (etPhone == null) {
        id = R.id.et_phone;
        break missingId;
      }

      EditText etVerfityCode = rootView.findViewById(R.id.et_verfity_code);
      if (etVerfityCode == null) {
        id = R.id.et_verfity_code;
        break missingId;
      }

      RelativeLayout layoutPhone = rootView.findViewById(R.id.layout_phone);
      if (layoutPhone == null) {
        id = R.id.layout_phone;
        break missingId;
      }

      // layoutVerifyCode is a LinearLayout child distinct from the LinearLayout root. A view with
      // this ID but another class throws ClassCastException at this assignment.
      LinearLayout layoutVerifyCode = rootView.findViewById(R.id.layout_verify_code);
      if (layoutVerifyCode == null) {
        id = R.id.layout_verify_code;
        break missingId;
      }

      TextView tvGetSms = rootView.findViewById(R.id.tv_get_sms);
      if (tvGetSms == null) {
        id = R.id.tv_get_sms;
        break missingId;
      }

      // All six children are non-null here. The root cast throws ClassCastException unless the
      // layout root is a LinearLayout.
      return new ActivityUpdatePhoneBinding((LinearLayout) rootView, btnFinish, etPhone, etVerfityCode,
          layoutPhone, layoutVerifyCode, tvGetSms);
    }
    // The reported name has "package:type/entry" form, for example ending in "id/tv_get_sms" when
    // that view is the first missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
