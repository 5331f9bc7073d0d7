/*
 * Centered popup with a single text field capped at 20 characters and cancel and confirm buttons.
 * Views are injected by ButterKnife in onCreate. Cancel clears the text and closes; confirm
 * refuses empty text with a toast, otherwise closes and leaves the text in place for getComment to
 * read.
 */
package com.telrivo.app.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.core.CenterPopupView;
import com.telrivo.app.R;
import com.telrivo.app.listener.NoDoubleClickListener;
import com.telrivo.app.utils.ToastUtil;

public class EditTitleBottomPopup extends CenterPopupView {

    @BindView(R.id.et_input)
    EditText et_input;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    public EditTitleBottomPopup(Context context) {
        super(context);
    }



    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_common_edit_model;
    }

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        // Typed or pasted input stops at 20 characters.
        et_input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        setListener();
    }

    private void setListener() {
        tv_cancel.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Clearing before dismissing means getComment returns an empty string after a
                // cancel.
                et_input.setText("");
                dismiss();

            }
        });

        tv_confirm.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // isEmpty checks only for zero length, so text of spaces passes.
                if(TextUtils.isEmpty(getComment())){
                    ToastUtil.shortToast("请输入内容");
                    return;
                }
                dismiss();

            }
        });
    }


    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    /**
     * Returns the raw text without trimming.
     */
    public String getComment(){
        return et_input.getText().toString();

    }
}
