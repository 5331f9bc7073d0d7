/*
 * Wraps item_more_pinglun_layout: a RelativeLayout root with a CircleImageView, a ButtonView and
 * three TextViews. Both inflate overloads end in bind, which resolves the five IDs in order. It
 * returns a binding whose fields are never null, or throws naming the first ID it could not find.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;
import com.telrivo.app.weight.ButtonView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemMorePinglunLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivUserHeaderMore;

  /**
   * tvIsAuthorMore is typed ButtonView. If a view with this ID is of another class, the typed
   * lookup in bind throws ClassCastException.
   */
  @NonNull
  public final ButtonView tvIsAuthorMore;

  @NonNull
  public final TextView tvPinglunContent;

  @NonNull
  public final TextView tvReleaseTimeMore;

  @NonNull
  public final TextView tvUserNameMore;

  private ItemMorePinglunLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivUserHeaderMore, @NonNull ButtonView tvIsAuthorMore,
      @NonNull TextView tvPinglunContent, @NonNull TextView tvReleaseTimeMore,
      @NonNull TextView tvUserNameMore) {
    this.rootView = rootView;
    this.ivUserHeaderMore = ivUserHeaderMore;
    this.tvIsAuthorMore = tvIsAuthorMore;
    this.tvPinglunContent = tvPinglunContent;
    this.tvReleaseTimeMore = tvReleaseTimeMore;
    this.tvUserNameMore = tvUserNameMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMorePinglunLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMorePinglunLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root. The addView below runs only on
    // request and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_more_pinglun_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMorePinglunLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Only the earliest absent ID is reported. For example, with tv_is_author_more missing, id is
    // R.id.tv_is_author_more at the break and the three text views are never looked up.
    missingId: {
      id = R.id.iv_user_header_more;
      CircleImageView ivUserHeaderMore = rootView.findViewById(id);
      if (ivUserHeaderMore == null) {
        break missingId;
      }

      id = R.id.tv_is_author_more;
      ButtonView tvIsAuthorMore = rootView.findViewById(id);
      if (tvIsAuthorMore == null) {
        break missingId;
      }

      id = R.id.tv_pinglun_content;
      TextView tvPinglunContent = rootView.findViewById(id);
      if (tvPinglunContent == null) {
        break missingId;
      }

      id = R.id.tv_release_time_more;
      TextView tvReleaseTimeMore = rootView.findViewById(id);
      if (tvReleaseTimeMore == null) {
        break missingId;
      }

      id = R.id.tv_user_name_more;
      TextView tvUserNameMore = rootView.findViewById(id);
      if (tvUserNameMore == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new ItemMorePinglunLayoutBinding((RelativeLayout) rootView, ivUserHeaderMore,
          tvIsAuthorMore, tvPinglunContent, tvReleaseTimeMore, tvUserNameMore);
    }
    // id names the lookup that returned null, because it was assigned just before that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
