/*
 * ButterKnife binder for AgreementDialog: it finds the required scrollView and connects both
 * agreement buttons to the dialog's onClick through debouncing listeners. unbind reverses this,
 * and only one unbind is allowed.
 */
package com.telrivo.app.dialog;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrivo.app.R;

public class AgreementDialog_ViewBinding implements Unbinder {
  private AgreementDialog target;

  private View btnAgreementUnAgree;

  private View btnAgreementAgree;

  @UiThread
  public AgreementDialog_ViewBinding(AgreementDialog target) {
    // Without an explicit root, views are looked up in the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementDialog_ViewBinding(final AgreementDialog target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is absent; the string names the field or method for that
    // error.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_agreement_unAgree, "method 'onClick'");
    btnAgreementUnAgree = view;
    // The debouncing listener passes each accepted click to target.onClick, which picks the action
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agreement_agree, "method 'onClick'");
    btnAgreementAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementDialog target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;

    // The click listeners are removed so the buttons no longer hold the dialog through their
    // closures.
    btnAgreementUnAgree.setOnClickListener(null);
    btnAgreementUnAgree = null;
    btnAgreementAgree.setOnClickListener(null);
    btnAgreementAgree = null;
  }
}
