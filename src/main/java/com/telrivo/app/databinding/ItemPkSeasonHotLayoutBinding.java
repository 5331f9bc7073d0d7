/*
 * Binds the item_pk_season_hot_layout layout, whose root is a LinearLayout, to typed references to
 * its five TextViews. Both inflate overloads end in bind, which looks each view up by ID inside
 * the given tree. It returns a holder only when all five are found and otherwise throws, naming
 * the first ID that is absent. The holder keeps no other state, so one instance belongs to one
 * inflated tree.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;

public final class ItemPkSeasonHotLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSeasonLeft;

  @NonNull
  public final TextView tvSeasonMiddle;

  @NonNull
  public final TextView tvSeasonRight;

  @NonNull
  public final TextView tvSeasonWarRecord;

  @NonNull
  public final TextView tvSeasonWarRecordNum;

  private ItemPkSeasonHotLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSeasonLeft, @NonNull TextView tvSeasonMiddle,
      @NonNull TextView tvSeasonRight, @NonNull TextView tvSeasonWarRecord,
      @NonNull TextView tvSeasonWarRecordNum) {
    this.rootView = rootView;
    this.tvSeasonLeft = tvSeasonLeft;
    this.tvSeasonMiddle = tvSeasonMiddle;
    this.tvSeasonRight = tvSeasonRight;
    this.tvSeasonWarRecord = tvSeasonWarRecord;
    this.tvSeasonWarRecordNum = tvSeasonWarRecordNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPkSeasonHotLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPkSeasonHotLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, so the parent can still supply layout params, and is added by
    // hand only when asked. With attachToParent true the parent must be non-null, because addView
    // is called on it.
    View root = inflater.inflate(R.layout.item_pk_season_hot_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPkSeasonHotLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before the null check, so a break out of this labeled block
    // leaves id on the first missing view, and the message below names it.
    missingId: {
      id = R.id.tv_season_left;
      TextView tvSeasonLeft = rootView.findViewById(id);
      if (tvSeasonLeft == null) {
        break missingId;
      }

      id = R.id.tv_season_middle;
      TextView tvSeasonMiddle = rootView.findViewById(id);
      if (tvSeasonMiddle == null) {
        break missingId;
      }

      id = R.id.tv_season_right;
      TextView tvSeasonRight = rootView.findViewById(id);
      if (tvSeasonRight == null) {
        break missingId;
      }

      id = R.id.tv_season_war_record;
      TextView tvSeasonWarRecord = rootView.findViewById(id);
      if (tvSeasonWarRecord == null) {
        break missingId;
      }

      id = R.id.tv_season_war_record_num;
      TextView tvSeasonWarRecordNum = rootView.findViewById(id);
      if (tvSeasonWarRecordNum == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a LinearLayout; any other root type throws
      // ClassCastException here even after all five IDs were found.
      return new ItemPkSeasonHotLayoutBinding((LinearLayout) rootView, tvSeasonLeft, tvSeasonMiddle,
          tvSeasonRight, tvSeasonWarRecord, tvSeasonWarRecordNum);
    }
    // getResourceName turns the numeric ID into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
