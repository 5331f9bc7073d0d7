/*
 * Wraps item_message_detail_layout, exposing a CardView, a CircleImageView, an ImageView and four
 * TextViews under a RelativeLayout root. Inflation always goes through bind, which resolves these
 * seven views by ID in declaration order. When every lookup succeeds, the private constructor
 * stores the views. Otherwise the first unresolved ID is turned into its resource name and thrown
 * in a NullPointerException, so no instance ever holds a null view.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemMessageDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final CircleImageView ivHeader;

  @NonNull
  public final ImageView ivPushCoverUrl;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPushContent;

  @NonNull
  public final TextView tvPushTime;

  @NonNull
  public final TextView tvPushTitle;

  private ItemMessageDetailLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardview, @NonNull CircleImageView ivHeader,
      @NonNull ImageView ivPushCoverUrl, @NonNull TextView tvNickName,
      @NonNull TextView tvPushContent, @NonNull TextView tvPushTime,
      @NonNull TextView tvPushTitle) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.ivHeader = ivHeader;
    this.ivPushCoverUrl = ivPushCoverUrl;
    this.tvNickName = tvNickName;
    this.tvPushContent = tvPushContent;
    this.tvPushTime = tvPushTime;
    this.tvPushTitle = tvPushTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving layout params to whatever code later
    // adds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent supply layout params while the addView call
    // stays under this method's control.
    View root = inflater.inflate(R.layout.item_message_detail_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageDetailLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Each failed lookup leaves its own ID in id. If cardview is present but iv_push_coverUrl is
    // not, the error names iv_push_coverUrl and the remaining text views are never searched.
    missingId: {
      id = R.id.cardview;
      CardView cardview = rootView.findViewById(id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.iv_header;
      CircleImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_push_coverUrl;
      ImageView ivPushCoverUrl = rootView.findViewById(id);
      if (ivPushCoverUrl == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_push_content;
      TextView tvPushContent = rootView.findViewById(id);
      if (tvPushContent == null) {
        break missingId;
      }

      id = R.id.tv_push_time;
      TextView tvPushTime = rootView.findViewById(id);
      if (tvPushTime == null) {
        break missingId;
      }

      id = R.id.tv_push_title;
      TextView tvPushTitle = rootView.findViewById(id);
      if (tvPushTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new ItemMessageDetailLayoutBinding((RelativeLayout) rootView, cardview, ivHeader,
          ivPushCoverUrl, tvNickName, tvPushContent, tvPushTime, tvPushTitle);
    }
    // getResourceName turns the integer ID back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
