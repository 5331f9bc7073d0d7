/*
 * Wraps the item_guide_viewpager_1 layout so callers get its RelativeLayout root, an ImageView and
 * a ButtonView as typed fields instead of looking them up by ID. Both inflate overloads end in
 * bind, which does the lookups once and either builds the binding or throws a NullPointerException
 * naming the ID it could not find.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;
import com.telrivo.app.weight.ButtonView;

public final class ItemGuideViewpager1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGudie;

  @NonNull
  public final ButtonView tvPassOne;

  private ItemGuideViewpager1Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGudie,
      @NonNull ButtonView tvPassOne) {
    this.rootView = rootView;
    this.ivGudie = ivGudie;
    this.tvPassOne = tvPassOne;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuideViewpager1Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is created detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuideViewpager1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. Attaching is
    // done below and only on request, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.item_guide_viewpager_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuideViewpager1Binding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.iv_gudie;
      ImageView ivGudie = rootView.findViewById(id);
      if (ivGudie == null) {
        break missingId;
      }

      id = R.id.tv_pass_one;
      ButtonView tvPassOne = rootView.findViewById(id);
      if (tvPassOne == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new ItemGuideViewpager1Binding((RelativeLayout) rootView, ivGudie, tvPassOne);
    }
    // At this point id still holds the ID that failed. For example, if iv_gudie is found but
    // tv_pass_one is not, the message names tv_pass_one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
