/*
 * Wires ModifyNickNameActivity to its layout: the constructor looks up the header, nickname input
 * and character-count views by id and stores them in the activity's fields, and routes save-button
 * clicks to onViewClick. unbind reverses this by clearing those fields and the listener, and it
 * can succeed only once per binding.
 */
package com.telrivo.app.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrivo.app.R;
import com.telrivo.app.weight.HeaderView;

public class ModifyNickNameActivity_ViewBinding implements Unbinder {
  private ModifyNickNameActivity target;

  private View btnSaveView;

  public ModifyNickNameActivity_ViewBinding(ModifyNickNameActivity target) {
    // With only the activity given, the view lookups search its whole window, starting from the
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyNickNameActivity_ViewBinding(final ModifyNickNameActivity target, View source) {
    this.target = target;

    View view;
    target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", HeaderView.class);
    target.et_nick_name = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'et_nick_name'", EditText.class);
    target.tv_total_num = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tv_total_num'", TextView.class);
    // The save button is kept in btnSaveView only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClick'");
    btnSaveView = view;
    // ButterKnife's debouncing listener ignores a click that follows another before the main
    // thread has caught up, so a quick double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyNickNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the views means a second unbind call fails at the check above instead
    // of touching views that were already released.
    this.target = null;

    target.headerView = null;
    target.et_nick_name = null;
    target.tv_total_num = null;

    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
