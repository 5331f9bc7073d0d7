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

  private View view7f080149;

  private View view7f080097;

  private View view7f0801ae;

  private View view7f080098;

  private View view7f0801c0;

  private View view7f08009a;

  private View view7f0801b7;

  private View view7f0801ab;

  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", HeaderView.class);
    view = Utils.findRequiredView(source, R.id.item_clear_cache, "field 'item_clear_cache' and method 'onViewClick'");
    target.item_clear_cache = Utils.castView(view, R.id.item_clear_cache, "field 'item_clear_cache'", ItemRectLayout.class);
    view7f080149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_out, "method 'onViewClick'");
    view7f080097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_safe_set, "method 'onViewClick'");
    view7f0801ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_abort_app, "method 'onViewClick'");
    view7f080098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_user_agreement, "method 'onViewClick'");
    view7f0801c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_privacy_policy, "method 'onViewClick'");
    view7f08009a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_soft_update, "method 'onViewClick'");
    view7f0801b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_message_set, "method 'onViewClick'");
    view7f0801ab = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.item_clear_cache = null;

    view7f080149.setOnClickListener(null);
    view7f080149 = null;
    view7f080097.setOnClickListener(null);
    view7f080097 = null;
    view7f0801ae.setOnClickListener(null);
    view7f0801ae = null;
    view7f080098.setOnClickListener(null);
    view7f080098 = null;
    view7f0801c0.setOnClickListener(null);
    view7f0801c0 = null;
    view7f08009a.setOnClickListener(null);
    view7f08009a = null;
    view7f0801b7.setOnClickListener(null);
    view7f0801b7 = null;
    view7f0801ab.setOnClickListener(null);
    view7f0801ab = null;
  }
}
