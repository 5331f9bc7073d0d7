/*
 * Binds the activity_transition layout, which exposes no child views. The holder keeps only its
 * RelativeLayout root, so bind performs no lookups and only checks and casts the root it is given.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;

public final class ActivityTransitionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityTransitionBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root to parent only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_transition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransitionBinding bind(@NonNull View rootView) {
    // A null root is rejected with the message "rootView". Casting null would otherwise succeed
    // and leave a holder whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root of any class other than RelativeLayout throws ClassCastException here.
    return new ActivityTransitionBinding((RelativeLayout) rootView);
  }
}
