/*
 * Wraps the alivc_editor_item_textcolor layout, whose FrameLayout root holds an ImageView ivColor
 * and a view with ID selected. inflate creates the layout and forwards the root to bind. bind
 * needs both children and otherwise throws a NullPointerException with the missing ID's resource
 * name.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;

public final class AlivcEditorItemTextcolorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivColor;

  /**
   * Typed as a plain View, so any widget with this ID is accepted and its lookup in bind involves
   * no cast that could fail.
   */
  @NonNull
  public final View selected;

  private AlivcEditorItemTextcolorBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivColor,
      @NonNull View selected) {
    this.rootView = rootView;
    this.ivColor = ivColor;
    this.selected = selected;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlivcEditorItemTextcolorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlivcEditorItemTextcolorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alivc_editor_item_textcolor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlivcEditorItemTextcolorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_color;
      ImageView ivColor = (ImageView) rootView.findViewById(id);
      if (ivColor == null) {
        break missingId;
      }

      id = R.id.selected;
      View selected = rootView.findViewById(id);
      if (selected == null) {
        break missingId;
      }

      // The root must be a FrameLayout, and any other root type throws ClassCastException in this
      // cast. This check runs only after both children have been found.
      return new AlivcEditorItemTextcolorBinding((FrameLayout) rootView, ivColor, selected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
