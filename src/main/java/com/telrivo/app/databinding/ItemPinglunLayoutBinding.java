/*
 * Wraps the item_pinglun_layout layout, a RelativeLayout root with nine required children: a
 * CircleImageView, a LinearLayout, an ExpandableRecyclerView, three ButtonView widgets and three
 * TextView widgets. inflate builds the view tree and forwards its root to bind, and bind also
 * accepts a root created elsewhere. bind resolves each child by id in declaration order. It either
 * returns a binding with all nine fields filled or throws, naming the first id that did not
 * resolve.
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
import com.telrivo.app.weight.ButtonView;
import com.telrivo.app.weight.ExpandableRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Each public field points into the tree under rootView and is set once in the constructor, so a
 * binding belongs to that one tree only.
 */
public final class ItemPinglunLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivUserHeader;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ExpandableRecyclerView recyclerView;

  @NonNull
  public final ButtonView tvIsAuthor;

  @NonNull
  public final ButtonView tvIsEssence;

  @NonNull
  public final ButtonView tvIsTop;

  @NonNull
  public final TextView tvPinglunContent;

  @NonNull
  public final TextView tvReleaseTime;

  @NonNull
  public final TextView tvUserName;

  private ItemPinglunLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivUserHeader, @NonNull LinearLayout llBottom,
      @NonNull ExpandableRecyclerView recyclerView, @NonNull ButtonView tvIsAuthor,
      @NonNull ButtonView tvIsEssence, @NonNull ButtonView tvIsTop,
      @NonNull TextView tvPinglunContent, @NonNull TextView tvReleaseTime,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivUserHeader = ivUserHeader;
    this.llBottom = llBottom;
    this.recyclerView = recyclerView;
    this.tvIsAuthor = tvIsAuthor;
    this.tvIsEssence = tvIsEssence;
    this.tvIsTop = tvIsTop;
    this.tvPinglunContent = tvPinglunContent;
    this.tvReleaseTime = tvReleaseTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPinglunLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the caller places
    // getRoot() into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPinglunLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params generated by parent,
    // and the returned view is the layout root, not parent.
    View root = inflater.inflate(R.layout.item_pinglun_layout, parent, false);
    // Because attaching happens separately here, parent must be non-null whenever attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPinglunLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_user_header;
      CircleImageView ivUserHeader = rootView.findViewById(id);
      if (ivUserHeader == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      ExpandableRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_is_author;
      ButtonView tvIsAuthor = rootView.findViewById(id);
      if (tvIsAuthor == null) {
        break missingId;
      }

      id = R.id.tv_is_essence;
      ButtonView tvIsEssence = rootView.findViewById(id);
      if (tvIsEssence == null) {
        break missingId;
      }

      id = R.id.tv_is_top;
      ButtonView tvIsTop = rootView.findViewById(id);
      if (tvIsTop == null) {
        break missingId;
      }

      id = R.id.tv_pinglun_content;
      TextView tvPinglunContent = rootView.findViewById(id);
      if (tvPinglunContent == null) {
        break missingId;
      }

      id = R.id.tv_release_time;
      TextView tvReleaseTime = rootView.findViewById(id);
      if (tvReleaseTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a different root type throws ClassCastException
      // even though every child was found.
      return new ItemPinglunLayoutBinding((RelativeLayout) rootView, ivUserHeader, llBottom,
          recyclerView, tvIsAuthor, tvIsEssence, tvIsTop, tvPinglunContent, tvReleaseTime,
          tvUserName);
    }
    // id is left at the lookup that broke out. If tv_is_essence is absent, the first four lookups
    // succeed, id stays R.id.tv_is_essence, and its package:type/entry name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
