/*
 * Wires the activity's header view and eight push-setting rows to views found in a layout, and
 * clears them again. The constructor looks up each id under the source view and assigns the typed
 * view to the matching activity field. unbind nulls the same fields and drops the activity
 * reference, so it may run only once for each binding object.
 */
package com.telrivo.app.activity.msg;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrivo.app.R;
import com.telrivo.app.weight.HeaderView;
import com.telrivo.app.weight.MsgPushSettingView;

public class MessageSetActivity_ViewBinding implements Unbinder {
  private MessageSetActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public MessageSetActivity_ViewBinding(MessageSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id or a view of another type fails right here, and the
   * quoted field name appears in the error.
   */
  public MessageSetActivity_ViewBinding(MessageSetActivity target, View source) {
    this.target = target;

    target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", HeaderView.class);
    target.msg_push_like = Utils.findRequiredViewAsType(source, R.id.msg_push_like, "field 'msg_push_like'", MsgPushSettingView.class);
    target.msg_push_collect = Utils.findRequiredViewAsType(source, R.id.msg_push_collect, "field 'msg_push_collect'", MsgPushSettingView.class);
    target.msg_push_share = Utils.findRequiredViewAsType(source, R.id.msg_push_share, "field 'msg_push_share'", MsgPushSettingView.class);
    target.msg_push_comment = Utils.findRequiredViewAsType(source, R.id.msg_push_comment, "field 'msg_push_comment'", MsgPushSettingView.class);
    target.msg_push_reply_comment = Utils.findRequiredViewAsType(source, R.id.msg_push_reply_comment, "field 'msg_push_reply_comment'", MsgPushSettingView.class);
    target.msg_push_add_fans = Utils.findRequiredViewAsType(source, R.id.msg_push_add_fans, "field 'msg_push_add_fans'", MsgPushSettingView.class);
    target.msg_push_release_fail = Utils.findRequiredViewAsType(source, R.id.msg_push_release_fail, "field 'msg_push_release_fail'", MsgPushSettingView.class);
    target.msg_push_pk_result = Utils.findRequiredViewAsType(source, R.id.msg_push_pk_result, "field 'msg_push_pk_result'", MsgPushSettingView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local lets the stored target be cleared before its fields are, so a second call
    // finds null and throws.
    MessageSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.msg_push_like = null;
    target.msg_push_collect = null;
    target.msg_push_share = null;
    target.msg_push_comment = null;
    target.msg_push_reply_comment = null;
    target.msg_push_add_fans = null;
    target.msg_push_release_fail = null;
    target.msg_push_pk_result = null;
  }
}
