/*
 * Runs the PK contest screen. It fetches the current activity, the user's match state and the
 * prizes the user can claim, then switches between a start layout with Lottie animations and a
 * versus layout showing the user and the rival. Each request goes through OkHttpUtils with a
 * callback that updates views directly. The fields activityDeployId, disposable,
 * pkMatchDetailBean, selectViedoDetailBean and prizeDetailBeanList carry state from one callback
 * to the next. EventBus events update the countdown, end the activity, store a chosen video for
 * the next onResume to submit, and trigger sharing, so the register in initView must be paired
 * with the unregister in onDestroy.
 */
package com.telrivo.app.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.telrivo.app.R;
import com.telrivo.app.activity.pk.SelectVideoMatchingActivity;
import com.telrivo.app.activity.webview.WebViewActivity;
import com.telrivo.app.adapter.EvcourageNameAdapter;
import com.telrivo.app.adapter.StartPrizeNameAdapter;
import com.telrivo.app.aliyun.util.FastClickUtil;
import com.telrivo.app.api.PkActionApi;
import com.telrivo.app.base.NewLazyFragment;
import com.telrivo.app.bean.AllActionPrizeBean;
import com.telrivo.app.bean.CurrentActionBean;
import com.telrivo.app.bean.MatchRivalVideoBean;
import com.telrivo.app.bean.PkMatchDetailBean;
import com.telrivo.app.bean.PkNotidyPrizeBean;
import com.telrivo.app.bean.PrizeDetailBean;
import com.telrivo.app.bean.SelectViedoDetailBean;
import com.telrivo.app.bean.ShareBean;
import com.telrivo.app.bean.action.PrizeModels;
import com.telrivo.app.bean.event.EventMessage;
import com.telrivo.app.bean.event.ShareMessage;
import com.telrivo.app.dialog.SharePopupView;
import com.telrivo.app.listener.NoDoubleClickListener;
import com.telrivo.app.listener.RespSuccessCallBack;
import com.telrivo.app.utils.DateUtil;
import com.telrivo.app.utils.DialogUtils;
import com.telrivo.app.utils.MyLog;
import com.telrivo.app.utils.OkHttpUtils;
import com.telrivo.app.utils.RxUtils;
import com.telrivo.app.utils.SharePrefsUtils;
import com.telrivo.app.utils.ShareUtils;
import com.telrivo.app.utils.StatusBarUtils;
import com.telrivo.app.utils.ToastUtil;
import com.telrivo.app.utils.UMEventUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 修狐pk
 */
public class PKFragment extends NewLazyFragment {

    /**
     * Filled by updateUI and showPkingLayout, which both show "-" when the server sends an empty
     * value; a null match response also sets "-".
     */
    @BindView(R.id.tv_current_hot_number)
    TextView tv_current_hot_number;     //当前热度
    /**
     * Rank from getCurrentTopNum, with the same "-" fallback as the heat text.
     */
    @BindView(R.id.tv_rank_number)
    TextView tv_rank_number;            //排名
    /**
     * Shows the nickname stored in preferences under "member_nick_name", not a value from the
     * match response.
     */
    @BindView(R.id.tv_pk_name)
    TextView tv_pk_name;                //用户名
    /**
     * Loaded by Glide from the "user_image_url" preference, with the default header drawable as
     * placeholder and on error.
     */
    @BindView(R.id.iv_header)
    CircleImageView iv_header;

    /**
     * The left side of the versus layout is the user (getPhotoUrl, getMemberUserName,
     * getHotCount); the right side uses the rival getters.
     */
    @BindView(R.id.iv_pking_left_header)
    CircleImageView iv_pking_left_header;
    @BindView(R.id.iv_pking_right_header)
    CircleImageView iv_pking_right_header;
    @BindView(R.id.tv_pking_left_name)
    TextView tv_pking_left_name;
    @BindView(R.id.tv_pking_left_hot)
    TextView tv_pking_left_hot;
    @BindView(R.id.tv_pking_right_name)
    TextView tv_pking_right_name;
    @BindView(R.id.tv_pking_right_hot)
    TextView tv_pking_right_hot;


    /**
     * Name of the first prize in the claimable list, or "暂无奖品" when the list is null or empty.
     */
    @BindView(R.id.tv_gift_title)
    TextView tv_gift_title;
    /**
     * Cost of that first prize, formatted into "(约等于%s元) ".
     */
    @BindView(R.id.tv_money_num)
    TextView tv_money_num;

    /**
     * Countdown text. It is disabled while code 150 ticks arrive and enabled again when code 151
     * reports the end.
     */
    @BindView(R.id.tv_time_task)
    TextView tv_time_task;

    /**
     * Claim button. It is enabled at full background alpha only when the prize list is non-empty;
     * otherwise it is disabled at alpha 125.
     */
    @BindView(R.id.tv_receive)
    TextView tv_receive;

    //动画
    @BindView(R.id.lottie_plate_ball)
    LottieAnimationView lottie_plate_ball;
    /**
     * Played only when the versus layout is first shown, and only if it is not already running.
     */
    @BindView(R.id.iv_pk_match_progress)
    LottieAnimationView iv_pk_match_progress;

    //配对成功，布局显示
    @BindView(R.id.rl_pking_layout)
    RelativeLayout rl_pking_layout;
    @BindView(R.id.iv_matching)     //匹配动画
            LottieAnimationView lottie_immediately_match;

    /**
     * Banner at the top of the screen.
     */
    @BindView(R.id.iv_top)         //顶部的Banner
            ImageView iv_top;
    /**
     * Its top margin is increased by the status bar height in initView.
     */
    @BindView(R.id.top)         //顶部布局
            RelativeLayout rl_pk_top;

    /**
     * Set only on the findMatchInfo(3) path; showShare reads the nickname, title, cover and record
     * id from it.
     */
    private PkMatchDetailBean pkMatchDetailBean;
    /**
     * Video picked for matching, delivered by a ShareMessage with code 152. While non-null,
     * onResume submits it through matchVideo, and every outcome of that request clears it so it is
     * sent once.
     */
    private SelectViedoDetailBean selectViedoDetailBean;
    /**
     * Host activity captured in onAttach and used as the context for Glide and for every dialog.
     */
    private Activity activity;
    /**
     * Countdown subscription. Non-null means the activity is running, and onViewClick treats null
     * as "activity ended". It is created at most once in updateUI, and disposed on event 151 and
     * in onDestroy.
     */
    private Disposable disposable;
    /**
     * activityDeployId comes from queryAction and stays null when no activity is returned.
     * matchSuccessPublishId is refreshed on every showPkingLayout call.
     */
    private String activityDeployId, matchSuccessPublishId;

    /**
     * Each dialog field is dismissed and set to null by its own click handler, which is what lets
     * the handler reach its dialog.
     */
    private Dialog getPrizedResultDialog, startPrizeShowListDialog, listEncourageDialog,
            customerInfoDialog, matchVideoDialog, passiveMatchVideoDialog;
    /**
     * Assigned only when the server returns a non-empty list, so showListDialog's null-or-empty
     * guard covers both "never loaded" and "nothing to claim".
     */
    private List<PrizeDetailBean> prizeDetailBeanList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pk;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity and throws ClassCastException
        // otherwise.
        this.activity = (Activity) context;
    }

    @Override
    protected void initView(View view) {
        // Subscribing here lets the countdown, match and share events reach the two onEvent
        // methods from then on.
        EventBus.getDefault().register(this);

        // Pushes the top layout below the status bar: with an XML margin of 20 px and a 24 px
        // status bar, the margin becomes 44 px.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) rl_pk_top.getLayoutParams();
        marginLayoutParams.topMargin = marginLayoutParams.topMargin + StatusBarUtils.getStatusBarHeight(activity);
        MyLog.d("devlog", "PKFragment topMargin = " + marginLayoutParams.topMargin);
        rl_pk_top.setLayoutParams(marginLayoutParams);

        // The screen starts in the start layout; a later match response moves it to the versus
        // layout.
        showStartPkLayout();
    }

    @Override
    protected void loadData() {
        // Three independent requests whose responses can arrive in any order. queryAction chains
        // into queryById, and listPrizeByUserId chains into queryRecentlyDailyPrizePay.
        queryAction();
        findMatchInfo(0);
        listPrizeByUserId();
    }

    /**
     * Called only after a successful listPrizeByUserId, so prizeDetailBeanList is already settled
     * when the notice's confirm button opens showListDialog.
     */
    private void queryRecentlyDailyPrizePay() {
        OkHttpUtils.request(OkHttpUtils.createApi(PkActionApi.class).queryRecentlyDailyPrizePay(), new RespSuccessCallBack<PkNotidyPrizeBean>() {
            @Override
            protected void onCallSuccess(PkNotidyPrizeBean bean) {
                hideProgressDialog();
                if (bean != null) {
                    String pkDate = bean.getPkDate();
                    // The last notified date is kept under "first_show_prize". When the server
                    // date differs from it, the new date is stored and the notice is shown; on the
                    // next load with the same date the two match and nothing is shown.
                    String showDate = SharePrefsUtils.getInstance().getString("first_show_prize", "");

                    if (!TextUtils.equals(pkDate, showDate)) {      //每个PK日期只弹出一次奖励通知
                        SharePrefsUtils.getInstance().putString("first_show_prize", pkDate);
                        showPrizeNotidy(bean);
                    }
                }
            }
        });
    }

    /**
     * Uses the name of the first prize model. A null or empty list, or a null first entry, falls
     * back to the fixed gift pack text.
     */
    private void showPrizeNotidy(PkNotidyPrizeBean bean) {
        List<PrizeModels> prizeList = bean.getPrizeModels();
        String prizeName;
        if (prizeList != null && !prizeList.isEmpty()) {
            PrizeModels models = prizeList.get(0);
            if (models != null) {
                prizeName = models.getPrizeName();
            } else {
                prizeName = "宠物用品礼包";
            }
        } else {
            prizeName = "宠物用品礼包";
        }

        getPrizedResultDialog = DialogUtils.showGetPrizeResultDialog(activity, R.layout.dialog_get_pk_prize_result_layout, prizeName, new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_update_close:
                        getPrizedResultDialog.dismiss();
                        getPrizedResultDialog = null;
                        break;
                    // Confirming the notice goes straight on to the list of claimable prizes.
                    case R.id.tv_sure:
                        getPrizedResultDialog.dismiss();
                        getPrizedResultDialog = null;

                        showListDialog();

                        break;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // A video chosen during the matching flow is submitted on return to this screen;
        // matchVideo clears the field so a later resume does not resubmit it.
        if (selectViedoDetailBean != null) {
            matchVideo();
        }
    }

    /**
     * requestType picks what a successful response does: 0 runs the first-load update, 1 shows the
     * versus layout, 2 may show the passive-match dialog, and 3 also stores the bean and opens the
     * share popup. Any other value does nothing with a non-null bean. A null bean resets the name,
     * heat and rank to placeholders whatever the type.
     */
    private void findMatchInfo(int requestType) {
        OkHttpUtils.request(OkHttpUtils.createApi(PkActionApi.class).findMatchInfo(), new RespSuccessCallBack<PkMatchDetailBean>() {
            @Override
            protected void onCallSuccess(PkMatchDetailBean bean) {
                hideNoNetworkView();
                if (bean != null) {
                    if (requestType == 0) {
                        updateUI(bean);
                    } else if (requestType == 1) {      //关闭匹配弹框后显示PK布局
                        showPkingLayout(bean);
                    } else if (requestType == 2) {      //onHiddenChanged
                        showPKingMatchSuccessDialog(bean);
                    } else if (requestType == 3) {      //pk匹配成功
                        pkMatchDetailBean = bean;
                        showPkingLayout(bean);
                        showSharePop();
                    }
                } else {
                    tv_pk_name.setText(SharePrefsUtils.getInstance().getString("member_nick_name", ""));
                    tv_current_hot_number.setText("-");
                    tv_rank_number.setText("-");
                }
            }

            @Override
            public void onNetError() {
                super.onNetError();
                // hideNoNetworkView on success and showNoNetworkView here switch the base
                // fragment's no-network state.
                showNoNetworkView();
            }
        });
    }

    /**
     * Acts only when matchResult is 0. A remind flag of 0 shows the passive-match dialog and
     * reports it through updateRemindFlag; any other flag goes straight to the versus layout. A
     * non-zero matchResult leaves the layout as it is.
     */
    private void showPKingMatchSuccessDialog(PkMatchDetailBean bean) {
        if (bean.getMatchResult() == 0) {
            if (bean.getRemindFlag() == 0) {
                // The analytics call is wrapped so that an exception there cannot stop the dialog
                // from showing.
                try {
                    UMEventUtils.clickActivityPKJoinClickEvent(activityDeployId, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                //被匹配方主页显示弹框
                showPassiveMatchSuccessDialog(bean);

                updateRemindFlag(bean.getActivityDeployId());
            } else {
                showPkingLayout(bean);
            }

        }
    }

    /**
     * First-load handler for requestType 0. It fills the header, starts the countdown if needed,
     * then applies the same match-result branch as showPKingMatchSuccessDialog.
     */
    private void updateUI(PkMatchDetailBean bean) {
        try {
            tv_pk_name.setText(SharePrefsUtils.getInstance().getString("member_nick_name", ""));
            String currentHotCount = bean.getCurrentHotCount();
            if (TextUtils.isEmpty(currentHotCount)) {
                currentHotCount = "-";
            }
            tv_current_hot_number.setText(currentHotCount);      //当前热度

            String currentNum = bean.getCurrentTopNum();
            if (TextUtils.isEmpty(currentNum)) {
                currentNum = "-";
            }
            tv_rank_number.setText(currentNum);              //当前排行

            Glide.with(activity).asBitmap().load(SharePrefsUtils.getInstance().getString("user_image_url", ""))
                    .error(R.mipmap.ic_default_header).placeholder(R.mipmap.ic_default_header)
                    .into(iv_header);

            // The countdown starts only once, and only for a known activity with remaining
            // seconds. If the response has 0 seconds, disposable stays null and the match, prize
            // and rules buttons report the activity as over.
            if (disposable == null) {
                if (!TextUtils.isEmpty(bean.getActivityDeployId()) && bean.getActivityEndSecond() > 0) {
                    disposable = RxUtils.intervalRangeByHMS(bean.getActivityEndSecond());
                }
            }

            if (bean.getMatchResult() == 0) {
                //0-匹配成功
                if (bean.getRemindFlag() == 0) {
                    try {
                        UMEventUtils.clickActivityPKJoinClickEvent(activityDeployId, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    showPassiveMatchSuccessDialog(bean);

                    updateRemindFlag(bean.getActivityDeployId());
                } else {
                    showPkingLayout(bean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the activity id to the server and ignores the response body.
     */
    private void updateRemindFlag(String activityDeployId) {
        OkHttpUtils.request(OkHttpUtils.createApi(PkActionApi.class).updateRemindFlag(activityDeployId), new RespSuccessCallBack<String>() {
            @Override
            protected void onCallSuccess(String data) {

            }
        });
    }

    /**
     * Closing the dialog shows the versus layout from the bean already in hand. Confirming fetches
     * fresh match info with type 3, which also stores pkMatchDetailBean and opens the share popup.
     */
    private void showPassiveMatchSuccessDialog(PkMatchDetailBean bean) {
        passiveMatchVideoDialog = DialogUtils.showPassiveMatchVedioDialog(activity, R.layout.dialog_pk_match_video_layout, bean, new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_update_close:
                        passiveMatchVideoDialog.dismiss();
                        passiveMatchVideoDialog = null;

                        showPkingLayout(bean);
                        break;
                    case R.id.tv_sure:
                        findMatchInfo(3);

                        passiveMatchVideoDialog.dismiss();
                        passiveMatchVideoDialog = null;
                        break;
                }
            }
        });
    }

    private void showPkingLayout(PkMatchDetailBean bean) {
        try {
            // Stored before the visibility check, so the versus buttons post the current publish
            // id even on the refresh-only path.
            matchSuccessPublishId = bean.getPublishId();
            // When the versus layout is already visible, only the two heat counts are refreshed.
            // This avoids restarting animations and reloading avatars on repeated fetches.
            if (rl_pking_layout.getVisibility() == View.VISIBLE) {
                MyLog.d("devlog", "showPkingLayout is VISIBLE");
                tv_pking_left_hot.setText(bean.getHotCount());

                tv_pking_right_hot.setText(bean.getRivalHotCount());
                return;
            }
            rl_pking_layout.setVisibility(View.VISIBLE);

            // The start-screen animations are stopped and hidden before the match progress
            // animation plays.
            if (lottie_plate_ball.isAnimating()) {
                lottie_plate_ball.cancelAnimation();
            }
            lottie_plate_ball.setVisibility(View.GONE);

            if (lottie_immediately_match.isAnimating()) {
                lottie_immediately_match.cancelAnimation();
            }
            lottie_immediately_match.setVisibility(View.GONE);

            if (!iv_pk_match_progress.isAnimating()) {
                iv_pk_match_progress.playAnimation();
            }

            Glide.with(activity).asBitmap().load(bean.getPhotoUrl())
                    .error(R.mipmap.ic_default_header).placeholder(R.mipmap.ic_default_header)
                    .into(iv_pking_left_header);

            tv_pking_left_name.setText(bean.getMemberUserName());

            tv_pking_left_hot.setText(bean.getHotCount());

            tv_pking_right_name.setText(bean.getRivalMemberUserName());

            tv_pking_right_hot.setText(bean.getRivalHotCount());

            Glide.with(activity).asBitmap().load(bean.getRivalPhotoUrl())
                    .error(R.mipmap.ic_default_header).placeholder(R.mipmap.ic_default_header)
                    .into(iv_pking_right_header);

            // The header heat and rank are refreshed here too, with the same "-" fallback as
            // updateUI.
            String currentHotCount = bean.getCurrentHotCount();
            if (TextUtils.isEmpty(currentHotCount)) {
                currentHotCount = "-";
            }
            tv_current_hot_number.setText(currentHotCount);      //当前热度

            String currentNum = bean.getCurrentTopNum();
            if (TextUtils.isEmpty(currentNum)) {
                currentNum = "-";
            }
            tv_rank_number.setText(currentNum);              //当前排行
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Restores the start layout. Both animations play only part of their timeline (0 to 0.3 and 0
     * to 0.8 of the progress); a 152 event later moves them to their final segments. The versus
     * layout is hidden.
     */
    private void showStartPkLayout() {
        //view显示
        lottie_plate_ball.setVisibility(View.VISIBLE);
        lottie_immediately_match.setVisibility(View.VISIBLE);

        //转盘球运动
        lottie_plate_ball.setMinAndMaxProgress(0f, 0.3f);
        lottie_plate_ball.playAnimation();

        lottie_immediately_match.setMinAndMaxProgress(0f, 0.8f);
        lottie_immediately_match.playAnimation();

        rl_pking_layout.setVisibility(View.GONE);
    }

    /**
     * The progress dialog is hidden on success and on failure. A null body leaves activityDeployId
     * null, which later makes the buttons show the "no activity" or "ended" toasts.
     */
    private void queryAction() {
        showProgressDialog();
        OkHttpUtils.request(OkHttpUtils.createApi(PkActionApi.class).queryAction(), new RespSuccessCallBack<CurrentActionBean>() {
            @Override
            protected void onCallSuccess(CurrentActionBean bean) {
                hideProgressDialog();
                if (bean != null) {
                    activityDeployId = bean.getId();
                    queryById(activityDeployId);
                }
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
                hideProgressDialog();
            }
        });
    }

    private void queryById(String activityDeployId) {
        // Passes the activity id, true, and the "user_id" preference; a null response shows no
        // dialog.
        OkHttpUtils.request(OkHttpUtils.createApi(PkActionApi.class).queryById(activityDeployId, true, SharePrefsUtils.getInstance().getString("user_id", "")), new RespSuccessCallBack<AllActionPrizeBean>() {
            @Override
            protected void onCallSuccess(AllActionPrizeBean allActionPrizeBean) {
                if (allActionPrizeBean != null) {
                    showStartPrizeDialog(allActionPrizeBean);
                }
            }
        });
    }

    /**
     * 显示奖品列表
     */
    private void showStartPrizeDialog(AllActionPrizeBean allActionPrizeBean) {
        // addData fills this empty list, which then backs the adapter of the start prize dialog.
        ArrayList<PrizeModels> nameList = new ArrayList<>();
        allActionPrizeBean.addData(nameList);
        StartPrizeNameAdapter startPrizeNameAdapter = new StartPrizeNameAdapter(nameList);
        startPrizeShowListDialog = DialogUtils.showStartListDialog(activity, R.layout.dialog_pk_start_prize_layout, startPrizeNameAdapter, new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_update_close:
                        startPrizeShowListDialog.dismiss();
                        startPrizeShowListDialog = null;
                        break;
                    // Confirming the prize overview opens video selection, the same target as the
                    // match button.
                    case R.id.tv_sure:
                        startPrizeShowListDialog.dismiss();
                        startPrizeShowListDialog = null;

                        startActivity(SelectVideoMatchingActivity.class);
                        break;
                }
            }
        });
    }

    @OnClick({R.id.iv_action_encourage, R.id.iv_matching, R.id.iv_pking_bg, R.id.iv_pking_btn,
            R.id.tv_charts, R.id.tv_history_grades, R.id.tv_action_rules, R.id.tv_receive})
    public void onViewClick(View v) {
        // Clicks that FastClickUtil reports as too quick are dropped before analytics or any
        // action.
        if (FastClickUtil.isFastClick()) return;
        UMEventUtils.clickCommonEvent(v);
        switch (v.getId()) {
            // Matching needs a known activity and a running countdown. Prizes and rules need the
            // same, the ranking needs only the id, history has no check, and claim relies on
            // showListDialog's own guard.
            case R.id.iv_matching:
                if (TextUtils.isEmpty(activityDeployId)) {
                    ToastUtil.shortCenterToast("暂无活动");
                    return;
                }

                if (disposable == null) {
                    ToastUtil.shortCenterToast("PK活动已结束");
                    return;
                }

                startActivity(SelectVideoMatchingActivity.class);
                break;
            case R.id.iv_action_encourage:      //查看活动奖励
                if (TextUtils.isEmpty(activityDeployId) || disposable == null) {
                    ToastUtil.shortCenterToast("活动结束,暂无数据");
                    return;
                }

                goWebViewActivity(0);
                break;
            case R.id.tv_action_rules:        //查看活动规则
                if (TextUtils.isEmpty(activityDeployId) || disposable == null) {
                    ToastUtil.shortCenterToast("活动结束,暂无数据");
                    return;
                }

                goWebViewActivity(1);
                break;
            case R.id.tv_receive:
                showListDialog();
                break;
            case R.id.iv_pking_bg:      //发送当前对战视频的publishId
            case R.id.iv_pking_btn:
                // Posts code 160 with the publish id saved by showPkingLayout; the id is null if
                // the versus layout has never been shown.
                EventBus.getDefault().post(new EventMessage(160, matchSuccessPublishId));
                break;
            case R.id.tv_charts:        //查看排行榜
                if (TextUtils.isEmpty(activityDeployId)) {
                    ToastUtil.shortCenterToast("活动结束,暂无数据");
                    return;
                }

                goWebViewActivity(2);
                break;
            case R.id.tv_history_grades:    //历史战绩
                goWebViewActivity(3);
                break;
        }
    }

    /**
     * A non-empty list enables the claim button and shows the first prize: a cost of 50 displays
     * "(约等于50元) ". A null or empty list shows the no-prize state. Either way the daily prize
     * notice query follows, unless an exception cuts the chain.
     */
    private void listPrizeByUserId() {
        OkHttpUtils.request(OkHttpUtils.createApi(PkActionApi.class).listPrizeByUserId(), new RespSuccessCallBack<List<PrizeDetailBean>>() {
            @Override
            protected void onCallSuccess(List<PrizeDetailBean> prizeDetailBeans) {
                try {
                    if (prizeDetailBeans != null && !prizeDetailBeans.isEmpty()) {
                        prizeDetailBeanList = prizeDetailBeans;
                        tv_receive.getBackground().setAlpha(255);
                        tv_receive.setEnabled(true);

                        tv_gift_title.setText(prizeDetailBeans.get(0).getPrizeName());
                        tv_money_num.setText(String.format("(约等于%s元) ", String.valueOf(prizeDetailBeans.get(0).getPrizeCost())));
                    } else {
                        tv_receive.getBackground().setAlpha(125);
                        tv_receive.setEnabled(false);

                        tv_gift_title.setText("暂无奖品");
                        tv_money_num.setText(" (参加活动赢取哦~) ");
                    }

                    queryRecentlyDailyPrizePay();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFail(String error) {
                // On failure the prize views keep their XML state and the daily notice is never
                // queried.
                super.onFail(error);
            }
        });
    }

    /**
     * 打开活动相关网页
     */
    private void goWebViewActivity(int requestType) {
        // Builds the page URL as the hybrid base passed through OkHttpUtils.address, then a page
        // path, then the token and activity id. For example, type 1 gives base +
        // "activity-rules.html?token=" + token + "&id=" + id. Types 2 and 3 use hash routes
        // instead of html files.
        try {
            Bundle bundle = new Bundle();
            StringBuffer buffer = new StringBuffer();

            String request_token = SharePrefsUtils.getInstance().getString("request_token", "");
            if (requestType == 0) {     //活动奖励
                buffer.append(OkHttpUtils.address("https://www.pkapp.example/hybrid/"));
                bundle.putString("web_view_title", "活动奖励");
                buffer.append("activity-prize.html?token=");
            } else if (requestType == 1) {  //活动规则
                buffer.append(OkHttpUtils.address("https://www.pkapp.example/hybrid/"));
                buffer.append("activity-rules.html?token=");
                bundle.putString("web_view_title", "活动规则");
            } else if (requestType == 2) {  //本次排行
                buffer.append(OkHttpUtils.address("https://www.pkapp.example/hybrid/"));
                buffer.append("#/activity-ranking?token=");
                bundle.putString("web_view_title", "排行榜");
            } else if (requestType == 3) {  //历史战绩
                buffer.append(OkHttpUtils.address("https://www.pkapp.example/hybrid/"));
                buffer.append("#/historical-record?token=");
                bundle.putString("web_view_title", "历史战绩");
            }

            // The token comes from the "request_token" preference; an empty preference leaves the
            // token parameter empty.
            buffer.append(request_token).append("&id=").append(activityDeployId);
            bundle.putString("web_view_url", buffer.toString());
            startActivity(WebViewActivity.class, bundle);
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e("devlog", e);
        }
    }

    //显示用户可以领取的奖励
    public void showListDialog() {
        // Reached from the claim button and from the daily prize notice, so it checks the list
        // itself.
        if (prizeDetailBeanList == null || prizeDetailBeanList.isEmpty()) {
            ToastUtil.shortToast("没有奖品可以领取");
            return;
        }

        EvcourageNameAdapter evcourageNameAdapter = new EvcourageNameAdapter(prizeDetailBeanList);
        listEncourageDialog = DialogUtils.showListDialog(activity, R.layout.dialog_pk_lingqu_layout, evcourageNameAdapter, new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_update_close:
                        listEncourageDialog.dismiss();
                        listEncourageDialog = null;
                        break;
                    // The list dialog stays open until the claim request succeeds;
                    // getPrizeByUserId dismisses it then.
                    case R.id.tv_sure:
                        /**
                         * 领取奖品
                         */
                        getPrizeByUserId();
                        break;
                }
            }
        });
    }

    /**
     * On success the list dialog is closed, and the returned text is shown in the info dialog,
     * with an empty string when the server returns nothing. On failure only the progress dialog is
     * hidden, and the list stays open for another try.
     */
    private void getPrizeByUserId() {
        showProgressDialog();
        OkHttpUtils.request(OkHttpUtils.createApi(PkActionApi.class).getPrizeByUserId(), new RespSuccessCallBack<String>() {
            @Override
            protected void onCallSuccess(String address) {
                hideProgressDialog();
                listEncourageDialog.dismiss();
                listEncourageDialog = null;

                showCustomerInfo(TextUtils.isEmpty(address) ? "" : address);
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
                hideProgressDialog();
            }
        });
    }

    /**
     * 显示领取状态
     */
    private void showCustomerInfo(String content) {
        // Closing the dialog switches the prize area to the no-prize state locally, without a new
        // listPrizeByUserId request.
        customerInfoDialog = DialogUtils.showSingleCloseDialog(activity, R.layout.dialog_pk_customer_info_layout, content, new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_update_close:
                        customerInfoDialog.dismiss();
                        customerInfoDialog = null;

                        tv_receive.getBackground().setAlpha(125);
                        tv_receive.setEnabled(false);
                        tv_gift_title.setText("暂无奖品");
                        tv_money_num.setText(" (参加活动赢取哦~) ");
                        break;
                }
            }
        });
    }

    /**
     * The request body takes the chosen video's id, its publisher id, and isRandomSelected as
     * chooseMostHotVideo. A non-null result clears the selection, shows the result dialog and
     * updates the remind flag.
     */
    private void matchVideo() {
        Map<String, Object> map = new HashMap<>();
        map.put("publishId", selectViedoDetailBean.getId());
        map.put("userId", selectViedoDetailBean.getPublishUserId());
        map.put("chooseMostHotVideo", selectViedoDetailBean.isRandomSelected());

        OkHttpUtils.request(OkHttpUtils.createApi(PkActionApi.class).matchVideo(OkHttpUtils.getRequestBody(map)), new RespSuccessCallBack<MatchRivalVideoBean>() {
            @Override
            protected void onCallSuccess(MatchRivalVideoBean bean) {
                if (bean != null) {
                    selectViedoDetailBean = null;
                    showMatchSuccessDialog(bean);

                    updateRemindFlag(bean.getActivityDeployId());
                } else {
                    // A null body, a failure, a network error and a 201 response all end in
                    // onFail, which restores the start layout and clears the selection so onResume
                    // does not resend it.
                    onFail("");
                }
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
                showStartPkLayout();
                selectViedoDetailBean = null;
            }

            @Override
            public void onNetError() {
                super.onNetError();
                onFail("");
            }

            @Override
            public void onCallSuccessBy201(String error) {
                super.onCallSuccessBy201(error);
                onFail("");
            }
        });
    }

    /**
     * 显示匹配结果弹框
     */
    private void showMatchSuccessDialog(MatchRivalVideoBean bean) {
        // Success is matchResult 0. On success, closing refetches with type 1 to show the versus
        // layout, and confirming refetches with type 3, which also opens the share popup. On any
        // other result, closing only dismisses, and confirming reopens video selection.
        matchVideoDialog = DialogUtils.showMatchVedioDialog(activity, R.layout.dialog_pk_match_video_layout, bean, new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_update_close:
                        matchVideoDialog.dismiss();
                        matchVideoDialog = null;

                        if (bean.getMatchResult() == 0) {       //成功
                            findMatchInfo(1);
                        }
                        break;
                    case R.id.tv_sure:

                        if (bean.getMatchResult() == 0) {       //成功
                            findMatchInfo(3);

                            matchVideoDialog.dismiss();
                            matchVideoDialog = null;
                        } else {
                            matchVideoDialog.dismiss();
                            matchVideoDialog = null;

                            startActivity(SelectVideoMatchingActivity.class);
                        }
                        break;
                }
            }
        });
    }

    /**
     * A new popup is built on every call; isDestroyOnDismiss releases it when it closes. The value
     * 4 is passed straight to SharePopupView.
     */
    private void showSharePop() {
        SharePopupView sharePopupView = new SharePopupView(getContext(), 4);
        new XPopup.Builder(getContext())
                .moveUpToKeyboard(false)
                .enableDrag(true)
                .isDestroyOnDismiss(true)
                .asCustom(sharePopupView)
                .show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        // Code 150 carries a number of milliseconds as a string. It is parsed with Long.parseLong,
        // so a non-numeric message throws NumberFormatException, and the text comes from
        // DateUtil.howLongSinceMidnight.
        if (message.getCode() == 150) {     //时间变化
            tv_time_task.setEnabled(false);
            long mistiming = Long.parseLong(message.getMessage());
            tv_time_task.setText(DateUtil.howLongSinceMidnight(mistiming));
        } else if (message.getCode() == 151) {
            MyLog.d("devlog", "PK_COMPLETE ...");
            tv_time_task.setEnabled(true);

            if (disposable != null) {
                disposable.dispose();
                disposable = null;
            }
            showStartPkLayout();
        }
    }

    /**
     * 匹配完成与分享事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShareMessage message) {
        // Code 152 moves both animations to their closing segments and stores the chosen video for
        // the next onResume. Codes 178 to 180 share to the platform named by the matching ShareSDK
        // constant.
        if (message.getCode() == 152) {
            lottie_plate_ball.setMinAndMaxProgress(0.4f, 1.0f);
            lottie_immediately_match.setMinAndMaxProgress(0.9f, 1.0f);
            selectViedoDetailBean = (SelectViedoDetailBean) message.getObject();
        } else if (message.getCode() == 178) {
            this.showShare(Wechat.NAME);
        } else if (message.getCode() == 179) {
            this.showShare(WechatMoments.NAME);
        } else if (message.getCode() == 180) {
            this.showShare(SinaWeibo.NAME);
        }
    }

    /**
     * Returns early when ShareUtils reports the platform's client as not installed. Otherwise it
     * reads pkMatchDetailBean, which is set only by findMatchInfo(3), the same path that opens the
     * share popup. The share URL is built from the activity record id with type "2", and the
     * publisher id is left empty.
     */
    private void showShare(String platName) {
        Platform platform = ShareSDK.getPlatform(platName);
        if (ShareUtils.isClientNotInstall(getContext(), platform, platName)) {
            return;
        }

        UMEventUtils.clickActivityPKShareEvent(activityDeployId);

        ShareBean shareBean = new ShareBean();
        shareBean.setNickName(pkMatchDetailBean.getMemberUserName());
        shareBean.setTitle(pkMatchDetailBean.getPublishTitle());
        shareBean.setImgUrl(pkMatchDetailBean.getPublishCoverUrl());
        shareBean.setPublishUserId("");
        shareBean.setShareUrl(pkMatchDetailBean.getActivityRecordId(), "2");

        ShareUtils.shareToThirdSDK(platform, shareBean);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        MyLog.d("devlog", getTagName() + " onHiddenChanged hidden = " + hidden);
        // Each time the fragment becomes visible again, match info is refetched with type 2, which
        // can show the passive-match dialog or refresh the versus layout.
        if (!hidden) {
            findMatchInfo(2);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView so that no further events reach this fragment.
        EventBus.getDefault().unregister(this);

        // Stops the countdown so it no longer posts tick events after the fragment is destroyed.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
