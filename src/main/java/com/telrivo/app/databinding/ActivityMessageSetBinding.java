/*
 * Gives typed access to the activity_message_set layout: an included header wrapped in its own
 * binding and eight MsgPushSettingView views under a LinearLayout root. Both inflate overloads end
 * in bind, and bind can also wrap a root inflated elsewhere. bind looks up the nine views in a
 * fixed order and constructs the instance only when all are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;
import com.telrivo.app.weight.MsgPushSettingView;

public final class ActivityMessageSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included header rather than a view, so its children are reached
   * through it.
   */
  @NonNull
  public final IncludeCommonHeaderBinding headerView;

  /**
   * Each of the eight MsgPushSettingView fields must be that class or a subclass in the layout, or
   * the cast in bind throws ClassCastException.
   */
  @NonNull
  public final MsgPushSettingView msgPushAddFans;

  @NonNull
  public final MsgPushSettingView msgPushCollect;

  @NonNull
  public final MsgPushSettingView msgPushComment;

  @NonNull
  public final MsgPushSettingView msgPushLike;

  @NonNull
  public final MsgPushSettingView msgPushPkResult;

  @NonNull
  public final MsgPushSettingView msgPushReleaseFail;

  @NonNull
  public final MsgPushSettingView msgPushReplyComment;

  @NonNull
  public final MsgPushSettingView msgPushShare;

  /**
   * Private, so instances come only from bind, once all nine arguments have passed their null
   * checks.
   */
  private ActivityMessageSetBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeCommonHeaderBinding headerView,
      @NonNull MsgPushSettingView msgPushAddFans, @NonNull MsgPushSettingView msgPushCollect,
      @NonNull MsgPushSettingView msgPushComment, @NonNull MsgPushSettingView msgPushLike,
      @NonNull MsgPushSettingView msgPushPkResult, @NonNull MsgPushSettingView msgPushReleaseFail,
      @NonNull MsgPushSettingView msgPushReplyComment,
      @NonNull MsgPushSettingView msgPushShare) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.msgPushAddFans = msgPushAddFans;
    this.msgPushCollect = msgPushCollect;
    this.msgPushComment = msgPushComment;
    this.msgPushLike = msgPushLike;
    this.msgPushPkResult = msgPushPkResult;
    this.msgPushReleaseFail = msgPushReleaseFail;
    this.msgPushReplyComment = msgPushReplyComment;
    this.msgPushShare = msgPushShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageSetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies layout params. The optional addView below does
    // the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_message_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageSetBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    // id holds the lookup in progress, so a break carries the failed id to the code after the
    // block. If msg_push_like and msg_push_share are both absent, msg_push_like is reported
    // because it is searched first.
    missingId: {
      id = R.id.headerView;
      View headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }
      // Reached only once the header view exists, so the nested bind never gets null.
      IncludeCommonHeaderBinding binding_headerView = IncludeCommonHeaderBinding.bind(headerView);

      id = R.id.msg_push_add_fans;
      // findViewById matches rootView itself or a descendant. Finding a view of another class
      // throws at the cast instead of counting as missing.
      MsgPushSettingView msgPushAddFans = (MsgPushSettingView) rootView.findViewById(id);
      if (msgPushAddFans == null) {
        break missingId;
      }

      id = R.id.msg_push_collect;
      MsgPushSettingView msgPushCollect = (MsgPushSettingView) rootView.findViewById(id);
      if (msgPushCollect == null) {
        break missingId;
      }

      id = R.id.msg_push_comment;
      MsgPushSettingView msgPushComment = (MsgPushSettingView) rootView.findViewById(id);
      if (msgPushComment == null) {
        break missingId;
      }

      id = R.id.msg_push_like;
      MsgPushSettingView msgPushLike = (MsgPushSettingView) rootView.findViewById(id);
      if (msgPushLike == null) {
        break missingId;
      }

      id = R.id.msg_push_pk_result;
      MsgPushSettingView msgPushPkResult = (MsgPushSettingView) rootView.findViewById(id);
      if (msgPushPkResult == null) {
        break missingId;
      }

      id = R.id.msg_push_release_fail;
      MsgPushSettingView msgPushReleaseFail = (MsgPushSettingView) rootView.findViewById(id);
      if (msgPushReleaseFail == null) {
        break missingId;
      }

      id = R.id.msg_push_reply_comment;
      MsgPushSettingView msgPushReplyComment = (MsgPushSettingView) rootView.findViewById(id);
      if (msgPushReplyComment == null) {
        break missingId;
      }

      id = R.id.msg_push_share;
      MsgPushSettingView msgPushShare = (MsgPushSettingView) rootView.findViewById(id);
      if (msgPushShare == null) {
        break missingId;
      }

      // The root is cast to LinearLayout after every lookup succeeds, so a root of another type
      // fails only at this point.
      return new ActivityMessageSetBinding((LinearLayout) rootView, binding_headerView,
          msgPushAddFans, msgPushCollect, msgPushComment, msgPushLike, msgPushPkResult,
          msgPushReleaseFail, msgPushReplyComment, msgPushShare);
    }
    // The id is turned into its resource name from the root view's resources to produce a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
