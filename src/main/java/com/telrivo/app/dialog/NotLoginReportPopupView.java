/*
 * Bottom popup for a user who is not logged in and tries to report something. The report entry
 * opens the login flow and dismisses the popup, while cancel only dismisses it. Both buttons share
 * one onClick, which first drops taps that FastClickUtil judges too quick.
 */
package com.telrivo.app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.telrivo.app.R;
import com.telrivo.app.aliyun.util.FastClickUtil;
import com.telrivo.app.utils.UserUtil;

/**
 * 类介绍：未登录时举报弹框
 */
public class NotLoginReportPopupView extends BottomPopupView implements View.OnClickListener {

    public NotLoginReportPopupView(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        initUi();
    }

    private void initUi() {
        TextView tv_user_report = findViewById(R.id.tv_user_report);
        TextView btn_cancel = findViewById(R.id.btn_cancel);
        tv_user_report.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {

    }

    @Override
    protected int getMaxHeight() {
        // This caps the popup at half the screen height, e.g. 960 px on a 1920 px screen.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .5f);
    }

    @Override
    protected int getImplLayoutId() {

        return R.layout.dialog_no_login_report;
    }

    @Override
    public void onClick(View view) {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_user_report:
                UserUtil.jumpLogin(getContext(), 3, 10);
                dismiss();
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }
}
