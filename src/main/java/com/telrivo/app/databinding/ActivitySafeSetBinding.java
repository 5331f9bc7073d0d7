/*
 * Wraps the activity_safe_set layout in a holder that keeps the LinearLayout root and the one
 * required child, item_safe_phone. Both inflate overloads end in bind. bind looks up the child,
 * casts the root, and fills the final fields once through the private constructor.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;
import com.telrivo.app.weight.ItemRectLayout;

public final class ActivitySafeSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemRectLayout itemSafePhone;

  private ActivitySafeSetBinding(@NonNull LinearLayout rootView,
      @NonNull ItemRectLayout itemSafePhone) {
    this.rootView = rootView;
    this.itemSafePhone = itemSafePhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySafeSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySafeSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false, and addView is called only when
    // attachToParent is true. That way parent can supply layout params while attachment stays
    // optional. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_safe_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySafeSetBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      ItemRectLayout itemSafePhone = rootView.findViewById(R.id.item_safe_phone);
      if (itemSafePhone == null) {
        id = R.id.item_safe_phone;
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, even though the child
      // lookup succeeded.
      return new ActivitySafeSetBinding((LinearLayout) rootView, itemSafePhone);
    }
    // getResourceName gives the "package:type/entry" form, so the message ends in
    // "id/item_safe_phone".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
