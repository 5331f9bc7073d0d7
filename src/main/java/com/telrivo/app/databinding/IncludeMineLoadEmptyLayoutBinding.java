/*
 * Holds typed references into the empty-state layout so callers do not repeat view lookups.
 * inflate builds the tree from include_mine_load_empty_layout, optionally adds it to a parent,
 * then passes the root to bind, and bind can also be called directly on a tree inflated elsewhere.
 * bind needs an iv_empty_show image and a tv_empty_content text somewhere under the root, and a
 * LinearLayout root, which it keeps both as rootView and as layoutMineEmpty. The fields are final,
 * so one binding stays tied to one view tree.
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

public final class IncludeMineLoadEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmptyShow;

  @NonNull
  public final LinearLayout layoutMineEmpty;

  @NonNull
  public final TextView tvEmptyContent;

  private IncludeMineLoadEmptyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEmptyShow, @NonNull LinearLayout layoutMineEmpty,
      @NonNull TextView tvEmptyContent) {
    this.rootView = rootView;
    this.ivEmptyShow = ivEmptyShow;
    this.layoutMineEmpty = layoutMineEmpty;
    this.tvEmptyContent = tvEmptyContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMineLoadEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMineLoadEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params are built for that container; attach stays
    // false and addView below does the attaching, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.include_mine_load_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMineLoadEmptyLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Children are looked up in field order and the first null breaks out with id still naming it;
    // a tree holding iv_empty_show but lacking tv_empty_content ends with id set to
    // tv_empty_content.
    missingId: {
      id = R.id.iv_empty_show;
      ImageView ivEmptyShow = (ImageView) rootView.findViewById(id);
      if (ivEmptyShow == null) {
        break missingId;
      }

      // This cast runs between the two lookups, so a root that is not a LinearLayout throws
      // ClassCastException before tv_empty_content is checked.
      LinearLayout layoutMineEmpty = (LinearLayout) rootView;

      id = R.id.tv_empty_content;
      TextView tvEmptyContent = (TextView) rootView.findViewById(id);
      if (tvEmptyContent == null) {
        break missingId;
      }

      return new IncludeMineLoadEmptyLayoutBinding((LinearLayout) rootView, ivEmptyShow,
          layoutMineEmpty, tvEmptyContent);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
