/*
 * In the constructor, finds the refresh layout and the recycler in source by id and assigns them
 * to the fragment's fields. unbind nulls both again. A second unbind throws, since target is
 * cleared on the first.
 */
package com.telrivo.app.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrivo.app.R;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views of CommonRefreshAndLoadMoreFragment by id; unbind clears them again.
 */
public class CommonRefreshAndLoadMoreFragment_ViewBinding implements Unbinder {
  private CommonRefreshAndLoadMoreFragment target;

  public CommonRefreshAndLoadMoreFragment_ViewBinding(CommonRefreshAndLoadMoreFragment target, View source) {
    this.target = target;

    // The layout's id is smartRefreshLayout, not refreshLayout. Every layout used with this
    // fragment must use that id, or binding throws.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CommonRefreshAndLoadMoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
