/*
 * Holds typed references for an attention item: a RelativeLayout root with an add-attention image,
 * a circular header image, a mutually-fans image and a nick text. inflate builds the tree from
 * item_attention_layout and passes the root to bind. bind checks the four ids in field order and
 * throws a NullPointerException naming the first one not found. The root type is checked only at
 * the final cast, after every child has been found.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemAttentionLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAddAttention;

  @NonNull
  public final CircleImageView ivAttentionHeader;

  @NonNull
  public final ImageView ivMutuallyFans;

  @NonNull
  public final TextView tvAttentionNick;

  private ItemAttentionLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAddAttention, @NonNull CircleImageView ivAttentionHeader,
      @NonNull ImageView ivMutuallyFans, @NonNull TextView tvAttentionNick) {
    this.rootView = rootView;
    this.ivAddAttention = ivAddAttention;
    this.ivAttentionHeader = ivAttentionHeader;
    this.ivMutuallyFans = ivMutuallyFans;
    this.tvAttentionNick = tvAttentionNick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttentionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttentionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the root's layout params; attaching is left to addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_attention_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttentionLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Order matters for the error: with iv_mutually_fans and tv_attention_nick both missing, the
    // break happens at iv_mutually_fans and the nick is never searched.
    missingId: {
      id = R.id.iv_add_attention;
      ImageView ivAddAttention = (ImageView) rootView.findViewById(id);
      if (ivAddAttention == null) {
        break missingId;
      }

      id = R.id.iv_attention_header;
      // The header must be a CircleImageView; a plain ImageView with this id throws
      // ClassCastException.
      CircleImageView ivAttentionHeader = (CircleImageView) rootView.findViewById(id);
      if (ivAttentionHeader == null) {
        break missingId;
      }

      id = R.id.iv_mutually_fans;
      ImageView ivMutuallyFans = (ImageView) rootView.findViewById(id);
      if (ivMutuallyFans == null) {
        break missingId;
      }

      id = R.id.tv_attention_nick;
      TextView tvAttentionNick = (TextView) rootView.findViewById(id);
      if (tvAttentionNick == null) {
        break missingId;
      }

      // A root other than RelativeLayout throws ClassCastException here, once all four children
      // were found.
      return new ItemAttentionLayoutBinding((RelativeLayout) rootView, ivAddAttention,
          ivAttentionHeader, ivMutuallyFans, tvAttentionNick);
    }
    // id names the child whose lookup broke out of the block, turned into a readable name by
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
