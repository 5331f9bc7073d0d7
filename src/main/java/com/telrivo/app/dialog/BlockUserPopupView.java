/*
 * Bottom popup that offers to block or unblock a user and to report them. Each click first passes
 * a fast-click guard and a login check before acting. Blocking takes two taps: the first turns the
 * top button into a confirmation and hides the report option, and the second posts an event and
 * closes the popup. The report page receives whatever id was last given to setUserId.
 */
package com.telrivo.app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.telrivo.app.R;
import com.telrivo.app.activity.report.SelectReportTypeActivity;
import com.telrivo.app.aliyun.util.FastClickUtil;
import com.telrivo.app.bean.event.EventMessage;
import com.telrivo.app.utils.ToastUtil;
import com.telrivo.app.utils.UserUtil;

import org.greenrobot.eventbus.EventBus;

public class BlockUserPopupView extends BottomPopupView implements View.OnClickListener{
    private TextView tvUserReport;
    /**
     * Flips on each block tap while not in unblock mode: false means the next tap asks for
     * confirmation, true means it blocks.
     */
    private boolean isConfirmBlock = false;
    private String userId;
    /**
     * Fixed at construction; when true the top button unblocks in a single tap and the
     * confirmation step is skipped.
     */
    private boolean isBlock;

    public BlockUserPopupView(Context context, boolean isBlock) {
        super(context);
        this.isBlock = isBlock;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_block_user;
    }

    @Override
    protected void onCreate() {
        initUi();
    }

    private void initUi(){
        TextView tvTopOne = findViewById(R.id.tv_top_one);
        tvUserReport = findViewById(R.id.tv_user_report);
        TextView tvBtnCancel = findViewById(R.id.btn_cancel);

        tvTopOne.setOnClickListener(this);
        tvUserReport.setOnClickListener(this);
        tvBtnCancel.setOnClickListener(this);

        if(isBlock){
            tvTopOne.setText("解除拉黑");
            tvTopOne.setTextColor(ContextCompat.getColor(getContext(),R.color.color_FF5D56));
        }
    }

    @Override
    protected void onDismiss() {
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected int getMaxHeight() {
        // Caps the popup at half the screen height, e.g. 1000 px on a 2000 px screen.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .5f);
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()){
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.tv_top_one:
                // A true result dismisses the popup without blocking or unblocking.
                boolean b = UserUtil.checkLoginApp(getContext(), 3, 10);
                if(b){
                    dismiss();
                    return;
                }
                blockUser(v);
                break;
            case R.id.tv_user_report:
                //登录检查
                boolean b1 = UserUtil.checkLoginApp(getContext(), 3, 10);
                if(b1){
                    dismiss();
                    return;
                }
                jumpUserReport();
                dismiss();
                break;
        }
    }

    /**
     * 跳转举报页面，类型 6：用户
     */
    private void jumpUserReport(){
        // userId is still null here if setUserId was never called.
        SelectReportTypeActivity.openReportActivity(getContext(),6,userId);
    }

    /**
     * 拉黑 / 解除拉黑
     */
    private void blockUser(View v){
        if(isBlock){
            ToastUtil.showCustomDurationToast("已解除拉黑",1000);
            EventBus.getDefault().post(new EventMessage(192));
            dismiss();
            return;
        }

        // Trace: the first tap sees false, shows the confirmation and sets the flag true; the
        // second tap posts event 191, dismisses, and sets the flag back to false.
        if(isConfirmBlock){
            ToastUtil.showCustomDurationToast("已拉黑",1000);
            EventBus.getDefault().post(new EventMessage(191));
            dismiss();
        } else {
            //首次点击先要求确认
            TextView tv  = (TextView) v;
            tv.setText("确认拉黑");
            tv.setTextColor(ContextCompat.getColor(getContext(),R.color.color_FF5D56));
            tvUserReport.setVisibility(View.GONE);
        }
        // Runs after both branches, so the next tap takes the other branch.
        isConfirmBlock = !isConfirmBlock;
    }

    public void setUserId(String userId){
        this.userId = userId;
    }
}
