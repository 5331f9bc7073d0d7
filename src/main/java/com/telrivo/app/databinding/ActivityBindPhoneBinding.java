/*
 * Binds R.layout.activity_bind_phone: two EditTexts, a button, a LinearLayout group and a TextView
 * under a ConstraintLayout root. inflate builds the layout and passes its top view to bind, which
 * finds the five views in a fixed order and then calls the private constructor, so every field is
 * set once and non-null. The first absent id in that order ends bind with an exception carrying
 * its resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;

public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  /**
   * Both inputs are typed EditText, so the lookup casts fail if the layout declares another class
   * under these ids.
   */
  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVerfityCode;

  /**
   * Only the group's reference is held; its children are not bound here.
   */
  @NonNull
  public final LinearLayout layoutVerifyCode;

  @NonNull
  public final TextView tvGetSms;

  private ActivityBindPhoneBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull EditText etPhone, @NonNull EditText etVerfityCode,
      @NonNull LinearLayout layoutVerifyCode, @NonNull TextView tvGetSms) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etPhone = etPhone;
    this.etVerfityCode = etVerfityCode;
    this.layoutVerifyCode = layoutVerifyCode;
    this.tvGetSms = tvGetSms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root for bind; a true attachToParent is
    // done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // e.g. if only tv_get_sms is absent, four lookups pass and id equals R.id.tv_get_sms at the
    // break.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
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

      // The cast requires a ConstraintLayout root.
      return new ActivityBindPhoneBinding((ConstraintLayout) rootView, btnNext, etPhone,
          etVerfityCode, layoutVerifyCode, tvGetSms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
