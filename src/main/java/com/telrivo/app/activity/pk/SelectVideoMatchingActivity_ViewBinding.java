/*
 * Wires SelectVideoMatchingActivity's list, refresh and random-pick views by ID, and attaches
 * click listeners that send the back, random-pick and re-record controls to its onViewClick. The
 * constructor throws if any required view is missing or of the wrong type. unbind() clears the
 * activity fields and listeners and throws if called a second time.
 */
package com.telrivo.app.activity.pk;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrivo.app.R;

public class SelectVideoMatchingActivity_ViewBinding implements Unbinder {
  private SelectVideoMatchingActivity target;

  /**
   * These three views have no activity field, so the binding holds them only to detach their
   * listeners in unbind().
   */
  private View ivGoBackView;

  private View rlRandomSelectView;

  private View rlAgainCameraView;

  public SelectVideoMatchingActivity_ViewBinding(SelectVideoMatchingActivity target) {
    // The window's decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SelectVideoMatchingActivity_ViewBinding(final SelectVideoMatchingActivity target,
      View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_random_select = Utils.findRequiredViewAsType(source, R.id.tv_random_select, "field 'tv_random_select'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_go_back, "method 'onViewClick'");
    ivGoBackView = view;
    // The debouncing listener passes on only one of several quick taps, so a double tap cannot
    // finish the activity or open the record screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_random_select, "method 'onViewClick'");
    rlRandomSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_again_camera, "method 'onViewClick'");
    rlAgainCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectVideoMatchingActivity target = this.target;
    // A null target means unbind() already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.tv_random_select = null;

    ivGoBackView.setOnClickListener(null);
    ivGoBackView = null;
    rlRandomSelectView.setOnClickListener(null);
    rlRandomSelectView = null;
    rlAgainCameraView.setOnClickListener(null);
    rlAgainCameraView = null;
  }
}
