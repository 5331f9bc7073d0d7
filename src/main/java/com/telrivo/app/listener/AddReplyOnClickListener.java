/*
 * Adds a second-level reply to a comment. A tap that passes the fast-click and login checks opens
 * an input popup, and dismissing the popup with text posts the reply to the video or picture API
 * chosen by type. On success the comment's added-reply count goes up, an EventMessage is posted,
 * and a local copy of the reply goes to the top of the shared adapter before the list and its
 * bottom bar are shown. The bar's label and arrow are set from the reply total captured at
 * construction and from the tag AddCommentOnClickListener leaves when it requests replies.
 */
package com.telrivo.app.listener;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.telrivo.app.adapter.MoreCommentaryAdapter;
import com.telrivo.app.aliyun.util.FastClickUtil;
import com.telrivo.app.api.PictureApi;
import com.telrivo.app.api.VideoApi;
import com.telrivo.app.bean.CommentaryBean;
import com.telrivo.app.bean.VideoReplyBean;
import com.telrivo.app.bean.event.EventMessage;
import com.telrivo.app.dialog.AddReplyCommentPopup;
import com.telrivo.app.utils.OkHttpUtils;
import com.telrivo.app.utils.SharePrefsUtils;
import com.telrivo.app.utils.ToastUtil;
import com.telrivo.app.utils.UMEventUtils;
import com.telrivo.app.utils.UserUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AddReplyOnClickListener implements View.OnClickListener {
    private Context mContext;
    private RecyclerView recyclerView;
    private MoreCommentaryAdapter adapter;
    private CommentaryBean bean;
    private LinearLayout ll_bottom;
    private int type;
    /**
     * Read once in the constructor; posting replies raises the bean's addReplyCount, not this
     * value.
     */
    private int replyCount;

    /**
     * @param type         0视频，1图文
     */
    public AddReplyOnClickListener(Context mContext, RecyclerView recyclerView, MoreCommentaryAdapter adapter, CommentaryBean bean, LinearLayout ll_bottom, int type) {
        this.mContext = mContext;
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.bean = bean;
        this.ll_bottom = ll_bottom;
        this.type = type;
        replyCount = bean.getReplyCount();
    }

    @Override
    public void onClick(View v) {
        if(FastClickUtil.isFastClick()) {
            return;
        }
        // The popup opens only when checkLoginApp returns false.
        if (!UserUtil.checkLoginApp(mContext, 2, 10)) {
            showAddReplyPop();
        }
    }


    //添加二级评论Pop
    private void showAddReplyPop() {
        final AddReplyCommentPopup textBottomPopup = new AddReplyCommentPopup(mContext, bean.getCommentUserName());
        new XPopup.Builder(mContext).autoOpenSoftInput(true).autoFocusEditText(true)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onShow(BasePopupView popupView) {
                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        // The reply is sent whenever the popup is dismissed with text in it; an
                        // empty comment sends nothing.
                        String comment = textBottomPopup.getComment();
                        if (!comment.isEmpty()) {
                            if (type == 0) {
                                addVideoReply(comment);
                            } else {
                                addPicReply(comment);
                            }
                        }
                    }
                }).asCustom(textBottomPopup).show();
    }


    //视频添加回复
    private void addVideoReply(final String replyContent) {
        Map<String, Object> params = new HashMap<>();
        params.put("commentId", bean.getId());
        params.put("replyType", 0);
        params.put("replyContent", replyContent);
        // Only the video path logs this analytics event.
        UMEventUtils.addVideoCommentEvent(bean.getId(),"二级评论");

        OkHttpUtils.request(OkHttpUtils.createApi(VideoApi.class).addReply(OkHttpUtils.getRequestBody(params)), new RespSuccessCallBack<String>() {
            @Override
            protected void onCallSuccess(String id) {
            	ToastUtil.shortToast("回复成功");
                // The count rises only after the server confirms the reply.
                bean.setAddReplyCount(bean.getAddReplyCount() + 1);
                EventBus.getDefault().post(new EventMessage(127));
                // id is the string the add call returns, and it becomes the local item's id.
                updateAdapter(id, replyContent);
            }
        });
    }

    //更新视频回复数据
    private void updateAdapter(String id, String replyContent) {
        // Both video and picture replies are shown as VideoReplyBean; user id, name and photo come
        // from stored preferences, defaulting to empty strings.
        VideoReplyBean replyBean = new VideoReplyBean();
        replyBean.setId(id);
        replyBean.setReplyContent(replyContent);
        replyBean.setReplyTime("刚刚");
        replyBean.setDataType(1);
        replyBean.setReplyUserId(SharePrefsUtils.getInstance().getString("user_id", ""));
        replyBean.setReplyUserName(SharePrefsUtils.getInstance().getString("member_nick_name", ""));
        replyBean.setReplyPhoto(SharePrefsUtils.getInstance().getString("user_image_url", ""));
        // Inserting at position 0 puts the new reply above any loaded pages.
        adapter.addData(0, replyBean);
        showAllReply();
    }

    //图文添加回复
    private void addPicReply(final String replyContent) {
        Map<String, Object> params = new HashMap<>();
        params.put("commentId", bean.getId());
        params.put("replyType", 1);
        params.put("replyContent", replyContent);

        OkHttpUtils.request(OkHttpUtils.createApi(PictureApi.class).addReply(OkHttpUtils.getRequestBody(params)), new RespSuccessCallBack<String>() {
            @Override
            protected void onCallSuccess(String id) {
                ToastUtil.shortToast("回复成功");
                bean.setAddReplyCount(bean.getAddReplyCount() + 1);
                EventBus.getDefault().post(new EventMessage(130));
                updateAdapter(id, replyContent);
            }
        });
    }


    private void showAllReply() {
        recyclerView.setVisibility(View.VISIBLE);
        ll_bottom.setVisibility(View.VISIBLE);
        TextView tv_count = (TextView) ll_bottom.getChildAt(0);
        View img_click = ll_bottom.getChildAt(1);
        // With no server replies to load, the list is marked fully expanded.
        if (replyCount == 0) {
            tv_count.setText("收起所有回复");
            img_click.setSelected(true);
        } else {
            // A tag means server replies were requested and a selected arrow means the list is
            // already expanded, so either way it ends expanded. Otherwise the server's replies are
            // still unloaded, and the bar offers to expand more while the list shows only replies
            // added locally.
            if (ll_bottom.getTag() != null || img_click.isSelected()) {
                if (!img_click.isSelected()) {
                    tv_count.setText("收起所有回复");
                    img_click.setSelected(true);
                }
            } else {
                tv_count.setText("展开更多回复");
                img_click.setSelected(false);
            }
        }
    }

}
