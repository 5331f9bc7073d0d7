/*
 * Maps the two TextViews of tab_message_item onto typed fields: inflate builds the tree and hands
 * it to bind, which checks tv_msg_total and then tv_tab_content, casts the root to RelativeLayout
 * and throws a NullPointerException naming the first id it fails to find.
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

public final class TabMessageItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvMsgTotal;

  @NonNull
  public final TextView tvTabContent;

  private TabMessageItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvMsgTotal,
      @NonNull TextView tvTabContent) {
    this.rootView = rootView;
    this.tvMsgTotal = tvMsgTotal;
    this.tvTabContent = tvTabContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the item's own root; parent must be non-null when
    // attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.tab_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabMessageItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Checked first; if both views are missing, the break happens here and tv_tab_content is
      // never looked up.
      id = R.id.tv_msg_total;
      TextView tvMsgTotal = rootView.findViewById(id);
      if (tvMsgTotal == null) {
        break missingId;
      }

      id = R.id.tv_tab_content;
      TextView tvTabContent = rootView.findViewById(id);
      if (tvTabContent == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after both lookups succeed.
      return new TabMessageItemBinding((RelativeLayout) rootView, tvMsgTotal, tvTabContent);
    }
    // Reached only through a break, so id is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
