/*
 * Binds the three views of HomeFragment's layout by id into its fields, and unbind clears them
 * again. The constructor fails through Utils.findRequiredViewAsType if any view is missing or has
 * the wrong type.
 */
package com.telrivo.app.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrivo.app.R;
import com.telrivo.app.aliyun.weight.AliyunListPlayerView;
import com.telrivo.app.weight.ButtonView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.mListPlayerView = Utils.findRequiredViewAsType(source, R.id.list_player_view, "field 'mListPlayerView'", AliyunListPlayerView.class);
    target.rl_show_tip = Utils.findRequiredViewAsType(source, R.id.rl_show_tip, "field 'rl_show_tip'", RelativeLayout.class);
    target.tv_hint_ok = Utils.findRequiredViewAsType(source, R.id.tv_hint_ok, "field 'tv_hint_ok'", ButtonView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind throw IllegalStateException instead of
    // nulling fields twice.
    this.target = null;

    target.mListPlayerView = null;
    target.rl_show_tip = null;
    target.tv_hint_ok = null;
  }
}
