/*
 * Binds the share dialog layout: inflate creates R.layout.dialog_share_wx, and bind resolves
 * twelve children under its ConstraintLayout root. These are a cancel ButtonView, three Group
 * helpers, seven TextViews and a plain View, which the private constructor stores with the root. A
 * Group applies its visibility to the views it references, so a caller can show or hide whole sets
 * of views through groupAllView, groupOneView or groupTwoView. A single missing child aborts
 * binding with a NullPointerException.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;
import com.telrivo.app.weight.ButtonView;

public final class DialogShareWxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonView btnCancel;

  /**
   * Group is a View in the hierarchy, so findViewById can locate it, though it draws nothing
   * itself.
   */
  @NonNull
  public final Group groupAllView;

  @NonNull
  public final Group groupOneView;

  @NonNull
  public final Group groupTwoView;

  @NonNull
  public final TextView tvSharePlayFeedbook;

  @NonNull
  public final TextView tvShareReport;

  @NonNull
  public final TextView tvShareTo;

  @NonNull
  public final TextView tvShareUninterested;

  @NonNull
  public final TextView tvShareWb;

  @NonNull
  public final TextView tvShareWx;

  @NonNull
  public final TextView tvShareWxFriends;

  /**
   * Held as a plain View, so the lookup accepts whatever view class carries the viewLine id.
   */
  @NonNull
  public final View viewLine;

  /**
   * Parameters follow the same order as the lookups in bind and the arguments at its return.
   * Reordering one without the others would put views of the same type into the wrong fields,
   * which type checking cannot catch for the seven TextViews.
   */
  private DialogShareWxBinding(@NonNull ConstraintLayout rootView, @NonNull ButtonView btnCancel,
      @NonNull Group groupAllView, @NonNull Group groupOneView, @NonNull Group groupTwoView,
      @NonNull TextView tvSharePlayFeedbook, @NonNull TextView tvShareReport,
      @NonNull TextView tvShareTo, @NonNull TextView tvShareUninterested,
      @NonNull TextView tvShareWb, @NonNull TextView tvShareWx, @NonNull TextView tvShareWxFriends,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.groupAllView = groupAllView;
    this.groupOneView = groupOneView;
    this.groupTwoView = groupTwoView;
    this.tvSharePlayFeedbook = tvSharePlayFeedbook;
    this.tvShareReport = tvShareReport;
    this.tvShareTo = tvShareTo;
    this.tvShareUninterested = tvShareUninterested;
    this.tvShareWb = tvShareWb;
    this.tvShareWx = tvShareWx;
    this.tvShareWxFriends = tvShareWxFriends;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareWxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's ConstraintLayout root, which bind
    // casts, rather than the parent.
    View root = inflater.inflate(R.layout.dialog_share_wx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareWxBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // The twelve lookups run in declaration order. For example, if groupOneView and tv_share_wb
    // are both absent, id holds R.id.groupOneView at the exit, since the block leaves at the first
    // null and never reaches the later lookups.
    missingId: {
      id = R.id.btn_cancel;
      ButtonView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.groupAllView;
      Group groupAllView = rootView.findViewById(id);
      if (groupAllView == null) {
        break missingId;
      }

      id = R.id.groupOneView;
      Group groupOneView = rootView.findViewById(id);
      if (groupOneView == null) {
        break missingId;
      }

      id = R.id.groupTwoView;
      Group groupTwoView = rootView.findViewById(id);
      if (groupTwoView == null) {
        break missingId;
      }

      id = R.id.tv_share_play_feedbook;
      TextView tvSharePlayFeedbook = rootView.findViewById(id);
      if (tvSharePlayFeedbook == null) {
        break missingId;
      }

      id = R.id.tv_share_report;
      TextView tvShareReport = rootView.findViewById(id);
      if (tvShareReport == null) {
        break missingId;
      }

      id = R.id.tv_share_to;
      TextView tvShareTo = rootView.findViewById(id);
      if (tvShareTo == null) {
        break missingId;
      }

      id = R.id.tv_share_uninterested;
      TextView tvShareUninterested = rootView.findViewById(id);
      if (tvShareUninterested == null) {
        break missingId;
      }

      id = R.id.tv_share_wb;
      TextView tvShareWb = rootView.findViewById(id);
      if (tvShareWb == null) {
        break missingId;
      }

      id = R.id.tv_share_wx;
      TextView tvShareWx = rootView.findViewById(id);
      if (tvShareWx == null) {
        break missingId;
      }

      id = R.id.tv_share_wx_friends;
      TextView tvShareWxFriends = rootView.findViewById(id);
      if (tvShareWxFriends == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogShareWxBinding((ConstraintLayout) rootView, btnCancel, groupAllView,
          groupOneView, groupTwoView, tvSharePlayFeedbook, tvShareReport, tvShareTo,
          tvShareUninterested, tvShareWb, tvShareWx, tvShareWxFriends, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
