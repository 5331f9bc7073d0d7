/*
 * Gives typed access to a filter item view: a LinearLayout root with a round image, a
 * CircleImageView from the hdodenhof library, and a name text. inflate builds the tree from its
 * layout and passes the root to bind, which looks up resource_image_view and resource_name in that
 * order and throws on the first one not found. The binding is usable only when both children exist
 * and the root is a LinearLayout.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemAliyunNormalFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView resourceImageView;

  @NonNull
  public final TextView resourceName;

  private ItemAliyunNormalFilterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView resourceImageView, @NonNull TextView resourceName) {
    this.rootView = rootView;
    this.resourceImageView = resourceImageView;
    this.resourceName = resourceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAliyunNormalFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAliyunNormalFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with parent's layout params; the optional addView below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_aliyun_normal_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAliyunNormalFilterLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.resource_image_view;
      // The view under resource_image_view must be a CircleImageView here; a plain ImageView with
      // that id throws ClassCastException, although the other item bindings accept an ImageView
      // for the same id.
      CircleImageView resourceImageView = (CircleImageView) rootView.findViewById(id);
      if (resourceImageView == null) {
        break missingId;
      }

      id = R.id.resource_name;
      TextView resourceName = (TextView) rootView.findViewById(id);
      if (resourceName == null) {
        break missingId;
      }

      // The root cast happens last, after both lookups, so a wrong root type surfaces only once
      // the children check out.
      return new ItemAliyunNormalFilterLayoutBinding((LinearLayout) rootView, resourceImageView,
          resourceName);
    }
    // Only a break reaches this point, with id naming the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
