/*
 * Fills the header and the failure-text fields of ReleaseFailShowActivity from a root view, and
 * clears both on unbind; no click listeners are attached.
 */
package com.telrivo.app.activity.release;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrivo.app.weight.HeaderView;
import com.telrivo.app.R;

public class ReleaseFailShowActivity_ViewBinding implements Unbinder {
  private ReleaseFailShowActivity target;

  public ReleaseFailShowActivity_ViewBinding(ReleaseFailShowActivity target) {
    // Searches the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseFailShowActivity_ViewBinding(ReleaseFailShowActivity target, View source) {
    this.target = target;

    target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", HeaderView.class);
    target.tv_fail_cause = Utils.findRequiredViewAsType(source, R.id.tv_fail_cause, "field 'tv_fail_cause'", TextView.class);
  }

  @Override
  public void unbind() {
    ReleaseFailShowActivity target = this.target;
    // Clearing target before the fields makes a second unbind fail here instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.tv_fail_cause = null;
  }
}
