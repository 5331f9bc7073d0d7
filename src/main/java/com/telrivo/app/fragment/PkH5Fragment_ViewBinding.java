/*
 * Holds ButterKnife bindings that set PkH5Fragment's three @BindView fields from the inflated
 * layout and set them back to null on unbind.
 */
package com.telrivo.app.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrivo.app.R;

public class PkH5Fragment_ViewBinding implements Unbinder {
  private PkH5Fragment target;

  public PkH5Fragment_ViewBinding(PkH5Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or has the wrong type, and names the
    // field in the message.
    target.fragmentRoot = Utils.findRequiredViewAsType(source, R.id.frame_webview, "field 'fragmentRoot'", FrameLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.materialHeader = Utils.findRequiredViewAsType(source, R.id.materialHeader, "field 'materialHeader'", MaterialHeader.class);
  }

  @Override
  public void unbind() {
    PkH5Fragment target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The code-created WebView isn't bound here, so unbind leaves it alone.
    target.fragmentRoot = null;
    target.refreshLayout = null;
    target.materialHeader = null;
  }
}
