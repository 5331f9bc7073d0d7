/*
 * ButterKnife binding for EditTitleBottomPopup: looks up the input and both buttons under the
 * given root view and stores them in the popup's fields, and clears them again on unbind. Each
 * lookup is required, so a layout missing one of the ids fails at bind time.
 */
package com.telrivo.app.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrivo.app.R;

public class EditTitleBottomPopup_ViewBinding implements Unbinder {
  private EditTitleBottomPopup target;

  public EditTitleBottomPopup_ViewBinding(EditTitleBottomPopup target) {
    // The popup is itself the root view searched for the ids.
    this(target, target);
  }

  public EditTitleBottomPopup_ViewBinding(EditTitleBottomPopup target, View source) {
    this.target = target;

    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
  }

  @Override
  public void unbind() {
    EditTitleBottomPopup target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_input = null;
    target.tv_cancel = null;
    target.tv_confirm = null;
  }
}
