/*
 * initData labels the eight switch rows, attaches one shared change listener and then loads the
 * saved settings. The load stores the server's bean in settingBean and calls showSettings, which
 * sets each switch with isShowing raised so that no save fires. A user toggle runs updateSettings,
 * which reads all eight switches into a new bean and a request map. settingBean is replaced only
 * when the save succeeds, and the failure paths redraw the switches from it.
 */
package com.telrivo.app.activity.msg;

import android.widget.CompoundButton;

import com.telrivo.app.R;
import com.telrivo.app.api.MemberUserApi;
import com.telrivo.app.base.BaseActivity;
import com.telrivo.app.bean.PushSettingBean;
import com.telrivo.app.listener.RespSuccessCallBack;
import com.telrivo.app.utils.OkHttpUtils;
import com.telrivo.app.utils.StatusBarUtil;
import com.telrivo.app.weight.HeaderView;
import com.telrivo.app.weight.MsgPushSettingView;

import java.util.HashMap;
import java.util.Map;

/**
 * Push notification switches, one per message type. Each toggle value is 1 (on) or 0 (off); any
 * change saves all eight at once, and a failed save puts the switches back to the last saved
 * state.
 */
public class MessageSetActivity extends BaseActivity {

    HeaderView headerView;
    MsgPushSettingView msg_push_like;
    MsgPushSettingView msg_push_collect;
    MsgPushSettingView msg_push_share;
    MsgPushSettingView msg_push_comment;
    MsgPushSettingView msg_push_reply_comment;
    MsgPushSettingView msg_push_add_fans;
    MsgPushSettingView msg_push_release_fail;
    MsgPushSettingView msg_push_pk_result;

    /**
     * The last state known to be saved. It starts as a new bean until the query returns, and it is
     * what the failure paths of updateSettings restore.
     */
    private PushSettingBean settingBean = new PushSettingBean();
    /**
     * True while the switches are set from code, so the change listener does not save.
     */
    private boolean isShowing;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_set;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setWhiteStatusBar(this);
    }

    @Override
    protected void initData() {
        initHeadView(headerView, "消息设置");
        msg_push_like.setType("点赞");
        msg_push_collect.setType("收藏");
        msg_push_share.setType("分享");
        msg_push_comment.setType("评论");
        msg_push_reply_comment.setType("回复评论");
        msg_push_add_fans.setType("新增粉丝");
        msg_push_release_fail.setType("发布失败");
        msg_push_pk_result.setType("PK结果");
        // One listener serves all eight switches; which switch changed is not used, because every
        // save sends all eight.
        CompoundButton.OnCheckedChangeListener listener = (buttonView, isChecked) -> {
            if (!isShowing) {
                updateSettings();
            }
        };
        for (MsgPushSettingView view : getSettingViews()) {
            view.getSwitchButton().setOnCheckedChangeListener(listener);
        }
        // Queried after the listener is attached; showSettings raises isShowing, so this load does
        // not trigger a save.
        queryMegNotifSettings();
    }

    private MsgPushSettingView[] getSettingViews() {
        return new MsgPushSettingView[]{msg_push_like, msg_push_collect, msg_push_share, msg_push_comment,
                msg_push_reply_comment, msg_push_add_fans, msg_push_release_fail, msg_push_pk_result};
    }

    private void queryMegNotifSettings() {
        OkHttpUtils.request(OkHttpUtils.createApi(MemberUserApi.class).queryMegNotifSettings(), new RespSuccessCallBack<PushSettingBean>() {
            @Override
            protected void onCallSuccess(PushSettingBean data) {
                // A null reply keeps the current switches and settingBean unchanged.
                if (data != null && !isDestroy(MessageSetActivity.this)) {
                    settingBean = data;
                    showSettings();
                }
            }
        });
    }

    private void showSettings() {
        // If a setChecked below fires the change listener, this flag makes it skip the save; it
        // must be lowered again at the end.
        isShowing = true;
        // Only a value of 1 turns a switch on; any other value, not just 0, leaves it off.
        msg_push_like.setChecked(settingBean.getLikeButton() == 1);
        msg_push_collect.setChecked(settingBean.getCollectionButton() == 1);
        msg_push_share.setChecked(settingBean.getShareButton() == 1);
        msg_push_comment.setChecked(settingBean.getCommentsButton() == 1);
        msg_push_reply_comment.setChecked(settingBean.getCommentsBackButton() == 1);
        msg_push_add_fans.setChecked(settingBean.getFensButton() == 1);
        msg_push_release_fail.setChecked(settingBean.getPushFailureButton() == 1);
        msg_push_pk_result.setChecked(settingBean.getDailyPkButton() == 1);
        isShowing = false;
    }

    private void updateSettings() {
        // A fresh bean, so settingBean still holds the last saved state while the request runs.
        final PushSettingBean bean = new PushSettingBean();
        bean.setLikeButton(stateOf(msg_push_like));
        bean.setCollectionButton(stateOf(msg_push_collect));
        bean.setShareButton(stateOf(msg_push_share));
        bean.setCommentsButton(stateOf(msg_push_comment));
        bean.setCommentsBackButton(stateOf(msg_push_reply_comment));
        bean.setFensButton(stateOf(msg_push_add_fans));
        bean.setPushFailureButton(stateOf(msg_push_release_fail));
        bean.setDailyPkButton(stateOf(msg_push_pk_result));
        // All eight values go out each time, each 1 or 0 from stateOf.
        Map<String, Object> map = new HashMap<>();
        map.put("likeButton", bean.getLikeButton());
        map.put("collectionButton", bean.getCollectionButton());
        map.put("shareButton", bean.getShareButton());
        map.put("commentsButton", bean.getCommentsButton());
        map.put("commentsBackButton", bean.getCommentsBackButton());
        map.put("fensButton", bean.getFensButton());
        map.put("pushFailureButton", bean.getPushFailureButton());
        map.put("dailyPkButton", bean.getDailyPkButton());
        OkHttpUtils.request(OkHttpUtils.createApi(MemberUserApi.class).updateMegNotifSettings(OkHttpUtils.getRequestBody(map)), new RespSuccessCallBack<String>() {
            @Override
            protected void onCallSuccess(String data) {
                // Only a confirmed save becomes the state to fall back to.
                settingBean = bean;
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
                // For example, turning like off and then failing puts like back on. This revert
                // sends no further save because showSettings raises isShowing.
                if (!isDestroy(MessageSetActivity.this)) showSettings();
            }

            @Override
            public void onNetError() {
                super.onNetError();
                if (!isDestroy(MessageSetActivity.this)) showSettings();
            }
        });
    }

    private int stateOf(MsgPushSettingView view) {
        // A checked switch maps to 1 and an unchecked one to 0.
        return view.getSwitchButton().isChecked() ? 1 : 0;
    }
}
