/*
 * Binds ModifyTagActivity's header, flow layout scroll view and recycler view by id, and routes
 * taps on the save-tag button to onViewClick. The button is held only in viewBtnSaveTag so that
 * unbind can take its listener off. unbind also nulls the three view fields and can be called
 * once.
 */
package com.telrivo.app.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrivo.app.R;
import androidx.recyclerview.widget.RecyclerView;
import com.cy.cyflowlayoutlibrary.FlowLayoutScrollView;
import com.telrivo.app.weight.HeaderView;

/**
 * Binds the views of ModifyTagActivity by id and routes their clicks; unbind clears them again.
 */
public class ModifyTagActivity_ViewBinding implements Unbinder {
  private ModifyTagActivity target;

  private View viewBtnSaveTag;

  public ModifyTagActivity_ViewBinding(ModifyTagActivity target) {
    // Defaults the search root to the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyTagActivity_ViewBinding(final ModifyTagActivity target, View source) {
    this.target = target;

    View view;
    target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", HeaderView.class);
    target.flsv = Utils.findRequiredViewAsType(source, R.id.flsv, "field 'flsv'", FlowLayoutScrollView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_save_tag, "method 'onViewClick'");
    viewBtnSaveTag = view;
    // Rapid repeat taps are dropped by the debouncing listener until its posted re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyTagActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.flsv = null;
    target.recyclerview = null;

    viewBtnSaveTag.setOnClickListener(null);
    viewBtnSaveTag = null;
  }
}
