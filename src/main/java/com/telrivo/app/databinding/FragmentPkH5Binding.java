/*
 * Binds the fragment_pk_h5 layout, whose root is a SmartRefreshLayout that wraps a FrameLayout
 * container and a MaterialHeader. inflate passes the new root to bind, which looks up the two
 * children by id and reuses the root itself as refreshLayout, so rootView and refreshLayout point
 * to the same object.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrivo.app.R;

public final class FragmentPkH5Binding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final FrameLayout frameWebview;

  @NonNull
  public final MaterialHeader materialHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentPkH5Binding(@NonNull SmartRefreshLayout rootView,
      @NonNull FrameLayout frameWebview, @NonNull MaterialHeader materialHeader,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.frameWebview = frameWebview;
    this.materialHeader = materialHeader;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPkH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPkH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the view afterwards makes the inflated root, not the parent,
    // reach bind.
    View root = inflater.inflate(R.layout.fragment_pk_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPkH5Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.frame_webview;
      FrameLayout frameWebview = rootView.findViewById(id);
      if (frameWebview == null) {
        break missingId;
      }

      id = R.id.materialHeader;
      MaterialHeader materialHeader = rootView.findViewById(id);
      if (materialHeader == null) {
        break missingId;
      }

      // No lookup is needed because the refresh layout is the root itself; a root of another type
      // fails here with ClassCastException instead of the missing-view error.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new FragmentPkH5Binding((SmartRefreshLayout) rootView, frameWebview, materialHeader,
          refreshLayout);
    }
    // Reached only through a break; it names the first missing child in lookup order, with
    // frame_webview checked before materialHeader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
