/*
 * Sets MyFanListActivity's header, recycler and refresh layout fields from views found by id, with
 * no listeners, and clears them in unbind. refreshLayout is read from the id smartRefreshLayout. A
 * missing id, or a view of another type, makes the constructor throw with the field named in the
 * message.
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
 * Binds the views of MyFanListActivity by id; unbind clears them again.
 */
public class MyFanListActivity_ViewBinding implements Unbinder {
  private MyFanListActivity target;

  public MyFanListActivity_ViewBinding(MyFanListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyFanListActivity_ViewBinding(MyFanListActivity target, View source) {
    this.target = target;

    target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", HeaderView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyFanListActivity target = this.target;
    // Nulling target before the fields means a repeated unbind throws here rather than clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
