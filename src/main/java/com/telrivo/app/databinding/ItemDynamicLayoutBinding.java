/*
 * Holds typed references to the ten required views of the item_dynamic_layout layout. Both inflate
 * methods build the tree from that layout and end in bind. bind looks up each child by id and
 * either returns a binding holding all of them or throws, naming the first id it could not find.
 * The fields are final and set only by the private constructor, so a binding keeps pointing at the
 * views it was built from.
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
import com.telrivo.app.weight.ButtonView;

public final class ItemDynamicLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDynamic;

  @NonNull
  public final ImageView ivDynamicDelete;

  @NonNull
  public final ImageView ivDynamicEdit;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final LinearLayout llBrowse;

  @NonNull
  public final LinearLayout llRightView;

  @NonNull
  public final TextView tvBrowseTotal;

  @NonNull
  public final TextView tvReleaseFail;

  /**
   * Typed as the app's ButtonView, so the view found at R.id.tv_see_why must be of that class, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ButtonView tvSeeWhy;

  @NonNull
  public final TextView tvTitle;

  private ItemDynamicLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDynamic,
      @NonNull ImageView ivDynamicDelete, @NonNull ImageView ivDynamicEdit,
      @NonNull ImageView ivPause, @NonNull LinearLayout llBrowse,
      @NonNull LinearLayout llRightView, @NonNull TextView tvBrowseTotal,
      @NonNull TextView tvReleaseFail, @NonNull ButtonView tvSeeWhy, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivDynamic = ivDynamic;
    this.ivDynamicDelete = ivDynamicDelete;
    this.ivDynamicEdit = ivDynamicEdit;
    this.ivPause = ivPause;
    this.llBrowse = llBrowse;
    this.llRightView = llRightView;
    this.tvBrowseTotal = tvBrowseTotal;
    this.tvReleaseFail = tvReleaseFail;
    this.tvSeeWhy = tvSeeWhy;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the result is a detached tree that the caller adds somewhere
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to it. attachToRoot stays false
    // because with true the inflater would return the parent, and bind must receive the layout's
    // own root.
    View root = inflater.inflate(R.layout.item_dynamic_layout, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this throws NullPointerException and no
      // binding is returned.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that is missing.
    int id;
    missingId: {
      // Each step sets id before its lookup, so when a lookup returns null and the block is left,
      // id names that view. The order here decides which id is reported when several are absent.
      id = R.id.iv_dynamic;
      ImageView ivDynamic = rootView.findViewById(id);
      if (ivDynamic == null) {
        break missingId;
      }

      id = R.id.iv_dynamic_delete;
      ImageView ivDynamicDelete = rootView.findViewById(id);
      if (ivDynamicDelete == null) {
        break missingId;
      }

      id = R.id.iv_dynamic_edit;
      ImageView ivDynamicEdit = rootView.findViewById(id);
      if (ivDynamicEdit == null) {
        break missingId;
      }

      id = R.id.iv_pause;
      ImageView ivPause = rootView.findViewById(id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.ll_browse;
      LinearLayout llBrowse = rootView.findViewById(id);
      if (llBrowse == null) {
        break missingId;
      }

      id = R.id.ll_right_view;
      LinearLayout llRightView = rootView.findViewById(id);
      if (llRightView == null) {
        break missingId;
      }

      id = R.id.tv_browse_total;
      TextView tvBrowseTotal = rootView.findViewById(id);
      if (tvBrowseTotal == null) {
        break missingId;
      }

      id = R.id.tv_release_fail;
      TextView tvReleaseFail = rootView.findViewById(id);
      if (tvReleaseFail == null) {
        break missingId;
      }

      id = R.id.tv_see_why;
      ButtonView tvSeeWhy = rootView.findViewById(id);
      if (tvSeeWhy == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemDynamicLayoutBinding((LinearLayout) rootView, ivDynamic, ivDynamicDelete,
          ivDynamicEdit, ivPause, llBrowse, llRightView, tvBrowseTotal, tvReleaseFail, tvSeeWhy,
          tvTitle);
    }
    // getResourceName gives the full package:type/entry name. For example, if the first three
    // views exist but iv_pause does not, id is R.id.iv_pause and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
