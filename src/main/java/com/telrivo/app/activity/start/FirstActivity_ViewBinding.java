/*
 * Sets the activity's rlRoot from the view with id rl_root, which must be a RelativeLayout, and
 * nulls it on unbind. There is one field and no listener.
 */
package com.telrivo.app.activity.start;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrivo.app.R;

/**
 * Binds the views of FirstActivity by id; unbind clears them again.
 */
public class FirstActivity_ViewBinding implements Unbinder {
  private FirstActivity target;

  public FirstActivity_ViewBinding(FirstActivity target) {
    // Searches the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public FirstActivity_ViewBinding(FirstActivity target, View source) {
    this.target = target;

    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FirstActivity target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRoot = null;
  }
}
