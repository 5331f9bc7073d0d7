/*
 * Bottom sheet for one reply inside a comment's reply list, offering delete for the reply's own
 * author and report for everyone else. It reuses the commentary layout, hiding the pin and feature
 * buttons and relabelling delete. The reply is read from the caller's adapter at the given
 * position; a delete request removes it from that adapter, lowers the parent comment's added-reply
 * count and hides the list and bottom bar once nothing is left. Type 0 uses the video API and
 * event 128, other values the picture API and event 131.
 */
package com.telrivo.app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.telrivo.app.R;
import com.telrivo.app.activity.report.SelectReportTypeActivity;
import com.telrivo.app.api.PictureApi;
import com.telrivo.app.api.VideoApi;
import com.telrivo.app.bean.CommentaryBean;
import com.telrivo.app.bean.VideoReplyBean;
import com.telrivo.app.bean.event.EventMessage;
import com.telrivo.app.listener.RespSuccessCallBack;
import com.telrivo.app.utils.OkHttpUtils;
import com.telrivo.app.utils.ToastUtil;
import com.telrivo.app.utils.UserUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 删除或举报回复弹窗
 */
public class DeleteReplyPopupView extends BottomPopupView implements View.OnClickListener {
    private TextView tv_report_comment;
    private TextView tv_delete_comment;
    private TextView btn_cancel;
    private TextView tv_top_comment; //置顶评论
    private TextView tv_essence_comment; //精华评论设置或者取消
    /**
     * Items are cast to VideoReplyBean, so the adapter must hold only that type.
     */
    private BaseQuickAdapter adapter;
    private int position;
    private int type;//0:影评  1:图片
    /**
     * Hidden together with recyclerView when the last reply is deleted.
     */
    private LinearLayout ll_bottom; //去掉空的间隙或者显示
    private RecyclerView recyclerView;
    /**
     * Parent comment: its id is what gets reported and its publishId goes with the delete request.
     */
    private CommentaryBean commentaryBean;
    private boolean isFromMain;


    /**
     * position indexes the reply in adapter. It must still point at the same item when the button
     * is tapped.
     */
    public DeleteReplyPopupView(Context context, RecyclerView recyclerView, LinearLayout ll_bottom, BaseQuickAdapter adapter, int position, int type, CommentaryBean bean, boolean isFromMain) {
        super(context);
        this.adapter = adapter;
        this.position = position;
        this.type = type;
        this.recyclerView = recyclerView;
        this.ll_bottom = ll_bottom;
        this.commentaryBean=bean;
        this.isFromMain=isFromMain;
    }

    @Override
    protected void onCreate() {
        initUI();
        showOrHideBtn();
    }

    private void initUI() {
        tv_top_comment = findViewById(R.id.tv_top_comment);
        tv_essence_comment = findViewById(R.id.tv_essence_comment);
        tv_delete_comment = findViewById(R.id.tv_delete_comment);
        tv_report_comment = findViewById(R.id.tv_report_comment);
        btn_cancel = findViewById(R.id.btn_cancel);
        tv_top_comment.setVisibility(GONE);
        tv_essence_comment.setVisibility(GONE);
        tv_delete_comment.setText("删除回复");
        tv_delete_comment.setOnClickListener(this);
        tv_report_comment.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
    }

    /**
     * Reads the reply at position once, when the sheet is created; the choice is not refreshed
     * later.
     */
    private void showOrHideBtn() {
        VideoReplyBean replyBean = (VideoReplyBean) adapter.getItem(position);
        if (UserUtil.isSameAccount(replyBean.getReplyUserId())) {
            tv_report_comment.setVisibility(GONE);
            tv_delete_comment.setVisibility(VISIBLE);
        } else {
            tv_report_comment.setVisibility(VISIBLE);
            tv_delete_comment.setVisibility(GONE);
        }

    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_delete_commentary;
    }

    @Override
    protected int getMaxHeight() {
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .5f);
    }

    @Override
    protected void onDismiss() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_report_comment:  //举报
                jumpReportActivity();
                dismiss();
                break;
            case R.id.tv_delete_comment: //删除回复
                deleteReply();
                dismiss();
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
        }

    }

    /**
     * type 1 reports kind 7; any other type uses 5 when isFromMain is true, otherwise 8. The id
     * sent is the parent comment's, not the reply's.
     */
    private void jumpReportActivity() {
        if(type==1){
            SelectReportTypeActivity.openReportActivity(getContext(), 7, commentaryBean.getId());
        }else{
            if(isFromMain){
                SelectReportTypeActivity.openReportActivity(getContext(), 5, commentaryBean.getId());
            }else {
                SelectReportTypeActivity.openReportActivity(getContext(), 8, commentaryBean.getId());
            }
        }

    }




    /**
     * The sheet is dismissed right after this call, so the callback only touches the adapter, list
     * and bottom bar passed in, never the sheet's own views.
     */
    private void deleteReply() {
        VideoReplyBean replyBean = (VideoReplyBean) adapter.getItem(position);
        if (type == 0) { //影评
            OkHttpUtils.request(OkHttpUtils.createApi(VideoApi.class).deleteReply(replyBean.getId(), commentaryBean.getPublishId()), new RespSuccessCallBack<String>() {
                @Override
                protected void onCallSuccess(String data) {
                    ToastUtil.shortToast("删除回复成功");
                    // Only addReplyCount is lowered; replyCount stays as it was.
                    commentaryBean.setAddReplyCount(commentaryBean.getAddReplyCount()-1);
                    // Looked up by object rather than by position, since the list may have changed
                    // while the request ran; an item no longer present is left alone.
                    int index = adapter.getData().indexOf(replyBean);
                    if (index >= 0) {
                        adapter.remove(index);
                    }
                    EventBus.getDefault().post(new EventMessage(128));
                    showOrHideReply();
                }
            });
        } else { //图片
            OkHttpUtils.request(OkHttpUtils.createApi(PictureApi.class).deleteReply(replyBean.getId(), commentaryBean.getPublishId()), new RespSuccessCallBack<String>() {
                @Override
                protected void onCallSuccess(String data) {
                    ToastUtil.shortToast("删除回复成功");
                    commentaryBean.setAddReplyCount(commentaryBean.getAddReplyCount()-1);
                    EventBus.getDefault().post(new EventMessage(131));
                    int index = adapter.getData().indexOf(replyBean);
                    if (index >= 0) {
                        adapter.remove(index);
                    }
                    showOrHideReply();
                }
            });
        }

    }

    /**
     * Only hides; nothing here shows the list again when items come back.
     */
    private void showOrHideReply(){
        if(adapter.getItemCount()==0){
            recyclerView.setVisibility(GONE);
            ll_bottom.setVisibility(GONE);
        }
    }
}
