/*
 * Fills AttentionListActivity's header, recycler and refresh layout fields by id, with no click
 * handlers, and nulls them again in unbind. The refreshLayout field takes the view whose id is
 * smartRefreshLayout, so the field and id names differ here. Each lookup throws if its id is
 * absent or the view has another type.
 */
package com.telrivo.app.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrivo.app.R;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrivo.app.weight.HeaderView;

/**
 * Binds the views of AttentionListActivity by id; unbind clears them again.
 */
public class AttentionListActivity_ViewBinding implements Unbinder {
  private AttentionListActivity target;

  public AttentionListActivity_ViewBinding(AttentionListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AttentionListActivity_ViewBinding(AttentionListActivity target, View source) {
    this.target = target;

    target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", HeaderView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AttentionListActivity target = this.target;
    // unbind works once: target is cleared before the fields, so a second call throws at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
