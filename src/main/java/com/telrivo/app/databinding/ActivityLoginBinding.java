/*
 * Gives typed access to the nineteen views of the activity_login layout, whose root is a
 * ConstraintLayout. Both inflate overloads end in bind, and bind can also wrap a root inflated
 * elsewhere. bind looks up the views one after another in a fixed order. The first one not found
 * stops the search and is reported by name in a NullPointerException, so an instance exists only
 * when every field can be filled.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as ConstraintLayout, the type bind casts the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline only positions other views inside a ConstraintLayout, yet bind still requires it,
   * so removing it from the layout makes binding fail.
   */
  @NonNull
  public final Guideline bottomLine;

  @NonNull
  public final Button btnLogin;

  /**
   * Typed as AppCompatCheckBox, so the element with this id must be that class or a subclass, or
   * the cast in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVerfityCode;

  @NonNull
  public final ImageView ivAppLogo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDouyinLogin;

  @NonNull
  public final ImageView ivWbLogin;

  @NonNull
  public final ImageView ivWxLogin;

  @NonNull
  public final LinearLayout layoutVerifyCode;

  /**
   * Kept as a plain View, so bind does not cast it, and any view type with this id is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvAnd;

  @NonNull
  public final TextView tvGetSms;

  @NonNull
  public final TextView tvLoginOrRegister;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvThreeLogin;

  @NonNull
  public final TextView tvUsreAgreement;

  @NonNull
  public final TextView tvWelcome;

  /**
   * Private, so instances come only from bind, which passes a constructor argument only after
   * checking it is non-null.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline bottomLine,
      @NonNull Button btnLogin, @NonNull AppCompatCheckBox checkbox, @NonNull EditText etPhone,
      @NonNull EditText etVerfityCode, @NonNull ImageView ivAppLogo, @NonNull ImageView ivBack,
      @NonNull ImageView ivDouyinLogin, @NonNull ImageView ivWbLogin, @NonNull ImageView ivWxLogin,
      @NonNull LinearLayout layoutVerifyCode, @NonNull View line, @NonNull TextView tvAnd,
      @NonNull TextView tvGetSms, @NonNull TextView tvLoginOrRegister,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvThreeLogin,
      @NonNull TextView tvUsreAgreement, @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.btnLogin = btnLogin;
    this.checkbox = checkbox;
    this.etPhone = etPhone;
    this.etVerfityCode = etVerfityCode;
    this.ivAppLogo = ivAppLogo;
    this.ivBack = ivBack;
    this.ivDouyinLogin = ivDouyinLogin;
    this.ivWbLogin = ivWbLogin;
    this.ivWxLogin = ivWxLogin;
    this.layoutVerifyCode = layoutVerifyCode;
    this.line = line;
    this.tvAnd = tvAnd;
    this.tvGetSms = tvGetSms;
    this.tvLoginOrRegister = tvLoginOrRegister;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvThreeLogin = tvThreeLogin;
    this.tvUsreAgreement = tvUsreAgreement;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the parent only supplies layout params. The root is added by
    // addView below, and only when attachToParent is true. That path needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    // The order of lookups decides which id is reported when several are missing. If both et_phone
    // and tv_welcome are absent, et_phone is named, because the search stops at it before reaching
    // tv_welcome.
    missingId: {
      id = R.id.bottomLine;
      // findViewById searches rootView itself and its descendants. A view with this id but another
      // class fails the cast with ClassCastException instead of being reported as missing.
      Guideline bottomLine = (Guideline) rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = (Button) rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.checkbox;
      AppCompatCheckBox checkbox = (AppCompatCheckBox) rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = (EditText) rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_verfity_code;
      EditText etVerfityCode = (EditText) rootView.findViewById(id);
      if (etVerfityCode == null) {
        break missingId;
      }

      id = R.id.iv_app_logo;
      ImageView ivAppLogo = (ImageView) rootView.findViewById(id);
      if (ivAppLogo == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_douyin_login;
      ImageView ivDouyinLogin = (ImageView) rootView.findViewById(id);
      if (ivDouyinLogin == null) {
        break missingId;
      }

      id = R.id.iv_wb_login;
      ImageView ivWbLogin = (ImageView) rootView.findViewById(id);
      if (ivWbLogin == null) {
        break missingId;
      }

      id = R.id.iv_wx_login;
      ImageView ivWxLogin = (ImageView) rootView.findViewById(id);
      if (ivWxLogin == null) {
        break missingId;
      }

      id = R.id.layout_verify_code;
      LinearLayout layoutVerifyCode = (LinearLayout) rootView.findViewById(id);
      if (layoutVerifyCode == null) {
        break missingId;
      }

      id = R.id.line;
      // No cast is needed because the field is declared as View.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_and;
      TextView tvAnd = (TextView) rootView.findViewById(id);
      if (tvAnd == null) {
        break missingId;
      }

      id = R.id.tv_get_sms;
      TextView tvGetSms = (TextView) rootView.findViewById(id);
      if (tvGetSms == null) {
        break missingId;
      }

      id = R.id.tv_login_or_register;
      TextView tvLoginOrRegister = (TextView) rootView.findViewById(id);
      if (tvLoginOrRegister == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = (TextView) rootView.findViewById(id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_three_login;
      TextView tvThreeLogin = (TextView) rootView.findViewById(id);
      if (tvThreeLogin == null) {
        break missingId;
      }

      id = R.id.tv_usre_agreement;
      TextView tvUsreAgreement = (TextView) rootView.findViewById(id);
      if (tvUsreAgreement == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      TextView tvWelcome = (TextView) rootView.findViewById(id);
      if (tvWelcome == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all nineteen lookups succeed, so a root of
      // another type fails here even when every child exists.
      return new ActivityLoginBinding((ConstraintLayout) rootView, bottomLine, btnLogin, checkbox,
          etPhone, etVerfityCode, ivAppLogo, ivBack, ivDouyinLogin, ivWbLogin, ivWxLogin,
          layoutVerifyCode, line, tvAnd, tvGetSms, tvLoginOrRegister, tvPrivacyPolicy,
          tvThreeLogin, tvUsreAgreement, tvWelcome);
    }
    // getResourceName returns the full "package:type/entry" form, for example
    // "com.telrivo.app:id/tv_welcome" when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed directly by the full resource name, with no
    // separator added by concat.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
