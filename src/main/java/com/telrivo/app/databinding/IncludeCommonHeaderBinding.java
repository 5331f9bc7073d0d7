/*
 * Wraps the include_common_header layout, whose root is a HeaderView with no bound children. bind
 * only null-checks and casts the root, so the binding's sole use is typed access through getRoot.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;
import com.telrivo.app.weight.HeaderView;

public final class IncludeCommonHeaderBinding implements ViewBinding {
  @NonNull
  private final HeaderView rootView;

  private IncludeCommonHeaderBinding(@NonNull HeaderView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public HeaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCommonHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCommonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_common_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCommonHeaderBinding bind(@NonNull View rootView) {
    // There are no child lookups that could fail, so a null root is caught here instead of through
    // a missing-id message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a HeaderView throws ClassCastException.
    return new IncludeCommonHeaderBinding((HeaderView) rootView);
  }
}
