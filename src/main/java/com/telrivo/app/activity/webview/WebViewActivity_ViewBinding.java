/*
 * Sets four fields of WebViewActivity from a root view: the root LinearLayout, the header, the
 * progress bar and a divider view, each looked up by a required id. Unbind nulls them, and no
 * listeners are attached.
 */
package com.telrivo.app.activity.webview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrivo.app.R;
import com.telrivo.app.weight.HeaderView;

/**
 * Binds the views of WebViewActivity by id; unbind clears them again.
 */
public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // Searches the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    target.mRootView = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'mRootView'", LinearLayout.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", HeaderView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // Typed as plain View, so any view with this id passes the type check.
    target.view_line = Utils.findRequiredViewAsType(source, R.id.view_line, "field 'view_line'", View.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.headerView = null;
    target.progressBar = null;
    target.view_line = null;
  }
}
