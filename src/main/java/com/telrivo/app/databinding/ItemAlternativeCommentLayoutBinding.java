/*
 * Binds a comment item whose RelativeLayout root holds a single ButtonView,
 * tv_alternative_comment. inflate creates the tree from item_alternative_comment_layout and calls
 * bind, which returns a binding holding both views or throws a NullPointerException naming
 * tv_alternative_comment when that view is absent.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;
import com.telrivo.app.weight.ButtonView;

public final class ItemAlternativeCommentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ButtonView tvAlternativeComment;

  private ItemAlternativeCommentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ButtonView tvAlternativeComment) {
    this.rootView = rootView;
    this.tvAlternativeComment = tvAlternativeComment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlternativeCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlternativeCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes parent's layout params but is attached only by addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_alternative_comment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlternativeCommentLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.tv_alternative_comment;
      // The view found under tv_alternative_comment must be a ButtonView, or the cast throws
      // ClassCastException.
      ButtonView tvAlternativeComment = (ButtonView) rootView.findViewById(id);
      if (tvAlternativeComment == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; this is checked only after the child lookup succeeds.
      return new ItemAlternativeCommentLayoutBinding((RelativeLayout) rootView,
          tvAlternativeComment);
    }
    // With a single lookup, tv_alternative_comment is the only id this message can name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
