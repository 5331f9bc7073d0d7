package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;

/**
 * Binding for alivc_editor_include_action_bar_profile, the editor's top bar that the edit views
 * include as action_bar. The bar has no child with an id, so only its root is held.
 */
public final class AlivcEditorIncludeActionBarProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private AlivcEditorIncludeActionBarProfileBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlivcEditorIncludeActionBarProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlivcEditorIncludeActionBarProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alivc_editor_include_action_bar_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlivcEditorIncludeActionBarProfileBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The include tag's id replaces the root's own, so the view passed in is the bar itself.
    return new AlivcEditorIncludeActionBarProfileBinding((RelativeLayout) rootView);
  }
}
