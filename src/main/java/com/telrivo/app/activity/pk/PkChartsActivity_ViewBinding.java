/*
 * Sets PkChartsActivity's tabLayout and view_pager fields from the views with those ids under the
 * given root, and clears both in unbind; there are no click handlers. A missing id, or a view of
 * another type, makes the constructor throw with the field named in the message.
 */
package com.telrivo.app.activity.pk;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrivo.app.R;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds the views of PkChartsActivity by id; unbind clears them again.
 */
public class PkChartsActivity_ViewBinding implements Unbinder {
  private PkChartsActivity target;

  public PkChartsActivity_ViewBinding(PkChartsActivity target) {
    // Defaults to the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PkChartsActivity_ViewBinding(PkChartsActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PkChartsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.view_pager = null;
  }
}
