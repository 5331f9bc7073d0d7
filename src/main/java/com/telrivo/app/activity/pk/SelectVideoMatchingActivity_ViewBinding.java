package com.telrivo.app.activity.pk;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrivo.app.R;

/**
 * Binds three views of SelectVideoMatchingActivity and routes clicks on three more to its
 * onViewClick. unbind() may run only once.
 */
public class SelectVideoMatchingActivity_ViewBinding implements Unbinder {
  private SelectVideoMatchingActivity target;

  private View view7f080566;

  private View view7f080576;

  private View view7f080563;

  public SelectVideoMatchingActivity_ViewBinding(SelectVideoMatchingActivity target) {
    // Lookups start from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SelectVideoMatchingActivity_ViewBinding(final SelectVideoMatchingActivity target,
      View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_random_select = Utils.findRequiredViewAsType(source, R.id.tv_random_select, "field 'tv_random_select'", TextView.class);
    // These click targets have no fields. Each view is kept only so unbind() can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_go_back, "method 'onViewClick'");
    view7f080566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_random_select, "method 'onViewClick'");
    view7f080576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_again_camera, "method 'onViewClick'");
    view7f080563 = view;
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
    // A second unbind() fails here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.tv_random_select = null;

    view7f080566.setOnClickListener(null);
    view7f080566 = null;
    view7f080576.setOnClickListener(null);
    view7f080576 = null;
    view7f080563.setOnClickListener(null);
    view7f080563 = null;
  }
}
