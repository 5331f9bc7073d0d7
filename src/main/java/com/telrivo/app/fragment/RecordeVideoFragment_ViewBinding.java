/*
 * Binds RecordeVideoFragment's record view field from its inflated layout and clears it again on
 * unbind; unbind can run only once per binding, and a second call throws.
 */
package com.telrivo.app.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrivo.app.R;
import com.telrivo.app.aliyun.weight.AliyunSVideoRecordView;

public class RecordeVideoFragment_ViewBinding implements Unbinder {
    private RecordeVideoFragment target;

    public RecordeVideoFragment_ViewBinding(RecordeVideoFragment target, View source) {
        this.target = target;

        // Fails with an exception if the layout has no view with this id or the view is not an
        // AliyunSVideoRecordView.
        target.mVideoRecordView = Utils.findRequiredViewAsType(source, R.id.aliyunSVideoRecordView, "field 'mVideoRecordView'", AliyunSVideoRecordView.class);
    }

    @Override
    public void unbind() {
        RecordeVideoFragment target = this.target;
        // Clearing target after the first unbind is what makes a repeated call throw instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVideoRecordView = null;
    }
}
