/*
 * Binds a community recommend item: a ConstraintLayout root that contains a CardView child plus a
 * community image, a circular header, a like image and like-total, title and user-name texts.
 * inflate builds the tree from item_community_recommend and passes the root to bind, which checks
 * the seven ids in field order and throws a NullPointerException naming the first one missing.
 * Unlike the info card binding, the card here is a looked-up child, not the root, and there is no
 * pause image. The ConstraintLayout cast on the root happens only after every child lookup
 * succeeds.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemCommunityRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final ImageView ivCommunity;

  @NonNull
  public final CircleImageView ivHeader;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final TextView tvLikeTotal;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  private ItemCommunityRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardview, @NonNull ImageView ivCommunity, @NonNull CircleImageView ivHeader,
      @NonNull ImageView ivLike, @NonNull TextView tvLikeTotal, @NonNull TextView tvTitle,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.ivCommunity = ivCommunity;
    this.ivHeader = ivHeader;
    this.ivLike = ivLike;
    this.tvLikeTotal = tvLikeTotal;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here; attaching is done by addView, which needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.item_community_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityRecommendBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The card is checked first, so a tree lacking cardview reports it even if other children are
    // also missing.
    missingId: {
      id = R.id.cardview;
      // cardview is found by id under the root, so the root and the card are two different views,
      // unlike the info card where the CardView is the root.
      CardView cardview = (CardView) rootView.findViewById(id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.iv_community;
      ImageView ivCommunity = (ImageView) rootView.findViewById(id);
      if (ivCommunity == null) {
        break missingId;
      }

      id = R.id.iv_header;
      // iv_header must be a CircleImageView; a plain ImageView there throws ClassCastException.
      CircleImageView ivHeader = (CircleImageView) rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = (ImageView) rootView.findViewById(id);
      if (ivLike == null) {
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

      // The root must be a ConstraintLayout; another type throws ClassCastException here, after
      // all seven children were found.
      return new ItemCommunityRecommendBinding((ConstraintLayout) rootView, cardview, ivCommunity,
          ivHeader, ivLike, tvLikeTotal, tvTitle, tvUserName);
    }
    // Reached only by a break, with id naming the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
