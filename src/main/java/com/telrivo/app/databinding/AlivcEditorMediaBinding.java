/*
 * Wraps the alivc_editor_media layout, whose root is itself a MutiMediaView with no required
 * children. bind does no ID lookup: it casts the given view and stores it as both rootView and
 * mediaView, so getRoot and mediaView return the same object.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;
import com.telrivo.app.aliyun.media.MutiMediaView;

public final class AlivcEditorMediaBinding implements ViewBinding {
  @NonNull
  private final MutiMediaView rootView;

  @NonNull
  public final MutiMediaView mediaView;

  private AlivcEditorMediaBinding(@NonNull MutiMediaView rootView,
      @NonNull MutiMediaView mediaView) {
    this.rootView = rootView;
    this.mediaView = mediaView;
  }

  @Override
  @NonNull
  public MutiMediaView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlivcEditorMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlivcEditorMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alivc_editor_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlivcEditorMediaBinding bind(@NonNull View rootView) {
    // Without this check a null would pass the cast, which accepts null, and be stored in both
    // fields. With it, the failure is immediate and names rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a MutiMediaView throws ClassCastException here.
    MutiMediaView mediaView = (MutiMediaView) rootView;

    return new AlivcEditorMediaBinding((MutiMediaView) rootView, mediaView);
  }
}
