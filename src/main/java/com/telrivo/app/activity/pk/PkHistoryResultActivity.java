/*
 * Plays the videos of a finished PK record: the own side's, and the rival's when a rival detail
 * exists. The viewer switches between them by swiping. initData reads the record from the intent,
 * then sets up the surface, the player, its listeners and the gestures, and requests temporary STS
 * credentials; when these arrive, the own video starts. Player callbacks keep isLoadFinish and the
 * loading bar in step. Horizontal swipes set currentScrollAllow, and onGestureEnd checks it
 * against oldScrollAllow and rightInitScroll before changeViewData swaps the source, the covers
 * and the highlight. Clicks open a profile or the prize page, or leave the screen; an event with
 * code 159 starts a lookup that resets the swipe count and stops the player.
 */
package com.telrivo.app.activity.pk;

import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.VidSts;
import com.bumptech.glide.Glide;
import com.telrivo.app.R;
import com.telrivo.app.activity.main.MainActivity;
import com.telrivo.app.activity.mine.OtherMineActivity;
import com.telrivo.app.activity.webview.WebViewActivity;
import com.telrivo.app.aliyun.util.FastClickUtil;
import com.telrivo.app.api.UploadApi;
import com.telrivo.app.api.VideoApi;
import com.telrivo.app.base.BaseActivity;
import com.telrivo.app.bean.HistoryPkInfoBean;
import com.telrivo.app.bean.UploadSTSBean;
import com.telrivo.app.bean.VideoRecommendBean;
import com.telrivo.app.bean.event.EventMessage;
import com.telrivo.app.config.Constants;
import com.telrivo.app.help.GestureControl;
import com.telrivo.app.listener.GestureListener;
import com.telrivo.app.listener.RespSuccessCallBack;
import com.telrivo.app.utils.ActivityList;
import com.telrivo.app.utils.MyLog;
import com.telrivo.app.utils.OkHttpUtils;
import com.telrivo.app.utils.SharePrefsUtils;
import com.telrivo.app.utils.StatusBarUtil;
import com.telrivo.app.utils.UMEventUtils;
import com.telrivo.app.weight.ProgressBarView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：PK 结果.
 */
public class PkHistoryResultActivity extends BaseActivity {

    @BindView(R.id.frame_container)
    FrameLayout frame_container;
    @BindView(R.id.aliyun_video_surfaceview)
    SurfaceView aliyun_video_surfaceview;
    @BindView(R.id.img_thumb)
    ImageView img_thumb;
    @BindView(R.id.img_thumb_right)
    ImageView img_thumb_right;
    @BindView(R.id.iv_left_header)
    CircleImageView iv_left_header;
    @BindView(R.id.tv_left_name)
    TextView tv_left_name;
    @BindView(R.id.tv_left_hot_number)
    TextView tv_left_hot_number;
    @BindView(R.id.iv_pking_left_recf)
    ImageView iv_pking_left_recf;
    @BindView(R.id.ll_look_prize)
    LinearLayout ll_look_prize;
    @BindView(R.id.iv_right_header)
    CircleImageView iv_right_header;
    @BindView(R.id.tv_right_name)
    TextView tv_right_name;
    @BindView(R.id.tv_right_hot_number)
    TextView tv_right_hot_number;
    @BindView(R.id.iv_pking_right_recf)
    ImageView iv_pking_right_recf;
    @BindView(R.id.tv_pk_result)
    TextView tv_pk_result;
    @BindView(R.id.loading_pbar)
    ProgressBarView loading_pbar;
    @BindView(R.id.iv_play_icon)
    ImageView iv_play_icon;

    /**
     * Set true by pausePlay and false by resumePlay; while it is true, swipes are ignored and a
     * tap resumes instead of pausing.
     */
    private boolean mIsPause;
    /**
     * Created in initPlayer and set to null in destroy, which is why pausePlay, resumePlay and the
     * event lookup check it for null.
     */
    private AliPlayer aliyunVodPlayer;
    /**
     * Holds the STS credentials and region from getVideoSts; playVideo only changes its vid, so it
     * must be set before anything plays.
     */
    private VidSts aliyunVidSts;
    private GestureControl mGestureControl;
    /**
     * The record on screen; when the extra is missing, initData returns before any setup and the
     * player is never created.
     */
    private HistoryPkInfoBean.ActivityRecords activityRecord;

    //单击暂停播放控制
    private boolean isLoadFinish;

    /**
     * Counts accepted left swipes; while it is 0, a right swipe is ignored because the own video
     * is still showing. The event lookup resets it to 0.
     */
    private int rightInitScroll = 0;        //是否是第一次右滑
    /**
     * Direction of the last swipe that switched video (-1 none, 0 right, 1 left); a swipe in the
     * same direction again is ignored.
     */
    private int oldScrollAllow = -1;        //上一次手势
    /**
     * Direction of the swipe in progress, using the same codes; onHorizontalDistance sets it and
     * onGestureEnd reads it.
     */
    private int currentScrollAllow = -1;    //本次手势

    @Override
    protected void setStatusBar() {
        // Makes the status bar translucent with zero alpha, passing the left highlight image to
        // the helper.
        StatusBarUtil.setStatusBarInit(this, false);
        StatusBarUtil.setTranslucentForImageView(this, 0,iv_pking_left_recf);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pk_history_result;
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        // Expects the record as a Serializable extra under "activityRecord". EventBus is
        // registered above, before the null check, so the unregister in onDestroy still matches
        // when this method returns early.
        activityRecord = (HistoryPkInfoBean.ActivityRecords) getIntent().getExtras().getSerializable("activityRecord");
        if (null == activityRecord) {
            return;
        }
        // The surface callback only uses the player once the surface is created, later on. The
        // player and its listeners must exist before getVideoSts, whose success starts playback.
        initSurfaceView();
        initPlayer();
        initListener();
        createGesture();
        getVideoSts();
        updateUI();
    }


    private void initPlayer() {
        // With autoplay on, prepare() in playVideo starts playback without a start() call, and
        // loop repeats the clip; mClearFrameWhenStop clears the picture on each stop, which
        // changeViewData issues before every switch.
        aliyunVodPlayer = AliPlayerFactory.createAliPlayer(getApplicationContext());
        aliyunVodPlayer.setLoop(true);
        aliyunVodPlayer.setAutoPlay(true);
        aliyunVodPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL);
        PlayerConfig config = aliyunVodPlayer.getConfig();
        config.mClearFrameWhenStop = true;
        aliyunVodPlayer.setConfig(config);
    }

    private void initListener() {
        //设置错误监听

        aliyunVodPlayer.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                // Hides both covers and marks loading unfinished, which blocks swipes and taps
                // until a later render or buffer end sets isLoadFinish again.
                MyLog.d("myron", "onError 出错事件 --> " + errorInfo.getMsg());
                img_thumb.setVisibility(View.GONE);
                img_thumb_right.setVisibility(View.GONE);
                isLoadFinish = false;
                hideLoading();
            }
        });

        //设置播放准备完成监听
        aliyunVodPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                MyLog.d("myron", "onPrepared 准备成功事件");
            }
        });

        //设置视频帧信息监听
        aliyunVodPlayer.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                // The first rendered frame is the point where the cover images give way to video
                // and where swipes and taps start to count.
                MyLog.d("myron", "onRenderingStart 首帧渲染显示事件");
                img_thumb.setVisibility(View.GONE);
                img_thumb_right.setVisibility(View.GONE);
                isLoadFinish = true;
                hideLoading();
            }
        });

        //设置加载缓冲监听
        aliyunVodPlayer.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
                //缓冲开始
                loading_pbar.setVisibility(View.VISIBLE);
                // Restarts the bar from zero for each buffering phase.
                loading_pbar.setProgress(0);
            }

            @Override
            public void onLoadingProgress(int percent, float netSpeed) {
                //缓冲进度
                MyLog.d("myron", "onLoadingProgress percent = " + percent);
                loading_pbar.setProgress(percent);
                // While buffering, taps and swipes are refused until onLoadingEnd sets the flag
                // back.
                isLoadFinish=false;
            }

            @Override
            public void onLoadingEnd() {
                //缓冲结束
                loading_pbar.setVisibility(View.GONE);
                isLoadFinish=true;
            }
        });
    }

    //手势处理
    private void createGesture() {
        mGestureControl = new GestureControl(this, frame_container);
        mGestureControl.setOnGestureControlListener(new GestureListener() {
            @Override
            public void onLeftVerticalDistance(float mOldX, float MoveX) {
            }

            @Override
            public void onRightVerticalDistance(float mOldY, float moveY) {
            }

            @Override
            public void onHorizontalDistance(float mOldX, float movex) {
                //右划手势
                if ((movex - mOldX) > 50 || (movex - mOldX) == 50) {
                    currentScrollAllow = 0;
                } else if ((mOldX - movex) > 50 || (mOldX - movex) == 50) {
                    //左滑手势
                    currentScrollAllow = 1;
                } else {
                    currentScrollAllow = -1;
                }
            }

            @Override
            public void onGestureEnd() {
                MyLog.d("myron", "currentScrollAllow = " + currentScrollAllow + " ,rightInitScroll = " + rightInitScroll + " ,oldScrollAllow = " + oldScrollAllow);
                // A swipe counts only while playback is running, has rendered at least once, and
                // no loading dialog is shown.
                if (mIsPause) {
                    return;
                }
                if (!isLoadFinish) {
                    //未初始化完成
                    return;
                }
                if (isShowLoading()) {
                    return;
                }
                if (currentScrollAllow == -1) {
                    //无滑动
                    return;
                } else if (currentScrollAllow == 0) {
                    //右滑手势
                    if(rightInitScroll==0){
                        MyLog.d("myron", "onGestureEnd....第一次右滑");
                        return;
                    }else {
                        if (oldScrollAllow ==currentScrollAllow) {
                            MyLog.d("myron", "onGestureEnd....连续两次右滑");
                            return;
                        }
                    }
                } else if (currentScrollAllow == 1) {
                    //左滑手势
                    if (null == activityRecord.getRivalPKDetail()) {
                        return;
                    }
                    if(oldScrollAllow ==currentScrollAllow){
                        MyLog.d("myron", "onGestureEnd....连续两次左滑");
                        return;
                    }
                    // Traced from the start: a left swipe (old -1) plays the rival, sets
                    // rightInitScroll to 1 and old to 1; a second left swipe is ignored; a right
                    // swipe then passes both checks and plays the own video, setting old to 0.
                    rightInitScroll++;
                }
                // Reached only by a left swipe to the rival, or by a right swipe back after the
                // rival has been shown.
                changeViewData();
            }

            @Override
            public void onSingleTap() {
                MyLog.d("myron", "onSingleTap....");
                if(isLoadFinish) {
                    onPauseClick();
                }
            }

            @Override
            public void onDoubleTap() {
                //双击
            }
        });
    }

    private void changeViewData() {
        try {
            img_thumb.setVisibility(View.VISIBLE);
            loading_pbar.setVisibility(View.GONE);
            // Stores the direction before stopping, so the next swipe in the same direction is
            // refused. A left swipe (1) plays the rival; anything else plays the own video. Any
            // exception is printed and swallowed, which can leave the views half switched.
            oldScrollAllow = currentScrollAllow;
            aliyunVodPlayer.stop();
            if (currentScrollAllow == 1) {
                playVideo(activityRecord.getRivalPKDetail().getPublishVideoId());
                iv_pking_right_recf.setVisibility(View.VISIBLE);
                iv_pking_left_recf.setVisibility(View.INVISIBLE);
                img_thumb_right.setVisibility(View.VISIBLE);
                img_thumb.setVisibility(View.GONE);
            } else {
                iv_pking_right_recf.setVisibility(View.INVISIBLE);
                iv_pking_left_recf.setVisibility(View.VISIBLE);
                playVideo(activityRecord.getPublishVideoId());
                img_thumb_right.setVisibility(View.GONE);
                img_thumb.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initSurfaceView() {
        //设置SurfaceView
        aliyun_video_surfaceview.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                MyLog.d("myron", "PK surfaceCreated");
                // The player draws only once the surface exists. It redraws when the size changes
                // and detaches when the surface goes away.
                aliyunVodPlayer.setDisplay(surfaceHolder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
                MyLog.d("myron", "PK surfaceChanged");
                aliyunVodPlayer.redraw();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                MyLog.d("myron", "PK surfaceDestroyed");
                aliyunVodPlayer.setDisplay(null);
            }
        });
    }

    private void updateUI() {
        // A result of 1 or 3 shows success and the prize link, 2 shows failure, and any other
        // value shows "--".
        if(activityRecord.getPkResult()==1||activityRecord.getPkResult()==3){//挑战成功
            ll_look_prize.setVisibility(View.VISIBLE);
            tv_pk_result.setText("挑战成功");
        }else if (activityRecord.getPkResult() == 2) {
            ll_look_prize.setVisibility(View.GONE);
            tv_pk_result.setText("挑战失败");
        } else {
            ll_look_prize.setVisibility(View.GONE);
            tv_pk_result.setText("--");
        }
        Glide.with(this).asBitmap().load(activityRecord.getPhotoUrl()).error(R.mipmap.ic_default_header).placeholder(R.mipmap.ic_default_header).into(iv_left_header);
        tv_left_name.setText(activityRecord.getMemberUserName());
        tv_left_hot_number.setText(activityRecord.getHotCount().toString());
        // The rival's avatar, name, heat and cover are filled in only when a rival detail exists.
        HistoryPkInfoBean.RivalPKDetail info = activityRecord.getRivalPKDetail();
        if (null != info) {
            Glide.with(this).asBitmap().load(info.getPhotoUrl()).error(R.mipmap.ic_default_header).placeholder(R.mipmap.ic_default_header).into(iv_right_header);
            tv_right_name.setText(info.getMemberUserName());
            tv_right_hot_number.setText(info.getHotCount().toString());
        }
        Glide.with(this).asBitmap().load(activityRecord.getPublishCoverUrl()).error(R.color.color_eeeeee).placeholder(R.color.color_eeeeee).into(img_thumb);

        // Shows the own cover and hides the rival's, to match the own video that plays first.
        img_thumb.setVisibility(View.VISIBLE);
        img_thumb_right.setVisibility(View.GONE);
        if (null != info) {
            Glide.with(this).asBitmap().load(activityRecord.getRivalPKDetail().getPublishCoverUrl()).error(R.color.color_eeeeee).placeholder(R.color.color_eeeeee).into(img_thumb_right);
        }
    }

    /**
     * 获取点播的 sts
     */
    private void getVideoSts() {
        // The loading dialog also blocks swipes through isShowLoading until the credentials arrive
        // or the request fails.
        showLoading();
        UploadApi uploadApi = OkHttpUtils.createApi(UploadApi.class);
        OkHttpUtils.request(uploadApi.getAuthSts("android"), new RespSuccessCallBack<UploadSTSBean>() {
            @Override
            protected void onCallSuccess(UploadSTSBean data) {
                hideLoading();
                // With null data, nothing plays and aliyunVidSts stays null.
                if (null != data) {
                    aliyunVidSts = new VidSts();
                    aliyunVidSts.setAccessKeyId(data.getAccessKeyId());
                    aliyunVidSts.setAccessKeySecret(data.getAccessKeySecret());
                    aliyunVidSts.setSecurityToken(data.getSecurityToken());
                    aliyunVidSts.setRegion(Constants.VOD_REGION);
                    playVideo(activityRecord.getPublishVideoId());
                }
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                hideLoading();
            }
        });
    }

    /**
     * 播放指定视频
     */
    private void playVideo(String vid) {
        // Precondition: getVideoSts has succeeded. Gestures reach this only after a render has set
        // isLoadFinish, and that render follows the first play started from the credential
        // callback.
        aliyunVidSts.setVid(vid);
        aliyunVodPlayer.setDataSource(aliyunVidSts);
        aliyunVodPlayer.prepare();
    }


    @OnClick({R.id.rl_left_go_back, R.id.iv_left_header, R.id.iv_right_header, R.id.ll_look_prize})
    public void onViewClick(View v) {
        // Rapid repeat clicks are dropped before the analytics event and the action.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        UMEventUtils.clickCommonEvent(v);
        switch (v.getId()) {
            case R.id.rl_left_go_back:
                // When this is the only activity left, the main screen is opened before finishing,
                // so it is left behind.
                if(ActivityList.isSingleActivity()){
                    openActivity(MainActivity.class);
                }
                finish();
                break;
            case R.id.iv_left_header://自己
                goToOtherMineByPk(1);
                break;
            case R.id.iv_right_header://对方
                goToOtherMineByPk(2);
                break;
            case R.id.ll_look_prize://查看奖励
                try {
                    StringBuffer sb = new StringBuffer();
                    // The token comes from preferences under "request_token", empty if absent. The
                    // page gets the token, the record id and idType 2, and opens in
                    // WebViewActivity with a fixed title.
                    String token = SharePrefsUtils.getInstance().getString("request_token", "");
                    sb.append(OkHttpUtils.address("https://www.sample-app.example/hybrid/"))
                            .append("#/prize-record")
                            .append("?token=").append(token)
                            .append("&activityRecordId=").append(activityRecord.getId())
                            .append("&idType=2");
                    String url = sb.toString();
                    Bundle bundle = new Bundle();
                    bundle.putString("web_view_title", "获奖详情");
                    bundle.putString("web_view_url", url);
                    openActivity(WebViewActivity.class, bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                    MyLog.e("myron", e);
                }
                break;
        }
    }

    /**
     * 跳转到 PK 一方的个人主页
     */
    private void goToOtherMineByPk(int type) {
        String userId = null;
        // Type 1, and any type other than 2, opens the own side's profile; type 2 opens the
        // rival's and does nothing when there is no rival.
        if (type == 1) {
            userId = activityRecord.getMemberUserId();
        } else if (type == 2) {
            if (null == activityRecord.getRivalPKDetail()) {
                return;
            }
            userId = activityRecord.getRivalPKDetail().getMemberUserId();
        } else {
            userId = activityRecord.getMemberUserId();
        }
        Bundle bundle = new Bundle();
        bundle.putString("user_id", userId);
        openActivity(OtherMineActivity.class, bundle);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        // Delivered on the main thread. Only code 159 is handled, and its message is passed on as
        // the invite record id to look up.
        if (event.getCode() == 159) {
            String data = event.getMessage();
            queryPkVideoDetails(data);
        }
    }

    /**
     * 查询 PK 视频信息
     */
    private void queryPkVideoDetails(String activityInviteRecordId) {
        showLoading("切换中");
        VideoApi videoApi = OkHttpUtils.createApi(VideoApi.class);
        OkHttpUtils.request(videoApi.queryPkVideoDetails(activityInviteRecordId), new RespSuccessCallBack<List<VideoRecommendBean>>() {
            @Override
            protected void onCallSuccess(List<VideoRecommendBean> data) {
                hideLoading();
                // Only a non-empty list with a non-null first item resets the swipe count to 0 and
                // stops playback.
                if (null != data && !data.isEmpty()) {
                    VideoRecommendBean bean = data.get(0);
                    if (null != bean) {
                        rightInitScroll = 0;
                        if (null != aliyunVodPlayer) {
                            aliyunVodPlayer.stop();
                        }
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                hideLoading();
            }
        });
    }


    //视屏点击逻辑
    public void onPauseClick() {
        // Each tap flips between paused and playing; taps only reach here once loading has
        // finished.
        if (mIsPause) {
            resumePlay();
        } else {
            pausePlay();
        }
    }

    //暂停播放
    private void pausePlay() {
        // Setting the flag also makes onGestureEnd ignore swipes until playback resumes.
        mIsPause = true;
        iv_play_icon.setVisibility(View.VISIBLE);
        if (aliyunVodPlayer != null) {
            aliyunVodPlayer.pause();
        }
    }

    //恢复播放
    private void resumePlay() {
        mIsPause = false;
        iv_play_icon.setVisibility(View.GONE);
        if (aliyunVodPlayer != null) {
            aliyunVodPlayer.start();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because onStop always pauses, any paused state, including one set by a tap, is lifted on
        // return.
        if (mIsPause) {
            resumePlay();
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        pausePlay();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber that initData registered, then releases the player.
        EventBus.getDefault().unregister(this);
        destroy();
    }

    @Override
    public void destroy() {
        if (aliyunVodPlayer != null) {
            // Detaches the surface, drops the view reference and releases the player. Nulling the
            // player makes later pause, resume and lookup calls skip it, and makes a repeated
            // destroy do nothing.
            aliyunVodPlayer.setSurface(null);
            aliyun_video_surfaceview = null;
            aliyunVodPlayer.release();
            aliyunVodPlayer = null;
        }
    }
}
