/*
 * Binds FunctionMenuActivity's header field and routes clicks on the submit-idea item to
 * onViewClick through a debouncing listener. The item view is stored so unbind can remove its
 * listener. unbind throws if called a second time, and otherwise clears the header field and the
 * stored view.
 */
package com.telrivo.app.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrivo.app.R;
import com.telrivo.app.weight.HeaderView;

public class FunctionMenuActivity_ViewBinding implements Unbinder {
  private FunctionMenuActivity target;

  private View submitIdeaClickView;

  public FunctionMenuActivity_ViewBinding(FunctionMenuActivity target) {
    // Using the decor view as the root means the ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public FunctionMenuActivity_ViewBinding(final FunctionMenuActivity target, View source) {
    this.target = target;

    View view;
    target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", HeaderView.class);
    view = Utils.findRequiredView(source, R.id.item_submit_idea, "method 'onViewClick'");
    submitIdeaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FunctionMenuActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach the already-nulled click view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;

    submitIdeaClickView.setOnClickListener(null);
    submitIdeaClickView = null;
  }
}
