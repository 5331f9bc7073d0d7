/*
 * Gives typed access to the item_pk_auto_scroll_layout layout, whose root is a LinearLayout
 * holding an ImageView, a TextView and a plain View. inflate creates the tree, optionally adds it
 * to parent, and passes its root to bind. bind checks the three children in order and throws for
 * the first one missing, so a returned binding never has a null field.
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

public final class ItemPkAutoScrollLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final TextView tvMiddleName;

  /**
   * Typed as plain View, so only View methods are available through it without a cast.
   */
  @NonNull
  public final View viewEmpty;

  private ItemPkAutoScrollLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLeft, @NonNull TextView tvMiddleName, @NonNull View viewEmpty) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.tvMiddleName = tvMiddleName;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPkAutoScrollLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPkAutoScrollLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the new root but is not attached here, so the inflater
    // returns the LinearLayout root for bind.
    View root = inflater.inflate(R.layout.item_pk_auto_scroll_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPkAutoScrollLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_left;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.tv_middle_name;
      TextView tvMiddleName = rootView.findViewById(id);
      if (tvMiddleName == null) {
        break missingId;
      }

      id = R.id.view_empty;
      View viewEmpty = rootView.findViewById(id);
      if (viewEmpty == null) {
        break missingId;
      }

      // Fails with ClassCastException if rootView is not a LinearLayout.
      return new ItemPkAutoScrollLayoutBinding((LinearLayout) rootView, ivLeft, tvMiddleName,
          viewEmpty);
    }
    // If tv_middle_name is absent, the iv_left check has passed and id still equals
    // R.id.tv_middle_name, which is the name put in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
