/*
 * Gives typed access to the views of the activity_mine_personal_info layout. Both inflate
 * overloads end in bind, which finds each required child under the root, wraps the included header
 * in its own binding and passes everything to the private constructor. An instance therefore
 * exists only once all eight child references have been found, and getRoot returns the
 * LinearLayout that bind received.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;
import com.telrivo.app.weight.ItemRectLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityMinePersonalInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeCommonHeaderBinding headerView;

  @NonNull
  public final ItemRectLayout itemBirthday;

  @NonNull
  public final ItemRectLayout itemNickName;

  @NonNull
  public final ItemRectLayout itemSex;

  @NonNull
  public final ItemRectLayout itemTag;

  @NonNull
  public final CircleImageView ivCircleHeader;

  @NonNull
  public final RelativeLayout rlSetHeaderImage;

  @NonNull
  public final TextView tvClickSet;

  private ActivityMinePersonalInfoBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeCommonHeaderBinding headerView, @NonNull ItemRectLayout itemBirthday,
      @NonNull ItemRectLayout itemNickName, @NonNull ItemRectLayout itemSex,
      @NonNull ItemRectLayout itemTag, @NonNull CircleImageView ivCircleHeader,
      @NonNull RelativeLayout rlSetHeaderImage, @NonNull TextView tvClickSet) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.itemBirthday = itemBirthday;
    this.itemNickName = itemNickName;
    this.itemSex = itemSex;
    this.itemTag = itemTag;
    this.ivCircleHeader = ivCircleHeader;
    this.rlSetHeaderImage = rlSetHeaderImage;
    this.tvClickSet = tvClickSet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMinePersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMinePersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the inflater returns the layout's own root rather than
    // parent; parent, when given, still supplies the root's layout params, and attaching is done
    // by addView below.
    View root = inflater.inflate(R.layout.activity_mine_personal_info, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMinePersonalInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the ID that
      // failed.
      id = R.id.headerView;
      View headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }
      // The header's nested binding is built before the remaining lookups run, so an exception
      // from it ends bind before they are checked.
      IncludeCommonHeaderBinding binding_headerView = IncludeCommonHeaderBinding.bind(headerView);

      id = R.id.item_birthday;
      // A view found under this ID but of a class other than ItemRectLayout throws
      // ClassCastException on assignment instead of being reported as missing.
      ItemRectLayout itemBirthday = rootView.findViewById(id);
      if (itemBirthday == null) {
        break missingId;
      }

      id = R.id.item_nick_name;
      ItemRectLayout itemNickName = rootView.findViewById(id);
      if (itemNickName == null) {
        break missingId;
      }

      id = R.id.item_sex;
      ItemRectLayout itemSex = rootView.findViewById(id);
      if (itemSex == null) {
        break missingId;
      }

      id = R.id.item_tag;
      ItemRectLayout itemTag = rootView.findViewById(id);
      if (itemTag == null) {
        break missingId;
      }

      id = R.id.iv_circle_header;
      CircleImageView ivCircleHeader = rootView.findViewById(id);
      if (ivCircleHeader == null) {
        break missingId;
      }

      id = R.id.rl_set_header_image;
      RelativeLayout rlSetHeaderImage = rootView.findViewById(id);
      if (rlSetHeaderImage == null) {
        break missingId;
      }

      id = R.id.tv_click_set;
      TextView tvClickSet = rootView.findViewById(id);
      if (tvClickSet == null) {
        break missingId;
      }

      // Binding a root that is not a LinearLayout throws ClassCastException on this cast, even
      // when every child was found.
      return new ActivityMinePersonalInfoBinding((LinearLayout) rootView, binding_headerView,
          itemBirthday, itemNickName, itemSex, itemTag, ivCircleHeader, rlSetHeaderImage,
          tvClickSet);
    }
    // Reached only by a break. Example: if item_sex is absent, the three lookups before it pass,
    // id stays R.id.item_sex, and the message ends with a name of the form package:id/item_sex.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
