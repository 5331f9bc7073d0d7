/*
 * Connects BindPhoneActivity's layout to its fields. The constructor looks up both text inputs and
 * the SMS text view by id. It sends taps on the SMS view and on the next button to the same
 * onBtnClick, which must tell them apart by the view it receives. unbind reverses this once,
 * nulling the fields and removing both listeners.
 */
package com.telrivo.app.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrivo.app.R;

/**
 * Binds the views of BindPhoneActivity by id and routes their clicks; unbind clears them again.
 */
public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View viewTvGetSms;
  private View viewBtnNext;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_verfity_code = Utils.findRequiredViewAsType(source, R.id.et_verfity_code, "field 'et_verfity_code'", EditText.class);
    // A missing id makes the lookup throw, and this text names the field and method in the
    // message.
    view = Utils.findRequiredView(source, R.id.tv_get_sms, "field 'tv_get_sms' and method 'onBtnClick'");
    target.tv_get_sms = Utils.castView(view, R.id.tv_get_sms, "field 'tv_get_sms'", TextView.class);
    viewTvGetSms = view;
    // The debouncing listener drops a repeat tap that arrives before its posted re-enable runs, so
    // a quick double tap calls onBtnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    // The next button has no field on the activity, so only viewBtnNext keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onBtnClick'");
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // Clearing target first means a second unbind throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.et_verfity_code = null;
    target.tv_get_sms = null;

    viewTvGetSms.setOnClickListener(null);
    viewTvGetSms = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
