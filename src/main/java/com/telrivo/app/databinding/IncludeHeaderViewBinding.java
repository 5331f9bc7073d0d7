/*
 * Binds the include_header_view layout, whose children are added straight into a caller's
 * container instead of under a root of their own. inflate requires that container, inflates the
 * layout into it and binds the container itself, so getRoot returns the parent. bind can also be
 * called on any view that already holds the five header views.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;

public final class IncludeHeaderViewBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container the header views were found in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivHeadLeft;

  @NonNull
  public final ImageView ivHeadRight;

  @NonNull
  public final RelativeLayout rlLeftLayout;

  @NonNull
  public final TextView tvHeadRight;

  @NonNull
  public final TextView tvHeadTitle;

  private IncludeHeaderViewBinding(@NonNull View rootView, @NonNull ImageView ivHeadLeft,
      @NonNull ImageView ivHeadRight, @NonNull RelativeLayout rlLeftLayout,
      @NonNull TextView tvHeadRight, @NonNull TextView tvHeadTitle) {
    this.rootView = rootView;
    this.ivHeadLeft = ivHeadLeft;
    this.ivHeadRight = ivHeadRight;
    this.rlLeftLayout = rlLeftLayout;
    this.tvHeadRight = tvHeadRight;
    this.tvHeadTitle = tvHeadTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the other bindings here, there is no overload without a parent, and the inflated views
   * always end up attached.
   */
  @NonNull
  public static IncludeHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so a null parent is rejected here
    // before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent and returns it, so the header views become
    // children of parent and bind searches from there.
    inflater.inflate(R.layout.include_header_view, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeHeaderViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.iv_head_left;
      ImageView ivHeadLeft = rootView.findViewById(id);
      if (ivHeadLeft == null) {
        break missingId;
      }

      id = R.id.iv_head_right;
      ImageView ivHeadRight = rootView.findViewById(id);
      if (ivHeadRight == null) {
        break missingId;
      }

      id = R.id.rl_left_layout;
      RelativeLayout rlLeftLayout = rootView.findViewById(id);
      if (rlLeftLayout == null) {
        break missingId;
      }

      id = R.id.tv_head_right;
      TextView tvHeadRight = rootView.findViewById(id);
      if (tvHeadRight == null) {
        break missingId;
      }

      id = R.id.tv_head_title;
      TextView tvHeadTitle = rootView.findViewById(id);
      if (tvHeadTitle == null) {
        break missingId;
      }

      // The root is stored without a cast, so any view type can serve as the container.
      return new IncludeHeaderViewBinding(rootView, ivHeadLeft, ivHeadRight, rlLeftLayout,
          tvHeadRight, tvHeadTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
