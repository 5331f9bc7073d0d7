/*
 * Wraps the fragment_recorde_video layout, whose root is itself an AliyunSVideoRecordView, with no
 * child lookups. bind checks for a null root, then stores the same cast root in both rootView and
 * aliyunSVideoRecordView, so getRoot and the public field give the same object.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;
import com.telrivo.app.aliyun.weight.AliyunSVideoRecordView;

public final class FragmentRecordeVideoBinding implements ViewBinding {
  @NonNull
  private final AliyunSVideoRecordView rootView;

  @NonNull
  public final AliyunSVideoRecordView aliyunSVideoRecordView;

  private FragmentRecordeVideoBinding(@NonNull AliyunSVideoRecordView rootView,
      @NonNull AliyunSVideoRecordView aliyunSVideoRecordView) {
    this.rootView = rootView;
    this.aliyunSVideoRecordView = aliyunSVideoRecordView;
  }

  @Override
  @NonNull
  public AliyunSVideoRecordView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recorde_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordeVideoBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path, so a null root is rejected here
    // explicitly, using the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    AliyunSVideoRecordView aliyunSVideoRecordView = (AliyunSVideoRecordView) rootView;

    return new FragmentRecordeVideoBinding((AliyunSVideoRecordView) rootView,
        aliyunSVideoRecordView);
  }
}
