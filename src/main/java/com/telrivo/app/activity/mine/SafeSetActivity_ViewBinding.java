/*
 * Binds SafeSetActivity's phone row by its resource id and sends its clicks to onBtnClick through
 * a debouncing listener, which drops rapid repeats. The one-argument constructor uses the window's
 * decor view as the root. unbind nulls the field and removes the listener. Calling unbind a second
 * time throws.
 */
package com.telrivo.app.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrivo.app.R;
import com.telrivo.app.weight.ItemRectLayout;

public class SafeSetActivity_ViewBinding implements Unbinder {
  private SafeSetActivity target;

  private View itemSafePhoneView;

  public SafeSetActivity_ViewBinding(SafeSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SafeSetActivity_ViewBinding(final SafeSetActivity target, View source) {
    this.target = target;

    View view;
    // The lookup is required, so a layout without this id fails at bind time.
    view = Utils.findRequiredView(source, R.id.item_safe_phone, "field 'item_safe_phone' and method 'onBtnClick'");
    target.item_safe_phone = Utils.castView(view, R.id.item_safe_phone, "field 'item_safe_phone'", ItemRectLayout.class);
    itemSafePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SafeSetActivity target = this.target;
    // Clearing target first makes any later unbind call fail fast instead of nulling the field
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_safe_phone = null;

    itemSafePhoneView.setOnClickListener(null);
    itemSafePhoneView = null;
  }
}
