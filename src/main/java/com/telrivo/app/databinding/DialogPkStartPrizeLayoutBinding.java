/*
 * Binds the dialog_pk_start_prize_layout layout to three typed views, an ImageView, a RecyclerView
 * and a Button, under a LinearLayout root. inflate produces the view tree, optionally adds it to a
 * parent, and passes the root to bind. bind resolves the ids in order and throws for the first
 * missing one, so a returned binding has every field set.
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

public final class DialogPkStartPrizeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUpdateClose;

  /**
   * Nothing here sets an adapter or a layout manager on this list; it is only located.
   */
  @NonNull
  public final RecyclerView rvMiddle;

  @NonNull
  public final Button tvSure;

  /**
   * Private; bind calls it only after all three lookups succeed.
   */
  private DialogPkStartPrizeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivUpdateClose, @NonNull RecyclerView rvMiddle, @NonNull Button tvSure) {
    this.rootView = rootView;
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
  public static DialogPkStartPrizeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, for a root that is placed by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPkStartPrizeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root, which bind then
    // casts to LinearLayout.
    View root = inflater.inflate(R.layout.dialog_pk_start_prize_layout, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPkStartPrizeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks here to the throw, with id still set to the id that failed.
    missingId: {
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

      // The unchecked cast needs a LinearLayout root; any other type throws ClassCastException.
      return new DialogPkStartPrizeLayoutBinding((LinearLayout) rootView, ivUpdateClose, rvMiddle,
          tvSure);
    }
    // For example, with iv_update_close present and rv_middle absent, the message names rv_middle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
