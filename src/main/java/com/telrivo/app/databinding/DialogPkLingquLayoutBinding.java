/*
 * Binds the dialog_pk_lingqu_layout layout to four typed child views, two ImageViews, a
 * RecyclerView and a Button, held under a LinearLayout root. The inflate overloads create the view
 * tree and, when asked, add it to a parent; both hand off to bind. bind checks the ids one by one
 * and throws at the first missing one, so a returned binding always has every field set.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;

public final class DialogPkLingquLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ImageView ivUpdateClose;

  /**
   * Only the RecyclerView itself is bound; nothing in this class gives it an adapter or a layout
   * manager.
   */
  @NonNull
  public final RecyclerView rvMiddle;

  @NonNull
  public final Button tvSure;

  /**
   * Private; the order of arguments matches the order of the lookups in bind.
   */
  private DialogPkLingquLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTop,
      @NonNull ImageView ivUpdateClose, @NonNull RecyclerView rvMiddle, @NonNull Button tvSure) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.ivUpdateClose = ivUpdateClose;
    this.rvMiddle = rvMiddle;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPkLingquLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root keeps the layout params it was inflated with
    // and nothing else.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPkLingquLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root even when a parent is
    // passed, which bind relies on to cast it.
    View root = inflater.inflate(R.layout.dialog_pk_lingqu_layout, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPkLingquLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block with id still set to the id that failed; lookups
    // after it are skipped.
    missingId: {
      id = R.id.iv_top;
      ImageView ivTop = (ImageView) rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.iv_update_close;
      ImageView ivUpdateClose = (ImageView) rootView.findViewById(id);
      if (ivUpdateClose == null) {
        break missingId;
      }

      id = R.id.rv_middle;
      RecyclerView rvMiddle = (RecyclerView) rootView.findViewById(id);
      if (rvMiddle == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      Button tvSure = (Button) rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type throws ClassCastException here, after
      // every child was found.
      return new DialogPkLingquLayoutBinding((LinearLayout) rootView, ivTop, ivUpdateClose,
          rvMiddle, tvSure);
    }
    // For example, if rv_middle is absent, the message names rv_middle, and tv_sure is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
