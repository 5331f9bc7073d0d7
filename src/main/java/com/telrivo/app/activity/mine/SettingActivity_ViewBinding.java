/*
 * Wires the settings screen's views for ButterKnife. The constructor finds the required views in
 * the given root, fills the two fields the activity reads, and hooks eight clickable views to the
 * activity's single click handler through debounced listeners. It keeps each clickable view so
 * that unbind can detach the listeners and drop every reference; unbind may run only once.
 */
package com.telrivo.app.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrivo.app.R;
import com.telrivo.app.weight.HeaderView;
import com.telrivo.app.weight.ItemRectLayout;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View itemClearCacheView;

  private View btnLoginOutView;

  private View itemSafeSetView;

  private View itemAbortAppView;

  private View itemUserAgreementView;

  private View itemPrivacyPolicyView;

  private View itemSoftUpdateView;

  private View itemMessageSetView;

  /**
   * The window's decor view is used as the root, so this must run after the activity's content
   * view is set.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the text passed in names the binding for the
    // error message.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", HeaderView.class);
    // The clear-cache view is both a field the activity uses and a click source, so it is cast and
    // also stored.
    view = Utils.findRequiredView(source, R.id.item_clear_cache, "field 'item_clear_cache' and method 'onViewClick'");
    target.item_clear_cache = Utils.castView(view, R.id.item_clear_cache, "field 'item_clear_cache'", ItemRectLayout.class);
    itemClearCacheView = view;
    // The debouncing listener ignores a click that arrives while an earlier click is still being
    // dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The remaining views are bound only for clicks, so they are kept here for unbind and not
    // assigned to the activity.
    view = Utils.findRequiredView(source, R.id.btn_login_out, "method 'onViewClick'");
    btnLoginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_safe_set, "method 'onViewClick'");
    itemSafeSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_abort_app, "method 'onViewClick'");
    itemAbortAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_user_agreement, "method 'onViewClick'");
    itemUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_privacy_policy, "method 'onViewClick'");
    itemPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_soft_update, "method 'onViewClick'");
    itemSoftUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_message_set, "method 'onViewClick'");
    itemMessageSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.item_clear_cache = null;

    // Removing each listener stops later clicks from calling into an activity that is being
    // destroyed.
    itemClearCacheView.setOnClickListener(null);
    itemClearCacheView = null;
    btnLoginOutView.setOnClickListener(null);
    btnLoginOutView = null;
    itemSafeSetView.setOnClickListener(null);
    itemSafeSetView = null;
    itemAbortAppView.setOnClickListener(null);
    itemAbortAppView = null;
    itemUserAgreementView.setOnClickListener(null);
    itemUserAgreementView = null;
    itemPrivacyPolicyView.setOnClickListener(null);
    itemPrivacyPolicyView = null;
    itemSoftUpdateView.setOnClickListener(null);
    itemSoftUpdateView = null;
    itemMessageSetView.setOnClickListener(null);
    itemMessageSetView = null;
  }
}
