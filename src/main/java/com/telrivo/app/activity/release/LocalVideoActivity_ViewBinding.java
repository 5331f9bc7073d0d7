/*
 * Fills six view fields of a LocalVideoActivity from its layout and clears them again in unbind.
 * No click listeners are attached here: the activity sets its own. Each lookup throws when its id
 * is missing from the source view. unbind may run only once, and a second call throws.
 */
package com.telrivo.app.activity.release;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrivo.app.R;
import com.telrivo.app.weight.HeaderView;

public class LocalVideoActivity_ViewBinding implements Unbinder {
  private LocalVideoActivity target;

  public LocalVideoActivity_ViewBinding(LocalVideoActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LocalVideoActivity_ViewBinding(LocalVideoActivity target, View source) {
    this.target = target;

    target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", HeaderView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.check_select = Utils.findRequiredViewAsType(source, R.id.check_select, "field 'check_select'", CheckBox.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    target.tv_transcoder_progress = Utils.findRequiredViewAsType(source, R.id.tv_transcoder_progress, "field 'tv_transcoder_progress'", TextView.class);
    target.ll_transcoder_progress = Utils.findRequiredViewAsType(source, R.id.ll_transcoder_progress, "field 'll_transcoder_progress'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LocalVideoActivity target = this.target;
    // A null target means the fields were already cleared, so the repeated call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.recyclerview = null;
    target.check_select = null;
    target.tv_next = null;
    target.tv_transcoder_progress = null;
    target.ll_transcoder_progress = null;
  }
}
