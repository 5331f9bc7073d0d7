/*
 * Wraps the fragment_all_video_and_photo layout, whose root is itself a RecyclerView. Because of
 * this, bind does no child lookups and only checks and casts the root.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;

public final class FragmentAllVideoAndPhotoBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentAllVideoAndPhotoBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllVideoAndPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllVideoAndPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_all_video_and_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllVideoAndPhotoBinding bind(@NonNull View rootView) {
    // This explicit null check stands in for the missing-id path, since nothing here is found by
    // id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The recyclerView field and the root are one object. A root of another type throws
    // ClassCastException on this cast.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new FragmentAllVideoAndPhotoBinding((RecyclerView) rootView, recyclerView);
  }
}
