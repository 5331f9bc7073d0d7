/*
 * Bottom sheet shown while recording video, offering to exit, redo the recording, or cancel. Exit
 * calls the listener's onCancel, redo calls its onComplete, and each tap dismisses the sheet; a
 * null listener just dismisses.
 */
package com.telrivo.app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.telrivo.app.R;
import com.telrivo.app.aliyun.editor.effects.control.OnEffectActionLister;

/**
 *  视频录制删除
 */
public class DeleteRecordVideoPopupView extends BottomPopupView implements View.OnClickListener {
    private TextView tv_reset_record;
    private TextView tv_exit;
    private TextView btn_cancel;
    private OnEffectActionLister effectActionLister;

    public DeleteRecordVideoPopupView(Context context, OnEffectActionLister lister) {
        super(context);
        this.effectActionLister=lister;
    }

    @Override
    protected void onCreate() {
        initUI();
    }

    private void initUI() {
        // An exception here is printed and swallowed, so any button after the failing lookup stays
        // without a click handler.
        try {
            tv_reset_record = findViewById(R.id.tv_reset_record);
            tv_exit = findViewById(R.id.tv_exit);
            btn_cancel = findViewById(R.id.btn_cancel);
            tv_reset_record.setOnClickListener(this);
            tv_exit.setOnClickListener(this);
            btn_cancel.setOnClickListener(this);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_delete_recode_video;
    }

    @Override
    protected void onShow() {
        super.onShow();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_exit: //退出视频录制
                if(effectActionLister!=null){
                    effectActionLister.onCancel();
                }
                dismiss();
                break;
            case R.id.tv_reset_record:
                if(effectActionLister!=null){
                    // Redo is reported through onComplete, not a separate callback.
                    effectActionLister.onComplete();
                }
                dismiss();
                break;
            case R.id.btn_cancel:
                dismiss();
                break;

        }
    }
}
