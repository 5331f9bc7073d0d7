/*
 * Looks up MessageCommonActivity's header, recycler view, refresh layout and empty-state layout by
 * id under the given root, and nulls the four fields in unbind. There are no click handlers.
 * Unlike the list screens above that bind smartRefreshLayout, refreshLayout here comes from the id
 * refreshLayout. A missing id or a wrong type stops the constructor with an exception naming the
 * field.
 */
package com.telrivo.app.activity.msg;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrivo.app.R;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrivo.app.weight.HeaderView;

/**
 * Binds the views of MessageCommonActivity by id; unbind clears them again.
 */
public class MessageCommonActivity_ViewBinding implements Unbinder {
  private MessageCommonActivity target;

  public MessageCommonActivity_ViewBinding(MessageCommonActivity target) {
    // Uses the decor view as the root, so call it only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public MessageCommonActivity_ViewBinding(MessageCommonActivity target, View source) {
    this.target = target;

    target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", HeaderView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.layout_mine_empty = Utils.findRequiredViewAsType(source, R.id.layout_mine_empty, "field 'layout_mine_empty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MessageCommonActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.layout_mine_empty = null;
  }
}
