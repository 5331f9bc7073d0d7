/*
 * Binds the item_rect_layout layout by inflating its children straight into a parent the caller
 * supplies and then treating that parent as the root. inflate has no attach flag and no form
 * without a parent, and getRoot returns the parent itself. bind searches the given view's subtree
 * for four required children and throws for the first one that is absent.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;

public final class ItemRectLayoutBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind; through inflate this is the parent container, not a
   * view from the inflated layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivItemRight;

  @NonNull
  public final TextView tvItemLeft;

  @NonNull
  public final TextView tvItemRight;

  @NonNull
  public final TextView tvItemRightTwo;

  private ItemRectLayoutBinding(@NonNull View rootView, @NonNull ImageView ivItemRight,
      @NonNull TextView tvItemLeft, @NonNull TextView tvItemRight,
      @NonNull TextView tvItemRightTwo) {
    this.rootView = rootView;
    this.ivItemRight = ivItemRight;
    this.tvItemLeft = tvItemLeft;
    this.tvItemRight = tvItemRight;
    this.tvItemRightTwo = tvItemRightTwo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with an exception named "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the new content to parent, so the
    // children join parent's tree and the return value is not needed.
    inflater.inflate(R.layout.item_rect_layout, parent);
    // findViewById on parent searches all of its descendants, including views it held before this
    // call.
    return bind(parent);
  }

  @NonNull
  public static ItemRectLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_item_right;
      ImageView ivItemRight = rootView.findViewById(id);
      if (ivItemRight == null) {
        break missingId;
      }

      id = R.id.tv_item_left;
      TextView tvItemLeft = rootView.findViewById(id);
      if (tvItemLeft == null) {
        break missingId;
      }

      id = R.id.tv_item_right;
      TextView tvItemRight = rootView.findViewById(id);
      if (tvItemRight == null) {
        break missingId;
      }

      id = R.id.tv_item_right_two;
      TextView tvItemRightTwo = rootView.findViewById(id);
      if (tvItemRightTwo == null) {
        break missingId;
      }

      // No cast is applied, so bind accepts a root of any View type.
      return new ItemRectLayoutBinding(rootView, ivItemRight, tvItemLeft, tvItemRight,
          tvItemRightTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
