/*
 * Binds the fragment_base_lazy_layout layout: a FrameLayout root, a FrameLayout with id content,
 * and a ViewStub. inflate builds the tree, and bind finds both children by id, throwing with the
 * first missing id's name if either is absent.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;

public final class FragmentBaseLazyLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout content;

  /**
   * Holds the ViewStub as found at bind time. A ViewStub removes itself from its parent when it
   * inflates, so this reference stays the stub, not the view it produces. Binding a tree whose
   * stub has already inflated fails this lookup unless the new view carries the same id.
   */
  @NonNull
  public final ViewStub viewStubNoNetwork;

  private FragmentBaseLazyLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout content, @NonNull ViewStub viewStubNoNetwork) {
    this.rootView = rootView;
    this.content = content;
    this.viewStubNoNetwork = viewStubNoNetwork;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseLazyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseLazyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_base_lazy_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseLazyLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // content is searched first, so a tree missing both views reports content.
      id = R.id.content;
      FrameLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.view_stub_no_network;
      ViewStub viewStubNoNetwork = rootView.findViewById(id);
      if (viewStubNoNetwork == null) {
        break missingId;
      }

      return new FragmentBaseLazyLayoutBinding((FrameLayout) rootView, content, viewStubNoNetwork);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
