/*
 * Gives typed access to the activity_modify_tag layout: a save button, a FlowLayoutScrollView, a
 * RecyclerView and the included header. Callers obtain it through inflate or bind. bind resolves
 * the four children in order and calls the private constructor only after the last one is found.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cy.cyflowlayoutlibrary.FlowLayoutScrollView;
import com.telrivo.app.R;

public final class ActivityModifyTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSaveTag;

  @NonNull
  public final FlowLayoutScrollView flsv;

  @NonNull
  public final IncludeCommonHeaderBinding headerView;

  @NonNull
  public final RecyclerView recyclerview;

  private ActivityModifyTagBinding(@NonNull LinearLayout rootView, @NonNull Button btnSaveTag,
      @NonNull FlowLayoutScrollView flsv, @NonNull IncludeCommonHeaderBinding headerView,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.btnSaveTag = btnSaveTag;
    this.flsv = flsv;
    this.headerView = headerView;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here, because attachToRoot is false in this call
    // regardless of attachToParent.
    View root = inflater.inflate(R.layout.activity_modify_tag, parent, false);
    if (attachToParent) {
      // Adding the root after inflation means the same root view is bound whether or not it is
      // attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyTagBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_save_tag;
      Button btnSaveTag = rootView.findViewById(id);
      if (btnSaveTag == null) {
        break missingId;
      }

      id = R.id.flsv;
      FlowLayoutScrollView flsv = rootView.findViewById(id);
      if (flsv == null) {
        break missingId;
      }

      id = R.id.headerView;
      // The header is fetched as a plain View because it is passed to
      // IncludeCommonHeaderBinding.bind rather than stored directly.
      View headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }
      IncludeCommonHeaderBinding binding_headerView = IncludeCommonHeaderBinding.bind(headerView);

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; a root other than a LinearLayout fails this
      // cast.
      return new ActivityModifyTagBinding((LinearLayout) rootView, btnSaveTag, flsv,
          binding_headerView, recyclerview);
    }
    // Example: with flsv absent, btn_save_tag is found, id remains R.id.flsv, and the
    // NullPointerException message carries that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
