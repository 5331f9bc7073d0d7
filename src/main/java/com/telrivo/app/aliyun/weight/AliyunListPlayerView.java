/*
 * Plays a vertically paged feed of videos by moving one shared SurfaceView container into the
 * holder of whichever page is selected, and driving a single AliPlayer from the PagerLayoutManager
 * callbacks. onPageRelease stops the current item. onPageSelected calls startPlay, which refreshes
 * counts, re-parents the surface, opens the socket and calls moveTo; when few items remain it
 * posts an EventBus message asking for more data. A second AliPlayer shares the same CacheConfig
 * and is only prepared with the following item after the first frame renders. Items carrying both
 * PK records also react to horizontal swipes by switching between the two records' videos, and
 * they run a websocket, a repeating timer and an end countdown that stopPlay and refresh tear
 * down. setStsInfo and setData must run before playback starts, because every prepare path writes
 * a vid into the shared mStsInfo and reads mVideoListBean.
 */
package com.telrivo.app.aliyun.weight;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidSts;
import com.telrivo.app.R;
import com.telrivo.app.aliyun.player.AliyunRecyclerViewAdapter;
import com.telrivo.app.aliyun.player.PagerLayoutManager;
import com.telrivo.app.api.UploadApi;
import com.telrivo.app.api.VideoApi;
import com.telrivo.app.bean.PkDataRespBean;
import com.telrivo.app.bean.UploadSTSBean;
import com.telrivo.app.bean.VideoRecommendBean;
import com.telrivo.app.bean.VideoTotalNumBean;
import com.telrivo.app.bean.event.EventMessage;
import com.telrivo.app.bean.pk.PkRecord;
import com.telrivo.app.help.GestureControl;
import com.telrivo.app.help.WsManager;
import com.telrivo.app.listener.GestureListener;
import com.telrivo.app.listener.OnViewPagerListener;
import com.telrivo.app.listener.PkEndTimerListener;
import com.telrivo.app.listener.RespSuccessCallBack;
import com.telrivo.app.utils.HomeViedoClickUtils;
import com.telrivo.app.utils.MyLog;
import com.telrivo.app.utils.OkHttpUtils;
import com.telrivo.app.utils.RxUtils;
import com.telrivo.app.utils.SharePrefsUtils;
import com.telrivo.app.utils.ToastUtil;
import com.telrivo.app.utils.UMEventUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class AliyunListPlayerView extends FrameLayout {
    /**
     * Preload threshold: when fewer than this many items lie at or after the selected page, or the
     * whole list holds this many or fewer at init, loadMore is requested.
     */
    private static final int DEFAULT_PRELOAD_NUMBER = 5;
    /**
     * Main player, bound to the surface and started for the current item.
     */
    private AliPlayer mAliListPlayer;
    /**
     * Secondary player: it gets the cache config and is prepared with position + 1, but this class
     * never gives it a display or starts it.
     */
    private AliPlayer mNextAliPlayer;
    private RecyclerViewEmptySupport mListPlayerRecyclerView;
    private AlivcSwipeRefreshLayout mRefreshView;
    private AlivcSwipeRefreshLayout refresh_empty_view;
    private View mListPlayerContainer;
    private SurfaceView mListPlayerTextureView;
    private ImageView mPlayIconImageView;
    private AliyunRecyclerViewAdapter mRecyclerViewAdapter;
    private PagerLayoutManager mPagerLayoutManager;
    private List<VideoRecommendBean> mVideoListBean;
    private Disposable disposable;
    private int mCurrentPosition;
    private boolean mIsLoadingData;
    private boolean mIsPause;
    private GestureControl mGestureControl;
    private VidSts mStsInfo;
    private boolean mIsOnBackground;
    /**
     * -1 until the current page is first released; onPageRelease stores that position so
     * onPageSelected can replay the same index after it was stopped; refresh and init reset it to
     * -1.
     */
    private int mLastStopPosition = -1;
    private CompositeDisposable mCompositeDisposable;
    private boolean mIsLoadingDataFinish = false;
    /**
     * Counts swipes classified as direction 1; onGestureEnd ignores switches while it is 0, so the
     * first switch must go to the rival side.
     */
    private int rightScrollTotal = 0;
    /**
     * Direction used by the last applied switch, compared with currentScrollAllow to reject two
     * switches the same way in a row.
     */
    private int oldScrollAllow = -1;
    /**
     * Last swipe direction: 1 shows the rival record's video, 0 the item's own record, -1 no swipe
     * large enough.
     */
    private int currentScrollAllow = -1;
    /**
     * Seconds left in the PK, taken from addInitHotData; sendDataToServer refuses action 2 while
     * it is 0 or less.
     */
    private long pkEndSecond;
    /**
     * Original item replaced by addPkingVideo; stopPlay puts it back into the list when the page
     * is released.
     */
    private VideoRecommendBean currentViedoBean;
    /**
     * Positions already handed to the secondary player, so each index is prepared at most once
     * until refresh or destroy clears the list.
     */
    private List<Integer> cacheVideoList = new ArrayList<>();
    /**
     * Static map from publish id to today's hot count, shared by every instance and cleared by
     * resetPkData.
     */
    public static Map<String, Integer> pkData = new HashMap<>();

    public int getmCurrentPosition() {
        return mCurrentPosition;
    }

    public List<VideoRecommendBean> getVideoListBean() {
        return mVideoListBean;
    }

    /**
     * Returns the swipe direction (1, 0 or -1) that getSendPkData also uses to pick the assisted
     * record.
     */
    public int getCurrentScrollAllow() {
        return currentScrollAllow;
    }

    public AliyunListPlayerView(@NonNull Context context) {
        super(context);
        initVideoView();
    }

    public AliyunListPlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initVideoView();
    }

    public AliyunListPlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initVideoView();
    }


    /**
     * The order matters: the surface callback needs mAliListPlayer, setLayoutManager needs
     * mPagerLayoutManager, and the gesture control attaches to mListPlayerContainer.
     */
    private void initVideoView() {
        initListPlayer();
        initListPlayerView();
        initPagerLayoutManager();
        initRecyclerView();
        createGestureControl();
    }

    /**
     * Configures the main player for looping and manual start; autoplay is off, so every prepare
     * must be followed by start().
     */
    private void initListPlayer() {
        mAliListPlayer = AliPlayerFactory.createAliPlayer(getContext());
        mNextAliPlayer = AliPlayerFactory.createAliPlayer(getContext());
        //播放器是否循环播放(设置是否循环播放。默认关闭，只播放一次)
        mAliListPlayer.setLoop(true);
        //是否开启自动播放(设置是否自动播放，默认关闭)
        mAliListPlayer.setAutoPlay(false);
        // Fills the surface and crops the video instead of letterboxing it.
        mAliListPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL);
        //初始化播放器配置
        PlayerConfig config = mAliListPlayer.getConfig();
        // 开启清除最后一帧
        config.mClearFrameWhenStop = true;
        // 设置起播缓冲时长
        config.mStartBufferDuration = 500;
        // Only the main player gets this PlayerConfig; the secondary player keeps its defaults
        // apart from the cache.
        mAliListPlayer.setConfig(config);

        // 设置缓存。
        CacheConfig cacheConfig = new CacheConfig();
        // 1.开启缓存功能
        cacheConfig.mEnable = true;
        // Caps how long a video may be and still be cached: 1000 seconds.
        int maxDuration = 1000;
        cacheConfig.mMaxDurationS = maxDuration;
        // 2.设置本地缓存目录
        cacheConfig.mDir = getContext().getExternalCacheDir().getAbsolutePath().concat("/aliyun/video");
        // 3.设置本地缓存大小
        cacheConfig.mMaxSizeMB = 500;
        // Both players write to the same cache directory, so the secondary player's prepare leaves
        // the next video on disk for the main player.
        mAliListPlayer.setCacheConfig(cacheConfig);
        mNextAliPlayer.setCacheConfig(cacheConfig);


        // Prepared only logs; playback starts from the explicit start() calls.
        mAliListPlayer.setOnPreparedListener(() -> {
            MyLog.d("listplayer", "------ onPrepared -----" + "mCurrentPosition =  " + mCurrentPosition + " mLastStopPosition = " + mLastStopPosition);
        });
        // 视频播放信息业务回调事件的监听。
        mAliListPlayer.setOnInfoListener(info -> {
            // 视频缓存成功事件的监听。
            if (info.getCode() == InfoCode.CacheSuccess) {
                MyLog.d("listplayer", "------ CacheSuccess -----");
            }
            // 视频缓存失败事件的监听。
            else if (info.getCode() == InfoCode.CacheError) {
                MyLog.d("listplayer", "------ CacheError -----");
            } else if (info.getCode() == InfoCode.AutoPlayStart) {  // 自动播放开始事件。
                MyLog.d("listplayer", "------ 自动播放开始事件。 -----");
            }
        });
        // 渲染开始事件。
        mAliListPlayer.setOnRenderingStartListener(() -> {
            // Guards against a render callback that arrives before initRecyclerView has run.
            if (mListPlayerRecyclerView == null) {
                return;
            }
            MyLog.d("listplayer", "------ onRenderingStart -----" + "mCurrentPosition = " + mCurrentPosition);
            hideProgress();
            //点击上传视频播放次数统计
            UMEventUtils.clickPublishVideoPlay(mStsInfo.getVid());
            //预加载下一个视频
            prepareNextVideo(mCurrentPosition + 1);
            mIsLoadingDataFinish = true;
            // If the app went to the background while buffering, pauses on the first frame rather
            // than playing unseen.
            if (mIsOnBackground) {
                MyLog.d("listplayer", "------ onRenderingStart --pausePlay---");
                mAliListPlayer.pause();
            }
        });
        // Buffering feedback goes to the current page's progress bar; the flag blocks gestures and
        // taps until buffering ends.
        mAliListPlayer.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
                MyLog.d("listplayer", "------ onLoadingBegin -----");
                ProgressBar progressBar = getProgressBar(mCurrentPosition);
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onLoadingProgress(int percent, float v) {
                ProgressBar progressBar = getProgressBar(mCurrentPosition);
                if (progressBar != null) {
                    progressBar.setProgress(percent);
                }
                // Cleared on each progress tick, so a swipe or tap during rebuffering is ignored.
                mIsLoadingDataFinish = false;
            }

            @Override
            public void onLoadingEnd() {
                MyLog.d("listplayer", "------ onLoadingEnd -----");
                ProgressBar progressBar = getProgressBar(mCurrentPosition);
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                mIsLoadingDataFinish = true;
            }
        });
        // Errors stop playback; an error on the very first item before any page change posts the
        // same message startPlay posts for position 0.
        mAliListPlayer.setOnErrorListener(info -> {
            MyLog.d("listplayer", "------ onError code-----" + info.getCode());
            if (mLastStopPosition == -1 && mCurrentPosition == 0) {
                EventBus.getDefault().post(new EventMessage(183));
            }
            hideProgress();
            mAliListPlayer.stop();
            // An expired token triggers a fresh credential fetch, which replays the current
            // position once it succeeds.
            if (info.getCode() == ErrorCode.ERROR_SERVER_POP_TOKEN_EXPIRED) {
                getAliyunSts();
            }
        });
    }

    /**
     * Preloads one item into the secondary player. The position is recorded before the lookup, so
     * an index past the end is logged by the catch and not retried.
     */
    private void prepareNextVideo(int position) {
        try {
            if (cacheVideoList.contains(position)) {
                MyLog.d("listplayer", "------ prepareNextVideo ---return = -- ");
                return;
            }
            cacheVideoList.add(position);
            VideoRecommendBean bean = mVideoListBean.get(position);
            MyLog.d("listplayer", "------ prepareNextVideo ---AuthorName = -- " + bean.getAuthorName());
            if (bean != null) {
                String vid;
                // Non-PK items use the file id, while PK items use the own record's publish video
                // id, the same rule prepareVideo applies.
                if (isNullPkData(bean)) {
                    vid = bean.getFileId();
                    mStsInfo.setVid(vid);
                } else {
                    vid = bean.getActivityRecord().getPublishVideoId();
                    mStsInfo.setVid(vid);
                }
                mNextAliPlayer.setDataSource(mStsInfo);
                //准备播放
                mNextAliPlayer.prepare();
            }
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e("listplayer", e);
        }
    }


    /**
     * Requests new credentials and builds a fresh VidSts without a vid; moveTo then sets the vid
     * through prepareVideo.
     */
    private void getAliyunSts() {
        OkHttpUtils.request(OkHttpUtils.createApi(UploadApi.class).getAuthSts("android"),
                new RespSuccessCallBack<UploadSTSBean>() {
                    @Override
                    protected void onCallSuccess(UploadSTSBean result) {
                        if (result != null) {
                            VidSts vidSts = new VidSts();
                            vidSts.setAccessKeyId(result.getAccessKeyId());
                            vidSts.setSecurityToken(result.getSecurityToken());
                            vidSts.setAccessKeySecret(result.getAccessKeySecret());
                            mStsInfo = vidSts;
                            moveTo(mCurrentPosition);
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                    }

                    @Override
                    public void onNetError() {
                        super.onNetError();
                    }
                });
    }

    /**
     * Clears the cover, right thumbnail and spinner of the current page once a frame has rendered
     * or playback failed; it does nothing when the holder is not laid out.
     */
    private void hideProgress() {
        try {
            AliyunRecyclerViewAdapter.MyViewHolder myViewHolder = getViewHolder(mCurrentPosition);
            if (myViewHolder != null) {
                myViewHolder.getCoverView().setVisibility(View.GONE);
                myViewHolder.getIvRightThumb().setVisibility(View.GONE);
                myViewHolder.getProgressLoading().setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Creates the repeating heartbeat disposable only when none exists; clostTimer clears it and
     * nulls the field so the next call recreates it.
     */
    public void startPkTimer() {
        if (mCompositeDisposable == null) {
            //定时发送pk心跳包
            MyLog.d("listplayer", "startPkTimer ...发送pk心跳");
            mCompositeDisposable = new CompositeDisposable();
            mCompositeDisposable.add(RxUtils.intervalRangeBySecond(20));
        }
    }

    /**
     * Stops the heartbeat and reopens the connection after startSocketConn's 200 ms delay.
     */
    public void reConnectSocket() {
        clostTimer();
        startSocketConn(mCurrentPosition);
    }

    /**
     * Returns null when no holder is laid out at that position, for example for pages scrolled out
     * of view.
     */
    public AliyunRecyclerViewAdapter.MyViewHolder getViewHolder(int position) {
        try {
            return (AliyunRecyclerViewAdapter.MyViewHolder) mListPlayerRecyclerView.findViewHolderForLayoutPosition(position);
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e("listplayer", e);
        }
        return null;
    }


    /**
     * A missing holder raises a NullPointerException that is logged, and null is returned.
     */
    private ProgressBar getProgressBar(int position) {
        try {
            return getViewHolder(position).getProgressLoading();
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e("listplayer", e);
        }
        return null;
    }


    /**
     * The container is inflated without a parent; startPlay inserts it at index 0 of the selected
     * page's container view.
     */
    private void initListPlayerView() {
        mListPlayerContainer = View.inflate(getContext(), R.layout.layout_list_player_view, null);
        mPlayIconImageView = mListPlayerContainer.findViewById(R.id.iv_play_icon);
        mListPlayerTextureView = mListPlayerContainer.findViewById(R.id.list_player_textureview);
        //Surface创建时绑定到播放器，销毁时解除绑定
        mListPlayerTextureView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(@NonNull SurfaceHolder holder) {
                MyLog.d("listplayer", "------ surfaceCreated ----- " + "mCurrentPosition = " + mCurrentPosition);
                // The player draws only while the surface exists.
                mAliListPlayer.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
                MyLog.d("listplayer", "------ surfaceChanged -----");
                // Repaints the current frame after a size or format change.
                mAliListPlayer.redraw();
            }

            @Override
            public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
                MyLog.d("listplayer", "------ surfaceDestroyed -----");
                // Detaches the player before the surface is destroyed.
                mAliListPlayer.setDisplay(null);
            }
        });
    }

    /**
     * Builds the manager once; the listener is installed only when none is set, so calling this
     * again cannot stack callbacks.
     */
    private void initPagerLayoutManager() {
        if (mPagerLayoutManager == null) {
            mPagerLayoutManager = new PagerLayoutManager(getContext());
            mPagerLayoutManager.setCanScrollVertically(true);
            mPagerLayoutManager.setItemPrefetchEnabled(true);
        }
        if (mPagerLayoutManager.viewPagerListenerIsNull()) {
            mPagerLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
                @Override
                public void onInitComplete() {
                    /*初始化完成*/
                    int position = mPagerLayoutManager.findFirstVisibleItemPosition();
                    MyLog.d("listplayer", "------ onInitComplete ----" + "position = " + position);
                    if (position != -1) {
                        mCurrentPosition = position;
                    }
                    // With 5 or fewer items at startup, more data is requested at once;
                    // mIsLoadingData blocks duplicate requests until setData or addMoreData.
                    if (mRecyclerViewAdapter.getItemCount() <= DEFAULT_PRELOAD_NUMBER) {
                        if (!mIsLoadingData) {
                            mIsLoadingData = true;
                            loadMore();
                        }
                    }
                    mLastStopPosition = -1;
                    startPlay(mCurrentPosition);
                }

                @Override
                public void onPageRelease(boolean isNext, int position, View itemView) {
                    MyLog.d("listplayer", "------  onPageRelease -----" + "position = " + position + " mCurrentPosition = " + mCurrentPosition);
                    // Only releasing the playing page stops playback; its cover is shown again so
                    // the old frame is hidden.
                    if (mCurrentPosition == position) {
                        mLastStopPosition = position;
                        stopPlay();
                        AliyunRecyclerViewAdapter.MyViewHolder holder = getViewHolder(position);
                        if (holder != null) {
                            holder.getCoverView().setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onPageSelected(int position, boolean isBottom, View itemView) {
                    MyLog.d("listplayer", "------ onPageSelected ----" + "position =" + position + " mCurrentPosition = " + mCurrentPosition);
                    // Skips reselecting the playing page, but a page that was released and then
                    // selected again, e.g. leaving page 2 and returning to 2, is replayed.
                    if (mCurrentPosition != position || mLastStopPosition == position) {
                        pageSelected(position);
                    }
                }
            });
        }
    }


    /**
     * With 10 items and position 6, 10 - 6 = 4 < 5, so more data is requested. startPlay runs
     * before mCurrentPosition is updated because it compares the new position with the previous
     * one.
     */
    private void pageSelected(int position) {
        if ((mRecyclerViewAdapter.getItemCount() - position) < DEFAULT_PRELOAD_NUMBER) {
            if (!mIsLoadingData) {
                mIsLoadingData = true;
                loadMore();
            }
        }
        startPlay(position);
        mCurrentPosition = position;
    }

    private void initRecyclerView() {
        // Inflates into this view; the empty-state refresh layout is shown by the RecyclerView
        // when the adapter has no items.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_list_player_recyclerview, this, true);
        mListPlayerRecyclerView = view.findViewById(R.id.list_player_recyclerview);
        mRefreshView = view.findViewById(R.id.refresh_view);
        refresh_empty_view = view.findViewById(R.id.refresh_empty_view);
        mRefreshView.setColorSchemeColors(Color.YELLOW, Color.GREEN, Color.BLUE, Color.RED);
        refresh_empty_view.setColorSchemeColors(Color.YELLOW, Color.GREEN, Color.BLUE, Color.RED);
        // Both refresh layouts reset playback and PK state the same way, then post an EventBus
        // message; the new list arrives through setData.
        mRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mIsLoadingData = true;
                mIsLoadingDataFinish = false;
                mLastStopPosition = -1;
                resetPkData();
                closeMiniPKEndTimer();
                closeSocketConn();
                // Forgets preloaded positions so indexes of the new list can be preloaded again.
                cacheVideoList.clear();
                EventBus.getDefault().post(new EventMessage(154));
            }
        });
        refresh_empty_view.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mIsLoadingData = true;
                mIsLoadingDataFinish = false;
                mLastStopPosition = -1;
                resetPkData();
                closeMiniPKEndTimer();
                closeSocketConn();
                cacheVideoList.clear();
                EventBus.getDefault().post(new EventMessage(154));
            }
        });
        // Paging comes from PagerLayoutManager, whose callbacks drive playback.
        mListPlayerRecyclerView.setHasFixedSize(true);
        mListPlayerRecyclerView.setLayoutManager(mPagerLayoutManager);
        mListPlayerRecyclerView.setEmptyView(refresh_empty_view);
        mListPlayerRecyclerView.setParentView(mRefreshView);
        mRecyclerViewAdapter = new AliyunRecyclerViewAdapter(this);
        mListPlayerRecyclerView.setAdapter(mRecyclerViewAdapter);
    }

    private void createGestureControl() {
        // Gestures are detected on the player container, which moves with the playing page.
        mGestureControl = new GestureControl(getContext(), mListPlayerContainer);
        mGestureControl.setOnGestureControlListener(new GestureListener() {
            @Override
            public void onGestureEnd() {
                // Swipes do nothing on items without both PK records.
                if (isNullPkData(mVideoListBean.get(mCurrentPosition))) {
                    return;
                }
                // Vertical paging was disabled during the horizontal swipe and is restored whether
                // or not the switch happens.
                mPagerLayoutManager.setCanScrollVertically(true);
                // No switch while paused, while buffering, or when the swipe was shorter than 50
                // on both readings.
                if (mIsPause || !mIsLoadingDataFinish || currentScrollAllow == -1) {
                    MyLog.d("listplayer", "onGestureEnd....不能切换数据");
                    return;
                }
                //同方向连续滑动两次
                if (oldScrollAllow == currentScrollAllow) {
                    MyLog.d("listplayer", "onGestureEnd....不能同时滑动两次");
                    return;
                }
                // Example: starting on the own video, a direction-1 swipe sets the count to 1 and
                // old -1 differs from 1, so the rival video plays; another direction-1 swipe is
                // rejected because old equals current.
                if (rightScrollTotal == 0) {
                    MyLog.d("listplayer", "onGestureEnd....开始不能右滑");
                    return;
                }
                changeViewData();
            }

            @Override
            public void onSingleTap() {
                // Tap toggles pause only after loading has finished.
                if (mIsLoadingDataFinish) {
                    onPauseClick();
                }
            }

            @Override
            public void onDoubleTap() {

            }

            @Override
            public void onHorizontalDistance(float distanceStimulation, float distanceTruth) {
                // Classifies the swipe: a difference of 50 or more either way picks a side. Truth
                // 120 and stimulation 60 give 60, so 0; stimulation 130 and truth 70 give 1 and
                // bump the count; smaller gaps give -1.
                if (isNullPkData(mVideoListBean.get(mCurrentPosition))) {
                    return;
                }
                if ((distanceTruth - distanceStimulation) > 50 || (distanceTruth - distanceStimulation) == 50) {
                    //右滑
                    currentScrollAllow = 0;
                } else if ((distanceStimulation - distanceTruth) > 50 || (distanceStimulation - distanceTruth) == 50) {
                    //左滑
                    currentScrollAllow = 1;
                    rightScrollTotal++;
                } else {
                    currentScrollAllow = -1;
                }
                // Locks vertical paging so the pager does not move during a horizontal swipe.
                mPagerLayoutManager.setCanScrollVertically(false);
            }

            @Override
            public void onLeftVerticalDistance(float distanceStimulation, float distanceTruth) {

            }

            @Override
            public void onRightVerticalDistance(float distanceStimulation, float distanceTruth) {

            }
        });
    }

    /**
     * Switches the current PK item between its two videos using the direction from the last swipe.
     */
    private void changeViewData() {
        try {
            VideoRecommendBean recommendBean = mVideoListBean.get(mCurrentPosition);
            if (isNullPkData(recommendBean)) {
                return;
            }
            oldScrollAllow = currentScrollAllow;
            String publishVideoId;
            if (1 == currentScrollAllow) {
                // Right-side counts are fetched only the first time the rival side is shown, when
                // no right-side total is stored yet.
                if (recommendBean.getVideoRightTotalNumBean() == null) {
                    queryTodayCount(mCurrentPosition);
                    //点击上传视频播放次数统计
                    addVideoCount(mCurrentPosition);
                }
                // The payload string tells the adapter which partial update to apply to the
                // holder.
                mRecyclerViewAdapter.notifyItemChanged(mCurrentPosition, "show_right_layout");
                publishVideoId = recommendBean.getRivalActivityRecord().getPublishVideoId();
                playVideo(publishVideoId);
            } else {
                mRecyclerViewAdapter.notifyItemChanged(mCurrentPosition, "show_left_layout");
                publishVideoId = recommendBean.getActivityRecord().getPublishVideoId();
                playVideo(publishVideoId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An item counts as PK only when it exists and has both its own and its rival record; null is
     * treated as non-PK.
     */
    public boolean isNullPkData(VideoRecommendBean recommendBean) {
        if (recommendBean == null) {
            return true;
        }
        if (recommendBean.getRivalActivityRecord() == null || recommendBean.getActivityRecord() == null) {
            return true;
        }
        return false;
    }

    /**
     * Stops first, then sets the vid on the shared credentials and prepares; autoplay is off, so
     * the explicit start() is needed.
     */
    private void playVideo(String videoId) {
        mAliListPlayer.stop();
        mStsInfo.setVid(videoId);
        mAliListPlayer.setDataSource(mStsInfo);
        //准备播放
        mAliListPlayer.prepare();
        //开始播放
        mAliListPlayer.start();
    }

    /**
     * 关闭socket连接
     */
    public void closeSocketConn() {
        // Disconnects and cancels the animations only when connected, but the heartbeat is cleared
        // in both cases.
        if (WsManager.getInstance().isConnectSuccess()) {
            WsManager.getInstance().disconnect();
            cancalLottieAnim();
        }
        clostTimer();
    }

    /**
     * Nulling the field lets startPkTimer create a new heartbeat later.
     */
    private void clostTimer() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
            mCompositeDisposable = null;
        }
    }

    /**
     * Cancels both PK animations on the current page; a missing holder causes a logged exception.
     */
    private void cancalLottieAnim() {
        try {
            AliyunRecyclerViewAdapter.MyViewHolder holder = getViewHolder(mCurrentPosition);
            LottieAnimationView iv_pk_help_power = holder.getIv_pk_help_power();
            if (iv_pk_help_power.isAnimating()) {
                iv_pk_help_power.pauseAnimation();
                iv_pk_help_power.cancelAnimation();
            }
            LottieAnimationView iv_pk_progress = holder.getIv_pk_progress();
            if (iv_pk_progress.isAnimating()) {
                iv_pk_progress.pauseAnimation();
                iv_pk_progress.cancelAnimation();
            }
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e("listplayer", e);
        }
    }

    /**
     * Waits 200 ms and connects only if the user is still on that page and it is a PK item, so
     * fast paging does not open sockets for skipped pages.
     */
    private void startSocketConn(final int position) {
        mListPlayerRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (position != mCurrentPosition) {
                    return;
                }
                VideoRecommendBean recommendBean = mVideoListBean.get(position);
                if (recommendBean == null || isNullPkData(recommendBean)) {
                    return;
                }
                MyLog.d("listplayer", "startSocketConn ...启动连接");
                WsManager.getInstance().init();
                startPkTimer();
            }
        }, 200);
    }

    /**
     * Sends nothing unless connected; action 2 is refused with a toast once the PK end time is
     * reached.
     */
    public void sendDataToServer(int action) {
        if (WsManager.getInstance().isConnectSuccess()) {
            if (action == 2 && pkEndSecond <= 0) {
                ToastUtil.shortToast("活动已结束");
                return;
            }
            VideoRecommendBean recommendBean = mVideoListBean.get(mCurrentPosition);
            WsManager.getInstance().sendMessage(getSendPkData(action, recommendBean));
        }
    }

    @NonNull
    private String getSendPkData(int action, VideoRecommendBean recommendBean) {
        JSONObject jsonObject = new JSONObject();
        try {
            //向服务器发送数据[pkId, recordId, action]
            String pkId = "";
            String publishId = "";
            String rivalPublishId = "";
            String recordId = "";
            PkRecord activityRecord = recommendBean.getActivityRecord();
            PkRecord rivalActivityRecord = recommendBean.getRivalActivityRecord();
            if (activityRecord != null && rivalActivityRecord != null) {
                // The pkId puts the initiator-0 record first: own id "a" with initiator 0 and
                // rival "b" with initiator 1 give "a_b"; any other combination gives "b_a".
                if (activityRecord.getInitiator() == 0 && rivalActivityRecord.getInitiator() == 1) {
                    pkId = activityRecord.getId().concat("_").concat(rivalActivityRecord.getId());
                } else {
                    pkId = rivalActivityRecord.getId().concat("_").concat(activityRecord.getId());
                }
                //当前显示右侧视频时以对手记录为助力对象
                if (currentScrollAllow == 1) {
                    recordId = rivalActivityRecord.getId();
                    publishId = rivalActivityRecord.getPublishId();
                    rivalPublishId = activityRecord.getPublishId();
                } else {
                    recordId = activityRecord.getId();
                    publishId = activityRecord.getPublishId();
                    rivalPublishId = rivalActivityRecord.getPublishId();
                }
            }
            //助力事件统计
            if (action == 2) {
                try {
                    UMEventUtils.clickActivityPKAssistanceEvent(recordId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            jsonObject.put("action", action);
            jsonObject.put("pkId", pkId);
            jsonObject.put("recordId", recordId);
            jsonObject.put("assistancePublishId", publishId);
            jsonObject.put("rivalPublishId", rivalPublishId);
            // Attaches the stored request token, with an empty default when none is saved.
            jsonObject.put("token", SharePrefsUtils.getInstance().getString("request_token", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Asks the host through EventBus for the next page of items; the reply comes back through
     * addMoreData.
     */
    private void loadMore() {
        //请求其他page的数据,添加数据
        EventBus.getDefault().post(new EventMessage(155));
    }

    /**
     * Starts playback for a newly selected page: counts, payload update, socket, re-parenting the
     * surface, then playing.
     */
    private void startPlay(int position) {
        try {
            MyLog.d("listplayer", "------ startPlay ----" + "position =" + position + " mIsOnBackground = " + mIsOnBackground);
            //若position太大，忽略
            if (position < 0 || position >= mVideoListBean.size()) {
                return;
            }
            if (position == 0) {
                EventBus.getDefault().post(new EventMessage(183));
            }
            //查询用户和视频的统计数据
            queryTodayCount(position);
            //点击上传视频播放次数统计
            addVideoCount(position);
            // notifyItemChanged is skipped while the RecyclerView is computing layout, where the
            // call would throw.
            if (!mListPlayerRecyclerView.isComputingLayout()) {
                mRecyclerViewAdapter.notifyItemChanged(position, "start_play_anim");
            }
            //这里要确保换成后关闭该加载动画
            getProgressBar(position).setVisibility(View.GONE);
            startSocketConn(position);
            mIsPause = false;
            mPlayIconImageView.setVisibility(View.GONE);
            // mCurrentPosition still names the previous page here, because pageSelected updates it
            // after this call.
            VideoRecommendBean bean = mVideoListBean.get(mCurrentPosition);
            // When the previous page showed an added PK video and the new page is adjacent to it,
            // that page's flag is cleared and its layout reset.
            if (bean.isAddPkVideo() && ((position - 1 == mCurrentPosition) || (position + 1 == mCurrentPosition))) {
                MyLog.d("listplayer", "startPlay ...更新到原来的视频界面");
                bean.setAddPkVideo(false);
                if (!mListPlayerRecyclerView.isComputingLayout()) {
                    mRecyclerViewAdapter.notifyItemChanged(mCurrentPosition, "reset_layout");
                }
            }
            AliyunRecyclerViewAdapter.MyViewHolder holder = getViewHolder(position);
            // 从原有的父布局移除之后在添加到新的ViewGroup，不然会报ParentView 找不到的异常
            ViewParent listPlayerContainerParent = mListPlayerContainer.getParent();
            if (listPlayerContainerParent instanceof FrameLayout) {
                ((ViewGroup) listPlayerContainerParent).removeView(mListPlayerContainer);
            }
            if (holder != null) {
                holder.getContainerView().addView(mListPlayerContainer, 0);
            }

            //在后台的时候不进行播放
            if (!mIsOnBackground) {
                //准备播放视频
                moveTo(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.d("listplayer", "------ startPlay ---- message = " + e.getMessage());
        }
    }

    /**
     * Tears down everything tied to the playing page. The view is detached first, then the socket,
     * timers and swipe state are reset and the player is stopped.
     */
    private void stopPlay() {
        try {
            // 从父布局移除播放器视图
            ViewParent listPlayerContainerParent = mListPlayerContainer.getParent();
            if (listPlayerContainerParent instanceof FrameLayout) {
                ((FrameLayout) listPlayerContainerParent).removeView(mListPlayerContainer);
            }
            closeSocketConn();
            closeMiniPKEndTimer();
            resetPkData();
            mAliListPlayer.stop();
            mAliListPlayer.setDisplay(null);
            mIsLoadingDataFinish = false;
            // Restores the item that addPkingVideo replaced; replaceAll swaps every occurrence of
            // the current element for the saved original.
            if (currentViedoBean != null && currentViedoBean.isAddPkVideo()) {
                Collections.replaceAll(mVideoListBean, mVideoListBean.get(mCurrentPosition), currentViedoBean);
                currentViedoBean = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e("listplayer", "stopPlay -- " + "Exception = " + e.getMessage());
        }
    }


    /**
     * Counts a play, passing whether the item is PK and whether the rival side is shown.
     */
    private void addVideoCount(int position) {
        VideoRecommendBean bean = mVideoListBean.get(position);
        boolean nullPkData = isNullPkData(bean);
        boolean showRightLayout = isShowRightLayout();
        //更新统计数据
        HomeViedoClickUtils.addVideoCount(bean, nullPkData, showRightLayout);
    }

    /**
     * Fetches today's counts for the shown side, or for the item itself if it is not PK; no
     * request goes out when the publish id is empty.
     */
    public void queryTodayCount(int position) {
        VideoRecommendBean videoRecommendBean = mVideoListBean.get(position);
        boolean nullPkData = isNullPkData(videoRecommendBean);
        // The side is captured now, so a swipe before the response arrives does not change where
        // the result is stored.
        boolean showRightLayout = isShowRightLayout();
        String anthorId = HomeViedoClickUtils.getAuthorId(videoRecommendBean, nullPkData, showRightLayout);
        String videoId = HomeViedoClickUtils.getVideoPublishId(videoRecommendBean, nullPkData, showRightLayout);
        if (TextUtils.isEmpty(videoId)) {
            return;
        }
        OkHttpUtils.request(OkHttpUtils.createApi(VideoApi.class).queryTodayCount(anthorId, videoId), new RespSuccessCallBack<VideoTotalNumBean>() {
            @Override
            protected void onCallSuccess(VideoTotalNumBean videoTotalNumBean) {
                if (videoTotalNumBean != null) {
                    if (isNullPkData(videoRecommendBean)) {
                        videoRecommendBean.setVideoLeftTotalNumBean(videoTotalNumBean);
                        mRecyclerViewAdapter.notifyItemChanged(position, "selected");
                    } else {
                        // The side is the one shown when the request was sent.
                        if (showRightLayout) {
                            videoRecommendBean.setVideoRightTotalNumBean(videoTotalNumBean);
                            mRecyclerViewAdapter.notifyItemChanged(position, "pk_attention_right");
                        } else {
                            videoRecommendBean.setVideoLeftTotalNumBean(videoTotalNumBean);
                            mRecyclerViewAdapter.notifyItemChanged(position, "pk_attention");
                        }
                    }
                }
            }
        });
    }

    public boolean isShowRightLayout() {
        if (currentScrollAllow == 1) {
            return true;
        }
        return false;
    }

    /**
     * Toggles between pausePlay and resumePlay based on mIsPause.
     */
    public void onPauseClick() {
        if (mIsPause) {
            resumePlay();
        } else {
            pausePlay();
        }
    }

    /**
     * Every prepare path writes a vid into this object, so it must be set before playback begins.
     */
    public void setStsInfo(VidSts stsInfo) {
        MyLog.d("listplayer", "------ setStsInfo -----");
        mStsInfo = stsInfo;
    }

    /**
     * 视频播放下一个视频
     */
    public void moveToNext() {
        // Scrolls by one surface height and fires onPageSelected directly rather than waiting for
        // the pager to settle; on the last item it does nothing.
        if (mAliListPlayer != null && mCurrentPosition + 1 < mRecyclerViewAdapter.getItemCount()) {
            mListPlayerRecyclerView.scrollBy(0, mListPlayerTextureView.getHeight());
            mPagerLayoutManager.getmOnViewPagerListener().onPageSelected(mCurrentPosition + 1, false, null);
        }
    }

    /**
     * 根据position 切换视频
     *
     * @param position
     */
    public void moveTo(int position) {
        try {
            if (mAliListPlayer != null && !mIsOnBackground) {
                //准备播放器
                prepareVideo(position);
                //开始播放
                mAliListPlayer.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Non-PK items lacking either a publish id or a file id play from their plain URL. Other
     * non-PK items use the file id, and PK items use the own record's video, so the left side
     * plays first.
     */
    private void prepareVideo(int position) {
        try {
            MyLog.d("listplayer", "------ prepareVideo ---position-- " + position);
            String vid = "";
            VideoRecommendBean bean = mVideoListBean.get(position);
            if (bean != null) {
                if (isNullPkData(bean)) {
                    if (TextUtils.isEmpty(bean.getVideoPublishId()) || TextUtils.isEmpty(bean.getFileId())) {
                        UrlSource urlSource = new UrlSource();
                        urlSource.setUri(bean.getVideoUrl());
                        mAliListPlayer.setDataSource(urlSource);
                        //准备播放
                        mAliListPlayer.prepare();
                        return;
                    }
                    vid = bean.getFileId();
                    mStsInfo.setVid(vid);
                } else {
                    vid = bean.getActivityRecord().getPublishVideoId();
                    mStsInfo.setVid(vid);
                }
                // Records the exposure with the vid just set; URL-sourced items return before this
                // point.
                UMEventUtils.clickPublishVideoExposure(mStsInfo.getVid());
                mAliListPlayer.setDataSource(mStsInfo);
                //准备播放
                mAliListPlayer.prepare();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The same list reference is given to the adapter and kept here, so later replaceAll calls
     * change the list the adapter was given.
     */
    public void setData(List<VideoRecommendBean> data) {
        mIsLoadingData = false;
        hideRefresh();
        if (mRecyclerViewAdapter != null) {
            mRecyclerViewAdapter.setData(data);
            mRecyclerViewAdapter.notifyDataSetChanged();
            mVideoListBean = data;
        }
    }

    public void showEmptyView() {
        if (mListPlayerRecyclerView != null) {
            // Forces the empty-state check only when there is no data.
            if (mVideoListBean == null || mVideoListBean.isEmpty()) {
                mListPlayerRecyclerView.getEmptyObserver().onChanged();
            }
        }
    }

    /**
     * Appends a page of results and clears the loading flag so the next threshold can request
     * more.
     */
    public void addMoreData(List<VideoRecommendBean> moreData) {
        mIsLoadingData = false;
        if (mRecyclerViewAdapter != null) {
            mRecyclerViewAdapter.addMoreData(moreData);
        }
        hideRefresh();
    }

    /**
     * With the current position 3 and 10 items, the new item goes in at index 4, right after the
     * playing one.
     */
    public void addMoreData(VideoRecommendBean moreData) {
        if (moreData == null) {
            return;
        }
        if (mRecyclerViewAdapter != null) {
            // An empty feed has no current item: the new one goes first.
            mRecyclerViewAdapter.addMoreData(Math.min(mCurrentPosition + 1, mRecyclerViewAdapter.getItemCount()), moreData);
        }
    }

    /**
     * The stopped item is removed first. After 50 ms the same index, now holding the following
     * item, is selected; when the removed item was last, the new last index is selected.
     */
    public void remove() {
        stopPlay();
        if (mRecyclerViewAdapter != null) {
            mRecyclerViewAdapter.remove(mCurrentPosition);
        }
        mRefreshView.postDelayed(() -> {
            // With 5 items and the last one at index 4 removed, the count becomes 4, so index 3 is
            // selected.
            if (mCurrentPosition > 0 && mCurrentPosition >= mRecyclerViewAdapter.getItemCount()) {
                mCurrentPosition--;
            }
            pageSelected(mCurrentPosition);
        }, 50);
    }

    /**
     * Stops the spinner on whichever refresh layout is visible.
     */
    public void hideRefresh() {
        if (mRefreshView != null && mRefreshView.getVisibility() == VISIBLE) {
            if (mRefreshView.isRefreshing()) {
                mRefreshView.setRefreshing(false);
            }
        }
        if (refresh_empty_view != null && refresh_empty_view.getVisibility() == VISIBLE) {
            if (refresh_empty_view.isRefreshing()) {
                refresh_empty_view.setRefreshing(false);
            }
        }
    }

    /**
     * Returns the swipe state to "own side, no swipe yet" and clears the shared hot-count map.
     */
    private void resetPkData() {
        rightScrollTotal = 0;
        oldScrollAllow = -1;
        currentScrollAllow = -1;
        pkData.clear();
    }

    //切换到后台
    public void setOnBackground(boolean background) {
        // The flag is set before pausing or resuming, so onRenderingStart and moveTo see the new
        // state.
        this.mIsOnBackground = background;
        if (background) {
            pausePlay();
        } else {
            resumePlay();
        }
    }

    //是否再后台
    public boolean isOnBackground() {
        return mIsOnBackground;
    }

    /*暂停播放*/
    private void pausePlay() {
        // The play icon is shown while paused.
        mIsPause = true;
        mPlayIconImageView.setVisibility(View.VISIBLE);
        mAliListPlayer.pause();
    }

    /*恢复播放*/
    private void resumePlay() {
        mIsPause = false;
        mPlayIconImageView.setVisibility(View.GONE);
        mAliListPlayer.start();
    }

    /*销毁播放器*/
    public void destroy() {
        try {
            if (mAliListPlayer != null) {
                MyLog.d("listplayer", "------ destroy  mAliListPlayer");
                stopPlay();
                mAliListPlayer.release();
                mAliListPlayer = null;
            }
            if (mNextAliPlayer != null) {
                mNextAliPlayer.release();
                mNextAliPlayer = null;
            }
            cacheVideoList.clear();
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.d("listplayer", "------ destroy ---" + e.getMessage());
        }
    }

    /**
     * Stores both hot counts by publish id. Action 1 is the initial data, which clears the
     * assisting user and starts the end countdown; any other action shows the latest assistance.
     */
    public void addInitHotData(PkDataRespBean bean) {
        pkData.put(bean.getAssistancePublishId(), bean.getTodayHot());
        pkData.put(bean.getRivalPublishId(), bean.getRivalTodayHot());
        try {
            VideoRecommendBean videoRecommendBean = mVideoListBean.get(mCurrentPosition);
            if (bean.getAction() == 1) {
                videoRecommendBean.setAssistanceUserName("");
                pkEndSecond = bean.getPkEndSecond();
                stratMiniPKEndTimer();
                mRecyclerViewAdapter.notifyItemChanged(mCurrentPosition, "add_init_data");
            } else {
                videoRecommendBean.setAssistanceUserName(bean.getAssistanceUserName());
                mRecyclerViewAdapter.notifyItemChanged(mCurrentPosition, "add_help_data");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the countdown only when time remains and none is running; when it completes, the
     * timer closes itself.
     */
    private void stratMiniPKEndTimer() {
        if (pkEndSecond > 0) {
            if (disposable == null) {
                disposable = RxUtils.intervalRangeByPkEnd(pkEndSecond, new PkEndTimerListener() {
                    @Override
                    public void completed() {
                        //时间走完关闭定时任务
                        closeMiniPKEndTimer();
                    }
                });
            }
        }
    }

    /**
     * Acts whether or not the socket is connected. Zeroing pkEndSecond makes sendDataToServer reject
     * action 2.
     */
    private void closeMiniPKEndTimer() {
        if (disposable != null) {
            // pkEndSecond is zeroed only when a countdown existed; without one it keeps its last
            // value.
            pkEndSecond = 0;
            disposable.dispose();
            disposable = null;
        }
    }

    //更换其他视频
    public void exchangetMorePkVideo(VideoRecommendBean pkVideo) {
        if (isNullPkData(pkVideo)) {
            MyLog.d("listplayer", "exchangetMorePkVideo ...pk数据是否为空");
            return;
        }
        clostTimer();
        cancalLottieAnim();
        resetPkData();
        Collections.replaceAll(mVideoListBean, mVideoListBean.get(mCurrentPosition), pkVideo);
        // On an open connection, sends action 1 for the new pair and restarts the heartbeat;
        // otherwise it connects after the usual delay.
        if (WsManager.getInstance().isConnectSuccess()) {
            sendDataToServer(1);
            startPkTimer();
        } else {
            startSocketConn(mCurrentPosition);
        }
        updateViewData(pkVideo, 1);
    }

    /**
     * Shows a PK video on the current page. The first original item is saved once, so repeated
     * adds still restore the true original in stopPlay.
     */
    public void addPkingVideo(VideoRecommendBean pkVideo) {
        if (isNullPkData(pkVideo)) {
            MyLog.d("listplayer", "addPkingVideo ...pk数据是否为空");
            return;
        }
        VideoRecommendBean currentBean = mVideoListBean.get(mCurrentPosition);
        if (currentViedoBean == null || !currentViedoBean.isAddPkVideo()) {
            currentViedoBean = currentBean;
        }
        // The flag is set on the original item, which stays referenced by currentViedoBean after
        // it is replaced in the list.
        currentBean.setAddPkVideo(true);
        // The same pair only refreshes the layout and reconnects if needed. Otherwise a non-PK
        // current item is replaced directly, and a current PK item goes through
        // exchangetMorePkVideo.
        if (currentBean.isSomeObject(pkVideo)) {
            MyLog.d("listplayer", "addPkingVideo ...同一个PK视频");
            mRecyclerViewAdapter.showSomePkVideoLayout(getViewHolder(mCurrentPosition), mCurrentPosition);
            if (!WsManager.getInstance().isConnectSuccess()) {
                startSocketConn(mCurrentPosition);
            }
        } else {
            //当前视频是否已经PK
            if (isNullPkData(currentBean)) {
                MyLog.d("listplayer", "addPkingVideo ...没有连接");
                Collections.replaceAll(mVideoListBean, currentBean, pkVideo);
                startSocketConn(mCurrentPosition);
                updateViewData(pkVideo, 2);
            } else {
                MyLog.d("listplayer", "addPkingVideo ...有连接");
                exchangetMorePkVideo(pkVideo);
            }
        }
    }

    /**
     * Type 1 means an exchange and anything else a fresh add, which pick different payloads. Both
     * show the cover and spinner, refresh counts and play the own record's video, matching the
     * reset swipe state.
     */
    private void updateViewData(VideoRecommendBean pkVideo, int type) {
        try {
            if (type == 1) {
                mRecyclerViewAdapter.notifyItemChanged(mCurrentPosition, "change_update");
            } else {
                mRecyclerViewAdapter.notifyItemChanged(mCurrentPosition, "pking_video");
            }
            AliyunRecyclerViewAdapter.MyViewHolder holder = getViewHolder(mCurrentPosition);
            if (holder != null) {
                holder.getCoverView().setVisibility(View.VISIBLE);
                holder.getIv_left_add().setVisibility(View.VISIBLE);
                holder.getIv_right_add().setVisibility(View.GONE);
            }
            getProgressBar(mCurrentPosition).setVisibility(View.VISIBLE);
            queryTodayCount(mCurrentPosition);
            addVideoCount(mCurrentPosition);
            playVideo(pkVideo.getActivityRecord().getPublishVideoId());
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e("listplayer", e);
        }
    }
}
