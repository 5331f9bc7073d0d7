/*
 * Binds R.layout.activity_base_title: a LinearLayout root holding a FrameLayout with id content
 * and a ViewStub that this class never inflates. bind checks both ids in order and throws, naming
 * the first one absent.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;

public final class ActivityBaseTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This class adds nothing to this container; it only holds the reference.
   */
  @NonNull
  public final FrameLayout content;

  /**
   * The field keeps the stub itself; once the stub is inflated it is replaced in the hierarchy,
   * and this reference no longer points to a view in the layout.
   */
  @NonNull
  public final ViewStub viewStubBaseHead;

  private ActivityBaseTitleBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout content,
      @NonNull ViewStub viewStubBaseHead) {
    this.rootView = rootView;
    this.content = content;
    this.viewStubBaseHead = viewStubBaseHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind gets the layout's own root; addView then attaches it only when
    // asked.
    View root = inflater.inflate(R.layout.activity_base_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseTitleBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // With content present but view_stub_base_head absent, the block breaks on the second lookup
    // and the message names view_stub_base_head.
    missingId: {
      id = R.id.content;
      FrameLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.view_stub_base_head;
      ViewStub viewStubBaseHead = rootView.findViewById(id);
      if (viewStubBaseHead == null) {
        break missingId;
      }

      return new ActivityBaseTitleBinding((LinearLayout) rootView, content, viewStubBaseHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
