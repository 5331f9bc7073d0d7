/*
 * Binds R.layout.activity_attention_list, whose only required view is an included header wrapped
 * as IncludeCommonHeaderBinding. The LinearLayout root is kept for getRoot. inflate builds the
 * layout and calls bind, which returns the binding or throws if the header id is absent.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;

public final class ActivityAttentionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeCommonHeaderBinding headerView;

  private ActivityAttentionListBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeCommonHeaderBinding headerView) {
    this.rootView = rootView;
    this.headerView = headerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttentionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttentionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; a true attachToParent is carried out by addView and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_attention_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttentionListBinding bind(@NonNull View rootView) {
    // The lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      id = R.id.headerView;
      // findViewById also checks rootView itself, so the header may be the root or any view inside
      // it.
      View headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }
      IncludeCommonHeaderBinding binding_headerView = IncludeCommonHeaderBinding.bind(headerView);

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityAttentionListBinding((LinearLayout) rootView, binding_headerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
