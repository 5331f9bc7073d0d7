/*
 * Binds a community info card whose root is itself a CardView holding seven children: a community
 * image, a circular header, like and pause images, and like-total, title and user-name texts.
 * inflate builds the tree from item_community_info and hands the root to bind. bind looks up the
 * children in field order and returns a binding only when all seven are found, otherwise throwing
 * a NullPointerException naming the first absent id. The CardView root cast comes last, so child
 * errors take priority over a wrong root type.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemCommunityInfoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivCommunity;

  @NonNull
  public final CircleImageView ivHeader;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final TextView tvLikeTotal;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  private ItemCommunityInfoBinding(@NonNull CardView rootView, @NonNull ImageView ivCommunity,
      @NonNull CircleImageView ivHeader, @NonNull ImageView ivLike, @NonNull ImageView ivPause,
      @NonNull TextView tvLikeTotal, @NonNull TextView tvTitle, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivCommunity = ivCommunity;
    this.ivHeader = ivHeader;
    this.ivLike = ivLike;
    this.ivPause = ivPause;
    this.tvLikeTotal = tvLikeTotal;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no layout params for the root from its XML layout
    // attributes; use the three-argument form when the card goes into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand below; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_community_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run ivCommunity, ivHeader, ivLike, ivPause, tvLikeTotal, tvTitle, tvUserName; with
    // iv_pause and tv_title both absent, the break happens at iv_pause and tv_title is never
    // searched.
    missingId: {
      id = R.id.iv_community;
      ImageView ivCommunity = (ImageView) rootView.findViewById(id);
      if (ivCommunity == null) {
        break missingId;
      }

      id = R.id.iv_header;
      // iv_header must hold a CircleImageView, or this cast throws ClassCastException.
      CircleImageView ivHeader = (CircleImageView) rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = (ImageView) rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_pause;
      // ivPause is required like the others, so a layout without iv_pause cannot be bound at all.
      ImageView ivPause = (ImageView) rootView.findViewById(id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.tv_like_total;
      TextView tvLikeTotal = (TextView) rootView.findViewById(id);
      if (tvLikeTotal == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = (TextView) rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root itself must be a CardView; any other root type throws ClassCastException here.
      return new ItemCommunityInfoBinding((CardView) rootView, ivCommunity, ivHeader, ivLike,
          ivPause, tvLikeTotal, tvTitle, tvUserName);
    }
    // getResourceName gives the readable name of the id that caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
