package com.telrivo.app.aliyun.weight;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.telrivo.app.databinding.AliyunSvideoProgressDialogBinding;

/**
 * Dialog with a message and a 0-100 progress bar (layout aliyun_svideo_progress_dialog).
 */
public class ProgressDialog extends Dialog {
    private final AliyunSvideoProgressDialogBinding mBinding;

    public ProgressDialog(Context context) {
        super(context);
        mBinding = AliyunSvideoProgressDialogBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.progress.setMax(100);
    }

    /**
     * Shows a new dialog; the title is used only when not empty.
     */
    public static ProgressDialog show(Activity activity, CharSequence title, CharSequence message) {
        ProgressDialog dialog = new ProgressDialog(activity);
        if (!TextUtils.isEmpty(title)) {
            dialog.setTitle(title);
        }
        dialog.mBinding.message.setText(message);
        dialog.mBinding.message.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        dialog.show();
        return dialog;
    }

    public void setProgress(int progress) {
        mBinding.progress.setProgress(progress);
    }
}
