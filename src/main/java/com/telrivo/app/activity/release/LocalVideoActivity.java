/*
 * Shows the device's videos in a three-column grid and transcodes the chosen ones before opening
 * the editor with them. initData registers with EventBus and builds the adapter, encoding
 * parameters, transcoder and listeners, then asks for permissions. Videos load only when the
 * permissions are granted. With the checkbox unchecked, a tap on a grid item queues that one video
 * and starts transcoding at once. With it checked, the queue changes only through
 * EventMediaMessage events, and tv_next starts the transcode. Transcoder callbacks post to the UI
 * thread, and a successful result is attached to the input parameters and handed to
 * EditorActivity.
 */
package com.telrivo.app.activity.release;

import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aliyun.svideosdk.common.struct.common.VideoDisplayMode;
import com.aliyun.svideosdk.common.struct.common.VideoQuality;
import com.aliyun.svideosdk.common.struct.encoder.VideoCodecs;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.tools.ScreenUtils;
import com.telrivo.app.R;
import com.telrivo.app.adapter.LocalVideoAdapter;
import com.telrivo.app.aliyun.base.AlivcEditInputParam;
import com.telrivo.app.aliyun.editor.Transcoder;
import com.telrivo.app.aliyun.editor.editor.EditorActivity;
import com.telrivo.app.aliyun.media.JsonExtend.JSONSupportImpl;
import com.telrivo.app.aliyun.media.MediaInfo;
import com.telrivo.app.aliyun.media.MediaStorage;
import com.telrivo.app.aliyun.media.ThumbnailGenerator;
import com.telrivo.app.base.BaseActivity;
import com.telrivo.app.bean.event.EventMediaMessage;
import com.telrivo.app.listener.NoDoubleClickListener;
import com.telrivo.app.utils.MyLog;
import com.telrivo.app.utils.ToastUtil;
import com.telrivo.app.utils.permission.PermissionUtil;
import com.telrivo.app.weight.HeaderView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LocalVideoActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.headerView)
    HeaderView headerView;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.check_select)
    CheckBox check_select;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.tv_transcoder_progress)
    TextView tv_transcoder_progress;
    @BindView(R.id.ll_transcoder_progress)
    LinearLayout ll_transcoder_progress;




    /**
     * Created only after the permissions are granted, so it is null until then.
     */
    private MediaStorage mMediaStorage;
    private LocalVideoAdapter adapter;
    /**
     * Built once with fixed encoding settings. The transcoded media list is attached to it on
     * completion, just before it is passed to the editor.
     */
    private AlivcEditInputParam mInputParam;
    /**
     * Holds the queue of videos to transcode. It is shared by the item tap, the checkbox listener,
     * the event handler and tv_next.
     */
    private Transcoder mTransCoder;

    @Override
    protected void setStatusBar() {
        setBlackStatusBar(this);
        setNavigationBarColor(Color.BLACK);
    }

    @Override
    protected void initData() {
        // Any exception is only logged. A failure in an earlier step skips the rest, including the
        // permission request, so the grid then stays empty.
        try {

            // Registered here and unregistered in onDestroy. Events arrive on the main thread, as
            // onEvent declares.
            EventBus.getDefault().register(this);
            headerView.setBackgroundColor(Color.BLACK);
            initHeadView(headerView, R.mipmap.ic_white_go_back, "视频", R.color.app_same_bg);
            initInputParams();
            initTranscoder();
            setListener();

            // Loading waits for the permission result. On denial a dialog is shown and no videos
            // are fetched.
            PermissionUtil.permission("android.permission-group.MICROPHONE", "android.permission-group.CAMERA",
                    "android.permission-group.STORAGE")
                    .callback(new PermissionUtil.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            loadLocalViedo();
                        }

                        @Override
                        public void onDenied() {
                            showPermissionDialog(getString(R.string.app_name) + getString(R.string.alivc_recorder_record_dialog_permission_remind));
                        }

                    })
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.d("myron", "Exception = " + e.getMessage());
        }
    }

    private void setListener() {
        check_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                //注意：切换时，清楚缓存
                mTransCoder.clearAll();
                // The adapter receives the new checkbox state directly.
                adapter.setSingleSelected(isChecked);
                if (isChecked) {
                    // Entering checked mode shows tv_next but keeps it disabled until an add event
                    // enables it.
                    tv_next.setEnabled(false);
                    tv_next.setVisibility(View.VISIBLE);
                } else {
                    tv_next.setVisibility(View.GONE);
                }
            }
        });

        tv_next.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                startTranscoder();
            }
        });
    }

    private void startTranscoder() {
        // With an empty queue nothing happens: no progress panel appears and no transcode starts.
        if (mTransCoder.getVideoCount() > 0) {
            ll_transcoder_progress.setVisibility(View.VISIBLE);
            // The progress label is reset to "0%" before starting, so a label from a previous run
            // is not shown.
            tv_transcoder_progress.setText(String.valueOf(0).concat("%"));
            // The scale mode comes from mInputParam, so initInputParams must have run first.
            mTransCoder.transcode(LocalVideoActivity.this.getApplicationContext(), mInputParam.getScaleMode(),
                    false);
        }
    }

    private void initInputParams() {
        try {
            ThumbnailGenerator thumbnailGenerator = new ThumbnailGenerator(this);
            adapter = new LocalVideoAdapter(thumbnailGenerator);
            recyclerview.setLayoutManager(new GridLayoutManager(this, 3));
            // The 5 dp gap between grid cells is converted to pixels for the current screen.
            recyclerview.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(this, 5.0F), false));
            recyclerview.setAdapter(adapter);
            adapter.setOnItemClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e("myron", e);
        }

        // Fixed encoding settings for every edit started from this screen. The scale mode set here
        // is the one startTranscoder later reads.
        mInputParam = new AlivcEditInputParam.Builder()
                .setFrameRate(30)
                .setGop(250)
                .setRatio(2)
                .setVideoQuality(VideoQuality.HD)
                .setResolutionMode(3)
                .setVideoCodec(VideoCodecs.H264_HARDWARE)
                .setCrf(23)
                .setScaleRate(1.0F)
                .setScaleMode(VideoDisplayMode.SCALE)
                .setHasTailAnimation(false)
                .setCanReplaceMusic(false)
                .setDeNoise(false)
                .setHasWaterMark(false)
                .build();
    }

    private void initTranscoder() {
        mTransCoder = new Transcoder();
        mTransCoder.init(this);
        mTransCoder.setTransCallback(new Transcoder.TransCallback() {
            @Override
            public void onError(Throwable throwable, final int errorCode) {
                // Callbacks may arrive on a worker thread, so every view change is posted with
                // runOnUiThread.
                LocalVideoActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tv_next.setEnabled(true);
                        // The null check skips the panel reset if the bound view has already been
                        // cleared.
                        if (ll_transcoder_progress != null) {
                            ll_transcoder_progress.setVisibility(View.GONE);
                            tv_transcoder_progress.setText(String.valueOf(0).concat( "%"));
                        }
                        // Error code -20004002 gets its own message. -20004001 and any other code
                        // share the crop-failed message.
                        switch (errorCode) {
                            case -20004002:
                                ToastUtil.shortToast(R.string.alivc_crop_video_tip_not_supported_audio);
                                break;
                            case -20004001:
                                ToastUtil.shortToast(R.string.alivc_crop_video_tip_crop_failed);
                                break;
                            default:
                                ToastUtil.shortToast(R.string.alivc_crop_video_tip_crop_failed);
                        }

                    }

                });
            }

            @Override
            public void onProgress(final int progress) {
                LocalVideoActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (tv_transcoder_progress != null){
                            // The value is shown as a whole number with "%" appended, for example
                            // 42 becomes "42%".
                            tv_transcoder_progress.setText(String.valueOf(progress).concat("%"));
                        }
                    }

                });
            }

            @Override
            public void onComplete(final List<MediaInfo> result) {
                LocalVideoActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (ll_transcoder_progress != null) {
                            ll_transcoder_progress.setVisibility(View.GONE);
                        }
                        // This cast needs the transcoder to return an ArrayList. The list replaces
                        // any media set on mInputParam before.
                        mInputParam.setMediaInfos((ArrayList) result);
                        // The editor is launched before tv_next is enabled again, both within the
                        // same UI task.
                        EditorActivity.startEdit(LocalVideoActivity.this, mInputParam);
                        tv_next.setEnabled(true);

                    }

                });
            }

            @Override
            public void onCancelComplete() {
                LocalVideoActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Cancelling re-enables only tv_next. The progress panel's visibility is
                        // left unchanged.
                        tv_next.setEnabled(true);
                    }

                });
            }
        });
    }

    private void loadLocalViedo() {
        try{
            mMediaStorage = new MediaStorage(this, new JSONSupportImpl());
            mMediaStorage.setSortMode(MediaStorage.SORT_MODE_VIDEO);
            // The completion listener is set before startFetchMedias, so the completion event is
            // not missed.
            mMediaStorage.setOnCompletionListener(new MediaStorage.OnCompletion() {
                @Override
                public void onCompletion() {
                    // Fetched videos are appended to the adapter. With 0 or 1 items the mode
                    // checkbox is disabled, and from 2 items on it is enabled.
                    adapter.addData(mMediaStorage.getMedias());

                    if (adapter.getItemCount() == 0 || adapter.getItemCount() == 1) {
                        check_select.setEnabled(false);
                    } else {

                        check_select.setEnabled(true);
                    }

                }
            });
            mMediaStorage.startFetchMedias();
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e("myron", e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMediaMessage message) {
        // Code 134 queues the media carried by the event and enables tv_next. Code 171 removes it.
        // When the queue then becomes empty, tv_next is hidden and disabled.
        if (message != null && message.getCode() == 134) {
            //转码数据回调
            mTransCoder.addMedia(message.getMediaInfo());
            tv_next.setVisibility(View.VISIBLE);
            tv_next.setEnabled(true);
        } else if (message != null && message.getCode() == 171) {
            mTransCoder.removeMedia(message.getMediaInfo());
            if (mTransCoder.getVideoCount() == 0){
                tv_next.setVisibility(View.GONE);
                tv_next.setEnabled(false);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_local_video;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching the activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // In checked mode taps are ignored here, and the queue changes only through onEvent.
        if (!check_select.isChecked()) {
            //视频选择后直接转码
            MediaInfo mediaInfo = (MediaInfo)adapter.getItem(position);
            // The queue is cleared first so that only the tapped video is transcoded.
            mTransCoder.clearAll();
            mTransCoder.addMedia(mediaInfo);
            startTranscoder();
        }
    }
}
