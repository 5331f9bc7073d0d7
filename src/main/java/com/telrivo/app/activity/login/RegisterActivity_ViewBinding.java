/*
 * Looks up RegisterActivity's header, phone and code inputs, SMS text view and checkbox by id.
 * Taps on the SMS view and the login button go to the same onClick, which tells them apart by the
 * view passed in. Views are found in the order written, so the first missing id stops the
 * constructor with an exception. unbind nulls every field, removes both listeners and works only
 * once.
 */
package com.telrivo.app.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrivo.app.R;
import com.telrivo.app.weight.HeaderView;

/**
 * Binds the views of RegisterActivity by id and routes their clicks; unbind clears them again.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View viewTvGetSms;
  private View viewBtnLogin;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Passes the decor view as the search root, which is valid only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", HeaderView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_verfity_code = Utils.findRequiredViewAsType(source, R.id.et_verfity_code, "field 'et_verfity_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_sms, "field 'tv_get_sms' and method 'onClick'");
    // castView checks that the found view is a TextView and fails with the field name if it is
    // not.
    target.tv_get_sms = Utils.castView(view, R.id.tv_get_sms, "field 'tv_get_sms'", TextView.class);
    viewTvGetSms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The checkbox only gets a field; nothing here listens to it, so RegisterActivity reads its
    // state itself.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A repeated unbind throws here, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.et_phone = null;
    target.et_verfity_code = null;
    target.tv_get_sms = null;
    target.checkbox = null;

    viewTvGetSms.setOnClickListener(null);
    viewTvGetSms = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
  }
}
