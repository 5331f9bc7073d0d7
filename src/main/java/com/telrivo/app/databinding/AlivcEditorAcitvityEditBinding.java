/*
 * Binds the alivc_editor_acitvity_edit layout, a FrameLayout root containing one required
 * AlivcEditView. The inflate overloads inflate the layout, optionally add it to a parent, and pass
 * the root to bind. bind finds the edit view by ID or throws a NullPointerException naming the
 * missing resource.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;
import com.telrivo.app.aliyun.editor.view.AlivcEditView;

public final class AlivcEditorAcitvityEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AlivcEditView alivcEditView;

  private AlivcEditorAcitvityEditBinding(@NonNull FrameLayout rootView,
      @NonNull AlivcEditView alivcEditView) {
    this.rootView = rootView;
    this.alivcEditView = alivcEditView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlivcEditorAcitvityEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlivcEditorAcitvityEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the inflated root, not the parent, is returned; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.alivc_editor_acitvity_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlivcEditorAcitvityEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id holds the looked-up ID so the code after the labeled block can name it if the view is
      // absent.
      id = R.id.alivc_edit_view;
      // The cast requires the view with this ID to be an AlivcEditView; another type throws
      // ClassCastException.
      AlivcEditView alivcEditView = (AlivcEditView) rootView.findViewById(id);
      if (alivcEditView == null) {
        break missingId;
      }

      return new AlivcEditorAcitvityEditBinding((FrameLayout) rootView, alivcEditView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
