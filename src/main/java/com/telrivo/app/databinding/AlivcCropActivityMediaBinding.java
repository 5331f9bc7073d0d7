/*
 * Binds the alivc_crop_activity_media layout, whose root is itself a MutiMediaView, so bind does
 * no child lookup. inflate builds the tree and passes the root to bind, which stores that one view
 * in both rootView and cropMediaview.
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

public final class AlivcCropActivityMediaBinding implements ViewBinding {
  @NonNull
  private final MutiMediaView rootView;

  @NonNull
  public final MutiMediaView cropMediaview;

  private AlivcCropActivityMediaBinding(@NonNull MutiMediaView rootView,
      @NonNull MutiMediaView cropMediaview) {
    this.rootView = rootView;
    this.cropMediaview = cropMediaview;
  }

  @Override
  @NonNull
  public MutiMediaView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlivcCropActivityMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlivcCropActivityMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; with attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.alivc_crop_activity_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlivcCropActivityMediaBinding bind(@NonNull View rootView) {
    // A null root is rejected here rather than stored in the binding, since the cast below would
    // let null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // cropMediaview and rootView end up as the same object; a root of another type throws
    // ClassCastException.
    MutiMediaView cropMediaview = (MutiMediaView) rootView;

    return new AlivcCropActivityMediaBinding((MutiMediaView) rootView, cropMediaview);
  }
}
