/*
 * Bottom sheet of actions for one comment: pin or unpin, mark or unmark as featured, delete, or
 * report. On creation it wires the buttons, then picks which ones are visible and what their
 * labels say from the comment, the current account and the count of pinned comments. The labels
 * themselves carry the state: a tap compares the label with the set or cancel text to decide which
 * event code to post. Deleting goes through a second confirm popup, then a video or picture API
 * call chosen by type, then an event with the number of removed items.
 */
package com.telrivo.app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.util.XPopupUtils;
import com.telrivo.app.R;
import com.telrivo.app.activity.report.SelectReportTypeActivity;
import com.telrivo.app.api.PictureApi;
import com.telrivo.app.api.VideoApi;
import com.telrivo.app.bean.CommentaryBean;
import com.telrivo.app.bean.event.EventMessage;
import com.telrivo.app.listener.RespSuccessCallBack;
import com.telrivo.app.utils.OkHttpUtils;
import com.telrivo.app.utils.ToastUtil;
import com.telrivo.app.utils.UserUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 删除评论弹窗
 */
public class DeleteCommentaryPopupView extends BottomPopupView implements View.OnClickListener {
    private TextView tv_report_comment;
    private TextView tv_delete_comment;
    private TextView btn_cancel;
    private CommentaryBean bean;
    /**
     * Label text also serves as the set-or-cancel switch in onClick, so these strings must stay
     * identical to the ones compared there.
     */
    private TextView tv_top_comment; //置顶评论  或者 取消置顶
    private String setTopText = "设置置顶";
    private String cancelTopText = "取消置顶";
    private TextView tv_essence_comment; //精华评论设置或者取消
    private String setEssenceText = "设置精华";
    private String cancelEssenceText = "取消精华";
    /**
     * 0 selects the video API and the 14x/122 event codes; any other value selects the picture API
     * and the 16x/123 codes.
     */
    private int type;
    /**
     * Compared against 3 only for a comment that is neither featured nor pinned: below 3 the pin
     * button is offered, at 3 or more it is hidden.
     */
    private int topNumTotal; //置顶评论的总个数
    /**
     * 1 reports with kind 5, 2 with kind 7, anything else with kind 8.
     */
    private int from; //决定跳转举报界面时的举报类型

    public DeleteCommentaryPopupView(Context context, CommentaryBean bean, int type, int topNumTotal, int from) {
        super(context);
        this.bean = bean;
        this.type = type;
        this.topNumTotal = topNumTotal;
        this.from = from;
    }

    @Override
    protected void onCreate() {
        initUI();
        showOrHideView();
    }

    private void initUI() {
        tv_top_comment = findViewById(R.id.tv_top_comment);
        tv_essence_comment = findViewById(R.id.tv_essence_comment);
        tv_delete_comment = findViewById(R.id.tv_delete_comment);
        tv_report_comment = findViewById(R.id.tv_report_comment);
        btn_cancel = findViewById(R.id.btn_cancel);
        tv_top_comment.setOnClickListener(this);
        tv_essence_comment.setOnClickListener(this);
        tv_delete_comment.setOnClickListener(this);
        tv_report_comment.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
    }

    /**
     * Buttons not touched in a branch keep their layout state; for example, the publisher branch
     * never changes the delete button.
     */
    private void showOrHideView() {
        //发布人的评论（会显示置顶和精华按钮）
        if (bean.isUserRelease()) {
            // The current account is never offered a report of its own comment.
            if (UserUtil.isSameAccount(bean.getCommentUserId())) {
                tv_report_comment.setVisibility(GONE);
            } else {
                tv_report_comment.setVisibility(VISIBLE);
            }
            int commentSign = bean.getCommentSign();
            // A featured comment can only be unfeatured, with pinning hidden; a pinned one can
            // only be unpinned, with featuring hidden; sign values other than 1 and 2 count as a
            // plain comment.
            if (commentSign == 1) {  //精华
                tv_top_comment.setVisibility(GONE);
                tv_essence_comment.setText(cancelEssenceText);
            } else if (commentSign == 2) {  //置顶
                tv_top_comment.setText(cancelTopText);
                tv_essence_comment.setVisibility(GONE);
            } else { //普通评论(最多显示3个置顶评论,多余3个,按钮只显示精华评论)
                // With topNumTotal 2 both set buttons show; with 3 only "设置精华" remains.
                if (topNumTotal < 3) {
                    tv_top_comment.setVisibility(VISIBLE);
                    tv_essence_comment.setVisibility(VISIBLE);
                    tv_top_comment.setText(setTopText);
                    tv_essence_comment.setText(setEssenceText);
                }else{
                    tv_top_comment.setVisibility(GONE);
                    tv_essence_comment.setVisibility(VISIBLE);
                    tv_essence_comment.setText(setEssenceText);
                }
            }
        } else { //非发布人
            tv_top_comment.setVisibility(GONE);
            tv_essence_comment.setVisibility(GONE);
            if (UserUtil.isSameAccount(bean.getCommentUserId())) {  //删除我的评论
                tv_report_comment.setVisibility(GONE);
                tv_delete_comment.setVisibility(VISIBLE);
            } else {
                tv_report_comment.setVisibility(VISIBLE);
                tv_delete_comment.setVisibility(GONE);
            }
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
        // Caps the sheet at half the screen, e.g. 2000 px tall gives 1000.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .5f);
    }

    @Override
    protected void onDismiss() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_report_comment:  //举报评论
                jumpReportActivity();
                dismiss();
                break;
            case R.id.tv_delete_comment: //删除评论
                // Only builds and shows the confirm popup; the request runs only if the user
                // confirms, after this sheet has gone.
                showConfirmPop();
                dismiss();
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.tv_essence_comment:
                // Label equal to neither string posts nothing but still dismisses.
                if (TextUtils.equals(setEssenceText, tv_essence_comment.getText().toString())) {
                    if (type == 0) {
                        EventBus.getDefault().post(new EventMessage(147));
                    } else {
                        EventBus.getDefault().post(new EventMessage(167));
                    }
                } else if (TextUtils.equals(cancelEssenceText, tv_essence_comment.getText().toString())) {
                    if (type == 0) {
                        EventBus.getDefault().post(new EventMessage(148));
                    } else {
                        EventBus.getDefault().post(new EventMessage(168));
                    }
                }
                dismiss();
                break;
            case R.id.tv_top_comment:
                // Same label test as for featuring: "设置置顶" posts 145 or 165, "取消置顶" posts 146 or
                // 166, by type.
                if (TextUtils.equals(setTopText, tv_top_comment.getText().toString())) {
                    if (type == 0) {
                        EventBus.getDefault().post(new EventMessage(145));
                    } else {
                        EventBus.getDefault().post(new EventMessage(165));
                    }
                } else if (TextUtils.equals(cancelTopText, tv_top_comment.getText().toString())) {
                    if (type == 0) {
                        EventBus.getDefault().post(new EventMessage(146));
                    } else {
                        EventBus.getDefault().post(new EventMessage(166));
                    }
                }
                dismiss();
                break;
        }

    }

    /**
     * 根据 from 选择举报类型并跳转举报界面
     */
    private void jumpReportActivity() {
        if (from == 1) {
            SelectReportTypeActivity.openReportActivity(getContext(), 5, bean.getId());
        } else if (from == 2) {
            SelectReportTypeActivity.openReportActivity(getContext(), 7, bean.getId());
        } else {
            SelectReportTypeActivity.openReportActivity(getContext(), 8, bean.getId());
        }
    }

    private void showConfirmPop() {
        String contentText = "";
        // Both reply counts are summed, so 2 replies plus 1 added reply gives 3 and the stronger
        // warning that replies go too.
        if (bean.getReplyCount() + bean.getAddReplyCount() > 0) {
            contentText = "删除该评论将同时删除其所有回复评论,确认删除?";
        } else {
            contentText = "确认删除评论?";
        }
        new XPopup.Builder(getContext())
                .isDestroyOnDismiss(true)
                .navigationBarColor(ContextCompat.getColor(getContext(), R.color.alivc_common_bg_black_alpha_50))
                .asConfirm("", contentText, "取消", "确定",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                deleteComment();
                            }
                        }, null, false, R.layout.dialog_common_model)
                .show();
    }

    /**
     * Only success is handled here; on failure no toast or event comes from this method.
     */
    private void deleteComment() {
        if (type == 0) {
            OkHttpUtils.request(OkHttpUtils.createApi(VideoApi.class).deleteComment(bean.getId(), bean.getPublishId()), new RespSuccessCallBack<String>() {
                @Override
                protected void onCallSuccess(String response) {
                    ToastUtil.shortToast("删除成功");
                    // The count sent is the comment plus all its replies, e.g. 2 + 1 + 1 = 4 items
                    // removed.
                    EventBus.getDefault().post(new EventMessage(122, bean.getAddReplyCount() + bean.getReplyCount() + 1));
                }
            });
        } else {
            OkHttpUtils.request(OkHttpUtils.createApi(PictureApi.class).deleteComment(bean.getId(), bean.getPublishId()), new RespSuccessCallBack<String>() {
                @Override
                protected void onCallSuccess(String response) {
                    ToastUtil.shortToast("删除成功");
                    // Same count rule as the video branch, but posted with code 123.
                    EventBus.getDefault().post(new EventMessage(123, bean.getAddReplyCount() + bean.getReplyCount() + 1));
                }
            });
        }

    }
}
