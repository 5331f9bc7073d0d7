/*
 * Binds the error-state layout include_mine_load_error_layout to typed fields, using the same
 * child ids and field names as the empty-state binding. inflate creates the tree and forwards its
 * root to bind, which finds iv_empty_show and tv_empty_content beneath it and stops with an
 * exception naming the first one absent. The root has to be a LinearLayout; it is held as rootView
 * and, through a second cast, as layoutMineEmpty. A binding is built once per tree and its fields
 * never change afterwards.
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

public final class IncludeMineLoadErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmptyShow;

  @NonNull
  public final LinearLayout layoutMineEmpty;

  @NonNull
  public final TextView tvEmptyContent;

  private IncludeMineLoadErrorLayoutBinding(@NonNull LinearLayout rootView,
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
  public static IncludeMineLoadErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMineLoadErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the root is added by hand below, and a null parent
    // with attachToParent true fails on addView.
    View root = inflater.inflate(R.layout.include_mine_load_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMineLoadErrorLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each lookup first writes its id, so whichever findViewById returns null leaves its own id
    // for the message after the block.
    missingId: {
      id = R.id.iv_empty_show;
      ImageView ivEmptyShow = (ImageView) rootView.findViewById(id);
      if (ivEmptyShow == null) {
        break missingId;
      }

      // A root of another type fails here with ClassCastException, after iv_empty_show was found
      // and before tv_empty_content is searched.
      LinearLayout layoutMineEmpty = (LinearLayout) rootView;

      id = R.id.tv_empty_content;
      TextView tvEmptyContent = (TextView) rootView.findViewById(id);
      if (tvEmptyContent == null) {
        break missingId;
      }

      return new IncludeMineLoadErrorLayoutBinding((LinearLayout) rootView, ivEmptyShow,
          layoutMineEmpty, tvEmptyContent);
    }
    // The resource name of the id that broke out of the block becomes the tail of the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
