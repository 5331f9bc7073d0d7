/*
 * Looks up the record screen's three views by id in a root view and stores them in the activity's
 * fields, and unbind nulls those fields again. Each lookup throws if its id is missing from the
 * layout, naming the field in the message. A second unbind also throws.
 */
package com.telrivo.app.activity.release;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.telrivo.app.aliyun.weight.AliyunSVideoRecordView;
import com.telrivo.app.R;

public class RecordeVideoActivity_ViewBinding implements Unbinder {
  private RecordeVideoActivity target;

  public RecordeVideoActivity_ViewBinding(RecordeVideoActivity target) {
    // With no root given, the whole window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RecordeVideoActivity_ViewBinding(RecordeVideoActivity target, View source) {
    this.target = target;

    target.mVideoRecordView = Utils.findRequiredViewAsType(source, R.id.aliyunSVideoRecordView, "field 'mVideoRecordView'", AliyunSVideoRecordView.class);
    target.tablayout_video = Utils.findRequiredViewAsType(source, R.id.tablayout_video, "field 'tablayout_video'", TabLayout.class);
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
  }

  @Override
  public void unbind() {
    RecordeVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoRecordView = null;
    target.tablayout_video = null;
    target.view_line = null;
  }
}
