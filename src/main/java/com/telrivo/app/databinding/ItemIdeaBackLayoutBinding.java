/*
 * Wraps item_idea_back_layout: a RelativeLayout root holding a ConstraintLayout, an ImageView and
 * four TextViews, each exposed as a final field. Both inflate overloads end in bind, which looks
 * up the six child views in a fixed order and constructs the binding only when all of them are
 * present. The first ID that fails to resolve stops the lookups and is reported by its resource
 * name in a NullPointerException. A layout edit that drops or renames one of these IDs therefore
 * fails at bind time instead of leaving a null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;

public final class ItemIdeaBackLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivDirection;

  @NonNull
  public final TextView tvFeedbackStatus;

  @NonNull
  public final TextView tvIdeaContent;

  @NonNull
  public final TextView tvIdeaTitle;

  @NonNull
  public final TextView tvSubmitTime;

  private ItemIdeaBackLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView ivDirection,
      @NonNull TextView tvFeedbackStatus, @NonNull TextView tvIdeaContent,
      @NonNull TextView tvIdeaTitle, @NonNull TextView tvSubmitTime) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.ivDirection = ivDirection;
    this.tvFeedbackStatus = tvFeedbackStatus;
    this.tvIdeaContent = tvIdeaContent;
    this.tvIdeaTitle = tvIdeaTitle;
    this.tvSubmitTime = tvSubmitTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIdeaBackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is created detached and without layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIdeaBackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false. Attaching happens below only on request, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.item_idea_back_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIdeaBackLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Lookups run top to bottom, so when several IDs are missing only the earliest is reported.
    // For example, with tv_idea_title and tv_submit_time both absent, id ends as
    // R.id.tv_idea_title.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.iv_direction;
      ImageView ivDirection = rootView.findViewById(id);
      if (ivDirection == null) {
        break missingId;
      }

      id = R.id.tv_feedback_status;
      TextView tvFeedbackStatus = rootView.findViewById(id);
      if (tvFeedbackStatus == null) {
        break missingId;
      }

      id = R.id.tv_idea_content;
      TextView tvIdeaContent = rootView.findViewById(id);
      if (tvIdeaContent == null) {
        break missingId;
      }

      id = R.id.tv_idea_title;
      TextView tvIdeaTitle = rootView.findViewById(id);
      if (tvIdeaTitle == null) {
        break missingId;
      }

      id = R.id.tv_submit_time;
      TextView tvSubmitTime = rootView.findViewById(id);
      if (tvSubmitTime == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; otherwise it throws
      // ClassCastException.
      return new ItemIdeaBackLayoutBinding((RelativeLayout) rootView, constraintLayout, ivDirection,
          tvFeedbackStatus, tvIdeaContent, tvIdeaTitle, tvSubmitTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
