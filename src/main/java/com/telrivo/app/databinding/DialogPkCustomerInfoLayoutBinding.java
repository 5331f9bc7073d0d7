/*
 * Binds the dialog_pk_customer_info_layout layout to three typed fields, two ImageViews and a
 * TextView, under a LinearLayout root. Both inflate overloads finish in bind, which resolves the
 * ids in declaration order and throws for the first one it cannot find. Nothing here sets content
 * on the views; the binding only finds them and holds them.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;

public final class DialogPkCustomerInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ImageView ivUpdateClose;

  @NonNull
  public final TextView tvWxInfo;

  /**
   * Private; reached only from bind once all three lookups have succeeded.
   */
  private DialogPkCustomerInfoLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTop,
      @NonNull ImageView ivUpdateClose, @NonNull TextView tvWxInfo) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.ivUpdateClose = ivUpdateClose;
    this.tvWxInfo = tvWxInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPkCustomerInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and no attaching, for a root that is placed elsewhere,
    // such as in a dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPkCustomerInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the view returned is the layout root even when a
    // parent is given.
    View root = inflater.inflate(R.layout.dialog_pk_customer_info_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPkCustomerInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup jumps past the return to the throw; id keeps whichever of the three ids was
    // being checked.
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

      id = R.id.tv_wx_info;
      TextView tvWxInfo = (TextView) rootView.findViewById(id);
      if (tvWxInfo == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout; any other type throws
      // ClassCastException.
      return new DialogPkCustomerInfoLayoutBinding((LinearLayout) rootView, ivTop, ivUpdateClose,
          tvWxInfo);
    }
    // For example, with iv_top present and iv_update_close absent, the message names
    // iv_update_close and tv_wx_info is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
