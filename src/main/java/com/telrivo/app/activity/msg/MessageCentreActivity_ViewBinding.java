/*
 * Fills MessageCentreActivity's header, tab layout and view pager fields by looking up their ids
 * under the given root, and clears them in unbind. The activity's initData reads these fields, so
 * they are null unless this binding has run first. Each lookup throws, naming the field, when the
 * id is missing or the view's type differs.
 */
package com.telrivo.app.activity.msg;

import android.view.View;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.telrivo.app.weight.HeaderView;
import com.telrivo.app.R;

public class MessageCentreActivity_ViewBinding implements Unbinder {
  private MessageCentreActivity target;

  public MessageCentreActivity_ViewBinding(MessageCentreActivity target) {
    // The decor view is the default root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MessageCentreActivity_ViewBinding(MessageCentreActivity target, View source) {
    this.target = target;

    target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", HeaderView.class);
    target.msgTabLayout = Utils.findRequiredViewAsType(source, R.id.msg_tab_layout, "field 'msgTabLayout'", TabLayout.class);
    target.msgViewPager = Utils.findRequiredViewAsType(source, R.id.msg_view_pager, "field 'msgViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MessageCentreActivity target = this.target;
    // This binding is one-shot: a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.msgTabLayout = null;
    target.msgViewPager = null;
  }
}
