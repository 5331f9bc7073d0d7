/*
 * Maps the single TextView of no_network_base_layout onto a typed field: inflate builds the tree
 * and hands it to bind, which casts the root to RelativeLayout only after tv_update_network is
 * found and otherwise throws a NullPointerException naming that id.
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

public final class NoNetworkBaseLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvUpdateNetwork;

  private NoNetworkBaseLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvUpdateNetwork) {
    this.rootView = rootView;
    this.tvUpdateNetwork = tvUpdateNetwork;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoNetworkBaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoNetworkBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent the root's layout_ attributes are dropped; with a parent they are kept,
    // and the root is added only if attachToParent is true.
    View root = inflater.inflate(R.layout.no_network_base_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoNetworkBaseLayoutBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, the block is left with its id.
    int id;
    missingId: {
      // This is the only required id, so any failure message from this method names
      // tv_update_network.
      id = R.id.tv_update_network;
      TextView tvUpdateNetwork = rootView.findViewById(id);
      if (tvUpdateNetwork == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after the child lookup
      // succeeded.
      return new NoNetworkBaseLayoutBinding((RelativeLayout) rootView, tvUpdateNetwork);
    }
    // getResourceName converts the numeric id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
