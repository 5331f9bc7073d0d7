/*
 * Binds the release-content dialog, a RelativeLayout with a cancel ButtonView and the
 * tv_release_image and tv_release_vedio TextViews. Both inflate overloads end in bind, which
 * resolves the three children in that order and returns a binding only when all are found.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;
import com.telrivo.app.weight.ButtonView;

public final class DialogReleaseContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ButtonView btnCancel;

  @NonNull
  public final TextView tvReleaseImage;

  @NonNull
  public final TextView tvReleaseVedio;

  private DialogReleaseContentBinding(@NonNull RelativeLayout rootView,
      @NonNull ButtonView btnCancel, @NonNull TextView tvReleaseImage,
      @NonNull TextView tvReleaseVedio) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.tvReleaseImage = tvReleaseImage;
    this.tvReleaseVedio = tvReleaseVedio;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReleaseContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReleaseContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_release_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that contains these ids, not only one built by inflate, as long as its
   * root is a RelativeLayout.
   */
  @NonNull
  public static DialogReleaseContentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      ButtonView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.tv_release_image;
      TextView tvReleaseImage = rootView.findViewById(id);
      if (tvReleaseImage == null) {
        break missingId;
      }

      id = R.id.tv_release_vedio;
      TextView tvReleaseVedio = rootView.findViewById(id);
      if (tvReleaseVedio == null) {
        break missingId;
      }

      return new DialogReleaseContentBinding((RelativeLayout) rootView, btnCancel, tvReleaseImage,
          tvReleaseVedio);
    }
    // getResourceName resolves the id to its full package:type/entry name, so the message
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
