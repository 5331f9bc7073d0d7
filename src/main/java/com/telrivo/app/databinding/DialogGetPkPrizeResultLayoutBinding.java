/*
 * Holds typed references to the three required child views of the
 * dialog_get_pk_prize_result_layout layout, whose root must be a LinearLayout. inflate creates the
 * layout, adds it to a parent if asked, and hands the root to bind. bind looks the views up in
 * order and either returns a binding or throws, naming the first id it could not find.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;

public final class DialogGetPkPrizeResultLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUpdateClose;

  @NonNull
  public final TextView tvPrizeName;

  @NonNull
  public final Button tvSure;

  /**
   * Private; bind is the only caller and supplies a non-null view for every argument.
   */
  private DialogGetPkPrizeResultLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivUpdateClose, @NonNull TextView tvPrizeName, @NonNull Button tvSure) {
    this.rootView = rootView;
    this.ivUpdateClose = ivUpdateClose;
    this.tvPrizeName = tvPrizeName;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGetPkPrizeResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGetPkPrizeResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching happens separately below, so
    // the root passed to bind is always the inflated view and never the parent.
    View root = inflater.inflate(R.layout.dialog_get_pk_prize_result_layout, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGetPkPrizeResultLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_update_close;
      ImageView ivUpdateClose = (ImageView) rootView.findViewById(id);
      if (ivUpdateClose == null) {
        break missingId;
      }

      id = R.id.tv_prize_name;
      TextView tvPrizeName = (TextView) rootView.findViewById(id);
      if (tvPrizeName == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      Button tvSure = (Button) rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // The unchecked cast means a root that is not a LinearLayout fails with ClassCastException,
      // and only after all child lookups have succeeded.
      return new DialogGetPkPrizeResultLayoutBinding((LinearLayout) rootView, ivUpdateClose,
          tvPrizeName, tvSure);
    }
    // id holds the id tried last; for example, R.id.tv_prize_name when iv_update_close was found
    // but tv_prize_name was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
