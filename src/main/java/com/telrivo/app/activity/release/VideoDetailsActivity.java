/*
 * Shows one published video, identified by the publish id passed in the intent, and plays it with
 * an AliPlayer drawn on a SurfaceView. Around the video the viewer can follow the author, like,
 * favorite, comment, share or open more options. Loading runs as a chain: initData creates the
 * player, getVideoSts fetches STS credentials, getContentPublishById loads the details, and
 * updateUI fills the views and prepares the player, after which queryTodayCount sets the follow,
 * like and favorite states. The fields publishUserId, videoId, publishCoverUrl and
 * videoTotalNumBean are filled by these callbacks and read later by the click and share handlers,
 * so they stay null until their responses arrive.
 */
package com.telrivo.app.activity.release;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.VidSts;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.XPopupUtils;
import com.telrivo.app.R;
import com.telrivo.app.activity.login.LoginActivity;
import com.telrivo.app.activity.main.MainActivity;
import com.telrivo.app.activity.mine.OtherMineActivity;
import com.telrivo.app.aliyun.util.FastClickUtil;
import com.telrivo.app.api.MemberUserApi;
import com.telrivo.app.api.UploadApi;
import com.telrivo.app.api.VideoApi;
import com.telrivo.app.base.BaseActivity;
import com.telrivo.app.bean.ShareBean;
import com.telrivo.app.bean.UploadSTSBean;
import com.telrivo.app.bean.VideoDetailsBean;
import com.telrivo.app.bean.VideoRecommendBean;
import com.telrivo.app.bean.VideoTotalNumBean;
import com.telrivo.app.bean.event.EventMessage;
import com.telrivo.app.config.Constants;
import com.telrivo.app.dialog.CommentaryPopupView;
import com.telrivo.app.dialog.SharePopupView;
import com.telrivo.app.dialog.VideoItemMorePopupView;
import com.telrivo.app.listener.NoDoubleClickListener;
import com.telrivo.app.listener.RespSuccessCallBack;
import com.telrivo.app.utils.ActivityList;
import com.telrivo.app.utils.MyLog;
import com.telrivo.app.utils.OkHttpUtils;
import com.telrivo.app.utils.ShareUtils;
import com.telrivo.app.utils.StatisticsNumberUtil;
import com.telrivo.app.utils.StatusBarUtil;
import com.telrivo.app.utils.ToastUtil;
import com.telrivo.app.utils.UMEventUtils;
import com.telrivo.app.utils.UserUtil;
import com.telrivo.app.weight.ProgressBarView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.circleimageview_header)
    CircleImageView circleimageview_header;
    @BindView(R.id.tv_title_content)
    TextView tv_title_content;
    @BindView(R.id.iv_add_attention)
    ImageView iv_add_attention;
    @BindView(R.id.tv_music_title)
    TextView tv_music_title;
    @BindView(R.id.tv_home_like)
    TextView tv_home_like;
    @BindView(R.id.tv_home_commentary)
    TextView tv_home_commentary;
    @BindView(R.id.tv_home_collect)
    TextView tv_home_collect;
    @BindView(R.id.tv_home_share)
    TextView tv_home_share;
    @BindView(R.id.tv_home_more)
    TextView tv_home_more;
    @BindView(R.id.layout_go_back)
    ImageView layout_go_back;

    @BindView(R.id.aliyun_video_surfaceview)
    SurfaceView aliyun_video_surfaceview;
    @BindView(R.id.frame_container)
    FrameLayout frame_container;
    @BindView(R.id.loading_pbar)
    ProgressBarView loading_pbar;
    @BindView(R.id.iv_play_icon)
    ImageView iv_play_icon;
    @BindView(R.id.img_thumb)
    ImageView img_thumb;

    /**
     * Turns raw touches on frame_container into confirmed single taps, which toggle pause and
     * resume through onPauseClick.
     */
    private GestureDetector mGestureDetector;
    /**
     * Created in initPlayer and set to null in destroy_2, which is why the lifecycle callbacks
     * check it for null before using it.
     */
    private AliPlayer aliyunVodPlayer;
    /**
     * STS credentials for the player. getVideoSts creates them without a vid, updateUI adds the
     * vid, and updateVideoSts replaces the whole object after a token-expired error.
     */
    private VidSts aliyunVidSts;

    /**
     * Read from the "video_publish_id" extra, with an empty string as the default. It is the key
     * for the details, like, favorite, share and comment requests.
     */
    private String videoPublishId;
    /**
     * File id of the first content detail, set in updateUI. It is used as the player's vid and is
     * sent as "sourceUrl" in the like, favorite and share bodies.
     */
    private String videoId;

    private String publishUserId;
    /**
     * Read from the "video_publish_status" extra, with -1 when the extra is missing. Only the
     * value 1 shows the action buttons.
     */
    private int publishStatus;
    private String publishCoverUrl;
    /**
     * Comment total from the details, with null counted as 0. It is handed to the comment popup.
     */
    private int commentCount;
    /**
     * Set by queryTodayCount and passed to the comment popup. It stays null until that response
     * arrives.
     */
    private VideoTotalNumBean videoTotalNumBean;
    /**
     * Created on the first tap of the more button and reused on later taps, so its state survives
     * between openings.
     */
    private VideoItemMorePopupView videoItemMorePopupView;

    /**
     * True after pausePlay and false after resumePlay. onPauseClick reads it to decide which of
     * the two to call.
     */
    private boolean mIsPause;
    /**
     * Becomes true when the first frame renders. Taps that arrive before then do not toggle
     * playback.
     */
    private boolean isLoadFinish;

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, layout_go_back);
        StatusBarUtil.setStatusBarInit(this, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_details;
    }

    /**
     * The whole setup sits inside one try block, so an exception at any step skips all the steps
     * after it and only prints a stack trace.
     */
    @Override
    protected void initData() {
        try {
            // Registering first lets onEvent receive share, back and follow events. The ON_DESTROY
            // observer below unregisters it.
            EventBus.getDefault().register(this);

            Bundle bundle = getIntent().getExtras();
            videoPublishId = bundle.getString("video_publish_id", "");
            publishStatus = bundle.getInt("video_publish_status", -1);

            iv_add_attention.setVisibility(View.VISIBLE);

            // Only status 1 shows the like, comment, favorite, share and more buttons. Any other
            // value, including -1 for a missing extra, removes them with GONE. When the user is
            // not logged in, the more button is INVISIBLE, so it keeps its space in the layout.
            if (publishStatus == 1) {
                tv_home_like.setVisibility(View.VISIBLE);
                tv_home_commentary.setVisibility(View.VISIBLE);
                tv_home_collect.setVisibility(View.VISIBLE);

                tv_home_share.setVisibility(View.VISIBLE);
                tv_home_more.setVisibility(UserUtil.isNotLoginApp() ? View.INVISIBLE : View.VISIBLE);
            } else {
                tv_home_like.setVisibility(View.GONE);
                tv_home_commentary.setVisibility(View.GONE);
                tv_home_collect.setVisibility(View.GONE);

                tv_home_share.setVisibility(View.GONE);
                tv_home_more.setVisibility(View.GONE);
            }

            // Must run before initListener, because initListener attaches its listeners to
            // aliyunVodPlayer.
            initPlayer();

            // Ties playback to the activity lifecycle: pause on ON_PAUSE, resume on ON_RESUME, and
            // release on ON_DESTROY.
            getLifecycle().addObserver(new LifecycleObserver() {
                @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
                public void onResume() {
                    MyLog.d("rowan", "VideoPlayerLifecycle onResume");

                    if (aliyunVodPlayer != null) {
                        // resumePlay also clears a pause the user made by tapping, so returning to
                        // this screen always restarts playback.
                        resumePlay();
                    }

                    // When LoginActivity's static flag is 8, event 184 is posted. Any flag other
                    // than -1 is then reset, so this check acts once per value.
                    if (LoginActivity.clicktoLoginFlag == 8) {
                        EventBus.getDefault().post(new EventMessage(184));
                    }

                    if (LoginActivity.clicktoLoginFlag != -1) {
                        LoginActivity.resetClickLoginFlag();
                    }
                }

                @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                public void onPause() {
                    MyLog.d("rowan", "VideoPlayerLifecycle onPause");

                    if (aliyunVodPlayer != null) {
                        pausePlay();
                    }
                }

                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                public void onDestroy() {
                    EventBus.getDefault().unregister(VideoDetailsActivity.this);
                    // destroy_2 stops and releases the player and nulls the field, so the later
                    // null checks skip any further player calls.
                    VideoDetailsActivity.this.destroy_2();
                }
            });

            initListener();
            // Starts the loading chain last, after the player and all its listeners exist.
            getVideoSts();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches STS credentials for the "android" client and builds a VidSts without a vid. Only on
     * a non-null response does it go on to load the video details, so a null response ends the
     * chain there.
     */
    private void getVideoSts() {
        OkHttpUtils.request(OkHttpUtils.createApi(UploadApi.class).getAuthSts("android"),
                new RespSuccessCallBack<UploadSTSBean>() {
                    @Override
                    protected void onCallSuccess(UploadSTSBean uploadSTSBean) {
                        if (uploadSTSBean != null) {
                            aliyunVidSts = new VidSts();
                            aliyunVidSts.setAccessKeyId(uploadSTSBean.getAccessKeyId());
                            aliyunVidSts.setAccessKeySecret(uploadSTSBean.getAccessKeySecret());
                            aliyunVidSts.setSecurityToken(uploadSTSBean.getSecurityToken());
                            aliyunVidSts.setRegion(Constants.VOD_REGION);
                            getContentPublishById(videoPublishId);
                        }
                    }
                });
    }

    /**
     * Same credential request, used after a token-expired error. It sets the vid from videoId and
     * prepares the player again, and it does nothing if the player has already been released.
     */
    private void updateVideoSts() {
        OkHttpUtils.request(OkHttpUtils.createApi(UploadApi.class).getAuthSts("android"),
                new RespSuccessCallBack<UploadSTSBean>() {
                    @Override
                    protected void onCallSuccess(UploadSTSBean uploadSTSBean) {
                        if (uploadSTSBean != null && aliyunVodPlayer != null) {
                            aliyunVidSts = new VidSts();
                            aliyunVidSts.setAccessKeyId(uploadSTSBean.getAccessKeyId());
                            aliyunVidSts.setAccessKeySecret(uploadSTSBean.getAccessKeySecret());
                            aliyunVidSts.setSecurityToken(uploadSTSBean.getSecurityToken());
                            aliyunVidSts.setRegion(Constants.VOD_REGION);
                            aliyunVidSts.setVid(videoId);
                            aliyunVodPlayer.setDataSource(aliyunVidSts);
                            aliyunVodPlayer.prepare();
                        }
                    }
                });
    }

    /**
     * The player loops the video, and autoplay lets prepare start playback without a start call.
     * It scales the video to fit while keeping its aspect ratio, and clears the last frame when
     * stopped.
     */
    private void initPlayer() {
        aliyunVodPlayer = AliPlayerFactory.createAliPlayer(getApplicationContext());
        aliyunVodPlayer.setLoop(true);
        aliyunVodPlayer.setAutoPlay(true);
        aliyunVodPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT);

        PlayerConfig mPlayerConfig = aliyunVodPlayer.getConfig();
        mPlayerConfig.mClearFrameWhenStop = true;
        aliyunVodPlayer.setConfig(mPlayerConfig);
    }

    private void initListener() {
        mGestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                MyLog.d("rowan", "onSingleTapConfirmed action = " + e.getAction());
                if (isLoadFinish) {
                    onPauseClick();
                }
                return true;
            }
        });

        frame_container.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mGestureDetector.onTouchEvent(event);
            }
        });

        // Every error stops the player. Only an expired-token error fetches new credentials and
        // prepares again; any other error leaves playback stopped.
        aliyunVodPlayer.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                MyLog.d("rowan", "onError 出错事件 --> " + errorInfo.getMsg());
                aliyunVodPlayer.stop();

                if (errorInfo.getCode() == ErrorCode.ERROR_SERVER_POP_TOKEN_EXPIRED) {
                    updateVideoSts();
                }
            }
        });

        // The first rendered frame hides the cover thumbnail and enables tap-to-pause.
        aliyunVodPlayer.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                MyLog.d("rowan", "onRenderingStart 首帧渲染显示事件");
                img_thumb.setVisibility(View.GONE);
                isLoadFinish = true;
            }
        });

        // Shows the progress bar while buffering, starting at 0 and updating with the reported
        // progress, and hides it when buffering ends.
        aliyunVodPlayer.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
                loading_pbar.setVisibility(View.VISIBLE);
                loading_pbar.setProgress(0);
            }

            @Override
            public void onLoadingProgress(int progress, float kbps) {
                loading_pbar.setProgress(progress);
            }

            @Override
            public void onLoadingEnd() {
                loading_pbar.setVisibility(View.GONE);
            }
        });

        // Attaches the player to the surface when it is created, redraws when its size changes,
        // and detaches it with null when the surface is destroyed, so the player never holds a
        // dead surface.
        aliyun_video_surfaceview.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                MyLog.d("rowan", "surfaceCreated");
                aliyunVodPlayer.setDisplay(surfaceHolder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
                MyLog.d("rowan", "surfaceChanged");
                aliyunVodPlayer.redraw();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                MyLog.d("rowan", "surfaceDestroyed");
                aliyunVodPlayer.setDisplay(null);
            }
        });

        // Tapping the author's own avatar leaves this screen. Any other author opens
        // OtherMineActivity with that user id and a source key.
        circleimageview_header.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (UserUtil.isSameAccount(publishUserId)) {
                    goBack();
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putString("user_id", publishUserId);
                bundle.putString("key_from_where", "video_derails");
                openActivity(OtherMineActivity.class, bundle);
            }
        });
    }

    /**
     * Loads the details for a publish id. A null body, or a first content detail with delFlag 1,
     * shows a toast and finishes the activity. Otherwise it fills the UI and then loads the
     * per-user state with queryTodayCount.
     */
    private void getContentPublishById(String videoPublishId) {
        OkHttpUtils.request(OkHttpUtils.createApi(VideoApi.class).getContentPublishById(videoPublishId),
                new RespSuccessCallBack<VideoDetailsBean>() {
            @Override
            protected void onCallSuccess(VideoDetailsBean videoDetailsBean) {
                if (videoDetailsBean != null) {
                    List<VideoDetailsBean.ContentDetail> contentDetails = videoDetailsBean.getContentDetails();
                    // An empty or null detail list is not treated as deleted here, so it still
                    // reaches updateUI.
                    if (contentDetails != null && !contentDetails.isEmpty()) {
                        final VideoDetailsBean.ContentDetail contentDetail = contentDetails.get(0);
                        if (contentDetail != null) {
                            if (contentDetail.getDelFlag() == 1) {
                                ToastUtil.shortToast("该资源已删除!");
                                finish();
                                return;
                            }
                        }
                    }

                    updateUI(videoDetailsBean);
                    queryTodayCount(videoDetailsBean.getPublishUserId(), videoPublishId);
                } else {
                    ToastUtil.shortToast("该资源已删除!");
                    finish();
                }
            }
        });
    }

    /**
     * Sets the selected state of the follow, like and favorite buttons from the server flags, and
     * keeps the bean for the comment popup. The result is dropped if the activity has already been
     * destroyed.
     */
    private void queryTodayCount(String publishUserId, String videoPublishId) {
        OkHttpUtils.request(OkHttpUtils.createApi(VideoApi.class).queryTodayCount(publishUserId, videoPublishId),
                new RespSuccessCallBack<VideoTotalNumBean>() {
            @Override
            protected void onCallSuccess(VideoTotalNumBean videoTotalNumBean) {
                if (videoTotalNumBean != null) {
                    if (isDestroy(VideoDetailsActivity.this)) {
                        return;
                    }

                    try {
                        iv_add_attention.setSelected(videoTotalNumBean.isAttentionResult());
                        tv_home_like.setSelected(videoTotalNumBean.isLikeResult());
                        tv_home_collect.setSelected(videoTotalNumBean.isFavoriteResult());

                        VideoDetailsActivity.this.videoTotalNumBean = videoTotalNumBean;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Fills the author, title, music and count views from the details. It then takes the video id
     * and cover, and finally hands the vid to the player and prepares it.
     */
    private void updateUI(VideoDetailsBean videoDetailsBean) {
        if (isDestroy(this)) {
            return;
        }

        try {
            publishUserId = videoDetailsBean.getPublishUserId();
            tv_user_name.setText(videoDetailsBean.getPublishUserName());
            tv_title_content.setText(videoDetailsBean.getPublishTitle());
            // The default avatar is used both while loading and when the load fails.
            Glide.with(this).asBitmap().load(videoDetailsBean.getPublishUserPhotoUrl())
                    .error(R.mipmap.ic_default_header)
                    .placeholder(R.mipmap.ic_default_header)
                    .into(circleimageview_header);

            // With no attached music name, the author's name is formatted into a fixed caption
            // instead.
            if (TextUtils.isEmpty(videoDetailsBean.getAttachMusicName())) {
                tv_music_title.setText(String.format("%s的作品原声", videoDetailsBean.getPublishUserName()));
            } else {
                tv_music_title.setText(videoDetailsBean.getAttachMusicName());
            }

            // A null count shows "0". Other values are formatted by StatisticsNumberUtil, and the
            // favorite and share counts follow the same rule.
            tv_home_like.setText(videoDetailsBean.getLikeCount() == null ?
                    "0" :
                    StatisticsNumberUtil.getNumberToString(videoDetailsBean.getLikeCount()));
            commentCount = videoDetailsBean.getCommentCount() == null ? 0 : videoDetailsBean.getCommentCount();
            tv_home_commentary.setText(StatisticsNumberUtil
                    .getNumberToString(commentCount));

            tv_home_share.setText(videoDetailsBean.getShareCount() == null ? "0" :
                    StatisticsNumberUtil.getNumberToString(videoDetailsBean.getShareCount()));
            tv_home_collect.setText(videoDetailsBean.getFavoriteCount() == null ? "0" :
                    StatisticsNumberUtil.getNumberToString(videoDetailsBean.getFavoriteCount()));

            publishCoverUrl = videoDetailsBean.getPublishCoverUrl();
            // Needs at least one content detail. With an empty list, get(0) throws, the catch ends
            // the method, and the player is never prepared.
            videoId = videoDetailsBean.getContentDetails().get(0).getFileId();

            Glide.with(this).asBitmap().load(publishCoverUrl)
                    .error(R.color.color_eeeeee)
                    .placeholder(R.color.color_eeeeee)
                    .into(img_thumb);

            // Setting the vid is the last step on purpose. Because autoplay is on, prepare starts
            // playback, and the rendering-start listener then hides the thumbnail.
            aliyunVidSts.setVid(videoId);
            aliyunVodPlayer.setDataSource(aliyunVidSts);
            aliyunVodPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.tv_home_like,
            R.id.tv_home_collect,
            R.id.iv_add_attention,
            R.id.tv_home_commentary,
            R.id.tv_home_share,
            R.id.tv_home_more,
            R.id.layout_go_back})
    public void onBtnClick(View view) {
        // Clicks that FastClickUtil reports as too quick end here, before any analytics or request
        // is made.
        if (FastClickUtil.isFastClick()) {
            return;
        }

        UMEventUtils.clickCommonEvent(view);

        switch (view.getId()) {
            case R.id.layout_go_back:
                goBack();
                break;
            case R.id.iv_add_attention:
                // When checkLoginApp returns true, the click ends without following.
                if (UserUtil.checkLoginApp(this, 1, 7)) {
                    return;
                }

                if (UserUtil.isSameAccount(publishUserId)) {
                    ToastUtil.shortToast("不能关注自己");
                    return;
                }

                // The selected state decides between follow and unfollow. The state changes only
                // in the success callbacks, so a failed request leaves the button as it was.
                if (view.isSelected()) {
                    cancelAttention(view);
                } else {
                    addAttention(view);
                }
                break;
            case R.id.tv_home_like:
                // Like and favorite both need a login and toggle on the selected state, the same
                // way as follow.
                if (UserUtil.checkLoginApp(this, 0, 7)) {
                    return;
                }

                if (view.isSelected()) {
                    cancelLike(view);
                } else {
                    addLike(view);
                }
                break;
            case R.id.tv_home_collect:
                if (UserUtil.checkLoginApp(this, 0, 7)) {
                    return;
                }

                if (view.isSelected()) {
                    cancelFavorite(view);
                } else {
                    addFavorite(view);
                }
                break;
            case R.id.tv_home_commentary:
                showCommentPopupDialog((TextView) view);
                break;
            case R.id.tv_home_share:
                showSharePopupView();
                break;
            case R.id.tv_home_more:
                // The popup is built on the first tap at 70% of the screen height (for example,
                // 1400 px on a 2000 px screen) and is shown again on later taps.
                if (videoItemMorePopupView == null) {
                    videoItemMorePopupView = new VideoItemMorePopupView(this, videoPublishId);

                    new XPopup.Builder(this)
                            .popupHeight((int) (XPopupUtils.getScreenHeight(this) * 0.7f)).isViewMode(true)
                            .enableDrag(false)
                            .asCustom(videoItemMorePopupView).show();
                } else {
                    videoItemMorePopupView.show();
                }
                break;
        }
    }

    /**
     * When ActivityList reports a single activity, MainActivity is opened before this one
     * finishes.
     */
    private void goBack() {
        if (ActivityList.isSingleActivity()) {
            openActivity(MainActivity.class);
        }

        finish();
    }

    /**
     * Builds a share popup for this author and publish id, and lets it be destroyed when
     * dismissed, so each tap creates a new one.
     */
    private void showSharePopupView() {
        SharePopupView sharePopupView = new SharePopupView(this, 2);
        sharePopupView.setAuthorId(publishUserId);
        sharePopupView.setPublishId(videoPublishId);

        new XPopup.Builder(this)
                .moveUpToKeyboard(false)
                .enableDrag(true)
                .isDestroyOnDismiss(true)
                .asCustom(sharePopupView)
                .show();
    }

    /**
     * Packs the publish id, comment count, author, per-user state and current title into a bean
     * for the comment popup. The popup is 70% of the screen tall and is destroyed when dismissed.
     */
    private void showCommentPopupDialog(TextView view) {
        VideoRecommendBean videoDataBean = new VideoRecommendBean();
        videoDataBean.setVideoPublishId(videoPublishId);
        videoDataBean.setCommentCount(commentCount);
        videoDataBean.setAuthorId(publishUserId);
        videoDataBean.setVideoLeftTotalNumBean(videoTotalNumBean);
        videoDataBean.setPublishTitle(tv_title_content.getText().toString());
        CommentaryPopupView commentaryPopupView = new CommentaryPopupView(this, videoDataBean, view);
        commentaryPopupView.setNoHasPkData(true);
        commentaryPopupView.setShowRightLayout(false);
        commentaryPopupView.setFromMain(false);

        new XPopup.Builder(this)
                .moveUpToKeyboard(false)
                .enableDrag(true)
                .popupHeight((int) (XPopupUtils.getScreenHeight(this) * 0.7f))
                .isDestroyOnDismiss(true)
                .asCustom(commentaryPopupView)
                .show();
    }

    /**
     * Follows the author and marks the button selected only after the server confirms.
     */
    private void addAttention(View v) {
        OkHttpUtils.request(OkHttpUtils.createApi(MemberUserApi.class).addAttention(publishUserId),
                new RespSuccessCallBack<String>() {
            @Override
            protected void onCallSuccess(String s) {
                ToastUtil.shortToast("关注成功");
                v.setSelected(true);
            }
        });
    }

    /**
     * Unfollows the author and clears the button's selected state only after the server confirms.
     */
    private void cancelAttention(View v) {
        OkHttpUtils.request(OkHttpUtils.createApi(MemberUserApi.class).cancelAttention(publishUserId),
                new RespSuccessCallBack<String>() {
            @Override
            protected void onCallSuccess(String s) {
                ToastUtil.shortToast("取消关注");
                v.setSelected(false);
            }
        });
    }

    /**
     * Sends the publish id, title, author, video id and cover as the body. On success it selects
     * the button and increments the number shown on it.
     */
    private void addFavorite(View v) {
        Map<String, Object> params = new HashMap<>();
        params.put("publishId", videoPublishId);
        params.put("publishTitle", tv_title_content.getText().toString());
        params.put("publishUserId", publishUserId);
        params.put("sourceUrl", videoId);
        params.put("publishCoverUrl", publishCoverUrl);

        OkHttpUtils.request(OkHttpUtils.createApi(VideoApi.class).addFavorite(OkHttpUtils.getRequestBody(params)),
                new RespSuccessCallBack<String>() {
            @Override
            protected void onCallSuccess(String s) {
                ToastUtil.shortToast("收藏成功");
                v.setSelected(true);
                StatisticsNumberUtil.addHomeCommentTotalNum((TextView) v);
            }
        });
    }

    /**
     * Removes the favorite by publish id. On success it deselects the button and decrements the
     * number shown on it.
     */
    private void cancelFavorite(View v) {
        OkHttpUtils.request(OkHttpUtils.createApi(VideoApi.class).cancelFavorite(videoPublishId),
                new RespSuccessCallBack<String>() {
            @Override
            protected void onCallSuccess(String s) {
                ToastUtil.shortToast("取消收藏");
                v.setSelected(false);
                StatisticsNumberUtil.reduceHomeCommentTotalNum((TextView) v);
            }
        });
    }

    /**
     * Removes the like by publish id. On success it deselects the button and decrements the number
     * shown on it.
     */
    private void cancelLike(View v) {
        OkHttpUtils.request(OkHttpUtils.createApi(VideoApi.class).cancelLike(videoPublishId),
                new RespSuccessCallBack<String>() {
            @Override
            protected void onCallSuccess(String s) {
                ToastUtil.shortToast("取消点赞");
                TextView tv_home = (TextView) v;
                tv_home.setSelected(false);
                StatisticsNumberUtil.reduceHomeCommentTotalNum(tv_home);
            }
        });
    }

    /**
     * Sends the same fields as addFavorite. On success it selects the like button and increments
     * the number shown on it.
     */
    private void addLike(View v) {
        Map<String, Object> params = new HashMap<>();
        params.put("publishId", videoPublishId);
        params.put("publishTitle", tv_title_content.getText().toString());
        params.put("publishUserId", publishUserId);
        params.put("sourceUrl", videoId);
        params.put("publishCoverUrl", publishCoverUrl);

        OkHttpUtils.request(OkHttpUtils.createApi(VideoApi.class).addLike(OkHttpUtils.getRequestBody(params)),
                new RespSuccessCallBack<String>() {
            @Override
            protected void onCallSuccess(String s) {
                ToastUtil.shortToast("点赞成功");
                TextView tv_home = (TextView) v;
                tv_home.setSelected(true);
                StatisticsNumberUtil.addHomeCommentTotalNum(tv_home);
            }
        });
    }

    /**
     * Runs on the main thread. Codes 126, 173 and 174 share to Wechat, WechatMoments and
     * SinaWeibo, code 190 leaves the screen, and code 196 carries a Boolean for the follow state
     * and then posts event 194.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        if (eventMessage.getCode() == 126) {
            showShare(Wechat.NAME);
        } else if (eventMessage.getCode() == 173) {
            showShare(WechatMoments.NAME);
        } else if (eventMessage.getCode() == 174) {
            showShare(SinaWeibo.NAME);
        } else if (eventMessage.getCode() == 190) {
            goBack();
        } else if (eventMessage.getCode() == 196) {
            boolean selected = (Boolean) eventMessage.getObject();
            iv_add_attention.setSelected(selected);

            EventBus.getDefault().post(new EventMessage(194));
        }
    }

    /**
     * Returns early when ShareUtils reports the client as not installed. Otherwise it records the
     * share on the server and then sends the title, author name, cover and a share URL built from
     * the publish id to the platform.
     */
    private void showShare(String platform) {
        Platform sharePlatform = ShareSDK.getPlatform(platform);
        if (ShareUtils.isClientNotInstall(this, sharePlatform, platform)) {
            return;
        }

        addShare();
        ShareBean shareBean = new ShareBean();
        shareBean.setNickName(tv_user_name.getText().toString());
        shareBean.setTitle(tv_title_content.getText().toString());
        shareBean.setImgUrl(publishCoverUrl);
        shareBean.setPublishUserId("");
        shareBean.setShareUrl(videoPublishId, "0");
        ShareUtils.shareToThirdSDK(sharePlatform, shareBean);
    }

    /**
     * Records a share with the same body fields as a like. On success it increments the number on
     * the share button.
     */
    private void addShare() {
        Map<String, Object> params = new HashMap<>();
        params.put("publishId", videoPublishId);
        params.put("publishTitle", tv_title_content.getText().toString());
        params.put("publishUserId", publishUserId);
        params.put("sourceUrl", videoId);
        params.put("publishCoverUrl", publishCoverUrl);

        OkHttpUtils.request(OkHttpUtils.createApi(VideoApi.class).addShare(OkHttpUtils.getRequestBody(params)),
                new RespSuccessCallBack<String>() {
            @Override
            protected void onCallSuccess(String s) {
                StatisticsNumberUtil.addHomeCommentTotalNum(tv_home_share);
            }
        });
    }

    /**
     * Toggles between pause and resume based on mIsPause.
     */
    public void onPauseClick() {
        if (mIsPause) {
            resumePlay();
        } else {
            pausePlay();
        }
    }

    /**
     * Keeps the flag, the play icon and the player in step: the icon is shown while paused.
     */
    private void pausePlay() {
        mIsPause = true;
        iv_play_icon.setVisibility(View.VISIBLE);
        aliyunVodPlayer.pause();
    }

    /**
     * Clears the flag, hides the play icon and restarts the player.
     */
    private void resumePlay() {
        mIsPause = false;
        iv_play_icon.setVisibility(View.GONE);
        aliyunVodPlayer.start();
    }

    /**
     * Stops the player, detaches its surface, releases it and drops the reference, in that order.
     */
    private void destroy_2() {
        if (aliyunVodPlayer != null) {
            // 将播放器停止并释放掉。
            aliyunVodPlayer.stop();
            aliyunVodPlayer.setSurface(null);
            // 销毁。
            aliyunVodPlayer.release();
            aliyunVodPlayer = null;
        }
    }
}
