/*
 * Binds the two view fields of RecordFliterPopupView.ViewHolder from a source view with
 * ButterKnife's helpers, and clears them again on unbind.
 */
package com.telrivo.app.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrivo.app.R;

public class RecordFliterPopupView$ViewHolder_ViewBinding implements Unbinder {
  private RecordFliterPopupView.ViewHolder target;

  public RecordFliterPopupView$ViewHolder_ViewBinding(RecordFliterPopupView.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type. The quoted
    // field name goes into its error message.
    target.tv_filter_name = Utils.findRequiredViewAsType(source, R.id.tv_filter_name, "field 'tv_filter_name'", TextView.class);
    target.alivc_filter_list = Utils.findRequiredViewAsType(source, R.id.alivc_filter_list, "field 'alivc_filter_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecordFliterPopupView.ViewHolder target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_filter_name = null;
    target.alivc_filter_list = null;
  }
}
